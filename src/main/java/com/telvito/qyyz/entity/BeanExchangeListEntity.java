/*
 * Plain holder for one gift offered for exchange, with prices, counts and images set by setters
 * and read back by getters. Only getBoxPrice and getDiscountPrice guard against missing values,
 * turning null or empty into "". Every other String getter may return null, and the numeric fields
 * default to 0.
 */
package com.telvito.qyyz.entity;

import android.text.TextUtils;

public class BeanExchangeListEntity {
    private int id;
    private String giftImg;
    /**
     * Raw price text, with no parsing done in this class.
     */
    private String boxPrice;
    private String discountPrice;
    private String giftName;
    private double giftPrice;//奖品发售价格
    private int giftFb;//奖品发售对应花生豆
    private String giftType;
    private int giftExchangeCount;//所需数量
    private String isFbCount;
    private String isSellOut; //是否售罄
    private String giftFrameImg;
    public int getId() {
        return id;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public String getBoxPrice() {
        // Null or empty becomes "", so callers can display or concatenate the result without null
        // checks.
        return TextUtils.isEmpty(this.boxPrice) ? "" : boxPrice;
    }

    /**
     * Returned as stored, so it may be null when never set.
     */
    public String getIsSellOut() {
        return this.isSellOut;
    }

    public String getDiscountPrice() {
        return TextUtils.isEmpty(this.discountPrice) ? "" : discountPrice;
    }

    public String getIsFbCount() {
        return isFbCount;
    }

    public int getGiftExchangeCount() {
        return giftExchangeCount;
    }

    public String getGiftName() {
        return giftName;
    }

    public double getGiftPrice() {
        return giftPrice;
    }

    public int getGiftFb() {
        return giftFb;
    }

    public String getGiftType() {
        return giftType;
    }

    public String getGiftFrameImg() {
        return giftFrameImg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsSellOut(String sellOut) {
        this.isSellOut = sellOut;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public void setBoxPrice(String boxPrice) {
        this.boxPrice = boxPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftPrice(double giftPrice) {
        this.giftPrice = giftPrice;
    }

    public void setGiftFb(int giftFb) {
        this.giftFb = giftFb;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    /**
     * Writes giftExchangeCount even though the parameter is named giftCount.
     */
    public void setGiftExchangeCount(int giftCount) {
        this.giftExchangeCount = giftCount;
    }

    public void setIsFbCount(String isFbCount) {
        this.isFbCount = isFbCount;
    }

    public void setGiftFrameImg(String giftFrameImg) {
        this.giftFrameImg = giftFrameImg;
    }
}
