/*
 * Stand-in for AnyLayer's per.goweii.anylayer.utils.AnimatorHelper: slide animators for layer
 * content, measured in the target's own height when each frame is drawn (so they also work on a
 * view that has not been laid out yet when the animator is made).
 */
package per.goweii.anylayer.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatorHelper {

    private AnimatorHelper() {
    }

    /** In from above its place. */
    public static Animator createTopInAnim(View target) {
        return slide(target, -1f, 0f);
    }

    public static Animator createTopOutAnim(View target) {
        return slide(target, 0f, -1f);
    }

    /** In from below its place. */
    public static Animator createBottomInAnim(View target) {
        return slide(target, 1f, 0f);
    }

    public static Animator createBottomOutAnim(View target) {
        return slide(target, 0f, 1f);
    }

    private static Animator slide(View target, float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.addUpdateListener(a -> target.setTranslationY((float) a.getAnimatedValue() * target.getHeight()));
        return animator;
    }
}
