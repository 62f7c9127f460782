/*
 * Keeps one ImageEngine for PictureSelector, created on the first request and returned to every
 * later caller.
 */
package com.telvito.qyyz.widget;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The image engine handed to PictureSelector, shared by all pickers. The picker in use draws its
 * own thumbnails and asks the engine for nothing, so it has no loading methods.
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    /**
     * Private, so createGlideEngine is the only way to get the engine.
     */
    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}
