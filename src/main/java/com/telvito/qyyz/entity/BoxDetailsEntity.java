/*
 * Holds one box order record with box, goods, payment, delivery, coupon and user fields, all
 * filled through setters or the two constructors. Most getters return the stored value, which may
 * be null. Several getters substitute defaults when the text is null or empty: count, type and
 * boxType give "1", orderType gives "3", and orderStatus gives "". getUserCouponDiscountType turns
 * the stored discount type into display text, and getIsDaydayOpenBox turns the "1" flag into a
 * boolean.
 */
package com.telvito.qyyz.entity;

import android.text.TextUtils;

import com.telvito.qyyz.app.App;
import com.telvito.qyyz.gdw.R;

import java.io.Serializable;

/**
 * Order and box detail record passed between screens through Serializable; KdStateBean is also
 * Serializable, so an instance with kdState set serializes with it.
 */
public class BoxDetailsEntity implements Serializable {

    //盒子id
    private String boxId;

    //盒子名称
    private String title;

    //盒子简介
    private String subtitle;

    //盒子图片
    private String boxIcon;

    //商品图片
    private String goodsIcon;

    private String goodsName;

    //商品id
    private String goodsId;

    /**
     * Kept as text, like the other counts and prices except goodsPrice, so this class does no
     * numeric parsing.
     */
    private String goodsFbCount;

    private String orderFbCount;

    //订单id
    private String orderNo;

    //支付金额
    private String orderPrice;

    private String address;

    //地址
    private String addressOnly;

    private String kdName;

    private String kdNo;

    private String kdPrice;

    private String kdPriceName;

    //联系人
    private String contacts;

    private String name;

    private String id;

    //抽奖次数
    private String count;

    //创建时间
    private String createDate;

    //创建人
    private String createUser;

    //商品价格
    private double goodsPrice;

    /**
     * Read through getOrderStatus, which returns "" instead of null, so callers may call equals on
     * the result directly.
     */
    private String orderStatus;

    private String orderStatusName;

    private String orderTime;

    //支付时间
    private String payTime;

    //支付单号
    private String payNo;

    //盒子价格
    private String boxPrice;

    private String totalPrice;

    /**
     * Kept as raw text with no default, unlike isDayDayOpenBox, which is exposed as a boolean.
     */
    private String isMultiOpen;

    //快递状态
    private KdStateBean kdState;

    //支付方式
    private String payType;

    /**
     * getBoxType returns "1" when this is null or empty.
     */
    private String boxType;

    //订单类型
    private String orderType;

    //手机号
    private String phone;

    //序号
    private String sortNum;

    //状态
    private String status;

    //规格名称
    private String skuValue;

    /**
     * getType returns "1" when this is null or empty.
     */
    private String type;

    //更新日期
    private String updateDate;

    //更新
    private String updateUser;

    //用户id
    private String userId;

    //用户名称
    private String userName;

    /**
     * Read only through getIsDaydayOpenBox, which returns true solely for the exact text "1".
     */
    private String isDayDayOpenBox;

    private String userCouponName;

    private String failureTime;

    //优惠券类型
    private String userCouponDiscountType;

    //优惠券优惠券优惠数值
    private String userCouponDiscountVal;

    //优惠券相关
    private String userCouponId;
    /**
     * Stored and returned as is; getUserCouponDiscountType reads userCouponDiscountType, not this
     * field.
     */
    private String userCouponType;

    /**
     * Declared explicitly because declaring the two-argument constructor removes Java's implicit
     * no-argument one. Here every String starts null and goodsPrice starts at 0.0.
     */
    public BoxDetailsEntity() {
    }

    public String getUserCouponName() {
        return userCouponName;
    }

