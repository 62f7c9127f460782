/*
 * Serializable holder for one attribute row of a goods item, with prices, stock count, sort order,
 * status and audit fields. Every accessor reads or writes its field directly, with no conversion
 * or default. Because the class implements Serializable, every value stored in it must be
 * serializable for an instance to be written out.
 */
package com.telvito.qyyz.entity.response;

import java.io.Serializable;

public class AttributeEntity implements Serializable {

    /**
     * attrPath : www
     * boxId : null
     * boxRuleId : null
     * count : 10000
     * createDate : 2022-10-17 19:48:21
     * createUser : null
     * fragmentIdName : null
     * goodId : 49
     * id : 1
     * priceCash : null
     * priceFb : 0
     * priceFragment : 6
     * priceOriginal : 500
     * sortNum : 1
     * status : 0
     * updateDate : null
     * updateUser : null
     */

    private String attrPath;
    /**
     * Typed as Object because the sample shows null for these. Whatever value is stored is handed
     * back as is, so callers must check its runtime type before casting, and a non-serializable
     * value here would make serializing the entity fail.
     */
    private Object boxId;
    private Object boxRuleId;
    private int count;
    private String createDate;
    private Object createUser;
    private String fragmentIdName;
    /**
     * Links this attribute to its goods item by numeric id, as goodId 49 in the sample.
     */
    private int goodId;
    /**
     * Not listed in the sample above; stays null unless setIcon is called.
     */
    private String icon;
    private int id;
    /**
     * Prices use mixed types: priceCash and priceOriginal are strings, while priceFb and
     * priceFragment are ints. A missing int price therefore reads as 0 rather than null. In the
     * sample, priceOriginal is 500 and priceFragment is 6.
     */
    private String priceCash;
    private int priceFb;
    private int priceFragment;
    private String priceOriginal;
    /**
     * Sort order and status are plain ints with no range check; the sample shows sortNum 1 and
     * status 0.
     */
    private int sortNum;
    private int status;
    private String updateDate;
    private Object updateUser;

    public String getAttrPath() {
        return attrPath;
    }

    public Object getBoxId() {
        return boxId;
    }

    public Object getBoxRuleId() {
        return boxRuleId;
    }

    public int getCount() {
        return count;
    }

    public String getCreateDate() {
        return createDate;
    }

    public Object getCreateUser() {
        return createUser;
    }

    public String getFragmentIdName() {
        return fragmentIdName;
    }

    public int getGoodId() {
        return goodId;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getPriceCash() {
        return priceCash;
    }

    public int getPriceFb() {
        return priceFb;
    }

    public int getPriceFragment() {
        return priceFragment;
    }

    public String getPriceOriginal() {
        return priceOriginal;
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

    public Object getUpdateUser() {
        return updateUser;
    }

    public void setAttrPath(String attrPath) {
        this.attrPath = attrPath;
    }

    public void setBoxId(Object boxId) {
        this.boxId = boxId;
    }

    public void setBoxRuleId(Object boxRuleId) {
        this.boxRuleId = boxRuleId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUser(Object createUser) {
        this.createUser = createUser;
    }

    public void setFragmentIdName(String fragmentIdName) {
        this.fragmentIdName = fragmentIdName;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPriceCash(String priceCash) {
        this.priceCash = priceCash;
    }

    public void setPriceFb(int priceFb) {
        this.priceFb = priceFb;
    }

    public void setPriceFragment(int priceFragment) {
        this.priceFragment = priceFragment;
    }

    public void setPriceOriginal(String priceOriginal) {
        this.priceOriginal = priceOriginal;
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

    public void setUpdateUser(Object updateUser) {
        this.updateUser = updateUser;
    }
}
