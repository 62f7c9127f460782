package com.telvito.qyyz.entity;

/**
 * Item of CenterAdapter, which binds no fields yet.
 */
public class TextEntity {
}
