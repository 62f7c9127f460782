/*
 * giftType, boxId, couponId and multiCount have only getters and come from the response. The box
 * fields also have setters, so code can fill them in after parsing.
 */
package com.telvito.qyyz.entity;

import com.telvito.qyyz.entity.response.GiftEntity;

import java.util.List;

/**
 * Result of exchanging beans for a gift. giftType decides where the result leads; for types "4"
 * and "5" the box fields (id, name, icon, price, levelList) are filled from the target box.
 */
public class MhBeanExchangeEntity {
    /**
     * giftType is text, so compare it with equals, e.g. "4".equals(getGiftType()), not with ==.
     */
    private String giftType;
    /**
     * boxId and id are separate fields: boxId comes with the result, while id belongs to the
     * settable box fields.
     */
    private int boxId;
    private int couponId;
    private int multiCount;
    private int id;
    private String name;
    private String icon;
    private String price;
    /**
     * levelList uses the same element type, GiftEntity, that ProductContract.View.loadBoxList
     * takes.
     */
    private List<GiftEntity> levelList;

    public String getGiftType() {
        return giftType;
    }

    public int getBoxId() {
        return boxId;
    }

    public int getCouponId() {
        return couponId;
    }

    public int getMultiCount() {
        return multiCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<GiftEntity> getLevelList() {
        return levelList;
    }

    public void setLevelList(List<GiftEntity> levelList) {
        this.levelList = levelList;
    }
}
