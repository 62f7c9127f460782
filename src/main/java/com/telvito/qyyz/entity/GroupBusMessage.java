package com.telvito.qyyz.entity;

/**
 * EventBus message posted when a push message arrives; it carries no data.
 */
public class GroupBusMessage {
}
