/*
 * A read-only bean with getters only; deserialisation fills id and content.
 */
package com.telvito.qyyz.entity;

/**
 * A hot search word.
 */
public class HotSearchEntity {
    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
