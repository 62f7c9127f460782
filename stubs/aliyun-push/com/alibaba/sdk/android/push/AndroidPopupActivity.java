/*
 * Stand-in for Aliyun push's com.alibaba.sdk.android.push.AndroidPopupActivity: the activity the
 * push SDK starts when a system notification is opened. onCreate reads the intent's extras
 * "title", "summary" and "extraMap" (a JSON object string, turned into a Map; null if absent) and
 * passes them to onSysNoticeOpened.
 */
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        onSysNoticeOpened(intent.getStringExtra(MessageReceiver.EXTRA_TITLE), intent.getStringExtra(MessageReceiver.EXTRA_SUMMARY),
                MessageReceiver.toMap(intent.getStringExtra(MessageReceiver.EXTRA_EXTRA_MAP)));
    }

    public abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
