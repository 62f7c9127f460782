/*
 * Read-only description of a draw card. Type, box fields and price are strings, so a type check
 * must compare text such as "1", not a number, and the box fields only mean something for a type
 * "1" card.
 */
package com.telvito.qyyz.entity.response;

/**
 * A draw card: type "1" redraws one box (boxId), type "2" is universal. canGet marks a card that
 * can still be claimed, valid until endDate; a claimed card is valid until userEndDate.
 */
public class DrawEntity {
    private int id;
    private String type;
    private String name;
    private String boxId;
    private String boxIcon;
    /**
     * boxPrice is a string; parse it before any arithmetic.
     */
    private String boxPrice;
    private boolean canGet;
    private String endDate;
    private String userEndDate;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getBoxId() {
        return boxId;
    }

    public String getBoxIcon() {
        return boxIcon;
    }

    public String getBoxPrice() {
        return boxPrice;
    }

    public boolean isCanGet() {
        return canGet;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getUserEndDate() {
        return userEndDate;
    }
}
