/*
 * A read-only bean with getters only. params1 arrives as a nested BoxEntity, while params stays a
 * plain string.
 */
package com.telvito.qyyz.entity;

/**
 * Extra data of a push notification: event names the page to open, params1 carries the box or
 * goods it concerns.
 */
public class MessageEntity {
    private String event;
    private String params;
    private BoxEntity params1;

    public String getEvent() {
        return event;
    }

    public String getParams() {
        return params;
    }

    public BoxEntity getParams1() {
        return params1;
    }
}
