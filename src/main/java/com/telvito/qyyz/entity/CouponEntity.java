/*
 * Holds one coupon as a serializable list item that tells a multi-type list adapter which row type
 * it is. getItemType reports the index field, which starts as BODY and can be switched to HEAD or
 * TAIL through setIndex, so one class serves header, body and tail rows. Most accessors pass
 * fields through, but a few derive display values: the discount value falls back to "0", the end
 * date is cut at its first space, a font size is picked from the discount text's length, and a
 * string flag becomes a boolean.
 */
package com.telvito.qyyz.entity;

import android.text.TextUtils;

import java.io.Serializable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CouponEntity implements Serializable, MultiItemEntity {

    /**
     * Row type codes that getItemType can report through index; the three must stay distinct so
     * each row kind maps to a different value.
     */
    public static int HEAD = 1;

    public static int BODY = 0;

    public static int TAIL = 2;

    /**
     * Returns index rather than a fixed value, so a coupon's row type is whatever setIndex last
     * stored, or BODY if it was never called.
     */
    @Override
    public int getItemType() {
        return index;
    }

    /**
     * Starts at BODY, so a coupon built without calling setIndex reports the body row type.
     */
    private int index = BODY;
    private String beginDate;
    /**
     * The coupon's own begin and end dates are held as Object, so their runtime type is whatever
     * was stored and callers must check it before use.
     */
    private Object couponBeginDate;
    private Object couponEndDate;
    private int couponId;
    private String couponName;
    private String couponRule;
    private String couponType;
    private String couponTypeName;
    private String discountType;
    private String discountTypeName;
    private String discountVal;
    private String endDate;
    private String isDayDayOpenBox;
    private String multiCount;
    private String userType;
    private String userTypeName;
    private String createDate;
    private Object createUser;
    private int id;
    private int sortNum;
    private int status;
    private int targetId;
    private String updateDate;
    private Object updateUser;
    private int userId;
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }


    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public Object getCouponBeginDate() {
        return couponBeginDate;
    }

    public void setCouponBeginDate(Object couponBeginDate) {
        this.couponBeginDate = couponBeginDate;
    }

    public Object getCouponEndDate() {
        return couponEndDate;
    }

    public void setCouponEndDate(Object couponEndDate) {
        this.couponEndDate = couponEndDate;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponRule() {
        return couponRule;
    }

    public void setCouponRule(String couponRule) {
        this.couponRule = couponRule;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getDiscountTypeName() {
        return discountTypeName;
    }

    public void setDiscountTypeName(String discountTypeName) {
        this.discountTypeName = discountTypeName;
    }

    /**
     * TextUtils.isEmpty covers null and "", so either gives "0"; other values, spaces included,
     * come back unchanged, while getTextSize still reads the raw field.
     */
    public String getDiscountVal() {
        return TextUtils.isEmpty(discountVal) ? "0" : discountVal;
    }

    public void setDiscountVal(String discountVal) {
        this.discountVal = discountVal;
    }

    /**
     * Keeps only the text before the first space, e.g. a date and time stored as "D T" returns
     * "D"; null or empty gives "", and a value starting with a space also gives "" because the
     * first piece of the split is empty.
     */
    public String getEndDate() {
        return TextUtils.isEmpty(endDate) ? "" : endDate.split(" ")[0];
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getMultiCount() {
        return multiCount;
    }

    public void setMultiCount(String multiCount) {
        this.multiCount = multiCount;
    }

    /**
     * Picks a font size from the length of the raw discount text: up to 4 characters gives 20, 5
     * gives 18, 6 gives 16 and anything longer 12; e.g. "12.5" gives 20 and "123.45" gives 16.
     * Null or empty gives 20, the same size as the "0" that getDiscountVal returns.
     */
    public float getTextSize(){
        if (TextUtils.isEmpty(discountVal)) return 20;
        switch (discountVal.length()){
            case 1:
            case 2:
            case 3:
            case 4:
                return 20f;
            case 5:
                return 18f;
            case 6:
                return 16f;
        }
        return 12f;
    }

    /**
     * True only when the stored flag equals "1" exactly; null, empty, "0", " 1" and any other text
     * give false.
     */
    public boolean getIsDayDayOpenBox() {
        return TextUtils.isEmpty(isDayDayOpenBox) ? false : isDayDayOpenBox.equals("1");
    }

    public void setIsDayDayOpenBox(String isDayDayOpenBox) {
        this.isDayDayOpenBox = isDayDayOpenBox;
    }
}
