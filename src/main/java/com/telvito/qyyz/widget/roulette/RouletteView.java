/*
 * Draws a wheel of equal pie sectors with alternating fill colours, an icon and a line of text per
 * sector, and a centred pointer bitmap that acts as a start button. The single angle field
 * InitAngle is the wheel's rotation in degrees; the spin animator and the gesture callbacks write
 * it, and each draw reads it. Setters store appearance and content, and commit then derives the
 * sector angles, so setRoulettePiece must come before commit. A release on the pointer disables
 * starts and notifies the listener; startRotate animates to a sector chosen at random or by
 * position, reports where it landed, and re-enables starts one second later.
 */
package com.telvito.qyyz.widget.roulette;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.OverScroller;

import androidx.annotation.ColorInt;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

public class RouletteView extends View {
    /**
     * Divides the gesture scalar before it is used as degrees.
     */
    public static final int FLING_VELOCITY_DOWNSCALE = 4;
    private final Context context;
    private final Paint oddPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint evenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RouletteListener rouletteListener;

    /**
     * Number of sectors; stays 0 until commit.
     */
    private int panNum = 0;
    /**
     * Current rotation in degrees and the angle drawing starts from; setRotate and the animator
     * keep it within 0..359.
     */
    private int InitAngle = 0;
    /**
     * Sector angle in whole degrees from integer division: 6 sectors give 60, 8 give 45.
     */
    private int verPanRadius;
    private int diffRadius;
    /**
     * Recomputed on every draw from the smaller inner side.
     */
    private int radius = 0;

    /**
     * Subtracted twice from the smaller screen side in onMeasure; 38 dp until set.
     */
    private int ringWidthDp = 38;
    private int screeHeight;
    private int screenWidth;

    private List<Bitmap> rouletteBmpList = new ArrayList<>();
    private List<String> rouletteNameList = new ArrayList<>();
    private boolean isCanStart = true; // 是否可以进行滚动

    /**
     * Pointer width in px; 200 until setRoulettePointer converts a dp value.
     */
    private int roulettePointerWidth = 200;
    private Bitmap bmpRoulettePointer;
    /**
     * Pointer bounds from the last draw, used for hit testing; stays null until a pointer has been
     * drawn.
     */
    private Rect rectRoulettePointer;

    private GestureDetectorCompat mDetector;
    private OverScroller scroller;

    /**
     * 每转一圈的时长（毫秒）
     */
    private static final long ONE_WHEEL_TIME = 500;

    public RouletteView(Context context) {
        this(context, null);
    }

