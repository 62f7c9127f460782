/*
 * Holds the free coupon and blind box return state as public fields with setters. Some getters
 * normalise the values: the full-return flag becomes a boolean, and the box id and send-out image
 * get fallback values when empty. The coupon image and the message are returned exactly as stored.
 */
package com.telvito.qyyz.entity;

import android.text.TextUtils;

/**
 * 免费领券 实体对象
 * */
public class FreeExtractEntity {

    /**
     * 1可以 0不可以
     * */
    public String isCanFullReturn;

    /**
     * 盲盒id
     * */
    public String fullReturnBoxId;

    /**
     * 领券image
     * */
    public String fullReturnGetCouponImage;

    /**
     * 寄出盲盒image
     * */
    public String sendOutFullReturnImage;

    /**
     * 消息
     * */
    public String msg;

    /**
     * 是否能否打开
     * */
    public boolean isCanOpen;

    public FreeExtractEntity() {

    }

    public void setIsCanFullReturn(String isCanFullReturn) {
        this.isCanFullReturn = isCanFullReturn;
    }

    public void setFullReturnBoxId(String fullReturnBoxId) {
        this.fullReturnBoxId = fullReturnBoxId;
    }

    /**
     * Writes fullReturnGetCouponImage, the same field getImage reads.
     */
    public void setImage(String fullReturnGetCouponImage) {
        this.fullReturnGetCouponImage = fullReturnGetCouponImage;
    }

    public void setSendOutFullReturnImage(String sendOutFullReturnImage) {
        this.sendOutFullReturnImage = sendOutFullReturnImage;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setIsCanOpen(boolean canOpen) {
        isCanOpen = canOpen;
    }

    /**
     * True only for the exact text "1"; null, empty or any other value such as "0" or "1 " gives
     * false.
     */
    public boolean getIsCanFullReturn() {
        if (TextUtils.isEmpty(isCanFullReturn)) return false;
        return isCanFullReturn.contentEquals("1");
    }

    public String getImage() {
        return fullReturnGetCouponImage;
    }

    public String getSendOutFullReturnImage() {
        // Never returns null: null or empty becomes an empty string.
        return TextUtils.isEmpty(sendOutFullReturnImage) ? "" : sendOutFullReturnImage;
    }

    public String getFullReturnBoxId() {
        // Null or empty id falls back to "0", so callers always get a non-empty string.
        return TextUtils.isEmpty(fullReturnBoxId) ? "0" : fullReturnBoxId;
    }

    public String getMsg() {
        return msg;
    }

    public boolean getCanOpen() {
        return isCanOpen;
    }
}
