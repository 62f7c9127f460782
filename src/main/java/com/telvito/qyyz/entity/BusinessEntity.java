/*
 * Holds order details for a payment step. Order id, pay license and order type are fixed by the
 * constructor, while box id, open count, price, the multiple-open flag and a ZSPayEntity are set
 * afterwards.
 */
package com.telvito.qyyz.entity;

import android.text.TextUtils;

public class BusinessEntity {
    private final int orderType;
    private final int orderId;
    private final String payLicense;

    public ZSPayEntity getZsPayEntity() {
        return zsPayEntity;
    }

    public void setZsPayEntity(ZSPayEntity zsPayEntity) {
        this.zsPayEntity = zsPayEntity;
    }

    /**
     * Null until setZsPayEntity is called.
     */
    private ZSPayEntity zsPayEntity;
    private String boxId;//盒子id
    private String count;//开盒次数

    public boolean isMultipleOpen() {
        return multipleOpen;
    }

    public void setMultipleOpen(boolean multipleOpen) {
        this.multipleOpen = multipleOpen;
    }

    private boolean multipleOpen; //乐花开盒 倍率开盒

    private String orderPrice;//订单价格

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * The parameter order (orderId, payLicense, orderType) differs from the field declaration
     * order, so callers must pass the type last.
     */
    public BusinessEntity(int orderId, String payLicense, int orderType){
        this.orderId = orderId;
        this.payLicense = payLicense;
        this.orderType = orderType;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getPayLicense() {
        return payLicense;
    }

    public String getOrderPrice() {
        // For example, a price never set or "" gives "0.11", while "12.5" gives "12.5".
        return TextUtils.isEmpty(orderPrice) ? "0.11" : this.orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getBoxId() {
        return boxId;

    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }
}
