/*
 * Serializable holder for two lists of gift data, parent GiftEntity items and GoodsVosBean child
 * items; both start null until their setters run, and the setters keep the given list references
 * rather than copies.
 */
package com.telvito.qyyz.entity.local;

import com.telvito.qyyz.entity.response.GiftEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 抽卡 空投 合成os
 */
public class CombinationEntity implements Serializable {

    private List<GiftEntity.GoodsVosBean> child;

    private List<GiftEntity> parent;

    public List<GiftEntity.GoodsVosBean> getChild() {
        return child;
    }

    public List<GiftEntity> getParent() {
        return parent;
    }

    public void setChild(List<GiftEntity.GoodsVosBean> child) {
        this.child = child;
    }

    public void setParent(List<GiftEntity> parent) {
        this.parent = parent;
    }
}
