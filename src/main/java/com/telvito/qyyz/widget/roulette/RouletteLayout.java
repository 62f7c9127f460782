/*
 * Hosts a wheel view centred in a square container and draws a ring bitmap behind it that
 * alternates between two images on a timer. The setters only store values; commit waits for the
 * first layout with a non-zero width, replaces any existing wheel child with a new one built from
 * those values, and then recentres it once it has its own size. A self-rescheduling runnable
 * started in the constructor flips a flag that onDraw reads to choose the ring image. While a spin
 * runs, the blink delay is the one passed to rotate; once the wheel accepts a start again, it
 * becomes that delay plus 300 ms.
 */
package com.telvito.qyyz.widget.roulette;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有资源拿到后一次性操作，不要再分步骤设置资源，否则会出现资源不全，显示不出的情况
 */
public class RouletteLayout extends ConstraintLayout {
    /**
     * Kept to build the wheel in commit and to convert dp in onMeasure.
     */
    private final Context context;

    private RouletteView rouletteView;

    private RouletteListener rouletteListener;

    /**
     * Stored in dp and passed on unconverted; the wheel converts it to px.
     */
    private int roulettePointerWidthDp;

    /**
     * Copied from the caller's lists in setRoulettePiece and handed to the wheel in commit.
     */
    private final List<Bitmap> rouletteBmpList = new ArrayList<>();
    private final List<String> rouletteNameList = new ArrayList<>();
    private Bitmap bmpRoulettePointer;

    /**
     * Flipped on each blink tick; true draws bmpRingBg, false draws bmpRingBg2.
     */
    private boolean isYellow = false;
    /**
     * Current delay in ms between blink ticks, re-read each time the runnable posts itself.
     */
    private int delayTime = 500;
    /**
     * Delay the blink loop falls back to whenever the wheel reports it can start; rotate(…, 200)
     * gives 200 ms while spinning and 500 ms afterwards.
     */
    private int defDelayTime = 500;

    /**
     * 是否可以进行下一次滚动
     */
    private boolean isCanStart = true;

    /**
     * 是否继续圆环闪烁动画
     */
    private boolean isRingAnim = true;

    private Bitmap bmpRingBg2;
    private Bitmap bmpRingBg;
    /**
     * Passed to the wheel, whose size is the smaller screen side minus this width on each side.
     */
    private int ringWidthDp;

    private float textSizeSp;
    private boolean textIsBold;
    private int textColor;

    private int oddColor;
    private int evenColor;

    /**
     * Read once at construction and used only by onMeasure.
     */
    private int screeHeight;
    private int screenWidth;

    /**
     * 设置圆盘背景图片
     *
     * @param bitmap 圆盘背景
     * @param width  圆盘的宽度，单位：dp
     */
    public void setRingStyle(Bitmap bitmap, int width) {
        // Leaves bmpRingBg2 unchanged; if it was never set, onDraw draws only this bitmap and the
        // blink loop ends.
        bmpRingBg = bitmap;
        ringWidthDp = width;
    }

    /**
     * 设置圆盘背景图片2，和第一个图片循环展示
     *
     * @param bitmap1 圆盘背景
     * @param bitmap2 圆盘背景
     * @param width   圆盘的宽度，单位：dp
     */
    public void setRingStyle(Bitmap bitmap1, Bitmap bitmap2, int width) {
        bmpRingBg = bitmap1;
        bmpRingBg2 = bitmap2;
        ringWidthDp = width;
    }

    /**
     * 设置文字
     */
    public RouletteLayout setTextStyle(@ColorInt int textColor,
                                       float textSizeSp,
                                       boolean textIsBold) {
        this.textColor = textColor;
        this.textSizeSp = textSizeSp;
        this.textIsBold = textIsBold;
        return this;
    }

