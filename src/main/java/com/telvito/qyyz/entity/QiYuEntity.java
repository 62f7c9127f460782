/*
 * A write-only bean: it has no getters, and its fields are set only by the constructors for a
 * serialiser to read.
 */
package com.telvito.qyyz.entity;

/**
 * One customer-service user attribute, serialised into the user info's data JSON. hidden is left
 * null (and so left out of the JSON) by the two-argument constructor.
 */
public class QiYuEntity {
    private String key;
    private String value;
    private Boolean hidden;

    public QiYuEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * The boolean is autoboxed into hidden, so this form always writes the key out, whether true
     * or false.
     */
    public QiYuEntity(String key, String value, boolean hidden) {
        this.key = key;
        this.value = value;
        this.hidden = hidden;
    }
}
