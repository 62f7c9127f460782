/*
 * Carries one ranked entry from a response: a few top-level values plus a nested goods record,
 * which is a separate bean. Every member is a plain field behind a getter and setter with no
 * checks. An instance is filled through the setters and read back unchanged. Numbers that arrive
 * as text stay text, and fields typed Object keep whatever value was set. Neither class implements
 * Serializable, so Java serialization of either throws NotSerializableException.
 */
package com.telvito.qyyz.entity.response;

public class RankEntity {

    /**
     * Stored as a string, so nothing here checks or rounds it; callers that compare or add costs
     * must parse it first.
     */
    private String actualCost;
    /**
     * Typed Object, so it accepts any value, including null, and callers must check its runtime
     * type before using it as a number or as text.
     */
    private Object goodsId;
    /**
     * Holds a reference to the nested record and stays null until setMhGoods is called.
     */
    private MhGoodsDTO mhGoods;
    private String phone;
    /**
     * Primitive int, so an entry whose sort was never set reads back as 0 and cannot be told apart
     * from an explicit 0.
     */
    private int sort;

    public String getActualCost() {
        return actualCost;
    }

    public Object getGoodsId() {
        return goodsId;
    }

    /**
     * Returns the stored instance itself, not a copy, so changes made through it show up in this
     * entry.
     */
    public MhGoodsDTO getMhGoods() {
        return mhGoods;
    }

    public String getPhone() {
        return phone;
    }

    public int getSort() {
        return sort;
    }

    public void setActualCost(String actualCost) {
        this.actualCost = actualCost;
    }

    public void setGoodsId(Object goodsId) {
        this.goodsId = goodsId;
    }

    public void setMhGoods(MhGoodsDTO mhGoods) {
        this.mhGoods = mhGoods;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Static nested class, so it can be created and filled without any RankEntity instance and
     * attached later with setMhGoods.
     */
    public static class MhGoodsDTO {
        /**
         * Like the other Object-typed fields of this class, it takes any value, null included, and
         * its getter hands it back uncast.
         */
        private Object boxRuleId;
        private String channel;
        private int count;
        /**
         * Dates are kept as unparsed strings, so no format is enforced, and ordering or comparing
         * them needs parsing first.
         */
        private String createDate;
        private Object createUser;
        private int csFb;
        private Object fragmentId;
        private String icon;
        /**
         * Unlike supplyGoodsId, which is a string, this id is an int and reads 0 when unset.
         */
        private int id;
        private String isIndex;
        private String isOnSale;
        private String isShow;
        /**
         * An int flag, whereas isIndex, isOnSale and isShow are strings, so each kind needs its
         * own comparison.
         */
        private int isSupplyGoods;
        private String name;
        /**
         * priceCash, priceCost and priceOriginal are strings, while priceFb and priceFragment are
         * ints; only the int ones can be used in arithmetic without parsing.
         */
        private String priceCash;
        private String priceCost;
        private int priceFb;
        private int priceFragment;
        private String priceOriginal;
        private int ptypeId;
        private int remindCount;
        private int revision;
        /**
         * Counts such as count, remindCount and sales are ints that read 0 when never set.
         */
        private int sales;
        /**
         * Typed Object, unlike the int sort of RankEntity itself; the two are separate fields with
         * no link between them.
         */
        private Object sort;
        private Object sortNum;
        private String status;
        private String supplyGoodsId;
        private Object typeId;
        private String updateDate;
        private Object updateUser;

        public Object getBoxRuleId() {
            return boxRuleId;
        }

        public String getChannel() {
            return channel;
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

        public int getCsFb() {
            return csFb;
        }

        public Object getFragmentId() {
            return fragmentId;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getIsIndex() {
            return isIndex;
        }

        public String getIsOnSale() {
            return isOnSale;
        }

        public String getIsShow() {
            return isShow;
        }

        public int getIsSupplyGoods() {
            return isSupplyGoods;
        }

        public String getName() {
            return name;
        }

        public String getPriceCash() {
            return priceCash;
        }

        public String getPriceCost() {
            return priceCost;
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

        public int getPtypeId() {
            return ptypeId;
        }

        public int getRemindCount() {
            return remindCount;
        }

        public int getRevision() {
            return revision;
        }

        public int getSales() {
            return sales;
        }

        public Object getSort() {
            return sort;
        }

        public Object getSortNum() {
            return sortNum;
        }

        public String getStatus() {
            return status;
        }

        public String getSupplyGoodsId() {
            return supplyGoodsId;
        }

        public Object getTypeId() {
            return typeId;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public Object getUpdateUser() {
            return updateUser;
        }

        public void setBoxRuleId(Object boxRuleId) {
            this.boxRuleId = boxRuleId;
        }

        public void setChannel(String channel) {
            this.channel = channel;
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

        public void setCsFb(int csFb) {
            this.csFb = csFb;
        }

        public void setFragmentId(Object fragmentId) {
            this.fragmentId = fragmentId;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsIndex(String isIndex) {
            this.isIndex = isIndex;
        }

        public void setIsOnSale(String isOnSale) {
            this.isOnSale = isOnSale;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public void setIsSupplyGoods(int isSupplyGoods) {
            this.isSupplyGoods = isSupplyGoods;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPriceCash(String priceCash) {
            this.priceCash = priceCash;
        }

        public void setPriceCost(String priceCost) {
            this.priceCost = priceCost;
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

        public void setPtypeId(int ptypeId) {
            this.ptypeId = ptypeId;
        }

        public void setRemindCount(int remindCount) {
            this.remindCount = remindCount;
        }

        public void setRevision(int revision) {
            this.revision = revision;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        public void setSortNum(Object sortNum) {
            this.sortNum = sortNum;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSupplyGoodsId(String supplyGoodsId) {
            this.supplyGoodsId = supplyGoodsId;
        }

        public void setTypeId(Object typeId) {
            this.typeId = typeId;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public void setUpdateUser(Object updateUser) {
            this.updateUser = updateUser;
        }
    }
}
