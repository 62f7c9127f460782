/*
 * Wraps SVGAImageView playback so a caller passes one function and is told when the animation
 * finishes, ignoring pause, repeat and step events.
 */
package com.telvito.qyyz.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * SVGA view with a one-call "play, then tell me when it finished".
 */
public class SVGAImageViewS extends SVGAImageView {

    public SVGAImageViewS(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Plays the animation the view already holds (from its layout or an earlier load) and calls
     * onFinished when it ends.
     */
    public void star(Function0<Unit> onFinished) {
        // setCallback replaces any earlier callback, so after a second star call only the newest
        // onFinished is called.
        setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                onFinished.invoke();
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });
        // The callback is set before starting so that the finish cannot be missed.
        startAnimation();
    }
}
