/*
 * Stand-in for Reyun tracking (com.reyun.tracking.sdk.Tracking): records and sends nothing.
 * getDeviceId() is the device's own Settings.Secure.ANDROID_ID, read through the application
 * context given to initWithKeyAndChannelId (empty before that); getImei2() is always empty, as no
 * IMEI is read.
 */
package com.reyun.tracking.sdk;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

public final class Tracking {

    private static Context context;

    private Tracking() {
    }

    /** The key and channel are not used. */
    public static void initWithKeyAndChannelId(Application application, String appKey, String channelId) {
        context = application.getApplicationContext();
    }

    public static String getDeviceId() {
        if (context == null) return "";
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getImei2() {
        return "";
    }

    public static void setRegisterWithAccountID(String accountId) {
    }

    public static void setLoginSuccessBusiness(String accountId) {
    }

    public static void setOrder(String orderId, String currencyType, float amount) {
    }

    public static void setPayment(String transactionId, String paymentType, String currencyType, float amount) {
    }

    public static void exitSdk() {
    }
}
