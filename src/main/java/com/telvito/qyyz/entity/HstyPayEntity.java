/*
 * Holds the payment QR code data returned for an order: image link, code content, order number and
 * types, all as strings with plain accessors and no validation.
 */
package com.telvito.qyyz.entity;

/**
 * <p>HstyPayEntity</p>
 * <p>支付二维码实体类 </p>
 */
public class HstyPayEntity {

    /**
     * codeImgUrl and codeUrl are separate fields, and setting one does not fill the other.
     */
    private String codeImgUrl;
    private String codeUrl;
    private String orderNo;
    private String orderType;
    private String phoneType;

    public String getCodeImgUrl() {
        return codeImgUrl;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setCodeImgUrl(String codeImgUrl) {
        this.codeImgUrl = codeImgUrl;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }
}
