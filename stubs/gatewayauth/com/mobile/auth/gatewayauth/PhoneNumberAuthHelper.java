/*
 * Stand-in for Aliyun one-click login (com.mobile.auth.gatewayauth.PhoneNumberAuthHelper): it
 * always refuses. checkEnvAvailable() and getLoginToken(...) report onTokenFailed(FAILURE) to the
 * listener on the main thread, so the app falls back to its own login screen. No login page is
 * ever shown, so addAuthRegisterXmlConfig and quitLoginPage have nothing to do.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class PhoneNumberAuthHelper {

    /** What onTokenFailed receives. */
    public static final String FAILURE = "{\"code\":\"-1\",\"msg\":\"one-click login is not available\"}";

    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void checkEnvAvailable() {
        refuse();
    }

    /**
     * timeoutMillis is ignored and the failure is posted at once, whereas the real helper opens
     * its login page and waits up to that timeout.
     */
    public void getLoginToken(Context context, int timeoutMillis) {
        refuse();
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void quitLoginPage() {
    }

    private void refuse() {
        TokenResultListener target = listener;
        if (target != null) new Handler(Looper.getMainLooper()).post(() -> target.onTokenFailed(FAILURE));
    }
}
