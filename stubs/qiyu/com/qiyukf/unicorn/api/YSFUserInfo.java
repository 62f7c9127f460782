/*
 * Stand-in for Qiyu's com.qiyukf.unicorn.api.YSFUserInfo: the user handed to Unicorn.setUserInfo.
 */
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    /** JSON array of the user's attributes. */
    public String data;
}
