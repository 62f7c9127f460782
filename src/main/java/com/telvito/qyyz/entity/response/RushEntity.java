/*
 * Holds one entry of a response as a serializable bean: each getter returns its field and each
 * setter overwrites it, with no checks or derived values. Int counts and ids default to 0, string
 * fields to null, and the only boolean, isAnimated, to false.
 */
package com.telvito.qyyz.entity.response;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class shape;
 * adding, removing or retyping a field makes instances serialized before the change unreadable.
 */
public class RushEntity implements Serializable {

    private String activityAwardId;
    /**
     * activityId and segmentId are ints, while activityAwardId, groupActivityId and roomId are
     * strings, so ids here are not all compared the same way.
     */
    private int activityId;
    private String boxIcon;
    private int boxId;
    private String boxName;
    /**
     * Both prices are strings, so comparing boxPrice with seckillPrice requires parsing them
     * first.
     */
    private String boxPrice;
    /**
     * count, currentCount and userLimitCount are independent ints; nothing here keeps one within
     * the bounds of another.
     */
    private int count;
    private int currentCount;
    private String groupActivityId;
    /**
     * Text rather than a boolean, so callers compare the string.
     */
    private String isLeader;
    private String roomId;
    private String salesStatus;

    private String seckillPrice;
    private int segmentId;
    private String type;
    private int userLimitCount;

    /**
     * By JavaBeans naming, isAnimated() and setAnimated form a property called animated, so
     * bean-based tools see that name rather than isAnimated.
     */
    private boolean isAnimated;

    public String getActivityAwardId() {
        return activityAwardId;
    }

    public int getActivityId() {
        return activityId;
    }

    public String getBoxIcon() {
        return boxIcon;
    }

    public int getBoxId() {
        return boxId;
    }

    public String getBoxName() {
        return boxName;
    }

    public String getBoxPrice() {
        return boxPrice;
    }

    public int getCount() {
        return count;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public String getGroupActivityId() {
        return groupActivityId;
    }

    public String getIsLeader() {
        return isLeader;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSalesStatus() {
        return salesStatus;
    }

    public String getSeckillPrice() {
        return seckillPrice;
    }

    public int getSegmentId() {
        return segmentId;
    }

    public String getType() {
        return type;
    }

    public int getUserLimitCount() {
        return userLimitCount;
    }

    public boolean isAnimated() {
        return isAnimated;
    }

    public void setActivityAwardId(String activityAwardId) {
        this.activityAwardId = activityAwardId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setAnimated(boolean animated) {
        isAnimated = animated;
    }

    public void setBoxIcon(String boxIcon) {
        this.boxIcon = boxIcon;
    }

    public void setBoxId(int boxId) {
        this.boxId = boxId;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public void setBoxPrice(String boxPrice) {
        this.boxPrice = boxPrice;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public void setGroupActivityId(String groupActivityId) {
        this.groupActivityId = groupActivityId;
    }

    public void setIsLeader(String isLeader) {
        this.isLeader = isLeader;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSalesStatus(String salesStatus) {
        this.salesStatus = salesStatus;
    }

    public void setSeckillPrice(String seckillPrice) {
        this.seckillPrice = seckillPrice;
    }

    public void setSegmentId(int segmentId) {
        this.segmentId = segmentId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserLimitCount(int userLimitCount) {
        this.userLimitCount = userLimitCount;
    }
}
