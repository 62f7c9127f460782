/*
 * Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGAImageView: an ImageView that plays no
 * frames. It shows its own ImageView content (src/background) as a plain placeholder. The
 * animation has no length: startAnimation() reports onFinished to the callback on the next main
 * loop turn; pauseAnimation() before then reports onPause instead, stopAnimation() onFinished.
 * Video item, loops and clears-after-stop are accepted and have nothing to act on. A view given
 * app:source plays by itself once attached to a window, unless app:autoPlay is false.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish = () -> halt(false);
    private SVGACallback callback;
    private boolean animating;
    private boolean autoPlay;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        String app = "http://schemas.android.com/apk/res-auto";
        autoPlay = attrs != null && attrs.getAttributeValue(app, "source") != null
                && attrs.getAttributeBooleanValue(app, "autoPlay", true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay) startAnimation();
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
    }

    public void setLoops(int loops) {
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
    }

    /**
     * Unlike the library, whose view calls onStep as frames advance and onRepeat on each loop,
     * this stub never calls either of them.
     */
    public void startAnimation() {
        handler.removeCallbacks(finish);
        animating = true;
        handler.post(finish);
    }

    public void pauseAnimation() {
        halt(true);
    }

    public void stopAnimation() {
        halt(false);
    }

    /** clear: there are no frames to clear. */
    public void stopAnimation(boolean clear) {
        halt(false);
    }

    private void halt(boolean pause) {
        handler.removeCallbacks(finish);
        if (!animating) return;
        animating = false;
        if (callback == null) return;
        if (pause) {
            callback.onPause();
        } else {
            callback.onFinished();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(finish);
        animating = false;
        super.onDetachedFromWindow();
    }
}
