/*
 * Holds a notice record with the same core fields as MatchEntity plus platform, sale and user-type
 * strings. It implements Serializable, so an instance can be written with Java serialization; its
 * fields are only Strings and an int, which serialize as well. Only getDataIdBindBox changes what
 * it returns; every other getter, including getCanGetData and getJumpPage, hands back the raw
 * field, possibly null.
 */
package com.telvito.qyyz.entity.response;

import java.io.Serializable;

public class NoticeEntity implements Serializable {
    private String articDescribe;
    private String banner;
    private String canGetData;
    private String content;
    private String dataIdBindBox;
    private String endDate;
    private int id;
    private String isOnSale;
    private String jumpPage;
    private String link;
    private String platform;
    private String showNotice;
    /**
     * A String here, though MatchEntity keeps sizeType as an int, so the two classes cannot share
     * code that expects one type.
     */
    private String sizeType;
    private String startDate;
    private String title;
    private String userType;

    public String getArticDescribe() {
        return articDescribe;
    }

    public String getBanner() {
        return banner;
    }

    public String getCanGetData() {
        // Returned raw, so null stays null, unlike MatchEntity's "0" default.
        return canGetData;
    }

    public String getContent() {
        return content;
    }

    public int getDataIdBindBox() {
        // Same parse as MatchEntity: null gives 0 and "7" gives 7, while "" or non-digits throw
        // NumberFormatException.
        return dataIdBindBox == null ? 0 : Integer.parseInt(dataIdBindBox);
    }

    public String getEndDate() {
        return endDate;
    }

    public int getId() {
        return id;
    }

    public String getIsOnSale() {
        return isOnSale;
    }

    public String getJumpPage() {
        // No default here either; a null jumpPage reaches the caller as null.
        return jumpPage;
    }

    public String getLink() {
        return link;
    }

    public String getPlatform() {
        return platform;
    }

    public String getShowNotice() {
        return showNotice;
    }

    public String getSizeType() {
        return sizeType;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTitle() {
        return title;
    }

    public String getUserType() {
        return userType;
    }

    public void setArticDescribe(String articDescribe) {
        this.articDescribe = articDescribe;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setCanGetData(String canGetData) {
        this.canGetData = canGetData;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDataIdBindBox(String dataIdBindBox) {
        this.dataIdBindBox = dataIdBindBox;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsOnSale(String isOnSale) {
        this.isOnSale = isOnSale;
    }

    public void setJumpPage(String jumpPage) {
        this.jumpPage = jumpPage;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setShowNotice(String showNotice) {
        this.showNotice = showNotice;
    }

    public void setSizeType(String sizeType) {
        this.sizeType = sizeType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
