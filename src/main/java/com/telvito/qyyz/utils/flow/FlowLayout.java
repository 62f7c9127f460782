/*
 * Measures and places the children with the same routine, arrange, run once from onMeasure for the
 * height and again from onLayout to set positions, so both runs see the same measured widths and
 * flags. The handle is any child equal to foldUpView or foldDownView; the item loop skips it and
 * it is placed last. The fields are plain public values, so changing expanded or foldLines shows
 * only after a new layout is requested.
 */
package com.telvito.qyyz.utils.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, wrapping to a new line when one does not fit. While not
 * expanded it shows at most foldLines lines; the children past them get no space. A subclass may
 * add one of the handle views foldUpView / foldDownView after the items: it goes at the end of the
 * last shown line, and while folded the items of that line leave room for it.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Number of lines shown while folded, counted from 1.
     */
    public int foldLines = 2;
    public boolean expanded;
    public View foldUpView;
    public View foldDownView;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures every child that is not GONE, handle included, before arrange reads their
        // widths.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The width is taken from the spec as given; only the height depends on the content.
        int height = arrange(width, false) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        arrange(r - l, true);
    }

    /**
     * Called after a layout pass in which no handle view was attached. fold tells whether the items
     * need more than foldLines lines; foldIndex is the index of the last item laid out and
     * lastItemOffset the room left on its line.
     */
    public void layoutFolded(boolean fold, boolean expanded, int foldIndex, int lastItemOffset) {
    }

    /**
     * Places (when layout is true) or only measures the children; returns the content height.
     */
    private int arrange(int width, boolean layout) {
        int maxWidth = width - getPaddingLeft() - getPaddingRight();
        View handle = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == foldUpView || child == foldDownView) {
                handle = child;
            }
        }
        // While folded the last shown line keeps handleWidth free so the handle fits after its
        // items; when expanded no room is kept, as the handle may wrap onto a line of its own.
        int handleWidth = handle == null || expanded ? 0 : handle.getMeasuredWidth();
        int x = 0, y = 0, lineHeight = 0, line = 1;
        boolean fold = false, full = false;
        int foldIndex = -1, lastItemOffset = maxWidth;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == handle || child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A child wraps only when its line already holds something, so a child wider than the
            // line still gets a line to itself.
            boolean wrap = x > 0 && x + w > maxWidth;
            int childLine = wrap ? line + 1 : line;
            if (childLine > foldLines) {
                fold = true;
            }
            if (!expanded && (full || childLine > foldLines
                    || childLine == foldLines && (wrap ? 0 : x) + w + handleWidth > maxWidth)) {
                // Not shown while folded, and neither is any child after it.
                full = true;
                if (layout) {
                    child.layout(0, 0, 0, 0);
                }
                continue;
            }
            if (wrap) {
                line++;
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            if (layout) {
                child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                        getPaddingLeft() + x + w, getPaddingTop() + y + h);
            }
            x += w;
            lineHeight = Math.max(lineHeight, h);
            // Records the last shown item and the free width after it, for layoutFolded.
            foldIndex = i;
            lastItemOffset = maxWidth - x;
        }
        if (handle != null) {
            int w = handle.getMeasuredWidth();
            // The handle moves to a new line when it does not fit after the last shown item.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            if (layout) {
                handle.layout(getPaddingLeft() + x, getPaddingTop() + y,
                        getPaddingLeft() + x + w, getPaddingTop() + y + handle.getMeasuredHeight());
            }
            lineHeight = Math.max(lineHeight, handle.getMeasuredHeight());
        } else if (layout) {
            // Only the layout run reports, so the hook is called once per layout and not again
            // while measuring.
            layoutFolded(fold, expanded, foldIndex, lastItemOffset);
        }
        // Content height without padding: top of the last line plus its tallest child.
        return y + lineHeight;
    }
}
