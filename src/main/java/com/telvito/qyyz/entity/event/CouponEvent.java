package com.telvito.qyyz.entity.event;

/**
 * Posted after an order used or changed the user's coupons.
 */
public class CouponEvent {
}
