/*
 * Auto-scrolls with a runnable posted to the view's own message queue that reposts itself; start
 * adds it, stop removes it and hands over to a smooth scroller for the final glide, and onDestroy
 * only removes it.
 */
package com.telvito.qyyz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The goods strip of the box opening: scrolls on its own while started, and stop() glides to a
 * chosen item. Only the glide ends in SCROLL_STATE_IDLE, which tells the screen the strip stopped.
 */
public class AutoPollRecyclerView extends RecyclerView {
    private static final long TICK = 16;
    private static final int STEP = 20;

    /**
     * Moves 20 px every 16 ms, about 1250 px per second, until its callbacks are removed.
     */
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            scrollBy(STEP, 0);
            postDelayed(this, TICK);
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Removing first keeps repeated start calls from running two copies of the runnable, which
        // would double the speed.
        removeCallbacks(poll);
        postDelayed(poll, TICK);
    }

    /**
     * Stops the auto scroll and glides until the item at position starts offset pixels from the
     * left edge.
     */
    public void stop(int position, LinearLayoutManager layoutManager, int offset) {
        removeCallbacks(poll);
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Returns the distance that brings the item's start to boxStart plus offset; an
                // item starting at 500 with boxStart 0 and offset 120 gives -380.
                return boxStart + offset - viewStart;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel; at 480 dpi about 0.21 ms, so a 1000 px glide takes
                // roughly 210 ms.
                return 100f / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }

    public void onDestroy() {
        removeCallbacks(poll);
    }
}
