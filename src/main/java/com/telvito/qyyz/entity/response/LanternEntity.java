/*
 * Read-only pair of strings; both are null unless filled in, since the class never sets them.
 */
package com.telvito.qyyz.entity.response;

/**
 * One line of the home lantern strip: a message with a small icon.
 */
public class LanternEntity {
    private String message;
    private String icon;

    public String getMessage() {
        return message;
    }

    public String getIcon() {
        return icon;
    }
}
