/*
 * Holds data for a floating window as plain fields with getters and setters: an image, a coupon
 * id, a target page and box id, a can-show flag and a next end time. Nothing is checked or
 * converted; the strings read null and the numbers read 0 until set.
 */
package com.telvito.qyyz.entity;

public class FloatWinDataEntity {

    private String indexFloatingGetCouponId;
    private String indexFloatingImage;
    private int indexFloatingJumpBoxId;
    private String indexFloatingJumpPage;
    /**
     * The flag is a string rather than a boolean, so which values it accepts is left to the
     * caller.
     */
    private String isCanFloatingWindow;
    /**
     * Held as a long, so large time values fit without overflow; its unit is not stated here.
     */
    private long nextEndTimes;

    public String getIndexFloatingGetCouponId() {
        return indexFloatingGetCouponId;
    }

    public String getIndexFloatingImage() {
        return indexFloatingImage;
    }

    public int getIndexFloatingJumpBoxId() {
        return indexFloatingJumpBoxId;
    }

    public String getIndexFloatingJumpPage() {
        return indexFloatingJumpPage;
    }

    public String getIsCanFloatingWindow() {
        return isCanFloatingWindow;
    }

    public long getNextEndTimes() {
        return nextEndTimes;
    }

    public void setIndexFloatingGetCouponId(String indexFloatingGetCouponId) {
        this.indexFloatingGetCouponId = indexFloatingGetCouponId;
    }

    public void setIndexFloatingImage(String indexFloatingImage) {
        this.indexFloatingImage = indexFloatingImage;
    }

    public void setIndexFloatingJumpBoxId(int indexFloatingJumpBoxId) {
        this.indexFloatingJumpBoxId = indexFloatingJumpBoxId;
    }

    public void setIndexFloatingJumpPage(String indexFloatingJumpPage) {
        this.indexFloatingJumpPage = indexFloatingJumpPage;
    }

    public void setIsCanFloatingWindow(String isCanFloatingWindow) {
        this.isCanFloatingWindow = isCanFloatingWindow;
    }

    public void setNextEndTimes(long nextEndTimes) {
        this.nextEndTimes = nextEndTimes;
    }
}
