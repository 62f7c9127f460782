/*
 * Stand-in for Qiyu's com.qiyukf.unicorn.api.UnreadCountChangeListener (never called: the count stays 0).
 */
package com.qiyukf.unicorn.api;

public interface UnreadCountChangeListener {
    void onUnreadCountChange(int count);
}
