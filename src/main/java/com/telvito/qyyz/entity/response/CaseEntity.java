/*
 * Describes one box listing, with price, discount, sale and display flags, a list of GiftEntity
 * levels, and extra fields for a daily box. Most accessors pass their field through unchanged;
 * getType is the exception and turns a missing type into an empty string. Several getters and
 * setters use names that differ from their fields, so search by field name when tracing a value.
 */
package com.telvito.qyyz.entity.response;

import android.text.TextUtils;

import java.util.List;

public class CaseEntity {

    /**
     * banner : null
     * count : 46
     * createDate : 2022-06-08 05:05:19
     * createUser : admin
     * details : null
     * discount : null
     * discountPrice : null
     * id : 1
     * isIndex : 0
     * levelList : null
     * maxDiscount : null
     * name : 新手N卡盲盒
     * price : 100
     * remark : null
     * sortNum : 1
     * status : 0
     * type : 0
     * updateDate : null
     * updateUser : null
     * isOnSale
     */
    /**
     * isDayDayOpenBox
     * isCanOpen
     */
    private String isDayDayOpenBox;
    /**
     * A boxed Boolean, so getCanOpen can return null when the value was never set; assigning that
     * result to a primitive boolean would throw a NullPointerException.
     */
    private Boolean isCanOpen;

    private String banner;
    private int count;
    private String createDate;
    private Object createUser;
    private String details;

    /**
     * discount, discountPrice, maxDiscount and price are all strings, so any numeric use needs
     * parsing and a null check first; the sample shows price 100.
     */
    private String discount;
    private String discountPrice;
    private String icon;
    private int id;
    private String isIndex;
    /**
     * isOnSale is an int while isIndex is a String, so the two flags are compared differently.
     */
    private int isOnSale;
    /**
     * May be null, as the sample shows levelList null. The getter returns the stored list itself,
     * so changes made through it affect this entity.
     */
    private List<GiftEntity> levelList;
    private String levelReturnMsg;
    private String maxDiscount;
    private String name;
    private String price;
    /**
     * Separate from price and read through getDailyOpenBoxPrice; nothing links the two.
     */
    private String daydayOpenBoxPrice;
    private String remark;
    /**
     * Not in the sample; an int that stays 0 unless setRevision is called.
     */
    private int revision;
    private int sortNum;
    private int status;
    private String type;
    private String updateDate;

    /**
     * typeBoxOfficial : blindBox
     * daydayOpenBoxPayOfficial : 100000057
     * isSpecialBox : true
     * specialBoxByMsg : 每日只可开一次
     * isCanOpen : true
     * hadCardMessage : 可开启
     */
    private String productImg;
    /**
     * typeBoxOfficial, productImg and daydayOpenBoxPayOfficial are plain strings passed through
     * unchanged; the sample shows the last one as a long numeric string.
     */
    private String typeBoxOfficial;
    private String daydayOpenBoxPayOfficial;
    /**
     * A primitive boolean with a getter but no setter in this class, so it reads false unless the
     * field is filled some other way.
     */
    private boolean isSpecialBox;
    //卡包类型备注
    private String specialBoxByMsg;
    //是否有当前卡包
    private String hadCardMessage;

    public boolean isSpecialBox() {
        return isSpecialBox;
    }


    /**
     * Typed as Object, as is createUser, so the stored value comes back as is and its type must be
     * checked before casting.
     */
    private Object updateUser;


    public int getRevision() {
        return revision;
    }

    public void setRevision(int revision) {
        this.revision = revision;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getTypeBoxOfficial() {
        return typeBoxOfficial;
    }

    public void setTypeBoxOfficial(String typeBoxOfficial) {
        this.typeBoxOfficial = typeBoxOfficial;
    }

    public void setDaydayOpenBoxPayOfficial(String daydayOpenBoxPayOfficial) {
        this.daydayOpenBoxPayOfficial = daydayOpenBoxPayOfficial;
    }

    public void setDaydayOpenBoxPrice(String daydayOpenBoxPrice) {
        this.daydayOpenBoxPrice = daydayOpenBoxPrice;
    }


    public String getSpecialBoxByMsg() {
        return specialBoxByMsg;
    }

    public String getHadCardMessage() {
        return hadCardMessage;
    }

    public void setHadCardMessage(String hadCardMessage) {
        this.hadCardMessage = hadCardMessage;
    }

    public Boolean getCanOpen() {
        return isCanOpen;
    }

    public void setCanOpen(Boolean canOpen) {
        isCanOpen = canOpen;
    }

    public String getIsDailyOpenBox() {
        return isDayDayOpenBox;
    }

    public void setIsDaydayOpenBox(String isDayDayOpenBox) {
        this.isDayDayOpenBox = isDayDayOpenBox;
    }

    public String getDailyOpenBoxPayOfficial() {
        return daydayOpenBoxPayOfficial;
    }

    public String getDailyOpenBoxPrice() {
        return daydayOpenBoxPrice;
    }

    public String getLevelReturnMsg() {
        return levelReturnMsg;
    }

    public void setLevelReturnMsg(String levelReturnMsg) {
        this.levelReturnMsg = levelReturnMsg;
    }

    public int getIsOnSale() {
        return isOnSale;
    }

    public void setIsOnSale(int isOnSale) {
        this.isOnSale = isOnSale;
    }

    public String getBanner() {
        return banner;
    }

    public int getCount() {
        return count;
    }

    public String getCreateDate() {
        return createDate;
    }

    public Object getCreateUser() {
        return createUser;
    }

    public String getDetails() {
        return details;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getIsIndex() {
        return isIndex;
    }

    public List<GiftEntity> getLevelList() {
        return levelList;
    }

    public String getMaxDiscount() {
        return maxDiscount;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public int getSortNum() {
        return sortNum;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        // TextUtils.isEmpty covers both null and "", so a missing type becomes "" and callers may
        // compare without a null check. For example, a null type gives "" and a type of "0" gives
        // "0".
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        return type;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public Object getUpdateUser() {
        return updateUser;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUser(Object createUser) {
        this.createUser = createUser;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsIndex(String isIndex) {
        this.isIndex = isIndex;
    }

    public void setLevelList(List<GiftEntity> levelList) {
        this.levelList = levelList;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateUser(Object updateUser) {
        this.updateUser = updateUser;
    }

}
