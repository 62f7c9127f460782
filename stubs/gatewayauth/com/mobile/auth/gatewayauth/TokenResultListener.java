/*
 * Stand-in for Aliyun one-click login's com.mobile.auth.gatewayauth.TokenResultListener (only
 * onTokenFailed is ever called: the stand-in refuses).
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
