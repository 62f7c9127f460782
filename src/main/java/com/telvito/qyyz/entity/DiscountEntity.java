/*
 * Holds one discount offer as plain fields with getters and setters, plus a single derived value:
 * a font size chosen from the length of the discount text. The discount value is returned raw, so
 * getDiscountVal can give null while getTextSize treats null and empty alike. Numeric fields read
 * 0 and canGet reads false until set, and the Object-typed user fields hold whatever was stored.
 */
package com.telvito.qyyz.entity;

import android.text.TextUtils;

public class DiscountEntity  {

    private String beginDate;
    /**
     * The box price is a double, so values like 0.1 are approximate; round or format before
     * showing or comparing it.
     */
    private double boxPrice;
    /**
     * Defaults to false, so an entity whose setter never ran reports that it cannot be got.
     */
    private boolean canGet;
    private String createDate;
    private Object createUser;
    private String discountType;
    private String discountVal;
    /**
     * Duration is a bare int with no unit stated here; unset, it reads 0.
     */
    private int duration;
    private String endDate;
    private int id;
    private String name;
    private String rule;
    private int sortNum;
    private int status;
    private int targetId;
    private String type;
    private String updateDate;
    private Object updateUser;
    /**
     * A second pair of begin and end dates sits apart from beginDate and endDate; nothing here
     * relates the two pairs, and all four are unparsed strings.
     */
    private String userBeginDate;
    private int userCouponId;
    private String userEndDate;
    private String userType;

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public double getBoxPrice() {
        return boxPrice;
    }

    public void setBoxPrice(double boxPrice) {
        this.boxPrice = boxPrice;
    }

    public boolean isCanGet() {
        return canGet;
    }

    public void setCanGet(boolean canGet) {
        this.canGet = canGet;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public Object getCreateUser() {
        return createUser;
    }

    public void setCreateUser(Object createUser) {
        this.createUser = createUser;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getDiscountVal() {
        return discountVal;
    }

    public void setDiscountVal(String discountVal) {
        this.discountVal = discountVal;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public Object getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(Object updateUser) {
        this.updateUser = updateUser;
    }

    public String getUserBeginDate() {
        return userBeginDate;
    }

    public void setUserBeginDate(String userBeginDate) {
        this.userBeginDate = userBeginDate;
    }

    public int getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(int userCouponId) {
        this.userCouponId = userCouponId;
    }

    public String getUserEndDate() {
        return userEndDate;
    }

    public void setUserEndDate(String userEndDate) {
        this.userEndDate = userEndDate;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Shrinks the font as the raw discount text grows: 38 for one character, down by 4 per
     * character to 22 at five, then 20 at six and 14 beyond; e.g. "5" gives 38 and "8.5" gives 30.
     * Null or empty returns 30, the same as a three-character value.
     */
    public float getTextSize(){
        if (TextUtils.isEmpty(discountVal)) return 30;
        switch (discountVal.length()){
            case 1:
                return  38f;
            case 2:
                return 34f;
            case 3:
                return 30f;
            case 4:
                return 26f;
            case 5:
                return 22f;
            case 6:
                return 20f;
        }
        return 14f;
    }
}
