/*
 * Draws a drawable as a separator after the items of a RecyclerView laid out by a
 * LinearLayoutManager. getItemOffsets reserves space at the bottom of each item equal to the
 * drawable's intrinsic height, and onDraw paints the drawable into that space for the attached
 * children before they are drawn. The only constructor fixes orientation to vertical.
 * includeFirstDivider and includeLastDivider are plain public fields read on every pass, so set
 * them before the list lays out.
 */
package com.telvito.qyyz.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ListDivideDecoration extends RecyclerView.ItemDecoration {

    public final int orientation;
    public final Drawable divider;
    /**
     * Scratch rectangle reused for each child's decorated bounds, so drawing allocates nothing per
     * child.
     */
    public final Rect dividerBounds = new Rect();

    public boolean includeFirstDivider;
    public boolean includeLastDivider;

    public ListDivideDecoration(Context context, @DrawableRes int resId) {
        // ContextCompat.getDrawable may return null, and then nothing is reserved or drawn because
        // every method checks divider first.
        divider = ContextCompat.getDrawable(context, resId);
        orientation = LinearLayoutManager.VERTICAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager lm = (LinearLayoutManager) parent.getLayoutManager();
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (lm == null || adapter == null) {
                return;
            }
            int totalCount = adapter.getItemCount();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // findViewByPosition returns the attached view for an adapter position, or null,
                // so comparing by identity picks out adapter items 0 and totalCount - 1. With 5
                // items, items 1 to 3 always get the drawable's height below them, and item 4 gets
                // it only if includeLastDivider is set. With a single item, the position-0 branch
                // wins.
                if (lm.findViewByPosition(0) == view) {
                    if (includeFirstDivider) {
                        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
                    } else {
                        outRect.set(0, 0, 0, 0);
                    }
                } else if (lm.findViewByPosition(totalCount - 1) == view) {
                    if (includeLastDivider) {
                        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
                    } else {
                        outRect.set(0, 0, 0, 0);
                    }
                } else {
                    outRect.set(0, 0, 0, divider.getIntrinsicHeight());
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null || divider == null) {
            return;
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public final void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int left;
        final int right;
        // With clipToPadding, drawing is clipped to the content area, so dividers of items
        // scrolled under the padding stay hidden; otherwise dividers span the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }
        final int count = parent.getChildCount();
        // i counts attached children, not adapter positions, so i == 0 is the first child on
        // screen, which after scrolling need not be adapter item 0.
        for (int i = 0; i < count; i++) {
            //绘制第一条线
            if (includeFirstDivider && i == 0) {
                final View first = parent.getChildAt(i);
                parent.getDecoratedBoundsWithMargins(first, dividerBounds);
                final int top = dividerBounds.top;
                final int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (includeLastDivider || i != count - 1) {
                final View child = parent.getChildAt(i);
                parent.getDecoratedBoundsWithMargins(child, dividerBounds);
                // Adding translationY keeps the divider with its item during item animations.
                // Example: a bounds bottom of 300 and an intrinsic height of 2 give a divider from
                // 298 to 300.
                final int bottom = dividerBounds.bottom + Math.round(child.getTranslationY());
                final int top = bottom - divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }
        // Undoes the clip set above so it does not affect later drawing on the shared canvas.
        canvas.restore();
    }

    /**
     * Draws a vertical strip of the drawable's intrinsic width at the right edge of every attached
     * child, including the last, spanning the padded or full height.
     */
    public final void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int top;
        final int bottom;
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }
        final int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, dividerBounds);
            final int right = dividerBounds.right + Math.round(child.getTranslationX());
            final int left = right - divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }
}
