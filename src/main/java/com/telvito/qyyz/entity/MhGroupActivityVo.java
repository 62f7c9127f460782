/*
 * Holds one group activity record in mostly String fields, plus an index field that serves as the
 * view type reported through MultiItemEntity.getItemType. Apart from getGroupBoxId, each getter
 * returns its stored value unchanged, and every setter stores its argument without checks. Prices,
 * counts, times and ids are all Strings, so any arithmetic or comparison on them needs parsing by
 * the caller. index starts at 0 and only setIndex changes it, so every item reports view type 0
 * until its index is set.
 */
package com.telvito.qyyz.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MhGroupActivityVo implements MultiItemEntity {

    /**
     * beginTime, endTime and finishTime are Strings, with no parsing or ordering check between
     * them here.
     */
    private String beginTime;
    private String boxIcon;
    private String boxName;
    private String boxPrice;
    private String createDate;
    /**
     * createUser and updateUser are typed Object, so no conversion happens here and callers must
     * check the runtime type before use.
     */
    private Object createUser;
    private String endTime;
    private String finishTime;
    private String groupActivityId;
    private String groupAward;
    private String groupBoxId;
    private String groupBoxName;
    /**
     * Prices such as groupBoxPrice and groupBoxOriginalPrice are Strings; they must be parsed
     * before being compared or added.
     */
    private String groupBoxOriginalPrice;
    private String groupBoxPrice;
    private String groupNo;
    private String groupType;
    private String icon;
    private String id;
    private String leaderLoginName;
    private String leaderUserId;
    private String orderPrice;
    private String platform;
    /**
     * purchaseCount and userCount are Strings as well, and nothing in this class parses or
     * compares them.
     */
    private String purchaseCount;
    private String revision;
    private String roomNo;
    private String sortNum;
    /**
     * status, type and groupType are free Strings; no set of allowed values is enforced here.
     */
    private String status;
    private String title;
    private String topAwardImg;
    private String topAwardText;
    private String type;
    private String updateDate;
    private Object updateUser;
    private String userCount;

    /**
     * Unlike the other fields, index holds no record value; it defaults to 0 and is what both
     * getIndex and getItemType return.
     */
    private int index = 0;

    public String getBeginTime() {
        return beginTime;
    }

    public String getBoxIcon() {
        return boxIcon;
    }

    public String getBoxName() {
        return boxName;
    }

    public String getBoxPrice() {
        return boxPrice;
    }

    public String getCreateDate() {
        return createDate;
    }

    public Object getCreateUser() {
        return createUser;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getGroupActivityId() {
        return groupActivityId;
    }

    public String getGroupAward() {
        return groupAward;
    }

    public String getGroupBoxId() {
        // Null and empty both come back as "0", so callers always get a non-empty string; a stored
        // "" yields "0" and a stored "12" yields "12". setGroupBoxId still stores null as given,
        // so only this getter applies the default.
        return TextUtils.isEmpty(groupBoxId) ? "0" : groupBoxId;
    }

    public String getGroupBoxName() {
        return groupBoxName;
    }

    public String getGroupBoxOriginalPrice() {
        return groupBoxOriginalPrice;
    }

    public String getGroupBoxPrice() {
        return groupBoxPrice;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Reports index as the view type, the same value getIndex returns; a multi-item adapter uses
     * it to pick a layout, so setIndex must run before the item reaches such an adapter if it
     * needs a type other than 0.
     */
    @Override
    public int getItemType() {
        return index;
    }

    public String getLeaderLoginName() {
        return leaderLoginName;
    }

    public String getLeaderUserId() {
        return leaderUserId;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPurchaseCount() {
        return purchaseCount;
    }

    public String getRevision() {
        return revision;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public String getSortNum() {
        return sortNum;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTopAwardImg() {
        return topAwardImg;
    }

    public String getTopAwardText() {
        return topAwardText;
    }

    public String getType() {
        return type;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public Object getUpdateUser() {
        return updateUser;
    }

    public String getUserCount() {
        return userCount;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setBoxIcon(String boxIcon) {
        this.boxIcon = boxIcon;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public void setBoxPrice(String boxPrice) {
        this.boxPrice = boxPrice;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUser(Object createUser) {
        this.createUser = createUser;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setGroupActivityId(String groupActivityId) {
        this.groupActivityId = groupActivityId;
    }

    public void setGroupAward(String groupAward) {
        this.groupAward = groupAward;
    }

    public void setGroupBoxId(String groupBoxId) {
        this.groupBoxId = groupBoxId;
    }

    public void setGroupBoxName(String groupBoxName) {
        this.groupBoxName = groupBoxName;
    }

    public void setGroupBoxOriginalPrice(String groupBoxOriginalPrice) {
        this.groupBoxOriginalPrice = groupBoxOriginalPrice;
    }

    public void setGroupBoxPrice(String groupBoxPrice) {
        this.groupBoxPrice = groupBoxPrice;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Changes both getIndex and getItemType at once, since both read this single field.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setLeaderLoginName(String leaderLoginName) {
        this.leaderLoginName = leaderLoginName;
    }

    public void setLeaderUserId(String leaderUserId) {
        this.leaderUserId = leaderUserId;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPurchaseCount(String purchaseCount) {
        this.purchaseCount = purchaseCount;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopAwardImg(String topAwardImg) {
        this.topAwardImg = topAwardImg;
    }

    public void setTopAwardText(String topAwardText) {
        this.topAwardText = topAwardText;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateUser(Object updateUser) {
        this.updateUser = updateUser;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }
}
