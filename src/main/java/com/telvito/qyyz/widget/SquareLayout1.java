/*
 * A RelativeLayout that measures itself within its parent's limits and then lays out its children
 * in a square whose side is the measured height.
 */
package com.telvito.qyyz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout1 extends RelativeLayout {
    public SquareLayout1(Context context, AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This first pass takes the parent's allowed size, so getMeasuredHeight() below has a
        // value.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        int childHeightSize = getMeasuredHeight();
// 宽度和高度一样，以高度为准
        heightMeasureSpec = widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                childHeightSize, MeasureSpec.EXACTLY);
        // Both specs are now EXACTLY the height, so a 300 by 500 slot becomes 500 by 500.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public SquareLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout1(Context context) {
        super(context);
    }
}