    public RouletteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RouletteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.screeHeight = getResources().getDisplayMetrics().heightPixels;
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        mDetector = new GestureDetectorCompat(context, new RouletteGestureListener());
        scroller = new OverScroller(context);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(dip2px(context, 16));
        oddPaint.setColor(Color.rgb(0xff, 0x85, 0x84));
        evenPaint.setColor(Color.rgb(0xfe, 0x68, 0x69));
        // Being clickable makes super.onTouchEvent consume ACTION_DOWN, so the ACTION_UP checked
        // below reaches this view.
        setClickable(true);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 判断是否点击了指针按钮
        if (rectRoulettePointer != null &&
                event.getX() > rectRoulettePointer.left &&
                event.getX() < rectRoulettePointer.right &&
                event.getY() > rectRoulettePointer.top &&
                event.getY() < rectRoulettePointer.bottom) {
            // Fires only on release strictly inside the pointer and only while starts are enabled;
            // clearing the flag first keeps further taps from calling onGoClick again until the
            // spin ends.
            if (event.getAction() == MotionEvent.ACTION_UP && isCanStart) {
                isCanStart = false;
                if (rouletteListener != null) {
                    rouletteListener.onGoClick();
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置指示针
     *
     * @param bitmap   指示针资源
     * @param widthDpi 指示针宽度，单位：dp
     */
    public RouletteView setRoulettePointer(Bitmap bitmap, int widthDpi) {
        // Converted from dp to px once here and reused by every draw.
        bmpRoulettePointer = bitmap;

        // 指示针的宽度（单位：px）
        roulettePointerWidth = dip2px(context, widthDpi);
        return this;
    }

    /**
     * 设置转盘文字和图标
     */
    public RouletteView setRoulettePiece(List<String> texts, List<Bitmap> icons) {
        // Clearing first replaces the content on repeated calls.
        rouletteNameList.clear();
        rouletteBmpList.clear();
        rouletteNameList.addAll(texts);
        rouletteBmpList.addAll(icons);
        return this;
    }

    /**
     * 设置圆盘宽度
     */
    public RouletteView setRingWidthDp(int ringWidth) {
        this.ringWidthDp = ringWidth;
        // Posted so that, after the current pass, the existing layout params are applied again and
        // onMeasure runs with the new ring width; if there are no params yet, nothing is
        // requested.
        post(() -> {
            // 获取布局参数
            final ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (null != layoutParams) {
                setLayoutParams(layoutParams); // 重新设置布局参数以触发重新测量

            }
        });

        return this;
    }

    /**
     * 设置转盘背景颜色
     *
     * @param oddColor  单数位置
     * @param evenColor 双数位置
     */
    public RouletteView setRoulettePieceBg(@ColorInt int oddColor, @ColorInt int evenColor) {
        oddPaint.setColor(oddColor);
        evenPaint.setColor(evenColor);
        return this;
    }

    /**
     * 设置文字
     */
    public RouletteView setTextStyle(@ColorInt int textColor,
                                     float textSizeSp,
                                     boolean textIsBold) {
        // The sp value goes through the display metrics, so the user's font scale applies.
        float textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, getResources().getDisplayMetrics());
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSizePx);
        textPaint.setFakeBoldText(textIsBold);
        return this;
    }

    /**
     * 根据图标或文字数量计算每个扇形的角度并刷新
     */
    public void commit() {
        // Sector count comes from the longer of the icon and name lists, as onDraw draws either
        // list only when it is not empty.
        panNum = Math.max(rouletteBmpList.size(), rouletteNameList.size());
        // A new wheel starts rotated by one sector, e.g. 60° for six sectors.
        InitAngle = 360 / panNum;
        // 每个扇形的角度
        verPanRadius = 360 / panNum;
        // 扇形角度的一半
        diffRadius = verPanRadius / 2;

        // Redraws with the new sector geometry.
        invalidate();
    }

    /**
     * 获取 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5, so 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 绘制扇形中的图标
     *
     * @param tx     x坐标
     * @param ty     y坐标
     * @param radius 半径
     * @param sweep  角度
     * @param i      索引
     * @param canvas 画布
     */
    private void drawIcon(int tx, int ty, int radius, float sweep, int i, Canvas canvas) {
        // The icon box is 4/3 of radius/4, i.e. radius/3 across; radius 300 gives a 100 px box.
        int iconWidth = radius / 4;
        // Adds one sector to the angle passed in, so icon i sits in the middle of the next drawn
        // sector.
        float angle = (float) ((sweep + verPanRadius) * (Math.PI / 180));
        // The centre lies radius/2 + radius/12 from the wheel centre in integer pixels: 175 px for
        // radius 300.
        float x = (float) (tx + ((radius / 2 + radius / 12) * Math.cos(angle)));
        float y = (float) (ty + ((radius / 2 + radius / 12) * Math.sin(angle)));

        RectF smilerRect = new RectF(x - iconWidth * 2 / 3.0f,
                y - iconWidth * 2 / 3.0f,
                x + iconWidth * 2 / 3.0f,
                y + iconWidth * 2 / 3.0f);

        // onDraw calls this for every sector index whenever the icon list is non-empty, so it
        // needs one icon per sector.
        canvas.drawBitmap(rouletteBmpList.get(i), null, smilerRect, null);
    }

    /**
     * 将角度在0～360间变换
     * rotate（角度）， 当前旋转到哪儿了 ， 例如： rotate = 370° 相当于 rotate = 10°
     * -10° 相当于 350°
     */
    private int queryPosition() {
        // Normalises to 0..359, e.g. −10 becomes ((−10 % 360) + 360) % 360 = 350.
        InitAngle = ((InitAngle % 360) + 360) % 360;
        // 角度就是InitAngle，算出是在哪一个区域
        int p = InitAngle / verPanRadius;
        // With four sectors the index is moved forward by one before it is converted.
        if (this.panNum == 4) {
            p++;
        }
        // 角度转位置
        p = calculateAngle(p);
        return p;
    }

    /**
     * 将扇区序号换算为转盘位置
     */
    private int calculateAngle(int p) {
        // Turns a sector index into a position: indices up to half map to half − p and the rest to
        // half + (panNum − p). For six sectors, 0→3, 1→2, 2→1, 3→0, 4→5 and 5→4.
        if (p >= 0 && p <= panNum / 2) {
            p = panNum / 2 - p;
        } else {
            p = panNum / 2 + (panNum - p);
        }
        return p;
    }

    private void drawRoulettePointer(int rouletteCentre, Canvas canvas) {
        if (bmpRoulettePointer != null) {
            // Keeps the bitmap's aspect ratio: 200 px wide for a 100×150 bitmap gives 300 px high.
            int newHeight = (roulettePointerWidth * bmpRoulettePointer.getHeight()) / bmpRoulettePointer.getWidth();
            // Centred on (rouletteCentre, rouletteCentre) and saved for the hit test in
            // onTouchEvent.
            rectRoulettePointer = new Rect(rouletteCentre - roulettePointerWidth / 2,
                    rouletteCentre - newHeight / 2,
                    rouletteCentre + roulettePointerWidth / 2,
                    rouletteCentre + newHeight / 2);
            canvas.drawBitmap(bmpRoulettePointer, null, rectRoulettePointer, null);
        }
    }

    /**
     * @param startAngle 开始角度
     * @param text       绘制内容
     * @param pieWidth   圆盘直径
     * @param paint      画笔
     * @param canvas     画布
     * @param oval       矩形
     */
    private void drawText(float startAngle, String text, int pieWidth,
                          Paint paint, Canvas canvas, RectF oval) {
        Path path = new Path();
        // The path follows one sector's arc on the wheel's oval, starting at startAngle.
        path.addArc(oval, startAngle, verPanRadius);

        // 文本长度
        float textWidth = paint.measureText(text);

        //圆弧的水平偏移
        float hOffset = (float) (pieWidth * Math.PI / panNum / 2);

        //圆弧的垂直偏移
        float vOffset = pieWidth / 2f / 6;

        // 份数不是4的倍数时，需要减去文本宽度的一半
        if (panNum % 4 != 0) {
            // For these counts, centring the text on the arc needs half its width taken away; for
            // multiples of 4 the caller shifts the start angle instead.
            hOffset -= textWidth / 2;
        }

        canvas.drawTextOnPath(text, path, hOffset, vOffset, paint);
    }

    public static double change(double a) {
        // Degrees to radians, e.g. 180 becomes π.
        return a * Math.PI / 180;
    }

    public static double changeAngle(double a) {
        // Radians to degrees, the inverse of change.
        return a * 180 / Math.PI;
    }

    /**
     * 绘制扇形、图标、文字和指针
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        // 去掉内边距后的宽高
        int pieWidth = getWidth() - paddingLeft - paddingRight;
        int pieHeight = getHeight() - paddingTop - paddingBottom;
        radius = Math.min(pieWidth, pieHeight) / 2;

        // The pointer centre ignores padding.
        int rouletteCentre = Math.min(pieWidth, pieHeight) / 2;

        RectF oval = new RectF(getPaddingLeft(), getPaddingTop(), pieWidth, pieHeight);

        // 绘制区域
        int sweep;
        // 4,8份需要特殊处理，其他份数向左偏移半个扇形
        if (panNum % 4 == 0) { // 4,8份
            // Sectors start at the rotation itself.
            sweep = InitAngle;
        } else {
            // Sectors start half a sector back: six sectors at InitAngle 60 start drawing at 30.
            sweep = InitAngle - diffRadius;
        }
        for (int i = 0; i < panNum; i++) {
            // Even indices use oddPaint because positions are counted from one, so colours
            // alternate around the wheel.
            if (i % 2 == 0) {
                canvas.drawArc(oval, sweep, verPanRadius, true, oddPaint);
            } else {
                canvas.drawArc(oval, sweep, verPanRadius, true, evenPaint);
            }
            sweep += verPanRadius;
        }

        // The icon and text loops use InitAngle as a running angle, so the rotation is saved here
        // and restored after each loop; otherwise every frame would leave the wheel turned
        // further.
        int savedAngle = InitAngle;
        for (int i = 0; i < panNum; i++) {
            if (rouletteBmpList.size() > 0) {
                if (panNum % 4 == 0) {
                    // The extra half sector lines icons up with sectors that are not shifted back:
                    // four sectors at 90° put icon 0 at 90 + 45 + 90 = 225, the middle of the
                    // 180..270 sector.
                    drawIcon(pieWidth / 2,
                            pieHeight / 2, radius, InitAngle + diffRadius, i, canvas);
                } else {
                    drawIcon(pieWidth / 2,
                            pieHeight / 2, radius, InitAngle, i, canvas);
                }
                // 偏移一个角度
                InitAngle += verPanRadius;
            }
        }
        InitAngle = savedAngle;
        for (int i = 0; i < panNum; i++) {
            if (rouletteNameList.size() > 0) {
                if (panNum % 4 == 0) {
                    drawText(InitAngle + diffRadius + diffRadius * 3.0f / 4.0f, rouletteNameList.get(i), radius * 2, textPaint, canvas, oval);
                } else {
                    // The arc starts half a sector ahead and hOffset centres the text on it, so
                    // text i shares icon i's angle: InitAngle + (i + 1)·sector.
                    drawText(InitAngle + diffRadius, rouletteNameList.get(i), radius * 2, textPaint, canvas, oval);
                }
                // 偏移一个角度
                InitAngle += verPanRadius;
            }
        }

        // The pointer is drawn last so it sits on top of the sectors.
        InitAngle = savedAngle;
        drawRoulettePointer(rouletteCentre, canvas);
    }

    /**
     * 重置大小
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the specs: the smaller screen side minus ringWidthDp on each side, e.g. 1080 px
        // at density 3 with 38 dp gives 1080 − 228 = 852.
        int size = Math.min(screenWidth, screeHeight) - dip2px(context, ringWidthDp) * 2;
        setMeasuredDimension(size, size);
    }

    @Override
    public void onDetachedFromWindow() {
        clearAnimation();
        super.onDetachedFromWindow();
    }

    /**
     * 抽奖
     *
     * @param position 负数：随机停止; 其它：停在对应位置
     */
    public void start(int position) {
        // Same as startRotate.
        startRotate(position);
    }

    /**
     * 设置转盘回调
     */
    public void setRouletteListener(RouletteListener rouletteListener) {
        this.rouletteListener = rouletteListener;
    }

    /**
     * 设置是否可以滚动
     */
    public void setEnableStartBtn(boolean isCanStart) {
        this.isCanStart = isCanStart;
    }

    public boolean isCanStart() {
        return this.isCanStart;
    }

    /**
     * 滑动速率转标量配合rotate方法使用
     *
     * @param velocityX 速度
     * @param velocityY 速度
     * @param x         滑动点
     * @param y         滑动点
     * @return 滚动
     */
    private float vectorToScalarScroll(float velocityX, float velocityY, float x, float y) {
        // get the length of the vector
        float l = (float) Math.sqrt(velocityX * velocityX + velocityY * velocityY);

        // decide if the scalar should be negative or positive by finding
        // the dot product of the vector perpendicular to (x,y).
        float crossX = -y;
        // x·vy − y·vx is positive when the motion turns clockwise on screen around the centre:
        // point (100, 0) moving at (0, 50) gives +5000, so the result is +50.
        float crossY = x;

        float dot = (crossX * velocityX) + (crossY * velocityY);
        float sign = Math.signum(dot);

        return l * sign;
    }

    /**
     * 转到指定位置
     *
     * @param rotate 目标角度
     */
    private void setRotate(int rotate) {
        InitAngle = rotate;
        // 0-360
        InitAngle = ((InitAngle % 360) + 360) % 360;
        // Requests the next frame so the new angle is drawn.
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void computeScroll() {
        // 滑动未结束时，将当前角度偏移到滑动位置
        if (scroller.computeScrollOffset()) {
            setRotate(scroller.getCurrY());
        }
        super.computeScroll();
    }

    /**
     * 处理拖动和快速滑动，用 OverScroller 管理偏移位置，
     * 使用 setRotate 方法来刷新偏移位置。
     */
    public class RouletteGestureListener extends GestureDetector.SimpleOnGestureListener {

        private RouletteGestureListener() {
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return super.onDown(e);
        }

        // 手指快速滑动后松开时调用
        @Override
        public boolean onFling(MotionEvent start, MotionEvent move, float velocityX, float velocityY) {
            // 转盘中心
            float lCenterX = (getLeft() + getRight()) * 0.5f;
            float lCenterY = (getTop() + getBottom()) * 0.5f;
            // 速度换算成旋转量
            float l = vectorToScalarScroll(velocityX, velocityY,
                    move.getX() - lCenterX,
                    move.getY() - lCenterY);

            // 停止上一个动画效果
            scroller.abortAnimation();
            // 启动scroller滑动
            scroller.fling(0,
                    InitAngle,
                    0,
                    (int) l / FLING_VELOCITY_DOWNSCALE,
                    0,
                    0,
                    Integer.MIN_VALUE,
                    Integer.MAX_VALUE);
            return true;
        }

        // 手指移动过程中一直调用
        @Override
        public boolean onScroll(MotionEvent start, MotionEvent current, float distanceX, float distanceY) {
            float l = vectorToScalarScroll(distanceX, distanceY, current.getX() - ((getLeft() + getRight()) * 0.5f), current.getY() - ((getTop() + getBottom()) * 0.5f));

            // 使用此方式进行滑动动画
            int targetRotate = InitAngle - (int) l / FLING_VELOCITY_DOWNSCALE;
            setRotate(targetRotate);
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Returning false leaves double taps unhandled.
            return false;
        }
    }

    /**
     * 转盘滚动
     */
    public void startRotate(int position) {
        // 随机转圈
        int circleNum = (int) (Math.random() * 12) + 4;
        int allAngle;

        if (position < 0) {
            // 随机
            allAngle = (int) (Math.random() * 360);
        } else {
            // 计算当前位置到指定位置的角度偏移量
            int angle = queryPosition();
            if (position > angle) {
                // A target past the current position goes the long way around with one turn fewer;
                // six sectors from 1 to 3 give 360 − 120 = 240.
                allAngle = 360 - (position - angle) * verPanRadius;
                circleNum -= 1;
            } else if (position < angle) {
                // Example: from 4 to 1 with six sectors gives 180.
                allAngle = (angle - position) * verPanRadius;
            } else {
                allAngle = 0;
            }
        }
        // 总旋转角度
        int total = circleNum * 360 + allAngle;
        int startAngle = InitAngle;
        int endAngle = InitAngle + total;
        long oneWheel = ONE_WHEEL_TIME;
        // 按圈数计算时长
        long allTime = (circleNum + allAngle / 360) * oneWheel;
        // 结束角度对齐到扇形中间
        int segmentAngle = endAngle % 360 % verPanRadius;
        ValueAnimator va = ValueAnimator.ofInt(startAngle, endAngle - segmentAngle + diffRadius);
        va.setInterpolator(new AccelerateDecelerateInterpolator());
        va.setDuration(allTime);
        // 每一帧把角度约束在 0~360 之间并刷新
        va.addUpdateListener(animation -> {
            // 实现从计算开始角度到结束角度之间的大小变化
            int rotate = (int) animation.getAnimatedValue();
            // 实时改变角度
            InitAngle = rotate;
            // 约束角度范围
            InitAngle = ((InitAngle % 360) + 360) % 360;
            // 刷新View
            ViewCompat.postInvalidateOnAnimation(this);
        });

        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (rouletteListener != null) {
                    rouletteListener.onStartAnimation(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (rouletteListener != null) {
                    // Reports the position under the final angle.
                    rouletteListener.onEndAnimation(queryPosition());
                }
                // Starts are enabled again one second after the end; this is also when the
                // layout's blink loop returns to its default delay.
                postDelayed(() -> isCanStart = true, 1000);
            }
        });
        va.start();
    }
}
