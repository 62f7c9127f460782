/*
 * Pairs two lists of OrderBoxEntity, one under before and one under after; both start null, and
 * the getters return the stored list objects as given.
 */
package com.telvito.qyyz.entity;

import java.util.List;

public class ChoiceRepeatGoodsVoEntity {

    private List<OrderBoxEntity> after;
    private List<OrderBoxEntity> before;

    public List<OrderBoxEntity> getAfter() {
        return after;
    }

    public List<OrderBoxEntity> getBefore() {
        return before;
    }

    public void setAfter(List<OrderBoxEntity> after) {
        this.after = after;
    }

    public void setBefore(List<OrderBoxEntity> before) {
        this.before = before;
    }
}
