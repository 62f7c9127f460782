/*
 * Immutable: id is final and public, so subscribers read it directly and it cannot change after
 * posting.
 */
package com.telvito.qyyz.entity;

/**
 * An EventBus message that carries only an id; each subscriber acts on the ids it knows.
 */
public class EvenBusMessage {
    public final int id;

    public EvenBusMessage(int id) {
        this.id = id;
    }
}
