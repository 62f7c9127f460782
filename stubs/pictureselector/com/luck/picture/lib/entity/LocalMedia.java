/*
 * Stand-in for PictureSelector's com.luck.picture.lib.entity.LocalMedia: one chosen image, its
 * path being the Uri the system picker returned (as a string). Nothing is compressed or cropped,
 * so the compressed and cut paths are that same path.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }

    public String getCutPath() {
        return path;
    }
}
