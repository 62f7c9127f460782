/*
 * Shares a bitmap as a WeChat image message. It first checks for the registered API handle and for
 * the installed app, and shows a toast and stops if either is missing. It then builds the message
 * with a scaled thumbnail and sends it to a chat or to moments.
 */
package share;

import android.app.Activity;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.util.WxShareHelper;

public class ShareUtils {

    /**
     * Sends the bitmap to WeChat through the handle WxShareHelper registered: type 3 to a chat,
     * type 4 to moments.
     */
    public static void shareBitmap(Activity activity, int type, Bitmap bitmap) {
        IWXAPI wxApi = WxShareHelper.getWxApi();
        if (wxApi == null) {
            ToastUtils.showShort("分享失败");
            return;
        }
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showShort("请先安装微信");
            return;
        }
        WXMediaMessage wxMediaMessage = new WXMediaMessage(new WXImageObject(bitmap));
        // WeChat limits the thumbnail to 32 KB, so a small copy is sent with the full image.
        wxMediaMessage.setThumbImage(Bitmap.createScaledBitmap(bitmap, 100, Math.max(1, 100 * bitmap.getHeight() / bitmap.getWidth()), true));

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WxShareHelper.createTransaction("img");
        req.message = wxMediaMessage;
        // Any type other than 4, not only 3, goes to a chat.
        req.scene = type == 4 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }
}