    /**
     * 设置转盘文字和图标
     */
    public RouletteLayout setRoulettePiece(List<String> texts, List<Bitmap> icons) {
        // Clearing first makes a repeated call replace the content instead of appending to it; the
        // two lists may differ in size.
        rouletteNameList.clear();
        rouletteBmpList.clear();
        rouletteNameList.addAll(texts);
        rouletteBmpList.addAll(icons);
        return this;
    }

    /**
     * 设置转盘背景颜色
     *
     * @param oddColor  单数位置
     * @param evenColor 双数位置
     */
    public RouletteLayout setRoulettePieceBg(@ColorInt int oddColor, @ColorInt int evenColor) {
        this.oddColor = oddColor;
        this.evenColor = evenColor;
        return this;
    }

    /**
     * 设置指示针
     *
     * @param bitmap   指示针资源
     * @param widthDpi 指示针宽度，单位：dp
     */
    public RouletteLayout setRoulettePointer(Bitmap bitmap, int widthDpi) {
        bmpRoulettePointer = bitmap;

        roulettePointerWidthDp = widthDpi;
        return this;
    }

    /**
     * 提交，用于创建布局
     */
    public void commit() {
        // With no names nothing is built, even if icons were supplied.
        if (CollectionUtils.isEmpty(rouletteNameList)) {
            return;
        }
        // Deferred to a layout pass so that getWidth and getHeight are known.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Zero width means the container is not laid out yet; the listener stays
                // registered and tries again on the next pass.
                if (getWidth() == 0) {
                    return;
                }

                // Captured once here and reused by the inner listener below.
                final int centerX = getWidth() / 2;
                final int centerY = getHeight() / 2;

                // Removes the wheel from an earlier commit so that calling commit again does not
                // stack wheels.
                for (int i = 0; i < getChildCount(); i++) {
                    if (getChildAt(i) == rouletteView) {
                        removeView(rouletteView);
                        rouletteView = null;
                        break;
                    }
                }

                rouletteView = new RouletteView(context);
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.startToStart = LayoutParams.PARENT_ID;
                lp.endToEnd = LayoutParams.PARENT_ID;
                lp.topToTop = LayoutParams.PARENT_ID;
                lp.bottomToBottom = LayoutParams.PARENT_ID;
                // Index 0 places the wheel beneath any other children of this layout.
                addView(rouletteView, 0, lp);
                rouletteView.setEnableStartBtn(isCanStart);
                // The content must be set before rouletteView.commit, which derives the sector
                // count from these lists.
                rouletteView.setRoulettePiece(rouletteNameList, rouletteBmpList);
                rouletteView.setRoulettePieceBg(oddColor, evenColor);
                rouletteView.setTextStyle(textColor, textSizeSp, textIsBold);
                rouletteView.setRingWidthDp(ringWidthDp);
                rouletteView.setRoulettePointer(bmpRoulettePointer, roulettePointerWidthDp);
                rouletteView.commit();
                rouletteView.setRouletteListener(rouletteListener);
                // Waits for the wheel's own measured size before centring it.
                rouletteView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int rouletteWidth = rouletteView.getWidth();
                        int rouletteHeight = rouletteView.getHeight();
                        if (rouletteWidth == 0) {
                            return;
                        }
                        // Positions the wheel immediately; the margins below keep it at the same
                        // place on later layouts. Example: container 1000 and wheel 800 give
                        // centre 500 and margins of 100 on every side.
                        rouletteView.layout(centerX - rouletteWidth / 2,
                                centerY - rouletteHeight / 2,
                                centerX + rouletteWidth / 2,
                                centerY + rouletteHeight / 2);
                        ConstraintLayout.LayoutParams rouletteLayoutParams = (LayoutParams) rouletteView.getLayoutParams();
                        rouletteLayoutParams.leftMargin = centerX - rouletteWidth / 2;
                        rouletteLayoutParams.rightMargin = rouletteLayoutParams.leftMargin;
                        rouletteLayoutParams.topMargin = centerY - rouletteHeight / 2;
                        rouletteLayoutParams.bottomMargin = rouletteLayoutParams.topMargin;
                        rouletteView.setLayoutParams(rouletteLayoutParams);
                        // Removed after the first pass with a size, so each commit centres the
                        // wheel only once.
                        rouletteView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
                // Removed after one successful build, so later layout passes do not rebuild the
                // wheel.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 启动流光，模拟圆盘流光效果
     */
    private void startLuckLight() {

        // The runnable posts itself again with the current delayTime, so a new delay takes effect
        // from the next tick.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Once isRingAnim is false the runnable returns without posting again, so the loop
                // stops; nothing in this class restarts it.
                if (!isRingAnim) {
                    return;
                }

                isYellow = !isYellow;

                // The wheel can start before the first spin and again one second after a spin
                // ends; the default delay returns only then.
                if (rouletteView != null && rouletteView.isCanStart()) {
                    delayTime = defDelayTime;
                }

                // Redraws the container so that onDraw picks the other ring bitmap.
                invalidate();

                postDelayed(this, delayTime);
            }
        }, delayTime);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring bitmaps are stretched to the whole container.
        Rect newRect = new Rect(0, 0, getWidth(), getHeight());
        if (bmpRingBg != null && bmpRingBg2 != null) {
            if (isYellow) {
                canvas.drawBitmap(bmpRingBg, null, newRect, null);
            } else {
                canvas.drawBitmap(bmpRingBg2, null, newRect, null);
            }
        } else if (bmpRingBg != null) {
            // With only one ring bitmap there is nothing to alternate, so the blink loop is
            // stopped on its next tick.
            isRingAnim = false;
            canvas.drawBitmap(bmpRingBg, null, newRect, null);
        } else if (bmpRingBg2 != null) {
            isRingAnim = false;
            canvas.drawBitmap(bmpRingBg2, null, newRect, null);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the measure specs and makes a square 10 dp smaller than the smaller screen side
        // on each side. Example: a 1080 px wide screen at density 3 gives 1080 − 60 = 1020. The
        // wheel is inset by ringWidthDp instead, so the ring shows ringWidthDp − 10 dp per side.
        int size = Math.min(screenWidth, screeHeight) - RouletteView.dip2px(context, 10.0F) * 2;
        setMeasuredDimension(size, size);
    }

    public RouletteLayout(Context context) {
        this(context, null);
    }

    public RouletteLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RouletteLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.screeHeight = getResources().getDisplayMetrics().heightPixels;
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Setting a background also makes the ViewGroup run onDraw, which it skips by default.
        setBackgroundColor(Color.TRANSPARENT);
        // Starts ticking before any ring bitmap is set and keeps ticking until onDraw finds only
        // one bitmap.
        startLuckLight();
    }

    /**
     * 抽奖
     *
     * @param position 负数：随机停止; 其它：停在对应位置
     */
    public void rotate(int position, int delayTime) {
        // Does nothing until commit has created the wheel.
        if (rouletteView != null) {
            rouletteView.startRotate(position);
            this.delayTime = delayTime;
            // The spin uses the passed delay; the delay used after the spin is 300 ms longer.
            defDelayTime = delayTime + 300;
        }
    }

    /**
     * 设置转盘回调
     */
    public void setAnimationEndListener(RouletteListener rouletteListener) {
        // Stored for the next commit; a wheel that already exists does not receive it.
        this.rouletteListener = rouletteListener;
    }

    /**
     * 设置是否可以滚动
     */
    public void setEnableStartBtn(boolean enableStartBtn) {
        // Kept so that a later commit passes it to the new wheel.
        isCanStart = enableStartBtn;
        if (rouletteView != null) {
            rouletteView.setEnableStartBtn(enableStartBtn);
        }
        // Recomputes the post-spin delay from the current delayTime.
        defDelayTime = delayTime + 300;
    }

}
