/*
 * Adapts a view's layout size and start margin to setters that ObjectAnimator calls by property
 * name, each requesting a new layout.
 */
package com.telvito.qyyz.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Gives a view's layout size and start margin as properties, so ObjectAnimator can animate them
 * ("width", "height", "marginStart").
 */
public class WrapperView {
    private final View target;

    public WrapperView(View target) {
        this.target = target;
    }

    public void setWidth(int width) {
        target.getLayoutParams().width = width;
        // Changing the params alone does not lay the view out again; requestLayout makes the new
        // size take effect.
        target.requestLayout();
    }

    public void setHeight(int height) {
        target.getLayoutParams().height = height;
        target.requestLayout();
    }

    /**
     * The view's layout params must be MarginLayoutParams, or the cast throws ClassCastException.
     */
    public void setMarginStart(int marginStart) {
        ((ViewGroup.MarginLayoutParams) target.getLayoutParams()).setMarginStart(marginStart);
        target.requestLayout();
    }
}
