/*
 * Popup activity the push SDK opens when a system notification is tapped; it turns the
 * notification's extras into navigation and then closes itself. The extras map arrives in
 * onSysNoticeOpened and is handed to handleEvent on the UI thread. handleEvent reads the "event"
 * key to choose a screen and, for goods and box events, parses the "params" value as a BoxEntity
 * JSON string. A null map, an empty event, an unknown event or a failure parsing params for goods
 * or box events leads to the home screen.
 */
package com.telvito.qyyz.message;

import android.text.TextUtils;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.blankj.utilcode.util.GsonUtils;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.response.ClockEntity;

import java.util.Map;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.store.UserSession;

import app.api2.BaseObserver;
import app.api2.ResponseTransformer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class PopupPushActivity extends AndroidPopupActivity {

    @Override
    public void onSysNoticeOpened(String title, String summary, Map<String, String> extMap) {
        // runOnUiThread runs the lambda at once when already on the UI thread and posts it
        // otherwise, so navigation and finish happen there.
        runOnUiThread(() -> handleEvent(extMap));
    }

    // 通过判断event是何种类型进行不同的页面跳转
    private void handleEvent(Map<String, String> map) {
        if (map == null) {
            NavigationHelper.openMainHomeNewTaskFromActivity(this);
            finish();
            return;
        }
        // A missing key gives null, which TextUtils.isEmpty treats the same as an empty string.
        String event = map.get("event");
        if (TextUtils.isEmpty(event)) {
            NavigationHelper.openMainHomeNewTaskFromActivity(this);
            finish();
            return;
        }
        // The event names match those MyMessageReceiver handles, but here params is read straight
        // from the map as JSON rather than through MessageEntity.
        switch (event) {
            case "page_sign_index":
                if (!UserSession.getInstance().isLoggedIn()) {
                    NavigationHelper.openLoginNewTask(this);
                } else {
                    App.getInstance().getComponent().getApiService().getPunchClockData()
                            .compose(ResponseTransformer.handleResult())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<ClockEntity>() {
                                @Override
                                public void onSuccess(ClockEntity clockEntity) {
                                    // The activity finishes only after the clock data arrives, so
                                    // it stays open while the request is pending.
                                    NavigationHelper.openSign(PopupPushActivity.this, clockEntity, 1);
                                    PopupPushActivity.this.finish();
                                }
                            });
                }
                break;
            case "page_activity_index":
                NavigationHelper.openMainWithMode(this, 3);
                break;
            case "page_seckill_box":
                NavigationHelper.openKiller(this);
                break;
            case "page_goods_detail":
                try {
                    // If params is absent, fromJson returns null and getId throws, so the catch
                    // sends the user home instead.
                    NavigationHelper.openPreview(this, GsonUtils.fromJson(map.get("params"), BoxEntity.class).getId());
                    finish();
                } catch (Exception e) {
                    NavigationHelper.openMainHomeNewTaskFromActivity(this);
                    finish();
                }
                break;
            case "page_box_detail":
                try {
                    NavigationHelper.openCommodityNewTask(this, GsonUtils.fromJson(map.get("params"), BoxEntity.class));
                    finish();
                } catch (Exception e) {
                    NavigationHelper.openMainHomeNewTaskFromActivity(this);
                    finish();
                }
                break;
            default:
                NavigationHelper.openMainHomeNewTaskFromActivity(this);
                finish();
                break;
        }
    }
}
