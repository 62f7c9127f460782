/*
 * Plain bean for one record from a response, holding box, order and payment values side by side.
 * Each getter returns its field and each setter replaces it, with no validation, parsing or
 * derived values. Unset ints read 0 and unset strings read null. It does not implement
 * Serializable, so Java serialization of it throws NotSerializableException.
 */
package com.telvito.qyyz.entity.response;

public class SecResponse {
    private String boxIcon;
    private int boxId;
    /**
     * boxPrice and orderPrice are strings, so any total or comparison must parse them; nothing
     * here checks their format.
     */
    private String boxPrice;
    private int count;
    private String createDate;
    /**
     * createUser and updateUser are strings here, unlike the Object-typed fields of the same names
     * in RankEntity.MhGoodsDTO.
     */
    private String createUser;
    /**
     * id, boxId and userId are ints that default to 0, so an unset id cannot be told apart from a
     * real id 0.
     */
    private int id;
    /**
     * Text, not a boolean; callers compare the string themselves.
     */
    private String isMultiOpen;
    private String name;
    private String orderNo;
    private String orderPrice;
    /**
     * orderStatus is a string while status is an int; they are separate fields, and neither is
     * derived from the other.
     */
    private String orderStatus;
    /**
     * Times and dates are unparsed strings, so no format is enforced, and comparing them in time
     * order needs parsing.
     */
    private String orderTime;
    private String payNo;
    private String payTime;
    private String payType;
    /**
     * sortNum is an int here and reads 0 when unset.
     */
    private int sortNum;
    private int status;
    private String updateDate;
    private String updateUser;
    private int userId;

    public String getBoxIcon() {
        return boxIcon;
    }

    public int getBoxId() {
        return boxId;
    }

    public String getBoxPrice() {
        return boxPrice;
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

    public int getId() {
        return id;
    }

    public String getIsMultiOpen() {
        return isMultiOpen;
    }

    public String getName() {
        return name;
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

    public String getOrderTime() {
        return orderTime;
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

    public int getSortNum() {
        return sortNum;
    }

    public int getStatus() {
        return status;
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

    public void setBoxIcon(String boxIcon) {
        this.boxIcon = boxIcon;
    }

    public void setBoxId(int boxId) {
        this.boxId = boxId;
    }

    public void setBoxPrice(String boxPrice) {
        this.boxPrice = boxPrice;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setIsMultiOpen(String isMultiOpen) {
        this.isMultiOpen = isMultiOpen;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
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

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setStatus(int status) {
        this.status = status;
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
}
