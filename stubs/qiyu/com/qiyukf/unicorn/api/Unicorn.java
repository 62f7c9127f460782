/*
 * Stand-in for Qiyu customer service (com.qiyukf.unicorn.api.Unicorn): no service is reached.
 * initSdk() only marks it initialised; there are never unread messages (getUnreadCount() is 0,
 * queryLastMessage() is null, listeners are never called); openServiceActivity opens nothing.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;

import androidx.annotation.Nullable;

public final class Unicorn {

    private static boolean initialized;

    private Unicorn() {
    }

    public static void initSdk() {
        initialized = true;
    }

    public static boolean isInit() {
        return initialized;
    }

    public static void toggleNotification(boolean on) {
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
    }

    public static int getUnreadCount() {
        return 0;
    }

    @Nullable
    public static UnicornMessage queryLastMessage() {
        return null;
    }

    public static void setUserInfo(YSFUserInfo userInfo) {
    }

    public static void logout() {
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }
}
