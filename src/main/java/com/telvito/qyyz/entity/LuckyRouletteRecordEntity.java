/*
 * Holds one entry of a user's lucky wheel win history: which prize was won (id, name, icon, type
 * and type name), how many, the wheel prize id as an int, the user id and the creation date
 * string. It is a plain holder in which every field has a getter and setter and nothing is derived
 * or checked.
 */
package com.telvito.qyyz.entity;

/**
 * <p>LuckyRouletteRecordEntity</p>
 * <p>幸运大转盘中奖记录 实体类 </p>
 */

public class LuckyRouletteRecordEntity {

    private int awardCount;
    private String awardIcon;
    private String awardId;
    private String awardName;
    private String awardType;
    /**
     * awardTypeName is stored separately from awardType, and no lookup between the code and its
     * name happens here.
     */
    private String awardTypeName;
    /**
     * bigWheelAwardId is an int while awardId is a String, so the two ids are set and compared
     * independently.
     */
    private int bigWheelAwardId;
    /**
     * The date is text as set, with no parsing or formatting.
     */
    private String createDate;
    private int id;
    private int userId;

    public int getAwardCount() {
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

    public String getAwardTypeName() {
        return awardTypeName;
    }

    public int getBigWheelAwardId() {
        return bigWheelAwardId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public void setAwardCount(int awardCount) {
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

    public void setAwardTypeName(String awardTypeName) {
        this.awardTypeName = awardTypeName;
    }

    public void setBigWheelAwardId(int bigWheelAwardId) {
        this.bigWheelAwardId = bigWheelAwardId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
