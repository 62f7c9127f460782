/*
 * One page of stock items; data is never assigned in the class, so callers must allow for null.
 * DataBean is Serializable so one item can be passed between screens in an Intent or Bundle, and
 * all its fields are read-only except count.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the box cabinet, goods or unopened boxes.
 */
public class StockEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * csFb is the bean price of one item when sold.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String boxId;
        private String name;
        private String icon;
        private int count;
        private int csFb;

        public String getId() {
            return id;
        }

        public String getBoxId() {
            return boxId;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public int getCount() {
            return count;
        }

        /**
         * The only setter, letting a caller change the held quantity of an item in place.
         */
        public void setCount(int count) {
            this.count = count;
        }

        public int getCsFb() {
            return csFb;
        }
    }
}
