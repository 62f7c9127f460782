/*
 * A roulette view reports to its host through these callbacks. When a spin starts the host gets
 * the running Animator, which it can listen to or cancel, and when the spin ends it gets only an
 * index.
 */
package com.telvito.qyyz.widget.roulette;

import android.animation.Animator;

/**
 * Callbacks of the roulette: the centre button was tapped, a spin started, and a spin ended on
 * the given sector index.
 */
public interface RouletteListener {
    void onGoClick();

    void onStartAnimation(Animator animator);

    void onEndAnimation(int index);
}
