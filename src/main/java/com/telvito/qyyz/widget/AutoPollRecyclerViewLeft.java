/*
 * Scrolls its items sideways with a runnable that reposts itself every 16 ms until stop removes
 * it.
 */
package com.telvito.qyyz.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A decorative strip that keeps scrolling sideways: a positive speed moves the items left, a
 * negative one right. Speed is in pixels per 100 ms.
 */
public class AutoPollRecyclerViewLeft extends RecyclerView {
    private static final long TICK = 16;
    private int speed;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            // Pixels per tick come from speed scaled to the 16 ms tick with integer maths: speed
            // 50 gives 50 * 16 / 100 = 8 px each tick.
            scrollBy((int) (speed * TICK / 100), 0);
            postDelayed(this, TICK);
        }
    };

    public AutoPollRecyclerViewLeft(Context context) {
        super(context);
    }

    public AutoPollRecyclerViewLeft(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(int speed) {
        this.speed = speed;
        // Removing first means a new start only changes the speed instead of adding a second
        // runnable.
        removeCallbacks(poll);
        postDelayed(poll, TICK);
    }

    /**
     * Stops scrolling; a position of 0 or more is then scrolled into view, -1 stays where it is.
     */
    public void stop(int position) {
        removeCallbacks(poll);
        if (position >= 0) {
            scrollToPosition(position);
        }
    }
}
