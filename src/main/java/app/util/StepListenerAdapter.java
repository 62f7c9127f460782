/*
 * Adapts SVGACallback with empty onStep, onPause and onRepeat, so subclasses only implement
 * onFinished.
 */
package app.util;

import com.opensource.svgaplayer.SVGACallback;

public abstract class StepListenerAdapter implements SVGACallback {

    @Override
    public void onStep(int step, double totalKcal) {

    }

    @Override
    public void onPause() {
    }

    @Override
    public void onRepeat() {

    }

    @Override
    public abstract void onFinished();
}
