/*
 * Holds one entry of the collection list as plain fields with a getter and setter each and no
 * logic. Prices, ids, status and ordering are ints that read 0 until set, while names, icon and
 * dates are strings that read null; nothing is checked or converted on the way in or out.
 */
package com.telvito.qyyz.entity;

/**
 * 收藏列表
 */
public class CollectionEntity {

    private String createDate;
    private String createUser;
    private int goodsId;
    private String goodsName;
    private String icon;
    private int id;
    /**
     * The three prices are separate ints with no link between them, and nothing here states their
     * unit, so a 0 can mean free or simply never set.
     */
    private int priceCash;
    private int priceFb;
    private int priceOriginal;
    private int sortNum;
    /**
     * Status is an int here, so any meaning of its values lives in the callers; unset, it reads 0.
     */
    private int status;
    /**
     * Dates are raw strings, returned in whatever format they were set.
     */
    private String updateDate;
    private String updateUser;
    private int userId;

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getPriceCash() {
        return priceCash;
    }

    public int getPriceFb() {
        return priceFb;
    }

    public int getPriceOriginal() {
        return priceOriginal;
    }

    public int getSortNum() {
        return sortNum;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPriceCash(int priceCash) {
        this.priceCash = priceCash;
    }

    public void setPriceFb(int priceFb) {
        this.priceFb = priceFb;
    }

    public void setPriceOriginal(int priceOriginal) {
        this.priceOriginal = priceOriginal;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
