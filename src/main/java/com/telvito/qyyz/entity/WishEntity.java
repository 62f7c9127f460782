/*
 * Holds one wish row; the server fields are read-only, while select and onClick have setters so
 * the list can toggle edit mode and ticks in place.
 */
package com.telvito.qyyz.entity;

/**
 * A wish of the wish pool. select (the list is in edit mode) and onClick (this row is ticked) are
 * screen state, not server data.
 */
public class WishEntity {
    private int id;
    private String goodsName;
    private String brand;
    private String createDate;
    private boolean select;
    private boolean onClick;

    public int getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getBrand() {
        return brand;
    }

    public String getCreateDate() {
        return createDate;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isOnClick() {
        return onClick;
    }

    /**
     * Both flags start false, so a freshly loaded wish is unticked and not in edit mode.
     */
    public void setOnClick(boolean onClick) {
        this.onClick = onClick;
    }
}
