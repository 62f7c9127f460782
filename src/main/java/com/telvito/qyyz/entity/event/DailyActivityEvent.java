package com.telvito.qyyz.entity.event;

/**
 * Sticky event posted after a new order has been paid.
 */
public class DailyActivityEvent {
}
