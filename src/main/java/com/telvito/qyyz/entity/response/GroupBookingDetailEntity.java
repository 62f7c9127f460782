/*
 * Holds the detail of one group-booking room as parsed from JSON by Gson. The JSON key for each
 * field is given by its SerializedName annotation. Besides the top-level room fields, the entity
 * holds two lists: ListBean entries carrying user, leader and order fields, and RecordListBean
 * entries carrying goods and box-opening fields. Every accessor returns its field unchanged except
 * getBoxId, which turns a null or empty id into "0". JSON keys that are missing leave their fields
 * at Java defaults: null for Strings and lists, 0 for numbers.
 */
package com.telvito.qyyz.entity.response;

import android.text.TextUtils;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike GiftEntity, this class does not implement Serializable. Its only contract here is the
 * Gson field mapping, plus the accessors.
 */
public class GroupBookingDetailEntity {

    /**
     * Each field carries a SerializedName annotation with a key string equal to the field name. The field can
     * be renamed in Java as long as the annotation key stays the same.
     */
    @SerializedName("boxIcon")
    private String boxIcon;
    /**
     * The box id is a String, while the other ids in this class are ints. Its value may arrive
     * null or empty, which getBoxId handles.
     */
    @SerializedName("boxId")
    private String boxId;
    @SerializedName("boxName")
    private String boxName;
    /**
     * Declared int, so Gson must find a whole number here. A fractional value such as 12.5 fails
     * to parse into an int field, while orderPrice below is a double and accepts it.
     */
    @SerializedName("boxPrice")
    private int boxPrice;
    /**
     * Stored as text, as are canGetAward and isGetAward. This class never interprets these values,
     * so any comparison against expected flag values happens in the caller.
     */
    @SerializedName("canBuy")
    private String canBuy;
    @SerializedName("canGetAward")
    private String canGetAward;
    /**
     * Kept as an unparsed String. Any date or time handling belongs to the caller.
     */
    @SerializedName("finishTime")
    private String finishTime;
    @SerializedName("groupActivityId")
    private int groupActivityId;
    @SerializedName("groupActivityType")
    private String groupActivityType;
    @SerializedName("groupRoomNo")
    private String groupRoomNo;
    @SerializedName("groupRoomRule")
    private String groupRoomRule;
    @SerializedName("groupType")
    private String groupType;
    /**
     * An int, so it reads as 0 when the key is missing. Nothing here checks it against the size of
     * list.
     */
    @SerializedName("groupUserCount")
    private int groupUserCount;
    @SerializedName("id")
    private int id;
    @SerializedName("isGetAward")
    private String isGetAward;
    @SerializedName("orderPrice")
    private double orderPrice;
    /**
     * Stored alongside shareCodeText as independent Strings. This class does not derive one from
     * the other.
     */
    @SerializedName("shareCode")
    private String shareCode;
    @SerializedName("shareCodeText")
    private String shareCodeText;
    @SerializedName("topAwardText")
    private String topAwardText;
    /**
     * Null when the JSON has no "list" key, and empty when the key holds an empty array. Callers
     * must handle both cases.
     */
    @SerializedName("list")
    private List<ListBean> list;
    /**
     * Follows the same null-or-empty rule as list. It is a separate list from list, and its
     * entries are RecordListBean objects.
     */
    @SerializedName("recordList")
    private List<RecordListBean> recordList;

    public String getBoxIcon() {
        return boxIcon;
    }

    /**
     * Never returns null or an empty string. For example, a null boxId and "" both give "0", while
     * "12" is returned unchanged. Code that reads the raw field elsewhere would still see null or
     * an empty string.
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

    /**
     * Returns the stored reference itself, so a caller that edits the list changes this entity's
     * contents too.
     */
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
     * Stores the value as given, including null or empty. The "0" substitution happens only when
     * getBoxId reads the field.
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

    /**
     * The only floating-point field. Any rounding or formatting for display is left to the caller.
     */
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
     * One entry of recordList. It pairs a user's login name and header URL with goods fields and
     * an openBoxTime, all stored as received.
     */
    public static class RecordListBean {

        @SerializedName("boxRank")
        private String boxRank;
        /**
         * goodsCash is a String, while goodsId below is an int. A missing goodsId therefore reads
         * as 0, not null.
         */
        @SerializedName("goodsCash")
        private String goodsCash;
        @SerializedName("goodsId")
        private int goodsId;
        @SerializedName("goodsName")
        private String goodsName;
        @SerializedName("headerUrl")
        private String headerUrl;
        /**
         * Each record carries its own isGetAward value, separate from the room-level isGetAward on
         * the outer class.
         */
        @SerializedName("isGetAward")
        private String isGetAward;
        @SerializedName("openBoxTime")
        private String openBoxTime;
        @SerializedName("userLoginName")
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
     * One entry of list. It carries ids for the user, the leader, the activity order and the group
     * activity, plus text flags and timestamps.
     */
    public static class ListBean {

        @SerializedName("activityOrderId")
        private int activityOrderId;
        @SerializedName("createDate")
        private String createDate;
        /**
         * A String here, whereas GiftEntity.GoodsVosBean declares its createUser as Object. The
         * two classes are filled independently and do not share this type.
         */
        @SerializedName("createUser")
        private String createUser;
        @SerializedName("finishTime")
        private String finishTime;
        @SerializedName("groupActivityId")
        private int groupActivityId;
        @SerializedName("groupRoomNo")
        private String groupRoomNo;
        @SerializedName("headerUrl")
        private String headerUrl;
        @SerializedName("id")
        private int id;
        @SerializedName("isBuy")
        private String isBuy;
        @SerializedName("isGetAward")
        private String isGetAward;
        /**
         * The leader flag is text, and leaderUserId below is a separate int. This class does not
         * check whether the two agree with userId.
         */
        @SerializedName("isLeader")
        private String isLeader;
        @SerializedName("leaderLoginName")
        private String leaderLoginName;
        @SerializedName("leaderUserId")
        private int leaderUserId;
        @SerializedName("platform")
        private String platform;
        /**
         * Held as an int and returned as stored. This class never compares or increments it.
         */
        @SerializedName("revision")
        private int revision;
        @SerializedName("shareCode")
        private String shareCode;
        @SerializedName("sortNum")
        private int sortNum;
        /**
         * A String here, whereas GoodsVosBean in GiftEntity uses an int status. Any code shared
         * between the two types must convert between them.
         */
        @SerializedName("status")
        private String status;
        @SerializedName("updateDate")
        private String updateDate;
        @SerializedName("updateUser")
        private String updateUser;
        @SerializedName("userId")
        private int userId;
        @SerializedName("userLoginName")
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

        /**
         * Like every setter in this class, it assigns directly with no validation. Gson does not
         * need these setters, because it fills the annotated fields directly.
         */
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

        /**
         * This is the last field setter. userLoginName is stored independently of leaderLoginName,
         * so whether the two match is left to the caller.
         */
        public void setUserLoginName(String userLoginName) {
            this.userLoginName = userLoginName;
        }
    }
}
