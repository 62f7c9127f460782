/*
 * Holds one static WeChat API handle and shares plain text to a WeChat chat through it. register
 * must run before the other methods: it creates and registers the handle. Once per process, it
 * also installs a receiver that registers the app again when WeChat broadcasts a refresh.
 * shareText checks the handle and that WeChat is installed, and shows a toast and returns if
 * either check fails.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareHelper {

    public static IWXAPI wxApi;

    public static BroadcastReceiver receiver;

    public static IWXAPI getWxApi() {
        return wxApi;
    }

    public static String createTransaction(String text) {
        // Appends the current epoch milliseconds to the text, so each request gets its own
        // transaction id.
        return (text == null) ? String.valueOf(System.currentTimeMillis()) : (text + System.currentTimeMillis());
    }

    public static boolean isWxInstalled() {
        // Throws if register has not run yet, since wxApi is still null then.
        return wxApi.isWXAppInstalled();
    }

    public static void register(Context context) {
        wxApi = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER", true);
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");

        // A later call replaces wxApi but keeps the first receiver, which reads the static field
        // and so registers the newest handle.
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
            }
        };

        context.registerReceiver(receiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    public static void shareText(String text) {
        if (wxApi == null) {
            ToastUtils.showShort("分享失败");
            return;
        }
        if (!isWxInstalled()) {
            ToastUtils.showShort("请先安装微信");
            return;
        }
        WXTextObject wxTextObject = new WXTextObject();
        wxTextObject.text = text;

        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = wxTextObject;
        wxMediaMessage.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransaction("text");
        req.message = wxMediaMessage;
        // WXSceneSession sends the message to a single chat.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        wxApi.sendReq(req);
    }
}
