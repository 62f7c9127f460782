/*
 * Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGACallback: what an SVGAImageView
 * reports about its playback.
 */
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
