/*
 * A read-only bean: dictValue has only a getter and is filled by deserialisation.
 */
package com.telvito.qyyz.entity;

/**
 * One image of the launch screen (a dictionary entry whose value is the image URL).
 */
public class LoginImageEntity {
    private String dictValue;

    public String getDictValue() {
        return dictValue;
    }
}
