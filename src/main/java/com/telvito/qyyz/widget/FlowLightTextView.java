/*
 * Draws a translucent white band that sweeps endlessly along the diagonal of a text view.
 * setIsAnim turns it on or off and waits through a global layout listener for a nonzero size.
 * initPointAndAnimator then builds a path covering the view and a looping animator; each update
 * rebuilds a gradient shader and invalidates, and onDraw paints the path over the text. Measuring
 * again rebuilds the animator while enabled, and detaching cancels it.
 */
package com.telvito.qyyz.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class FlowLightTextView extends AppCompatTextView {

    private Paint mPaint;
    private LinearGradient mLinearGradient;
    private Path mPath;
    private ValueAnimator mValueAnimator;
    private boolean isAnim = false;
    public FlowLightTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPath = new Path();
    }

    private void initPointAndAnimator(int width, int height) {
        // Cancelling the previous animator keeps repeated measure passes from running several
        // sweeps at once.
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        Point p1 = new Point(0, 0);
        Point p2 = new Point(width, 0);
        Point p3 = new Point(width, height);
        Point p4 = new Point(0, height);

        mPath.moveTo(p1.x, p1.y);
        mPath.lineTo(p2.x, p2.y);
        mPath.lineTo(p3.x, p3.y);
        mPath.lineTo(p4.x, p4.y);
        mPath.close();

        // k is the height-to-width slope, so both gradient points lie on the top-left to
        // bottom-right diagonal; offset, half the width, is the band length along x.
        final float k = height * 1.0f / width;
        final float offset = width * 1.0f / 2;

        // The band start runs from -width to 2 × width: for width 300 that is -300 to 600, so the
        // 150-wide band starts fully off the left and ends fully off the right.
        mValueAnimator = ValueAnimator.ofFloat(-offset * 2, width + offset * 2);
        mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.setDuration(1500L);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // CLAMP extends the transparent end colours past the gradient ends, so only the
                // band between value and value + offset is visible.
                mLinearGradient = new LinearGradient(value, value * k, value + offset, (value + offset) * k,
                        new int[]{Color.parseColor("#00FFFFFF"), Color.parseColor("#ccFFFFFF"), Color.parseColor("#00FFFFFF")},
                        null, Shader.TileMode.CLAMP);
                mPaint.setShader(mLinearGradient);
                invalidate();
            }
        });
        mValueAnimator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isAnim && mValueAnimator != null) {
            mValueAnimator.cancel();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isAnim && mValueAnimator != null) {
            canvas.drawPath(mPath, mPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isAnim) {
            // Uses the spec sizes, which can differ from the final measured size.
            initPointAndAnimator(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        }
    }

    public void setIsAnim(boolean anim) {
        isAnim = anim;
        if (!anim && mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        // Each call adds a listener, which removes itself only after a layout with nonzero size;
        // its postInvalidate also clears the band once disabled.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (getWidth() != 0 && getHeight() != 0) {
                    if (isAnim) {
                        initPointAndAnimator(getWidth(), getHeight());
                    }
                    postInvalidate();
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }

        });

    }
}
