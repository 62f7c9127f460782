/*
 * Adds blank space between the items of a RecyclerView laid out by a LinearLayoutManager,
 * following the manager's orientation. The spacing is given in dp and converted to pixels on each
 * call. The flags from setIncludeEdges decide whether the first and last items get outer space,
 * and cachedItemCount remembers the item count seen on the previous call.
 */
package com.telvito.qyyz.utils;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ListSpaceItemDecoration extends RecyclerView.ItemDecoration {
    // spacing in dp
    public int spacing;
    public boolean includeFirstSpace;
    public boolean includeLastSpace;
    /**
     * Starts at 0 and is rewritten at the end of every call made with a LinearLayoutManager.
     */
    public int cachedItemCount;

    public ListSpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    public ListSpaceItemDecoration setIncludeEdges(boolean includeFirstSpace, boolean includeLastSpace) {
        this.includeFirstSpace = includeFirstSpace;
        this.includeLastSpace = includeLastSpace;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Rounds to the nearest pixel: 5 dp at density 1.5 is 7.5, and adding 0.5 gives 8.
        int padding = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, parent.getResources().getDisplayMetrics()) + 0.5f);
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager lm = (LinearLayoutManager) parent.getLayoutManager();
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (lm == null || adapter == null) {
                return;
            }
            int orientation = lm.getOrientation();
            int totalCount = adapter.getItemCount();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // In the vertical case, the first item always gets bottom space and gets top space
                // only with includeFirstSpace. The last item gets bottom space only with
                // includeLastSpace.
                if (lm.findViewByPosition(0) == view) {
                    if (includeFirstSpace) {
                        outRect.set(0, padding, 0, padding);
                    } else {
                        outRect.set(0, 0, 0, padding);
                    }
                } else if (lm.findViewByPosition(totalCount - 1) == view) {
                    if (includeLastSpace) {
                        outRect.set(0, 0, 0, padding);
                    } else {
                        outRect.set(0, 0, 0, 0);
                    }
                } else {
                    // item count unchanged since the previous call: bottom spacing only
                    if (cachedItemCount == totalCount) {
                        outRect.set(0, 0, 0, padding);
                    } else {
                        outRect.set(0, padding, 0, padding);
                    }
                }
            } else {
                if (lm.findViewByPosition(0) == view) {
                    if (includeFirstSpace) {
                        outRect.set(padding, 0, padding, 0);
                    } else {
                        outRect.set(0, 0, padding, 0);
                    }
                } else if (lm.findViewByPosition(totalCount - 1) == view) {
                    if (includeLastSpace) {
                        outRect.set(0, 0, padding, 0);
                    } else {
                        outRect.set(0, 0, 0, 0);
                    }
                } else {
                    // Horizontal middle items get right space only; unlike the vertical case, the
                    // cached count is not consulted.
                    outRect.set(0, 0, padding, 0);
                }
            }
            cachedItemCount = totalCount;
        }
    }
}
