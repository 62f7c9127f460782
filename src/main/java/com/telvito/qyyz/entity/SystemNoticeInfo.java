/*
 * Carries one notice for the home dialog; three constructors cover a full notice, a bare image,
 * and an image that opens a box. Fields a constructor does not take keep Java defaults (null
 * strings, 0 ids, false flags), so readers must tolerate a null jumpPage or webLink.
 */
package com.telvito.qyyz.entity;

/**
 * What the home notice dialog shows: an image, small or large, and where a tap leads (jumpPage "1"
 * to "3" a box, "4" a web page, or a new-player box); isCanDraw marks a notice with a reward.
 */
public class SystemNoticeInfo {
    private String title;
    private int boxId;
    private int noticeId;
    private String imgUrl;
    private String webLink;
    private String jumpPage;
    private boolean isSmall;
    private boolean isCanDraw;

    public SystemNoticeInfo(String title, int boxId, int noticeId, String imgUrl, String webLink, String jumpPage, boolean isSmall, boolean isCanDraw) {
        this.title = title;
        this.boxId = boxId;
        this.noticeId = noticeId;
        this.imgUrl = imgUrl;
        this.webLink = webLink;
        this.jumpPage = jumpPage;
        this.isSmall = isSmall;
        this.isCanDraw = isCanDraw;
    }

    /**
     * Image-only notice: title, webLink and jumpPage stay null and boxId stays 0, so getJumpPage
     * returns null.
     */
    public SystemNoticeInfo(String imgUrl, boolean isSmall) {
        this.imgUrl = imgUrl;
        this.isSmall = isSmall;
    }

    /**
     * Box notice with no title, web link or reward; noticeId stays 0 and isCanDraw false.
     */
    public SystemNoticeInfo(int boxId, String imgUrl, String jumpPage, boolean isSmall) {
        this.boxId = boxId;
        this.imgUrl = imgUrl;
        this.jumpPage = jumpPage;
        this.isSmall = isSmall;
    }

    public String getTitle() {
        return title;
    }

    public int getBoxId() {
        return boxId;
    }

    public int getNoticeId() {
        return noticeId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getWebLink() {
        return webLink;
    }

    public String getJumpPage() {
        return jumpPage;
    }

    public boolean isSmall() {
        return isSmall;
    }

    public boolean isCanDraw() {
        return isCanDraw;
    }
}
