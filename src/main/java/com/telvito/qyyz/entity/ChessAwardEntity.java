/*
 * Holds one award record with every field as a string, including counts, ids and sort order,
 * exposed through plain getters and setters. Only the dialog icon getter changes what it returns:
 * it turns a null or empty value into an empty string, so callers can use it without a null check,
 * while every other getter can return null when its field was never set.
 */
package com.telvito.qyyz.entity;

import android.text.TextUtils;

public class ChessAwardEntity {

    private String activityId;
    private String allGetIcon;
    /**
     * The count is kept as a string, so numeric use needs parsing by the caller; an unset value
     * reads back as null.
     */
    private String awardCount;
    private String awardDialogIcon;
    private String awardIcon;
    private String awardId;
    private String awardName;
    private String awardType;
    private String createDate;
    private String createUser;
    /**
     * getIcon, noGetIcon and allGetIcon are three independent strings; nothing here picks one of
     * them, so choosing which to show is left to the caller.
     */
    private String getIcon;
    private String getType;
    private String id;
    private String msg;
    private String noGetIcon;
    private String revision;
    /**
     * Sort order is a string too, so comparing two values as text puts "10" before "9"; parse them
     * before sorting numerically.
     */
    private String sortNum;
    private String status;
    private String taskTieLine;
    private String updateDate;
    private String updateUser;
    /**
     * Declared after the other fields but set and read like them; its getter returns it unchanged,
     * null included, unlike the dialog icon.
     */
    private String awardDialogText;

    public String getActivityId() {
        return activityId;
    }

    public String getAllGetIcon() {
        return allGetIcon;
    }

    public String getAwardCount() {
        return awardCount;
    }

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so either case returns "";
     * any other value, even one made only of spaces, is returned as stored.
     */
    public String getAwardDialogIcon() {
        return TextUtils.isEmpty(awardDialogIcon) ? "" : awardDialogIcon;
    }

    public String getAwardDialogText() {
        return awardDialogText;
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

    public String getGetIcon() {
        return getIcon;
    }

    public String getGetType() {
        return getType;
    }

    public String getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public String getNoGetIcon() {
        return noGetIcon;
    }

    public String getRevision() {
        return revision;
    }

    public String getSortNum() {
        return sortNum;
    }

    public String getStatus() {
        return status;
    }

    public String getTaskTieLine() {
        return taskTieLine;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setAllGetIcon(String allGetIcon) {
        this.allGetIcon = allGetIcon;
    }

    public void setAwardCount(String awardCount) {
        this.awardCount = awardCount;
    }

    /**
     * The setter stores the value unchanged, null included; the empty-string substitution happens
     * only when reading through getAwardDialogIcon.
     */
    public void setAwardDialogIcon(String awardDialogIcon) {
        this.awardDialogIcon = awardDialogIcon;
    }

    public void setAwardDialogText(String awardDialogText) {
        this.awardDialogText = awardDialogText;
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

    public void setGetIcon(String getIcon) {
        this.getIcon = getIcon;
    }

    public void setGetType(String getType) {
        this.getType = getType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNoGetIcon(String noGetIcon) {
        this.noGetIcon = noGetIcon;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaskTieLine(String taskTieLine) {
        this.taskTieLine = taskTieLine;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
