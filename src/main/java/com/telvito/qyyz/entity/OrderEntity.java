/*
 * Models a list of orders as a wrapper whose data list holds one DataBean per order. Most DataBean
 * accessors return their fields as set, but several derive values. boxType is parsed both to an
 * int and to a flag, and the day-day flag is read from the string "1". count, orderType and
 * skuValue get defaults, and orderStatus is mapped to a display label. The int and double fields
 * start at 0 when unset.
 */
package com.telvito.qyyz.entity;

import android.text.TextUtils;

import java.util.List;

public class OrderEntity {
    /**
     * Null until setData is called; getData returns it as is.
     */
    private List<DataBean> data;

    public static class DataBean {
        private String address;
        private String boxId;
        private String boxType;
        private String count;
        private String fbPricePayType;
        private String goodsFbCount;
        private String goodsId;
        private String icon;
        private String id;
        private String isBoxOrder;
        private String isDayDayOpenBox;
        private String isMultiOpen;
        private String name;
        private String orderFbCount;
        private String orderNo;
        private double orderPrice;
        private int orderStatus;
        private String orderStatusName;
        private String orderTime;
        private String orderType;
        private String price;
        private String skuValue;
        private double totalPrice;

        public String getAddress() {
            return this.address;
        }

        public String getBoxId() {
            return this.boxId;
        }

        /**
         * True only when boxType parses to an int above 1: "2" gives true, while "1", null or ""
         * give false. It agrees with getBoxTypes() > 1; a non-numeric value makes Integer.parseInt
         * throw NumberFormatException here.
         */
        public boolean getBoxType() {
            return !TextUtils.isEmpty(this.boxType) && Integer.parseInt(this.boxType) > 1;
        }

        /**
         * A null or empty boxType counts as 1, the same case getBoxType treats as false; otherwise
         * the parsed value is returned, so "3" gives 3 and "abc" throws NumberFormatException.
         */
        public int getBoxTypes() {
            if (TextUtils.isEmpty(this.boxType)) {
                return 1;
            }
            return Integer.parseInt(this.boxType);
        }

        public String getCount() {
            return TextUtils.isEmpty(this.count) ? "1" : this.count;
        }

        public String getFbPricePayType() {
            return this.fbPricePayType;
        }

        public boolean getGetIsDaydayOpenBox() {
            // True only for the exact string "1"; null, "", "0" or "true" all give false. The
            // isEmpty check keeps equals from being called on null.
            return TextUtils.isEmpty(this.isDayDayOpenBox) ? false : this.isDayDayOpenBox.equals("1");
        }

        public String getGoodsFbCount() {
            return this.goodsFbCount;
        }

        public String getGoodsId() {
            return this.goodsId;
        }

        public String getIcon() {
            return this.icon;
        }

        public String getId() {
            return this.id;
        }

        public String getIsBoxOrder() {
            return this.isBoxOrder;
        }

        public String getIsMultiOpen() {
            return this.isMultiOpen;
        }

        public String getName() {
            return this.name;
        }

        public String getOrderFbCount() {
            return this.orderFbCount;
        }

        public String getOrderNo() {
            return this.orderNo;
        }

        public double getOrderPrice() {
            return this.orderPrice;
        }

        public int getOrderStatus() {
            return this.orderStatus;
        }

        public String getOrderStatusName() {
            return this.orderStatusName;
        }

        public String getOrderTime() {
            return this.orderTime;
        }

        /**
         * A null or empty orderType reads back as "3"; other values pass through unchanged.
         */
        public String getOrderType() {
            return TextUtils.isEmpty(this.orderType) ? "3" : this.orderType;
        }

        public String getPrice() {
            return this.price;
        }

        public String getSkuValue() {
            // Turns only null into ""; an empty or blank value is returned as stored.
            return this.skuValue == null ? "" : this.skuValue;
        }

        /**
         * Builds the label from orderStatus alone, never from orderStatusName: 1 awaiting payment,
         * 2 cancelled, 3 awaiting shipment, 4 awaiting receipt, 5 completed. Any other value,
         * including the unset 0, gives the "unknown" label.
         */
        public String getStatus() {
            int orderStatus = this.orderStatus;
            if (orderStatus == 1) {
                return "待付款";
            }
            if (orderStatus == 2) {
                return "已取消";
            }
            if (orderStatus == 3) {
                return "待发货";
            }
            if (orderStatus == 4) {
                return "待收货";
            }
            return orderStatus == 5 ? "已完成" : "未知";
        }

        public double getTotalPrice() {
            return this.totalPrice;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBoxId(String boxId) {
            this.boxId = boxId;
        }

        /**
         * Stored raw; parsing happens only when getBoxType or getBoxTypes is called, so a bad
         * value fails there, not here.
         */
        public void setBoxType(String boxType) {
            this.boxType = boxType;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setFbPricePayType(String fbPricePayType) {
            this.fbPricePayType = fbPricePayType;
        }

        /**
         * Writes the field that getGetIsDaydayOpenBox reads; the accessor pair is named
         * GetIsDaydayOpenBox rather than after the field.
         */
        public void setGetIsDaydayOpenBox(String isDayDayOpenBox) {
            this.isDayDayOpenBox = isDayDayOpenBox;
        }

        public void setGoodsFbCount(String goodsFbCount) {
            this.goodsFbCount = goodsFbCount;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsBoxOrder(String isBoxOrder) {
            this.isBoxOrder = isBoxOrder;
        }

        public void setIsMultiOpen(String isMultiOpen) {
            this.isMultiOpen = isMultiOpen;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderFbCount(String orderFbCount) {
            this.orderFbCount = orderFbCount;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderPrice(double orderPrice) {
            this.orderPrice = orderPrice;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSkuValue(String skuValue) {
            this.skuValue = skuValue;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }
    }

    public List<DataBean> getData() {
        return this.data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
