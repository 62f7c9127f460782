/*
 * Read-only holder of one payment response; no field is assigned in the class, so any of them may
 * be null, and only the fields of the channel in use, such as qrCode or codeUrl, are expected to
 * be filled.
 */
package com.telvito.qyyz.entity;

/**
 * Payment data for the CMB and Hsty channels: the mini program query string (url) and app id, the
 * QR pages (qrCode, or codeUrl for Hsty), and the order keys used to query the result afterwards.
 */
public class ZSPayEntity {
    private String url;
    private String cmbMiniAppId;
    private String qrCode;
    private String codeUrl;
    private String orderId;
    private String orderNo;
    private String orderType;

    public String getUrl() {
        return url;
    }

    public String getCmbMiniAppId() {
        return cmbMiniAppId;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderType() {
        return orderType;
    }
}
