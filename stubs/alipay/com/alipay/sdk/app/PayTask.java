/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask: no payment is made. payV2 answers as
 * if the user had cancelled: resultStatus "6001", result "". Only a test's own call to
 * setPaid(true) makes it answer a successful payment ("9000" with trade code "10000").
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    /** For tests only: whether payV2 answers paid from now on (default: cancelled). */
    public static void setPaid(boolean paid) {
        PayTask.paid = paid;
    }

    /**
     * Real payV2 blocks while Alipay's payment runs; this returns at once and ignores both
     * arguments.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", paid ? "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}" : "");
        return result;
    }
}
