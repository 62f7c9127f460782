/*
 * Starts an endless rotation wobble on a view, made of swings between -8 and 8 degrees that return
 * to 0 and repeat until the animator is cancelled.
 */
package anim;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Rocks a view left and right around its centre, over and over, to draw the eye to it.
 */
public class ShakeAnimator {

    public static void start(View view, long durationMs) {
        // Six keyframes make five equal segments, so a duration of 500 ms gives 100 ms per swing.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, -8f, 8f, -8f, 8f, 0f);
        animator.setDuration(durationMs);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // A rebound list item starts a new shake on the same view; the old one is dropped.
        animator.setAutoCancel(true);
        animator.start();
    }
}
