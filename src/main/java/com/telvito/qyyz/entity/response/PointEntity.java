/*
 * Holds a box entry with activity and segment ids, box name, icon, a box price and a seckill
 * price, count and currentCount, a per-user limit and a sales status. Each field is read and
 * written through a plain getter and setter with no defaults or checks.
 */
package com.telvito.qyyz.entity.response;

public class PointEntity {
    /**
     * Declared ahead of its field; a Java method may use a field declared later in the class.
     */
    public int getActivityId() {
        return activityId;
    }

    private int activityId;
    private String boxIcon;
    private int boxId;
    private String boxName;
    /**
     * Prices are kept as text, like seckillPrice; parse them before comparing.
     */
    private String boxPrice;
    private int count;
    /**
     * Independent of count; nothing here keeps currentCount within count.
     */
    private int currentCount;
    private String seckillPrice;
    private int segmentId;
    /**
     * Stored as given and 0 when unset; nothing here enforces the limit.
     */
    private int userLimitCount;
    /**
     * A String whose values are not checked in this class.
     */
    private String salesStatus;//售卖状态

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

    public String getSalesStatus() {
        return salesStatus;
    }

    public String getSeckillPrice() {
        return seckillPrice;
    }

    public int getSegmentId() {
        return segmentId;
    }

    public int getUserLimitCount() {
        return userLimitCount;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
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

    public void setSalesStatus(String salesStatus) {
        this.salesStatus = salesStatus;
    }

    public void setSeckillPrice(String seckillPrice) {
        this.seckillPrice = seckillPrice;
    }

    public void setSegmentId(int segmentId) {
        this.segmentId = segmentId;
    }

    public void setUserLimitCount(int userLimitCount) {
        this.userLimitCount = userLimitCount;
    }
}
