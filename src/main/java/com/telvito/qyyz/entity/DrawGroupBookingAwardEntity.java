/*
 * Holds an award record tied to a group activity, an order, a room and a user as twelve string
 * fields, each with a plain getter and setter and no logic. Every value, including ids, counts and
 * the can-get flag, is kept as text, so callers parse or compare strings themselves and must
 * handle null for any field never set.
 */
package com.telvito.qyyz.entity;

public class DrawGroupBookingAwardEntity {

    private String activityOrderId;
    /**
     * The count is text, so numeric use needs parsing, and null or non-numeric input must be
     * handled by the caller.
     */
    private String awardCount;
    private String awardIcon;
    private String awardId;
    private String awardName;
    private String awardType;
    private String groupActivitId;
    private String groupType;
    /**
     * This flag is a string, not a boolean; nothing here says which values mean yes, so callers
     * compare the exact text themselves.
     */
    private String isCanGetAward;
    private String msg;
    /**
     * roomNo is kept as a string, so leading zeros or letters survive unchanged.
     */
    private String roomNo;
    private String userId;

    public String getActivityOrderId() {
        return activityOrderId;
    }

    public String getAwardCount() {
        return awardCount;
    }

    public String getAwardIcon() {
        return awardIcon;
    }

    public String getAwardId() {
        return awardId;
    }

    public String getAwardName() {
        return awardName;
    }

    public String getAwardType() {
        return awardType;
    }

    public String getGroupActivitId() {
        return groupActivitId;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getIsCanGetAward() {
        return isCanGetAward;
    }

    public String getMsg() {
        return msg;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setActivityOrderId(String activityOrderId) {
        this.activityOrderId = activityOrderId;
    }

    public void setAwardCount(String awardCount) {
        this.awardCount = awardCount;
    }

    public void setAwardIcon(String awardIcon) {
        this.awardIcon = awardIcon;
    }

    public void setAwardId(String awardId) {
        this.awardId = awardId;
    }

    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    public void setAwardType(String awardType) {
        this.awardType = awardType;
    }

    public void setGroupActivitId(String groupActivitId) {
        this.groupActivitId = groupActivitId;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setIsCanGetAward(String isCanGetAward) {
        this.isCanGetAward = isCanGetAward;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
