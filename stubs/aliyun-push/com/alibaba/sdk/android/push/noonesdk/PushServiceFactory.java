/*
 * Stand-in for Aliyun push's com.alibaba.sdk.android.push.noonesdk.PushServiceFactory: hands out
 * the one CloudPushService.
 */
package com.alibaba.sdk.android.push.noonesdk;

import com.alibaba.sdk.android.push.CloudPushService;

public final class PushServiceFactory {

    private static final CloudPushService service = new CloudPushService();

    private PushServiceFactory() {
    }

    public static CloudPushService getCloudPushService() {
        return service;
    }
}
