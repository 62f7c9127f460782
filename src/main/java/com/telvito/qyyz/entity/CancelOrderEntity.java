/*
 * Holds the two strings a cancel-order call carries, orderId and isBoxGoods; the only constructor
 * needs both, and the setters can replace either later without any checks.
 */
package com.telvito.qyyz.entity;

public class CancelOrderEntity {

    private String orderId;

    private String isBoxGoods;

    public CancelOrderEntity(String orderId, String isBoxGoods) {
        this.orderId = orderId;
        this.isBoxGoods = isBoxGoods;
    }

    public String getIsBoxGoods ( ) {
        return isBoxGoods;
    }

    public String getOrderId ( ) {
        return orderId;
    }

    public void setIsBoxGoods (String isBoxGoods ) {
        this.isBoxGoods = isBoxGoods;
    }

    public void setOrderId (String orderId ) {
        this.orderId = orderId;
    }
}
