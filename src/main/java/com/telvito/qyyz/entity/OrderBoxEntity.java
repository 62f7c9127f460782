/*
 * Serves both directions of a box opening: the String constructor builds the request, and the
 * no-arg constructor lets a parser build the full result. boxId has no getter, so nothing in this
 * class reads it back. Every id and price here is a String.
 */
package com.telvito.qyyz.entity;

/**
 * One opened-box result; built from a box id alone it is the request body naming the box to open.
 * type "4" marks a repeat card rather than goods; cardType "1" is the first kind of card.
 */
public class OrderBoxEntity {
    private String boxId;
    private String orderId;
    /**
     * type is text, so test it with equals, e.g. "4".equals(getType()), which gives false rather
     * than an exception when type is null.
     */
    private String type;
    private String goodsId;
    private String goodsName;
    private String icon;
    /**
     * Setters exist for goodsName, icon, priceCash, prizeRank and rankIcon, so these display
     * fields can be rewritten after parsing; rankName and the card fields have none.
     */
    private String priceCash;
    private String prizeRank;
    private String rankName;
    private String rankIcon;
    private String cardId;
    private String cardType;
    private String cardName;
    private String cardBoxIcon;

    public OrderBoxEntity() {
    }

    /**
     * Every other field stays null, so a serialiser that skips nulls, as Gson does by default,
     * sends only boxId.
     */
    public OrderBoxEntity(String boxId) {
        this.boxId = boxId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getType() {
        return type;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPriceCash() {
        return priceCash;
    }

    public void setPriceCash(String priceCash) {
        this.priceCash = priceCash;
    }

    public String getPrizeRank() {
        return prizeRank;
    }

    public void setPrizeRank(String prizeRank) {
        this.prizeRank = prizeRank;
    }

    public String getRankName() {
        return rankName;
    }

    public String getRankIcon() {
        return rankIcon;
    }

    public void setRankIcon(String rankIcon) {
        this.rankIcon = rankIcon;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardBoxIcon() {
        return cardBoxIcon;
    }
}
