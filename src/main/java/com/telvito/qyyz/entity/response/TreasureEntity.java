/*
 * Holds six int counts and three level strings from one response, with plain getters and setters
 * and no checks.
 */
package com.telvito.qyyz.entity.response;

/**
 * Does not implement Serializable, unlike some other beans in this package, so Java serialization
 * of it fails with NotSerializableException.
 */
public class TreasureEntity {

    /**
     * Each count is a primitive int, so an unset count reads 0 and cannot be told apart from an
     * explicit zero; negative values are stored as given.
     */
    private int boxCount;
    private int cardCount;
    private int couponCount;
    private int fbCount;
    private int fragmentCount;
    private int goodsCount;
    /**
     * levelId is a string, so it is matched as text, and "01" and "1" count as different ids here.
     */
    private String levelId;
    private String levelLogo;
    private String levelName;

    public int getBoxCount() {
        return boxCount;
    }

    public int getCardCount() {
        return cardCount;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public int getFbCount() {
        return fbCount;
    }

    public int getFragmentCount() {
        return fragmentCount;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getLevelLogo() {
        return levelLogo;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setBoxCount(int boxCount) {
        this.boxCount = boxCount;
    }

    public void setCardCount(int cardCount) {
        this.cardCount = cardCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public void setFbCount(int fbCount) {
        this.fbCount = fbCount;
    }

    public void setFragmentCount(int fragmentCount) {
        this.fragmentCount = fragmentCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public void setLevelLogo(String levelLogo) {
        this.levelLogo = levelLogo;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

}
