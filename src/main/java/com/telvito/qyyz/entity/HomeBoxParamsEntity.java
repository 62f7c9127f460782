/*
 * Serializable holder for blind box pricing parameters. All five values are strings that getters
 * and setters pass through unchanged, so the object can be carried between components with Java
 * serialization without conversion.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;

/**
 * 盲盒参数
 * */

public class HomeBoxParamsEntity implements Serializable {

    private String daydayOpenBoxPrice;

    /**
     * Price and discount values are text with no arithmetic or formatting here, so deriving a
     * discounted price is left to callers.
     */
    private String discount;

    private String discountPrice;

    private String payOfficial;

    private String times;

    public String getDaydayOpenBoxPrice() {
        return daydayOpenBoxPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getPayOfficial() {
        return payOfficial;
    }

    public String getTimes() {
        return times;
    }

    public void setDaydayOpenBoxPrice(String daydayOpenBoxPrice) {
        this.daydayOpenBoxPrice = daydayOpenBoxPrice;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setPayOfficial(String payOfficial) {
        this.payOfficial = payOfficial;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}
