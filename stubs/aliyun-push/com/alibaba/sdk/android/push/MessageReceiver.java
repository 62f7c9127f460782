/*
 * Stand-in for Aliyun push's com.alibaba.sdk.android.push.MessageReceiver: a BroadcastReceiver
 * whose onReceive calls one of the callbacks below, chosen by the intent's extras, the way the push
 * SDK would call in. Extras (all strings except openType, an int):
 *   type: message | notification | notificationOpened | notificationClickedWithNoAction |
 *         notificationReceivedInApp | notificationRemoved
 *   messageId, title, content (message); title, summary, extraMap (a JSON object; given as a string
 *   to notificationOpened and notificationClickedWithNoAction, as a Map to the others, null if
 *   absent), openType, openActivity, openUrl (notificationReceivedInApp); messageId (notificationRemoved).
 */
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_MESSAGE_ID = "messageId";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_SUMMARY = "summary";
    public static final String EXTRA_EXTRA_MAP = "extraMap";
    public static final String EXTRA_OPEN_TYPE = "openType";
    public static final String EXTRA_OPEN_ACTIVITY = "openActivity";
    public static final String EXTRA_OPEN_URL = "openUrl";

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra(EXTRA_TYPE);
        String title = intent.getStringExtra(EXTRA_TITLE);
        String summary = intent.getStringExtra(EXTRA_SUMMARY);
        String extraMap = intent.getStringExtra(EXTRA_EXTRA_MAP);
        // Only these plain extras are read, not the push SDK's own intent format; a missing or
        // unknown type calls no callback.
        if ("message".equals(type)) {
            onMessage(context, new CPushMessage(intent.getStringExtra(EXTRA_MESSAGE_ID), title, intent.getStringExtra(EXTRA_CONTENT)));
        } else if ("notification".equals(type)) {
            onNotification(context, title, summary, toMap(extraMap));
        } else if ("notificationOpened".equals(type)) {
            onNotificationOpened(context, title, summary, extraMap);
        } else if ("notificationClickedWithNoAction".equals(type)) {
            onNotificationClickedWithNoAction(context, title, summary, extraMap);
        } else if ("notificationReceivedInApp".equals(type)) {
            onNotificationReceivedInApp(context, title, summary, toMap(extraMap), intent.getIntExtra(EXTRA_OPEN_TYPE, 0),
                    intent.getStringExtra(EXTRA_OPEN_ACTIVITY), intent.getStringExtra(EXTRA_OPEN_URL));
        } else if ("notificationRemoved".equals(type)) {
            onNotificationRemoved(context, intent.getStringExtra(EXTRA_MESSAGE_ID));
        }
    }

    /** The JSON object's members as strings, or null when json is null or not a JSON object. */
    static Map<String, String> toMap(String json) {
        if (json == null) return null;
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }

    protected void onMessage(Context context, CPushMessage message) {
    }

    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                               int openType, String openActivity, String openUrl) {
    }

    protected void onNotificationRemoved(Context context, String messageId) {
    }
}
