/*
 * Holds the parameters of a box-related post as mutable string and int fields, with named
 * constants for the two int fields, payMethod and type. Implementing Serializable lets a filled
 * instance be written out and read back as one object by Java serialization. Apart from the count
 * default, every accessor returns its field exactly as set.
 */
package com.telvito.qyyz.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class NotePostEntity implements Serializable {
    private String activityAwardId;
    private String activityId;
    private String boxId;
    private String count;
    private String couponId;
    private String groupActivityId;
    private String isLeader;
    private String multipleOpen;
    /**
     * Compared against the CASH_ constants; left unset it stays 0, which none of those constants
     * equal.
     */
    private int payMethod;
    private String pkType;
    private String roomId;
    private String segmentId;
    /**
     * Compared against the TYPE_ constants; like payMethod, its unset value 0 matches none of
     * them.
     */
    private int type;

    /**
     * Payment method codes for payMethod. The codes are not contiguous: they are 1, 2, 4, 5 and 7,
     * so 3 and 6 have no constant here.
     */
    public static final int CASH_ALI_PAY = 1;
    public static final int CASH_CMB_ALI_PAY = 5;
    public static final int CASH_CMB_PAY = 4;
    public static final int CASH_HSTY_ALI_PAY = 7;
    public static final int CASH_WECHAT_PAY = 2;

    public static final int TYPE_BOX = 1;
    public static final int TYPE_JT_BOX = 4;
    public static final int TYPE_PK_BOX = 3;
    public static final int TYPE_SECKILL_BOX = 2;

    public String getActivityAwardId() {
        return this.activityAwardId;
    }

    public String getActivityId() {
        return this.activityId;
    }

    public String getBoxId() {
        return this.boxId;
    }

    /**
     * A null or empty count reads back as "1", so callers always get a non-empty string; any other
     * value, even a non-numeric one, is returned as stored.
     */
    public String getCount() {
        return TextUtils.isEmpty(this.count) ? "1" : this.count;
    }

    public String getCouponId() {
        return this.couponId;
    }

    public String getGroupActivityId() {
        return this.groupActivityId;
    }

    public String getIsLeader() {
        return this.isLeader;
    }

    public String getMultipleOpen() {
        return this.multipleOpen;
    }

    public int getPayMethod() {
        return this.payMethod;
    }

    public String getPkType() {
        return this.pkType;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public String getSegmentId() {
        return this.segmentId;
    }

    public int getType() {
        return this.type;
    }

    public void setActivityAwardId(String activityAwardId) {
        this.activityAwardId = activityAwardId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    /**
     * Stores the value unchecked; clearing it with null or "" makes getCount fall back to "1".
     */
    public void setCount(String count) {
        this.count = count;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setGroupActivityId(String groupActivityId) {
        this.groupActivityId = groupActivityId;
    }

    public void setIsLeader(String isLeader) {
        this.isLeader = isLeader;
    }

    public void setMultipleOpen(String multipleOpen) {
        this.multipleOpen = multipleOpen;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public void setPkType(String pkType) {
        this.pkType = pkType;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
