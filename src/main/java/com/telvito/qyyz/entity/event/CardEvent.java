package com.telvito.qyyz.entity.event;

/**
 * 用户卡片 event bus
 */
public class CardEvent {

}
