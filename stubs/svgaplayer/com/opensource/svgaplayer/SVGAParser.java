/*
 * Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGAParser: decodeFromAssets reads nothing
 * and at once hands an (empty) SVGAVideoEntity to its ParseCompletion.
 */
package com.opensource.svgaplayer;

import android.content.Context;

import androidx.annotation.NonNull;

public class SVGAParser {

    public SVGAParser(Context context) {
    }

    /** playCallback is not used (the app passes null). */
    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        // onError is never called here, unlike the library, which reports an asset it cannot read
        // or decode through it.
        callback.onComplete(new SVGAVideoEntity());
    }

    public interface ParseCompletion {
        void onComplete(@NonNull SVGAVideoEntity videoItem);

        void onError();
    }

    /** Declared for decodeFromAssets' third parameter; no method of it is called. */
    public interface PlayCallback {
    }
}
