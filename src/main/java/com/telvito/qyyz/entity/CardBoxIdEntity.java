/*
 * Carries one card-and-box record as plain fields with a getter and setter for each, doing no
 * checks or conversions. Dates, prices and status come back exactly as stored, as strings, while
 * ids, counts and ordering values are ints that read 0 until set. A single card id is kept as a
 * string next to a separate list of integer card ids, and the two are not linked: setting one
 * leaves the other unchanged.
 */
package com.telvito.qyyz.entity;

import java.util.List;

public class CardBoxIdEntity {

    /**
     * Date fields here are stored as raw strings; nothing in this class parses, formats or
     * compares them, so their format is whatever the setter was given.
     */
    private String beginDate;
    private String boxIcon;
    private String boxId;
    private String boxName;
    /**
     * The price is a string rather than a number, so any arithmetic needs the caller to parse it
     * and handle a null or non-numeric value.
     */
    private String boxPrice;
    private String cardId;
    private String cardName;
    private String cardRule;
    /**
     * The int fields below default to 0 when never set, so reading them back cannot tell a real 0
     * from a missing value.
     */
    private int cardType;
    private int count;
    private String createDate;
    private String createUser;
    private String endDate;
    private int id;
    private int revision;
    private int sortNum;
    private String status;
    /**
     * status and statusValue are two separate strings; neither setter updates the other, so
     * callers keep them consistent.
     */
    private String statusValue;
    private String updateDate;
    private String updateUser;
    private int userId;

    /**
     * Unset, this list is null; the getter hands back the same list object the setter stored, so
     * changes made through either side are seen by the other.
     */
    private List<Integer> cardIdList;

    public String getBeginDate() {
        return beginDate;
    }

    public String getBoxIcon() {
        return boxIcon;
    }

    public String getBoxId() {
        return boxId;
    }

    public String getBoxName() {
        return boxName;
    }

    public String getBoxPrice() {
        return boxPrice;
    }

    public String getCardId() {
        return cardId;
    }

    public List<Integer> getCardIdList() {
        return cardIdList;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardRule() {
        return cardRule;
    }

    public int getCardType() {
        return cardType;
    }

    public int getCount() {
        return count;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getId() {
        return id;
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

    public String getStatusValue() {
        return statusValue;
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

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setBoxIcon(String boxIcon) {
        this.boxIcon = boxIcon;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public void setBoxPrice(String boxPrice) {
        this.boxPrice = boxPrice;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardIdList(List<Integer> cardIdList) {
        this.cardIdList = cardIdList;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardRule(String cardRule) {
        this.cardRule = cardRule;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setStatusValue(String statusValue) {
        this.statusValue = statusValue;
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
}