    public String getUserCouponType() {
        return userCouponType;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    /**
     * Null when no delivery state was set.
     */
    public KdStateBean getKdState() {
        return kdState;
    }

    public String getFailureTime() {
        return failureTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getUserCouponDiscountVal() {
        return userCouponDiscountVal;
    }

    /**
     * Builds display text from the coupon fields. For example, type "1" or "2" with value "5"
     * gives "-5", and a null value gives "-null" through string concatenation. Any other non-empty
     * type is returned unchanged.
     */
    public String getUserCouponDiscountType() {
        if (TextUtils.isEmpty(userCouponDiscountType)) {
            // A null or empty type shows the hint_coupon_empty string resource, fetched through
            // App.getInstance(), so that instance must exist when this runs.
            return App.getInstance().getString(R.string.hint_coupon_empty);
        } else if (userCouponDiscountType.equals("1")) {
            return "-" + userCouponDiscountVal;
        } else if (userCouponDiscountType.equals("2")) {
            return "-" + userCouponDiscountVal;
        } else {
            return userCouponDiscountType;
        }
    }

    public String getAddress() {
        return address;
    }

    public String getAddressOnly() {
        return addressOnly;
    }

    public String getBoxIcon() {
        return boxIcon;
    }

    public String getBoxId() {
        return boxId;
    }

    public String getBoxPrice() {
        return boxPrice;
    }

    public String getContacts() {
        return contacts;
    }

    /**
     * For example, a count never set or "" gives "1", while "3" gives "3".
     */
    public String getCount() {
        return TextUtils.isEmpty(count) ? "1" : count;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getGoodsFbCount() {
        return goodsFbCount;
    }

    public String getGoodsIcon() {
        return goodsIcon;
    }

    public String getGoodsId() {
        return goodsId;
    }

    /**
     * goodsPrice is primitive, so it reads 0.0 when never set rather than null.
     */
    public double getGoodsPrice() {
        return goodsPrice;
    }

    public String getId() {
        return id;
    }

    public String getKdName() {
        return kdName;
    }

    public String getKdNo() {
        return kdNo;
    }

    public String getKdPrice() {
        return kdPrice;
    }

    public String getKdPriceName() {
        return kdPriceName;
    }

    public String getName() {
        return name;
    }

    public String getOrderFbCount() {
        return orderFbCount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    /**
     * Returns "" instead of null so equals can be called on the result.
     */
    public String getOrderStatus() {
        return TextUtils.isEmpty(orderStatus) ? "" : orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public String getOrderTime() {
        return orderTime;
    }

    /**
     * Falls back to "3" for null or empty; any set value, even whitespace, is returned unchanged.
     */
    public String getOrderType() {
        return TextUtils.isEmpty(orderType) ? "3" : orderType;
    }

    public String getPayNo() {
        return payNo;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayType() {
        return payType;
    }

    public String getPhone() {
        return phone;
    }

    public String getSkuValue() {
        return skuValue;
    }

    public String getSortNum() {
        return sortNum;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * Falls back to "1" for null or empty.
     */
    public String getType() {
        return TextUtils.isEmpty(type) ? "1" : type;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Null or "" gives false and "1" gives true; any other text, such as "0" or "true", gives
     * false.
     */
    public boolean getIsDaydayOpenBox() {
        return TextUtils.isEmpty(isDayDayOpenBox) ? false : isDayDayOpenBox.equals("1") ? true : false;
    }

    /**
     * Falls back to "1" for null or empty, matching getType.
     */
    public String getBoxType() {
        return TextUtils.isEmpty(boxType) ? "1" : boxType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressOnly(String addressOnly) {
        this.addressOnly = addressOnly;
    }

    public void setBoxIcon(String boxIcon) {
        this.boxIcon = boxIcon;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public void setBoxPrice(String boxPrice) {
        this.boxPrice = boxPrice;
    }

    public void setBoxType(String boxType) {
        this.boxType = boxType;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setGoodsFbCount(String goodsFbCount) {
        this.goodsFbCount = goodsFbCount;
    }

    public void setGoodsIcon(String goodsIcon) {
        this.goodsIcon = goodsIcon;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKdName(String kdName) {
        this.kdName = kdName;
    }

    public void setKdNo(String kdNo) {
        this.kdNo = kdNo;
    }

    public void setKdPrice(String kdPrice) {
        this.kdPrice = kdPrice;
    }

    public void setKdPriceName(String kdPriceName) {
        this.kdPriceName = kdPriceName;
    }

    public void setKdState(KdStateBean kdState) {
        this.kdState = kdState;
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

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setOrderStatus(String orderStatus) {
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

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSkuValue(String skuValue) {
        this.skuValue = skuValue;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    /**
     * Static nested holder for one delivery tracking step. Being static, it keeps no reference to
     * an outer BoxDetailsEntity and can be created and serialized on its own.
     */
    public static class KdStateBean implements Serializable {

        private String acceptStation;
        private String acceptTime;
        private String action;
        private String actionName;
        private String location;

        public String getAcceptStation() {
            return acceptStation;
        }

        public String getAcceptTime() {
            return acceptTime;
        }

        public String getAction() {
            return action;
        }

        public String getActionName() {
            return actionName;
        }

        public String getLocation() {
            return location;
        }

        public void setAcceptStation(String acceptStation) {
            this.acceptStation = acceptStation;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setActionName(String actionName) {
            this.actionName = actionName;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }

    /**
     * Sets only title and subtitle; every other field keeps its default.
     */
    public BoxDetailsEntity(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getIsMultiOpen() {
        return isMultiOpen;
    }

    public void setIsMultiOpen(String isMultiOpen) {
        this.isMultiOpen = isMultiOpen;
    }

    /**
     * Takes the raw text while the matching getter returns a boolean, so only "1" reads back as
     * true.
     */
    public void setIsDaydayOpenBox(String isDayDayOpenBox) {
        this.isDayDayOpenBox = isDayDayOpenBox;
    }

    public void setFailureTime(String failureTime) {
        this.failureTime = failureTime;
    }

    public void setUserCouponType(String userCouponType) {
        this.userCouponType = userCouponType;
    }

    public void setUserCouponName(String userCouponName) {
        this.userCouponName = userCouponName;
    }

    /**
     * Stores the coupon id in userCouponId, not in the entity's own id field.
     */
    public void setUserCouponId(String id) {
        this.userCouponId = id;
    }

    /**
     * Raw coupon type text; getUserCouponDiscountType treats "1" and "2" specially.
     */
    public void setUserCouponDiscountType(String type) {
        this.userCouponDiscountType = type;
    }

    /**
     * Used as the number after "-" in getUserCouponDiscountType.
     */
    public void setUserCouponDiscountVal(String val) {
        this.userCouponDiscountVal = val;
    }
}
