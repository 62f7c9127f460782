/*
 * A response bean whose ListBean rows expose only getters, so deserialisation fills them and
 * callers read them as given.
 */
package com.telvito.qyyz.entity;

import java.util.List;

/**
 * Daily activity rewards; each ListBean is one reward row with its claim status ("0", "1", "2").
 */
public class DailyActivityAwardEntity {
    private List<ListBean> list;

    /**
     * Every row field is a String, count and status included, so compare status with equals, e.g.
     * "1".equals(getStatus()), and not as a number.
     */
    public static class ListBean {
        private String img;
        private String title;
        private String count;
        private String remark;
        private String status;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getCount() {
            return count;
        }

        public String getRemark() {
            return remark;
        }

        public String getStatus() {
            return status;
        }
    }
}
