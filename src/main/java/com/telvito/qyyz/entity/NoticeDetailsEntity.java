/*
 * A read-only bean: content has a getter only and is filled by deserialisation.
 */
package com.telvito.qyyz.entity;

/**
 * Detail of a notice or mall banner; content is a URL or an HTML body.
 */
public class NoticeDetailsEntity {
    private String content;

    public String getContent() {
        return content;
    }
}
