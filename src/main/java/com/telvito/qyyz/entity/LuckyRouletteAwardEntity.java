/*
 * Holds one prize entry of a lucky wheel: display fields (name, icon, get text), prize type, id
 * and count, a probability and sort number, and audit fields for creation, update and revision.
 * Each field has a plain getter and setter with no defaults beyond Java's, so unset strings stay
 * null and numbers stay 0.
 */
package com.telvito.qyyz.entity;

/**
 * <p>LuckyRouletteAwardEntity</p>
 * <p>幸运大转盘奖品列表 实体类 </p>
 */

public class LuckyRouletteAwardEntity {

    private String status;
    private int awardCount;
    private String awardIcon;
    private String createDate;
    private String updateDate;
    /**
     * revision, createUser, updateUser and the date strings are only carried along; no method
     * updates them when other fields change.
     */
    private int revision;
    private String awardGetText;
    /**
     * Stored as a double exactly as set. Nothing here checks that it lies in a range or that the
     * probabilities of a prize list add up, so any weighting or normalising is up to the caller.
     */
    private double probability;
    private String createUser;
    private String updateUser;
    /**
     * Plain int order key; no sorting is done in this class.
     */
    private int sortNum;
    private String awardType;
    private String awardName;
    /**
     * There are two identifiers of different types: awardId is a String and id is an int, so they
     * are compared differently (equals versus ==).
     */
    private String awardId;
    private int id;

    public int getAwardCount() {
        return awardCount;
    }

    public String getAwardGetText() {
        return awardGetText;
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

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public int getId() {
        return id;
    }

    public double getProbability() {
        return probability;
    }

    public int getRevision() {
        return revision;
    }

    public int getSortNum() {
        return sortNum;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setAwardCount(int awardCount) {
        this.awardCount = awardCount;
    }

    public void setAwardGetText(String awardGetText) {
        this.awardGetText = awardGetText;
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

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProbability(double probability) {
        this.probability = probability;
    }

    public void setRevision(int revision) {
        this.revision = revision;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
