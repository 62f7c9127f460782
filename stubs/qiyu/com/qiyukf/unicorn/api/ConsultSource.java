/*
 * Stand-in for Qiyu's com.qiyukf.unicorn.api.ConsultSource: where a service session was opened from.
 */
package com.qiyukf.unicorn.api;

public class ConsultSource {

    public final String title;
    public final String id;
    public final String custom;

    public ConsultSource(String title, String id, String custom) {
        this.title = title;
        this.id = id;
        this.custom = custom;
    }
}
