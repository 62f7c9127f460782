/*
 * Part of the Qiyu stand-in (com.qiyukf.unicorn.api): the type of Unicorn.queryLastMessage(), with
 * the members the app reads. The stand-in has no messages, so nothing implements it.
 */
package com.qiyukf.unicorn.api;

public interface UnicornMessage {
    String getAttachStr();

    String getContent();

    long getTime();
}
