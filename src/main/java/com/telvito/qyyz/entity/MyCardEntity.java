/*
 * Holds one card record with plain getters and setters and no validation. Only getEndDate changes
 * its output, turning a missing endDate into an empty string, while cardEndDate, beginDate and
 * cardBeginDate are returned exactly as stored.
 */
package com.telvito.qyyz.entity;

import android.text.TextUtils;

public class MyCardEntity {

    private String beginDate;
    private String boxIcon;
    /**
     * boxId is a String while cardId and userId are ints, so the ids in this record do not share
     * one type.
     */
    private String boxId;
    private String cardBeginDate;
    private String cardEndDate;
    private int cardId;
    private String cardName;
    private String cardRule;
    /**
     * cardType is an int code and cardTypeName a separate String; nothing here keeps the two
     * consistent.
     */
    private int cardType;
    private String cardTypeName;
    private String endDate;
    /**
     * status is an int that this class stores but never maps to any meaning.
     */
    private int status;
    private int userId;

    public String getBeginDate() {
        return beginDate;
    }

    public String getBoxIcon() {
        return boxIcon;
    }

    public String getBoxId() {
        return boxId;
    }

    public String getCardBeginDate() {
        return cardBeginDate;
    }

    /**
     * Returned as stored, so unlike getEndDate this can be null.
     */
    public String getCardEndDate() {
        return cardEndDate;
    }

    public int getCardId() {
        return cardId;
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

    public String getCardTypeName() {
        return cardTypeName;
    }

    public String getEndDate() {
        // Null and empty both yield "", so a stored null comes back as "" and can be shown or
        // concatenated without a null check; the field itself keeps null.
        return TextUtils.isEmpty(endDate) ? "" : endDate;
    }

    public int getStatus() {
        return status;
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

    public void setCardBeginDate(String cardBeginDate) {
        this.cardBeginDate = cardBeginDate;
    }

    public void setCardEndDate(String cardEndDate) {
        this.cardEndDate = cardEndDate;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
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

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
