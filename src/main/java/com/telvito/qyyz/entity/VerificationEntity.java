/*
 * Keeps only the nested response code; neither level has a setter, so callers must check both the
 * response object and code for null.
 */
package com.telvito.qyyz.entity;

/**
 * The "result" string the Alipay SDK returns, parsed; code "10000" means paid.
 */
public class VerificationEntity {
    private AlipayTradeAppPayResponseDTO alipay_trade_app_pay_response;

    public AlipayTradeAppPayResponseDTO getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public static class AlipayTradeAppPayResponseDTO {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
