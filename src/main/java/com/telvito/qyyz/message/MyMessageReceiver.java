/*
 * Handles callbacks from the push SDK's message receiver. A plain data message only posts an empty
 * GroupBusMessage on the default EventBus, so subscribers get a signal but none of the push
 * content. Opening a notification parses its extras JSON into a MessageEntity and routes on its
 * event string to a screen through NavigationHelper. It falls back to the home screen whenever a
 * field is missing, the event is unknown or anything throws. The remaining callbacks only write to
 * the log.
 */
package com.telvito.qyyz.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.blankj.utilcode.util.GsonUtils;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.entity.GroupBusMessage;
import com.telvito.qyyz.entity.MessageEntity;
import com.telvito.qyyz.entity.response.ClockEntity;

import java.util.Map;

import com.google.gson.Gson;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import app.store.UserSession;

import app.api2.BaseObserver;
import app.api2.ResponseTransformer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class MyMessageReceiver extends MessageReceiver {

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        Log.e(" ----- receiver ----- ", "onMessage, messageId: " + cPushMessage.getMessageId() +
                ", title: " + cPushMessage.getTitle() +
                ", content:" + cPushMessage.getContent());
        // The GroupBusMessage is posted with no fields set here, so the title and content survive
        // only in the log line above.
        GroupBusMessage groupBusMessage = new GroupBusMessage();
        EventBus.getDefault().post(groupBusMessage);
    }

    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // Gson is used just to render the map readably for the log; the extras are not otherwise
        // used in this callback.
        Log.e(" ----- receiver ----- ", "title: " + title + ", extraMap: " + new Gson().toJson(extraMap));
    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        // TextUtils.isEmpty is true for both null and "", so a notification with no extras at all
        // opens home.
        if (TextUtils.isEmpty(extraMap)) {
            NavigationHelper.openMainHomeNewTask(context);
            return;
        }
        try {
            // Malformed JSON makes this throw, which the outer catch turns into the home screen; a
            // JSON null literal yields null and is caught just below.
            MessageEntity messageEntity = GsonUtils.fromJson(extraMap, MessageEntity.class);
            if (messageEntity == null) {
                NavigationHelper.openMainHomeNewTask(context);
                return;
            }
            // These checks apply to every event, before the switch. An event whose branch ignores
            // params, such as page_seckill_box, still falls back to home when params is empty or
            // params1 is null.
            if (TextUtils.isEmpty(messageEntity.getParams())) {
                NavigationHelper.openMainHomeNewTask(context);
                return;
            }
            if (messageEntity.getParams1() == null) {
                NavigationHelper.openMainHomeNewTask(context);
                return;
            }
            // Switching on a null String throws, so this check must stay before the switch.
            if (messageEntity.getEvent() == null) {
                NavigationHelper.openMainHomeNewTask(context);
                return;
            }
            switch (messageEntity.getEvent()) {
                case "page_goods_detail":
                    // The inner catch gives the same home fallback as the outer one, but keeps a
                    // failure in getId or in opening the preview local to this case.
                    try {
                        NavigationHelper.openPreviewNewTask(context, messageEntity.getParams1().getId());
                    } catch (Exception e) {
                        NavigationHelper.openMainHomeNewTask(context);
                    }
                    break;
                case "page_seckill_box":
                    NavigationHelper.openKillerNewTask(context);
                    break;
                case "page_sign_index":
                    // Logged-out users go to the login screen. Logged-in users first load the
                    // punch clock data, and the sign screen opens only from onSuccess of that
                    // request.
                    if (!UserSession.getInstance().isLoggedIn()) {
                        NavigationHelper.openLoginNewTaskFromContext(context);
                    } else {
                        // The request is subscribed on the io scheduler and its result is observed
                        // on the main thread, where onSuccess starts the sign screen.
                        App.getInstance().getComponent().getApiService().getPunchClockData()
                                .compose(ResponseTransformer.handleResult())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseObserver<ClockEntity>() {
                                    @Override
                                    public void onSuccess(ClockEntity clockEntity) {
                                        NavigationHelper.openSignFromContext(context, clockEntity, 1);
                                    }
                                });
                    }
                    break;
                case "page_activity_index":
                    NavigationHelper.openMainWithModeNewTask(context, 3);
                    break;
                case "page_box_detail":
                    // Unlike page_goods_detail, which passes only the id, this passes the whole
                    // params1 object.
                    NavigationHelper.openCommodityNewTaskFromContext(context, messageEntity.getParams1());
                    break;
                // Any other event string opens home, because matching is exact and case-sensitive.
                default:
                    NavigationHelper.openMainHomeNewTask(context);
                    break;
            }
        } catch (Exception e) {
            NavigationHelper.openMainHomeNewTask(context);
        }
    }

    @Override
    public void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        // This and the two callbacks below only log; they navigate nowhere.
        Log.e(" ----- receiver ----- ", "onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }

    @Override
    public void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.e(" ----- receiver ----- ", "onNotificationReceivedInApp, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl);
    }

    @Override
    public void onNotificationRemoved(Context context, String messageId) {
        Log.e(" ----- receiver ----- ", "onNotificationRemoved");
    }
}
