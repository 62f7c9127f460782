package com.telvito.qyyz.entity.response;

import android.text.TextUtils;

import java.util.List;

import q1.c_2;

/**
 * Detail payload for a group-booking room. It holds the box being sold, the room state, the member
 * list and the opening records.
 */
public class GroupBookingDetailEntity {

    /**
     * Each field carries a c_2 annotation with a key string equal to the field name. The field can
     * be renamed in Java as long as the annotation key stays the same.
     */
    @c_2("boxIcon")
    private String boxIcon;
    @c_2("boxId")
    private String boxId;
    @c_2("boxName")
    private String boxName;
    /**
     * boxPrice is an int while orderPrice is a double. Keep this in mind when comparing or summing
     * the two.
     */
    @c_2("boxPrice")
    private int boxPrice;
    /**
     * These flags, like canGetAward, isGetAward, isBuy and isLeader below, are Strings, not
     * booleans. Compare them by value, never with ==, and expect null when the key is absent.
     */
    @c_2("canBuy")
    private String canBuy;
    @c_2("canGetAward")
    private String canGetAward;
    /**
     * Times are kept as the raw Strings received. Parsing and time-zone handling are up to the
     * caller.
     */
    @c_2("finishTime")
    private String finishTime;
    @c_2("groupActivityId")
    private int groupActivityId;
    @c_2("groupActivityType")
    private String groupActivityType;
    @c_2("groupRoomNo")
    private String groupRoomNo;
    @c_2("groupRoomRule")
    private String groupRoomRule;
    @c_2("groupType")
    private String groupType;
    /**
     * A primitive int, so a missing key reads as 0 rather than null.
     */
    @c_2("groupUserCount")
    private int groupUserCount;
    @c_2("id")
    private int id;
    @c_2("isGetAward")
    private String isGetAward;
    @c_2("orderPrice")
    private double orderPrice;
    @c_2("shareCode")
    private String shareCode;
    @c_2("shareCodeText")
    private String shareCodeText;
    @c_2("topAwardText")
    private String topAwardText;
    /**
     * Either list may be null when absent. Check before iterating.
     */
    @c_2("list")
    private List<ListBean> list;
    @c_2("recordList")
    private List<RecordListBean> recordList;

    public String getBoxIcon() {
        return boxIcon;
    }

    /**
     * Never returns null or an empty string. Both a null and an empty boxId come back as "0", so
     * callers cannot tell "no box" apart from a real id of "0".
     */
    public String getBoxId() {
        return TextUtils.isEmpty(boxId) ? "0" : boxId;
    }

    public String getBoxName() {
        return boxName;
    }

    public int getBoxPrice() {
        return boxPrice;
    }

    public String getCanBuy() {
        return canBuy;
    }

