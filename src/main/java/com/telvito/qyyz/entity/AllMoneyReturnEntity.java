/*
 * Plain holder pairing an int box id with an image string, read and written only through getters
 * and setters with no checks.
 */
package com.telvito.qyyz.entity;

public class AllMoneyReturnEntity {
    private int fullReturnBoxId;
    private String fullReturnImage;

    public int getFullReturnBoxId() {
        return fullReturnBoxId;
    }

    public String getFullReturnImage() {
        return fullReturnImage;
    }

    public void setFullReturnBoxId(int fullReturnBoxId) {
        this.fullReturnBoxId = fullReturnBoxId;
    }

    public void setFullReturnImage(String fullReturnImage) {
        this.fullReturnImage = fullReturnImage;
    }
}
