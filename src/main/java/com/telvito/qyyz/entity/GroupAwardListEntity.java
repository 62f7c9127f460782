/*
 * Plain data holder for one reward row of a group ranking list: six string fields, each with a
 * getter and setter and no defaults, so any field not set stays null.
 */
package com.telvito.qyyz.entity;

/**
 * <p>GroupAwardListEntity</p>
 * <p>拼团小队榜 实体类 </p>
 */
public class GroupAwardListEntity {
    private String awardContent;
    /**
     * Counts are kept as strings exactly as set and nothing here parses or checks them, so callers
     * converting them to numbers must handle null or non-numeric text.
     */
    private String awardCount;
    private String awardId;
    private String awardType;
    private String id;
    private String userCount;

    public String getAwardContent() {
        return awardContent;
    }

    public String getAwardCount() {
        return awardCount;
    }

    public String getAwardId() {
        return awardId;
    }

    public String getAwardType() {
        return awardType;
    }

    public String getId() {
        return id;
    }

    public String getUserCount() {
        return userCount;
    }

    public void setAwardContent(String awardContent) {
        this.awardContent = awardContent;
    }

    public void setAwardCount(String awardCount) {
        this.awardCount = awardCount;
    }

    public void setAwardId(String awardId) {
        this.awardId = awardId;
    }

    public void setAwardType(String awardType) {
        this.awardType = awardType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

}
