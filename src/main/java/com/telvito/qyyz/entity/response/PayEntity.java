/*
 * Holds an order record: goods, box and sku ids, buyer contact and addresses, order and payment
 * numbers, times, prices, status codes and names, and a group of kd fields. Prices and times are
 * stored as Strings, so no arithmetic or date parsing happens here and callers must parse them.
 * Every getter returns its field unchanged with no default substitution, so unset strings read
 * null, ints 0 and needKdPrice false.
 */
package com.telvito.qyyz.entity.response;

/**
 * No constructor is declared and no field is validated; each setter stores exactly what it
 * receives.
 */
public class PayEntity {
    /**
     * address and addressOnly are two separate strings; neither is built from the other in this
     * class.
     */
    private String address;
    private String addressOnly;
    private int boxId;
    private String contacts;
    /**
     * No range check; zero or negative counts are stored as given.
     */
    private int count;
    private String createDate;
    private String createUser;
    /**
     * A time kept as text; no format is enforced.
     */
    private String failureTime;
    private int goodsFbCount;
    private String goodsIcon;
    private int goodsId;
    private String goodsName;
    /**
     * Prices are strings, so a value like "9.90" keeps its text form; compare or add them only
     * after parsing.
     */
    private String goodsPrice;
    private int id;
    private String kdName;
    private String kdNo;
    private String kdPrice;
    private String kdPriceName;
    /**
     * Typed Object, so the stored value may be of any type, or null.
     */
    private Object kdState;
    private String kdTransId;
    /**
     * Read through isNeedKdPrice; false when never set.
     */
    private boolean needKdPrice;
    /**
     * Separate from goodsFbCount; nothing here relates the two counts.
     */
    private int orderFbCount;
    private String orderNo;
    private String orderPrice;
    /**
     * A status code and its display name are stored side by side; nothing keeps them consistent.
     */
    private String orderStatus;
    private String orderStatusName;
    private String orderTime;
    private String orderType;
    private String payNo;
    private String payTime;
    private String payType;
    private String phone;
    private int skuId;
    private String skuValue;
    private int sortNum;
    private int status;
    /**
     * Not computed from goodsPrice, count or kdPrice; it holds whatever was set.
     */
    private String totalPrice;
    private String updateDate;
    private String updateUser;
    private int userId;
    private String userName;

    public String getAddress() {
        return address;
    }

    public String getAddressOnly() {
        return addressOnly;
    }

    public int getBoxId() {
        return boxId;
    }

    public String getContacts() {
        return contacts;
    }

    public int getCount() {
        return count;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getFailureTime() {
        return failureTime;
    }

    public int getGoodsFbCount() {
        return goodsFbCount;
    }

    public String getGoodsIcon() {
        return goodsIcon;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public int getId() {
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

    public Object getKdState() {
        // Returns the raw Object; casting it to a concrete type throws ClassCastException if the
        // stored value is of another type.
        return kdState;
    }

    public String getKdTransId() {
        return kdTransId;
    }

    public int getOrderFbCount() {
        return orderFbCount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderType() {
        return orderType;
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

    public int getSkuId() {
        return skuId;
    }

    public String getSkuValue() {
        return skuValue;
    }

    public int getSortNum() {
        return sortNum;
    }

    public int getStatus() {
        return status;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isNeedKdPrice() {
        return needKdPrice;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressOnly(String addressOnly) {
        this.addressOnly = addressOnly;
    }

    public void setBoxId(int boxId) {
        this.boxId = boxId;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setFailureTime(String failureTime) {
        this.failureTime = failureTime;
    }

    public void setGoodsFbCount(int goodsFbCount) {
        this.goodsFbCount = goodsFbCount;
    }

    public void setGoodsIcon(String goodsIcon) {
        this.goodsIcon = goodsIcon;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setId(int id) {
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

    public void setKdState(Object kdState) {
        // Accepts any object, including null, without checking its type.
        this.kdState = kdState;
    }

    public void setKdTransId(String kdTransId) {
        this.kdTransId = kdTransId;
    }

    public void setNeedKdPrice(boolean needKdPrice) {
        this.needKdPrice = needKdPrice;
    }

    public void setOrderFbCount(int orderFbCount) {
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

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSkuValue(String skuValue) {
        this.skuValue = skuValue;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
