/*
 * id stays a string, so passing it on needs no conversion; both fields may be null.
 */
package com.telvito.qyyz.entity.response;

/**
 * A mall category tab; the id is passed on to the tab's goods list as a string.
 */
public class MallListTypeEntity {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
