/*
 * Pairs one SignEntity with an item type so a multi-type list adapter can pick a layout;
 * getItemType returns the constructor's int unchecked, which is meant to be ITEM_WEEK, ITEM_MONTH
 * or ITEM_FOOTER.
 */
package com.telvito.qyyz.entity.local;

import com.telvito.qyyz.entity.response.SignEntity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SignMultipleEntity implements MultiItemEntity {

    public static final int ITEM_WEEK = 0;
    public static final int ITEM_MONTH = 1;
    public static final int ITEM_FOOTER = 2;

    private int itemType;
    private SignEntity body;

    public SignMultipleEntity(int itemType, SignEntity body) {
        this.itemType = itemType;
        this.body = body;
    }

    public SignEntity getBody() {
        return body;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
