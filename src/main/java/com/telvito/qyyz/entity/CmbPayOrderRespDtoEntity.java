/*
 * Holds two strings, returnCode and bizContent, stored and returned exactly as set; nothing here
 * parses bizContent or checks the code, and both read null until set.
 */
package com.telvito.qyyz.entity;

public class CmbPayOrderRespDtoEntity {

    private String bizContent;
    private String returnCode;

    public String getBizContent() {
        return bizContent;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setBizContent(String bizContent) {
        this.bizContent = bizContent;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
