/*
 * Holds a content item with banner, title, link, description, date strings and a size type,
 * exposed through getters and setters. Three getters change what they return: getCanGetData and
 * getJumpPage give "0" for null, and getDataIdBindBox parses its stored string into an int, giving
 * 0 for null.
 */
package com.telvito.qyyz.entity.response;

public class MatchEntity {
    private String articDescribe;
    private String banner;
    private String canGetData;
    private String content;
    private String dataIdBindBox;
    private String endDate;
    private int id;
    private String jumpPage;
    private String link;
    private String showNotice;
    /**
     * An int here, while NoticeEntity keeps sizeType as a String.
     */
    private int sizeType;
    private String startDate;
    private String title;

    public String getArticDescribe() {
        return articDescribe;
    }

    public String getBanner() {
        return banner;
    }

    public String getCanGetData() {
        // Only null is replaced; an empty string passes through unchanged, unlike the TextUtils
        // checks in LoginEntity.
        return canGetData == null ? "0" : canGetData;
    }

    public String getContent() {
        return content;
    }

    public int getDataIdBindBox() {
        // The field is a String but read as an int: "42" gives 42 and null gives 0, while an empty
        // or non-numeric string makes Integer.parseInt throw NumberFormatException.
        return dataIdBindBox == null ? 0 : Integer.parseInt(dataIdBindBox);
    }

    public String getEndDate() {
        return endDate;
    }

    public int getId() {
        return id;
    }

    public String getJumpPage() {
        // Null becomes "0"; any other value, including "", is returned as stored.
        return jumpPage == null ? "0" : jumpPage;
    }

    public String getLink() {
        return link;
    }

    public String getShowNotice() {
        return showNotice;
    }

    public int getSizeType() {
        return sizeType;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTitle() {
        return title;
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

    /**
     * The setter takes the raw String, so a bad value is only caught later, when getDataIdBindBox
     * parses it.
     */
    public void setDataIdBindBox(String dataIdBindBox) {
        this.dataIdBindBox = dataIdBindBox;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJumpPage(String jumpPage) {
        this.jumpPage = jumpPage;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setShowNotice(String showNotice) {
        this.showNotice = showNotice;
    }

    public void setSizeType(int sizeType) {
        this.sizeType = sizeType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
