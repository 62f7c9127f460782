/*
 * Read-only region record: id and code are separate ints that start at 0, and name may be null.
 */
package com.telvito.qyyz.entity.response;

/**
 * One region (province, city or district) of the address picker; its id is the parent id of the
 * next level.
 */
public class AreaEntity {
    private int id;
    private int code;
    private String name;

    public int getId() {
        return id;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
