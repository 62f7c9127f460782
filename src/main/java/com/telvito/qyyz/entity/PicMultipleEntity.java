/*
 * A grid cell whose type is fixed when it is built. The int constructor makes a cell without a
 * picture, and the String constructor always makes a type 2 cell holding the URL.
 */
package com.telvito.qyyz.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A cell of the feedback picture grid: type 0 is the add-picture cell, type 2 a chosen picture.
 */
public class PicMultipleEntity implements MultiItemEntity {
    /**
     * final, so a cell never changes type; replace the object to change it.
     */
    private final int itemType;
    private String picUrl;

    public PicMultipleEntity(int itemType) {
        this.itemType = itemType;
    }

    public PicMultipleEntity(String picUrl) {
        this.itemType = 2;
        this.picUrl = picUrl;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
