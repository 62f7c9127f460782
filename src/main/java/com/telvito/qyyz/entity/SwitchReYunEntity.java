/*
 * openSwitch starts false and has no setter, so reporting stays off unless populated.
 */
package com.telvito.qyyz.entity;

/**
 * Server switch telling whether install/payment tracking reports are sent.
 */
public class SwitchReYunEntity {
    private boolean openSwitch;

    public boolean isOpenSwitch() {
        return openSwitch;
    }
}
