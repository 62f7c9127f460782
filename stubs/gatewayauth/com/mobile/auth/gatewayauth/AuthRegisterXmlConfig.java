/*
 * Stand-in for Aliyun one-click login's com.mobile.auth.gatewayauth.AuthRegisterXmlConfig: a custom
 * view for the login page, which the stand-in never shows; the app only passes null.
 */
package com.mobile.auth.gatewayauth;

public final class AuthRegisterXmlConfig {

    private AuthRegisterXmlConfig() {
    }
}
