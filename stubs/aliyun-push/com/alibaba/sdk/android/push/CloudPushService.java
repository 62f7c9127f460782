/*
 * Stand-in for Aliyun push's com.alibaba.sdk.android.push.CloudPushService: nothing is sent to a
 * push server. register, addAlias and removeAlias answer onSuccess at once (with the device id,
 * the alias, the alias). getDeviceId() is the device's Settings.Secure.ANDROID_ID, read through the
 * context given to register (null before register).
 */
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.provider.Settings;

public class CloudPushService {

    private Context context;

    public void register(Context context, CommonCallback callback) {
        this.context = context.getApplicationContext();
        // The real SDK answers register after contacting its server; here onSuccess runs before
        // register returns, and onFailed is never called.
        callback.onSuccess(getDeviceId());
    }

    public void addAlias(String alias, CommonCallback callback) {
        callback.onSuccess(alias);
    }

    public void removeAlias(String alias, CommonCallback callback) {
        callback.onSuccess(alias);
    }

    public String getDeviceId() {
        return context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
