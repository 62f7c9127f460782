/*
 * Wraps the carrier one-click login SDK. The constructor registers one TokenResultListener with
 * the SDK, configAuthPage opens the SDK page and requests a token, and every reply is parsed from
 * JSON and routed by its code to one OnListener method. Every outcome other than a token first
 * quits the SDK page through refuse.
 */
package com.telvito.qyyz.widget.aliyunDialog;

import android.app.Activity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

import org.json.JSONObject;

/**
 * One-click (carrier number) login: configAuthPage asks the SDK for a login token. A token goes
 * to succeed; a cancel goes to cancel; a switch to "other number" goes to change; any other
 * refusal goes to onError and then change, so the caller falls back to the password/code login.
 */
public class BaseUIConfig {

    /**
     * Result codes of the SDK's token callbacks.
     */
    private static final String CODE_SUCCESS = "600000";
    private static final String CODE_START_AUTH_PAGE_SUCCESS = "600001";
    private static final String CODE_USER_CANCEL = "700000";
    private static final String CODE_USER_SWITCH = "700001";

    /**
     * Passed to getLoginToken as its timeout.
     */
    private static final int TOKEN_TIMEOUT = 5000;

    public interface OnListener {
        void change();

        void onError(String msg);

        void succeed(String token, PhoneNumberAuthHelper phoneNumberAuthHelper);

        void cancel();
    }

    private final Activity activity;
    private final OnListener listener;
    private final PhoneNumberAuthHelper authHelper;

    private final TokenResultListener tokenResultListener = new TokenResultListener() {
        @Override
        public void onTokenSuccess(String ret) {
            JSONObject result = parse(ret);
            String code = result.optString("code");
            if (CODE_SUCCESS.equals(code)) {
                listener.succeed(result.optString("token"), authHelper);
            } else if (!CODE_START_AUTH_PAGE_SUCCESS.equals(code)) {
                refuse(code, result.optString("msg"));
            }
        }

        @Override
        public void onTokenFailed(String ret) {
            JSONObject result = parse(ret);
            refuse(result.optString("code"), result.optString("msg"));
        }
    };

    private BaseUIConfig(Activity activity, OnListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.authHelper = PhoneNumberAuthHelper.getInstance(activity.getApplicationContext(), tokenResultListener);
    }

    public static BaseUIConfig init(Activity activity, OnListener listener) {
        return new BaseUIConfig(activity, listener);
    }

    /**
     * Shows the SDK's login page and asks for a token; the answer arrives in the listener.
     */
    public void configAuthPage() {
        authHelper.setAuthListener(tokenResultListener);
        authHelper.getLoginToken(activity, TOKEN_TIMEOUT);
    }

    public void quitLoginPage() {
        authHelper.quitLoginPage();
    }

    private void refuse(String code, String msg) {
        // Quitting first takes the SDK page down before the caller opens its own login or ends the
        // flow.
        authHelper.quitLoginPage();
        if (CODE_USER_CANCEL.equals(code)) {
            listener.cancel();
        } else if (CODE_USER_SWITCH.equals(code)) {
            listener.change();
        } else {
            // Any other code, including an empty one from an unparsable reply, reports its message
            // and then falls back as a switch would.
            listener.onError(msg);
            listener.change();
        }
    }

    private static JSONObject parse(String ret) {
        // A null or malformed reply yields an empty object whose optString calls return empty
        // strings, so it lands in refuse's error branch.
        try {
            return new JSONObject(ret);
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
