/*
 * One page of favourites; data is never assigned here, so it may be null. Both prices are kept as
 * strings, so any arithmetic on them needs parsing first.
 */
package com.telvito.qyyz.entity.response;

import java.util.List;

/**
 * One page of favourite goods.
 */
public class CollectionEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The favourite record's id; goodsId is the goods it points to.
         */
        private int id;
        private int goodsId;
        private String goodsName;
        private String icon;
        private String priceCash;
        private String priceFb;

        public int getId() {
            return id;
        }

        /**
         * goodsId, not id, identifies the goods this favourite points to.
         */
        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getIcon() {
            return icon;
        }

        public String getPriceCash() {
            return priceCash;
        }

        public String getPriceFb() {
            return priceFb;
        }
    }
}