    public String getCanGetAward() {
        return canGetAward;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public int getGroupActivityId() {
        return groupActivityId;
    }

    public String getGroupActivityType() {
        return groupActivityType;
    }

    public String getGroupRoomNo() {
        return groupRoomNo;
    }

    public String getGroupRoomRule() {
        return groupRoomRule;
    }

    public String getGroupType() {
        return groupType;
    }

    public int getGroupUserCount() {
        return groupUserCount;
    }

    public int getId() {
        return id;
    }

    public String getIsGetAward() {
        return isGetAward;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public String getShareCode() {
        return shareCode;
    }

    public String getShareCodeText() {
        return shareCodeText;
    }

    public String getTopAwardText() {
        return topAwardText;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<RecordListBean> getRecordList() {
        return recordList;
    }

    public void setBoxIcon(String boxIcon) {
        this.boxIcon = boxIcon;
    }

    /**
     * Stores the value as given. The "0" substitution happens only in the getter, so the field
     * itself can still be null or empty.
     */
    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public void setBoxPrice(int boxPrice) {
        this.boxPrice = boxPrice;
    }

    public void setCanBuy(String canBuy) {
        this.canBuy = canBuy;
    }

    public void setCanGetAward(String canGetAward) {
        this.canGetAward = canGetAward;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setGroupActivityId(int groupActivityId) {
        this.groupActivityId = groupActivityId;
    }

    public void setGroupActivityType(String groupActivityType) {
        this.groupActivityType = groupActivityType;
    }

    public void setGroupRoomNo(String groupRoomNo) {
        this.groupRoomNo = groupRoomNo;
    }

    public void setGroupRoomRule(String groupRoomRule) {
        this.groupRoomRule = groupRoomRule;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setGroupUserCount(int groupUserCount) {
        this.groupUserCount = groupUserCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsGetAward(String isGetAward) {
        this.isGetAward = isGetAward;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public void setShareCodeText(String shareCodeText) {
        this.shareCodeText = shareCodeText;
    }

    public void setTopAwardText(String topAwardText) {
        this.topAwardText = topAwardText;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setRecordList(List<RecordListBean> recordList) {
        this.recordList = recordList;
    }

    /**
     * One box-opening record shown in the room history. goodsId is an int and defaults to 0 when
     * missing.
     */
    public static class RecordListBean {

        @c_2("boxRank")
        private String boxRank;
        /**
         * goodsCash is a String, so parse it before doing any numeric use.
         */
        @c_2("goodsCash")
        private String goodsCash;
        @c_2("goodsId")
        private int goodsId;
        @c_2("goodsName")
        private String goodsName;
        @c_2("headerUrl")
        private String headerUrl;
        @c_2("isGetAward")
        private String isGetAward;
        @c_2("openBoxTime")
        private String openBoxTime;
        @c_2("userLoginName")
        private String userLoginName;

        public String getBoxRank() {
            return boxRank;
        }

        public String getGoodsCash() {
            return goodsCash;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getHeaderUrl() {
            return headerUrl;
        }

        public String getIsGetAward() {
            return isGetAward;
        }

        public String getOpenBoxTime() {
            return openBoxTime;
        }

        public String getUserLoginName() {
            return userLoginName;
        }

        public void setBoxRank(String boxRank) {
            this.boxRank = boxRank;
        }

        public void setGoodsCash(String goodsCash) {
            this.goodsCash = goodsCash;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setHeaderUrl(String headerUrl) {
            this.headerUrl = headerUrl;
        }

        public void setIsGetAward(String isGetAward) {
            this.isGetAward = isGetAward;
        }

        public void setOpenBoxTime(String openBoxTime) {
            this.openBoxTime = openBoxTime;
        }

        public void setUserLoginName(String userLoginName) {
            this.userLoginName = userLoginName;
        }
    }

    /**
     * One member of the group room. The leader is marked by the isLeader String, while
     * leaderUserId and userId are ints that default to 0 when missing.
     */
    public static class ListBean {

        @c_2("activityOrderId")
        private int activityOrderId;
        @c_2("createDate")
        private String createDate;
        @c_2("createUser")
        private String createUser;
        @c_2("finishTime")
        private String finishTime;
        @c_2("groupActivityId")
        private int groupActivityId;
        @c_2("groupRoomNo")
        private String groupRoomNo;
        @c_2("headerUrl")
        private String headerUrl;
        @c_2("id")
        private int id;
        @c_2("isBuy")
        private String isBuy;
        @c_2("isGetAward")
        private String isGetAward;
        @c_2("isLeader")
        private String isLeader;
        @c_2("leaderLoginName")
        private String leaderLoginName;
        @c_2("leaderUserId")
        private int leaderUserId;
        @c_2("platform")
        private String platform;
        /**
         * revision is carried through as received. Nothing in this class reads or changes it.
         */
        @c_2("revision")
        private int revision;
        @c_2("shareCode")
        private String shareCode;
        @c_2("sortNum")
        private int sortNum;
        @c_2("status")
        private String status;
        @c_2("updateDate")
        private String updateDate;
        @c_2("updateUser")
        private String updateUser;
        @c_2("userId")
        private int userId;
        @c_2("userLoginName")
        private String userLoginName;

        public int getActivityOrderId() {
            return activityOrderId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public int getGroupActivityId() {
            return groupActivityId;
        }

        public String getGroupRoomNo() {
            return groupRoomNo;
        }

        public String getHeaderUrl() {
            return headerUrl;
        }

        public int getId() {
            return id;
        }

        public String getIsBuy() {
            return isBuy;
        }

        public String getIsGetAward() {
            return isGetAward;
        }

        public String getIsLeader() {
            return isLeader;
        }

        public String getLeaderLoginName() {
            return leaderLoginName;
        }

        public int getLeaderUserId() {
            return leaderUserId;
        }

        public String getPlatform() {
            return platform;
        }

        public int getRevision() {
            return revision;
        }

        public String getShareCode() {
            return shareCode;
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

        public int getUserId() {
            return userId;
        }

        public String getUserLoginName() {
            return userLoginName;
        }

        public void setActivityOrderId(int activityOrderId) {
            this.activityOrderId = activityOrderId;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public void setGroupActivityId(int groupActivityId) {
            this.groupActivityId = groupActivityId;
        }

        public void setGroupRoomNo(String groupRoomNo) {
            this.groupRoomNo = groupRoomNo;
        }

        public void setHeaderUrl(String headerUrl) {
            this.headerUrl = headerUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsBuy(String isBuy) {
            this.isBuy = isBuy;
        }

        public void setIsGetAward(String isGetAward) {
            this.isGetAward = isGetAward;
        }

        public void setIsLeader(String isLeader) {
            this.isLeader = isLeader;
        }

        public void setLeaderLoginName(String leaderLoginName) {
            this.leaderLoginName = leaderLoginName;
        }

        public void setLeaderUserId(int leaderUserId) {
            this.leaderUserId = leaderUserId;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setRevision(int revision) {
            this.revision = revision;
        }

        public void setShareCode(String shareCode) {
            this.shareCode = shareCode;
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

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserLoginName(String userLoginName) {
            this.userLoginName = userLoginName;
        }
    }
}
