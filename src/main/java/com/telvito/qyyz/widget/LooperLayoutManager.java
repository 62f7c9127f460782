/*
 * Fills the visible width with item views taken in order, wrapping from the last item back to the
 * first. Scrolling adds views at whichever edge it uncovers, shifts all views and recycles those
 * that have left the view. All children sit at top 0 with their own measured height.
 */
package com.telvito.qyyz.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out in one horizontal row that repeats without end, so the row can be scrolled
 * either way forever.
 */
public class LooperLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items nothing can be laid out, and the modulo by getItemCount below would divide
        // by zero.
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        // Nothing is laid out in the pre-layout pass.
        if (state.isPreLayout()) {
            return;
        }
        detachAndScrapAttachedViews(recycler);
        int left = 0;
        // Places items 0, 1, 2 ... from x 0, wrapping the index, until the row reaches the right
        // edge; a width of 0 stops the loop, which would otherwise never end.
        for (int i = 0; left < getWidth(); i++) {
            int width = addAt(recycler, i % getItemCount(), -1, left);
            if (width <= 0) {
                break;
            }
            left += width;
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        if (dx > 0) {
            // fill in at the right end, wrapping round to the first item
            while (true) {
                View last = getChildAt(getChildCount() - 1);
                int right = getDecoratedRight(last);
                // Stops once the last view will still reach the right edge after the shift; with
                // width 1080, right 1100 and dx 50 it would end at 1050, so one more view is
                // added.
                if (right - dx >= getWidth()) {
                    break;
                }
                if (addAt(recycler, (getPosition(last) + 1) % getItemCount(), -1, right) <= 0) {
                    break;
                }
            }
        } else {
            // fill in at the left end, wrapping round to the last item
            while (true) {
                View first = getChildAt(0);
                int left = getDecoratedLeft(first);
                if (left - dx <= 0) {
                    break;
                }
                // Adding getItemCount before the modulo keeps the index non-negative: the last
                // item comes before position 0.
                int position = (getPosition(first) - 1 + getItemCount()) % getItemCount();
                if (addAt(recycler, position, 0, left) <= 0) {
                    break;
                }
            }
        }
        // Views move only after the uncovered end is filled, and the whole dx is reported as used,
        // since a looping row has no end to stop at.
        offsetChildrenHorizontal(-dx);
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            // Views wholly outside 0..width after the shift are recycled; walking backwards keeps
            // the remaining indexes valid while removing.
            if (getDecoratedRight(child) < 0 || getDecoratedLeft(child) > getWidth()) {
                removeAndRecycleView(child, recycler);
            }
        }
        return dx;
    }

    /**
     * Adds the item at index (-1 = at the end) and lays it out from edge: to the right of it when
     * appended, to the left of it when put first. Returns its width.
     */
    private int addAt(RecyclerView.Recycler recycler, int position, int index, int edge) {
        View view = recycler.getViewForPosition(position);
        addView(view, index);
        measureChildWithMargins(view, 0, 0);
        int width = getDecoratedMeasuredWidth(view);
        int height = getDecoratedMeasuredHeight(view);
        if (index == 0) {
            layoutDecorated(view, edge - width, 0, edge, height);
        } else {
            layoutDecorated(view, edge, 0, edge + width, height);
        }
        return width;
    }
}
