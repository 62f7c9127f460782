/*
 * Stand-in for PictureSelector's com.luck.picture.lib.engine.ImageEngine: the type an image engine
 * (the app's GlideEngine) is passed as. The stand-in's picker is the system's, which draws its own
 * thumbnails, so no method is ever called on it and none is declared.
 */
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
