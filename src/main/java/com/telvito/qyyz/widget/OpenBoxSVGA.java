/*
 * Adds to the one-call play of SVGAImageViewS a variant that first decodes an animation from the
 * assets.
 */
package com.telvito.qyyz.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The box-opening animation view; it can also load another animation from the assets to play.
 */
public class OpenBoxSVGA extends SVGAImageViewS {

    public OpenBoxSVGA(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads asset (a file in assets/), plays it and calls onFinished when it ends; onFinished is
     * also called when the file cannot be decoded, as there is then nothing to wait for.
     */
    public void star(String asset, Function0<Unit> onFinished) {
        // Each call creates its own parser, so calls share no parser state.
        new SVGAParser(getContext()).decodeFromAssets(asset, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                // The decoded animation replaces the one the view holds, then plays through the
                // parent's star.
                setVideoItem(videoItem);
                star(onFinished);
            }

            @Override
            public void onError() {
                onFinished.invoke();
            }
        }, null);
    }
}
