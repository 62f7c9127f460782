/*
 * Carries a goods id, a count and a box id, all as Strings. The constructor takes them as count,
 * goodsId, boxId, an order unlike the field order, so arguments must be passed in exactly that
 * order.
 */
package com.telvito.qyyz.entity;

public class SellGoodsEntity {
    public String boxId;
    public String count;
    public String goodsId;
    public SellGoodsEntity(String count,String goodsId,String boxId){
        this.count=count;
        this.goodsId=goodsId;
        this.boxId=boxId;
    }
    public String getBoxId() {
        return boxId;
    }

    public String getCount() {
        return count;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
