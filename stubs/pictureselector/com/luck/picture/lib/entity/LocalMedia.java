/*
 * Stand-in for PictureSelector's com.luck.picture.lib.entity.LocalMedia: one chosen image, its
 * path being the Uri the system picker returned (as a string). Nothing is cropped, so the cut path
 * is that same path; the compress path is the file the picture was copied to (see PictureSelector)
 * or, without isCompress, the same path.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;
    private final String compressPath;

    public LocalMedia(String path) {
        this(path, path);
    }

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getCutPath() {
        return path;
    }
}
