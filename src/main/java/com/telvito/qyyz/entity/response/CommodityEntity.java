/*
 * Holds one commodity record as plain mutable fields, each with a getter and setter, plus three
 * static nested types for its attribute keys, the values under each key, and its banner pictures.
 * A CommodityEntity owns lists of GoodsAttrKeyVosDTO and GoodsBannerVosDTO, and each
 * GoodsAttrKeyVosDTO owns its own list of GoodsAttrValVosDTO, which gives a three-level tree. No
 * method validates, converts or derives anything. Every getter returns the value last given to its
 * setter, or the Java default (null, 0 or false) if that setter was never called. Nothing requires
 * a call order, and instances share no state.
 */
package com.telvito.qyyz.entity.response;

import java.util.List;

public class CommodityEntity {

    /**
     * Fields typed Object accept any value, including null, and their getters return it unchanged.
     * Callers must cast or check the runtime type before using it.
     */
    private Object bannerStr;
    private Object boxNames;
    private Object boxRuleId;
    private Object channel;
    /**
     * The int fields read 0 when never set, so a 0 read back cannot by itself tell an unset value
     * from a real zero.
     */
    private int count;
    /**
     * createDate and updateDate are kept as Strings with no parsing or format check, so any
     * ordering done on them is textual rather than by time.
     */
    private String createDate;
    private Object createUser;
    private int csFb;
    private Object csFragment;
    private String details;
    private int fragmentId;
    private String fragmentIdName;
    /**
     * goodsAttrJson is stored as an opaque Object and is never parsed into the typed
     * goodsAttrKeyVos list. The two are set and read independently, and likewise goodsSkuJson and
     * goodsSkuVoList.
     */
    private Object goodsAttrJson;
    private String icon;
    private int id;
    /**
     * Although named like flags, isCollect, isIndex, isOnSale and isShow are Strings, not
     * booleans. They are read through getIsCollect-style getters, and any test of them must
     * compare text.
     */
    private String isCollect;
    private String isIndex;
    private String isOnSale;
    private String isOnSaleValue;
    /**
     * This is the only boolean field. Its accessor pair is isRelationBox and setRelationBox, which
     * under the JavaBeans naming convention form a property called relationBox rather than
     * isRelationBox.
     */
    private boolean isRelationBox;
    private String isShow;
    private Object isSupplyGoods;
    private String name;
    /**
     * Prices are split across types: priceCash, priceCost, priceOriginal and relationBoxPrice are
     * unparsed Strings, while priceFb and priceFragment are ints. No arithmetic or conversion
     * between them happens here.
     */
    private String priceCash;
    private String priceCost;
    private int priceFb;
    private int priceFragment;
    private String priceOriginal;
    private int ptypeId;
    private String relationBoxIcon;
    private int relationBoxId;
    private String relationBoxName;
    private String relationBoxPrice;
    private int remindCount;
    private int sales;
    private int sortNum;
    private int status;
    private Object supplyGoodsId;
    private int typeId;
    private String updateDate;
    private Object updateUser;
    /**
     * Both lists stay null until a setter supplies one. Unlike ConfigEntity.getLevelList, their
     * getters do not substitute an empty list, so callers must check for null before iterating.
     */
    private List<GoodsAttrKeyVosDTO> goodsAttrKeyVos;
    private List<GoodsBannerVosDTO> goodsBannerVos;
    private Object goodsSkuJson;
    private Object goodsSkuVoList;

    public Object getBannerStr() {
        return bannerStr;
    }

    public Object getBoxNames() {
        return boxNames;
    }

    public Object getBoxRuleId() {
        return boxRuleId;
    }

    public Object getChannel() {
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

    public Object getCsFragment() {
        return csFragment;
    }

    public String getDetails() {
        return details;
    }

    public int getFragmentId() {
        return fragmentId;
    }

    public String getFragmentIdName() {
        return fragmentIdName;
    }

    public Object getGoodsAttrJson() {
        return goodsAttrJson;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * returned reference changes this entity's contents.
     */
    public List<GoodsAttrKeyVosDTO> getGoodsAttrKeyVos() {
        return goodsAttrKeyVos;
    }

    public List<GoodsBannerVosDTO> getGoodsBannerVos() {
        return goodsBannerVos;
    }

    public Object getGoodsSkuJson() {
        return goodsSkuJson;
    }

    public Object getGoodsSkuVoList() {
        return goodsSkuVoList;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public String getIsIndex() {
        return isIndex;
    }

    public String getIsOnSale() {
        return isOnSale;
    }

    public String getIsOnSaleValue() {
        return isOnSaleValue;
    }

    public String getIsShow() {
        return isShow;
    }

    public Object getIsSupplyGoods() {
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

    public String getRelationBoxIcon() {
        return relationBoxIcon;
    }

    public int getRelationBoxId() {
        return relationBoxId;
    }

    public String getRelationBoxName() {
        return relationBoxName;
    }

    public String getRelationBoxPrice() {
        return relationBoxPrice;
    }

    public int getRemindCount() {
        return remindCount;
    }

    public int getSales() {
        return sales;
    }

    public int getSortNum() {
        return sortNum;
    }

    public int getStatus() {
        return status;
    }

    public Object getSupplyGoodsId() {
        return supplyGoodsId;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public Object getUpdateUser() {
        return updateUser;
    }

    /**
     * Reads the isRelationBox field; a commodity whose setRelationBox was never called reports
     * false.
     */
    public boolean isRelationBox() {
        return isRelationBox;
    }

    public void setBannerStr(Object bannerStr) {
        this.bannerStr = bannerStr;
    }

    public void setBoxNames(Object boxNames) {
        this.boxNames = boxNames;
    }

    public void setBoxRuleId(Object boxRuleId) {
        this.boxRuleId = boxRuleId;
    }

    public void setChannel(Object channel) {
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

    public void setCsFragment(Object csFragment) {
        this.csFragment = csFragment;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setFragmentId(int fragmentId) {
        this.fragmentId = fragmentId;
    }

    public void setFragmentIdName(String fragmentIdName) {
        this.fragmentIdName = fragmentIdName;
    }

    public void setGoodsAttrJson(Object goodsAttrJson) {
        this.goodsAttrJson = goodsAttrJson;
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * show through getGoodsAttrKeyVos.
     */
    public void setGoodsAttrKeyVos(List<GoodsAttrKeyVosDTO> goodsAttrKeyVos) {
        this.goodsAttrKeyVos = goodsAttrKeyVos;
    }

    public void setGoodsBannerVos(List<GoodsBannerVosDTO> goodsBannerVos) {
        this.goodsBannerVos = goodsBannerVos;
    }

    public void setGoodsSkuJson(Object goodsSkuJson) {
        this.goodsSkuJson = goodsSkuJson;
    }

    public void setGoodsSkuVoList(Object goodsSkuVoList) {
        this.goodsSkuVoList = goodsSkuVoList;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsIndex(String isIndex) {
        this.isIndex = isIndex;
    }

    public void setIsOnSale(String isOnSale) {
        this.isOnSale = isOnSale;
    }

    public void setIsOnSaleValue(String isOnSaleValue) {
        this.isOnSaleValue = isOnSaleValue;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setIsSupplyGoods(Object isSupplyGoods) {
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

    /**
     * Writes the isRelationBox field. The parameter is named relationBox, so the assignment needs
     * no this qualifier.
     */
    public void setRelationBox(boolean relationBox) {
        isRelationBox = relationBox;
    }

    public void setRelationBoxIcon(String relationBoxIcon) {
        this.relationBoxIcon = relationBoxIcon;
    }

    public void setRelationBoxId(int relationBoxId) {
        this.relationBoxId = relationBoxId;
    }

    public void setRelationBoxName(String relationBoxName) {
        this.relationBoxName = relationBoxName;
    }

    public void setRelationBoxPrice(String relationBoxPrice) {
        this.relationBoxPrice = relationBoxPrice;
    }

    public void setRemindCount(int remindCount) {
        this.remindCount = remindCount;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupplyGoodsId(Object supplyGoodsId) {
        this.supplyGoodsId = supplyGoodsId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateUser(Object updateUser) {
        this.updateUser = updateUser;
    }

    /**
     * Because it is a static nested type, it can be created without an enclosing CommodityEntity.
     * Each instance describes one attribute key and holds the list of values offered under that
     * key.
     */
    public static class GoodsAttrKeyVosDTO {

        private String attrName;
        private Object attrs;
        private String createDate;
        private Object createUser;
        private int goodsId;
        private int id;
        private Object isSupplyAttrKey;
        private int sortNum;
        private int status;
        private Object supplyGoodsId;
        /**
         * The explicit 0 matches the int default, so both a fresh instance and one whose
         * setTargetId was never called report 0.
         */
        private int targetId = 0;
        private Object title;
        private String updateDate;
        private Object updateUser;
        /**
         * Null until setGoodsAttrValVos is called. getGoodsAttrValVos returns this reference as
         * stored, with no empty-list fallback.
         */
        private List<GoodsAttrValVosDTO> goodsAttrValVos;

        public String getAttrName() {
            return attrName;
        }

        public Object getAttrs() {
            return attrs;
        }

        public String getCreateDate() {
            return createDate;
        }

        public Object getCreateUser() {
            return createUser;
        }

        public List<GoodsAttrValVosDTO> getGoodsAttrValVos() {
            return goodsAttrValVos;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public int getId() {
            return id;
        }

        public Object getIsSupplyAttrKey() {
            return isSupplyAttrKey;
        }

        public int getSortNum() {
            return sortNum;
        }

        public int getStatus() {
            return status;
        }

        public Object getSupplyGoodsId() {
            return supplyGoodsId;
        }

        public int getTargetId() {
            return targetId;
        }

        public Object getTitle() {
            return title;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public Object getUpdateUser() {
            return updateUser;
        }

        public void setAttrName(String attrName) {
            this.attrName = attrName;
        }

        public void setAttrs(Object attrs) {
            this.attrs = attrs;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setCreateUser(Object createUser) {
            this.createUser = createUser;
        }

        public void setGoodsAttrValVos(List<GoodsAttrValVosDTO> goodsAttrValVos) {
            this.goodsAttrValVos = goodsAttrValVos;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsSupplyAttrKey(Object isSupplyAttrKey) {
            this.isSupplyAttrKey = isSupplyAttrKey;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSupplyGoodsId(Object supplyGoodsId) {
            this.supplyGoodsId = supplyGoodsId;
        }

        public void setTargetId(int targetId) {
            this.targetId = targetId;
        }

        public void setTitle(Object title) {
            this.title = title;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public void setUpdateUser(Object updateUser) {
            this.updateUser = updateUser;
        }

        /**
         * Holds one value under an attribute key. attrKeyId and attrKeyName are stored
         * independently, and nothing checks that they match the id and attrName of the
         * GoodsAttrKeyVosDTO whose list contains this value.
         */
        public static class GoodsAttrValVosDTO {

            private Object attr;
            private int attrKeyId;
            private String attrKeyName;
            private String attrValue;
            private String createDate;
            private Object createUser;
            /**
             * goodId is an int while goodSId is an Object. They are separate fields with separate
             * accessors, and setting one leaves the other untouched.
             */
            private int goodId;
            private Object goodSId;
            private int id;
            private Object isSupplyAttrVal;
            private int sortNum;
            private int status;
            private Object supplyGoodsId;
            private String updateDate;
            private Object updateUser;

            public Object getAttr() {
                return attr;
            }

            public int getAttrKeyId() {
                return attrKeyId;
            }

            public String getAttrKeyName() {
                return attrKeyName;
            }

            public String getAttrValue() {
                return attrValue;
            }

            public String getCreateDate() {
                return createDate;
            }

            public Object getCreateUser() {
                return createUser;
            }

            public int getGoodId() {
                return goodId;
            }

            public Object getGoodSId() {
                return goodSId;
            }

            public int getId() {
                return id;
            }

            public Object getIsSupplyAttrVal() {
                return isSupplyAttrVal;
            }

            public int getSortNum() {
                return sortNum;
            }

            public int getStatus() {
                return status;
            }

            public Object getSupplyGoodsId() {
                return supplyGoodsId;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public Object getUpdateUser() {
                return updateUser;
            }

            /**
             * Accepts any Object, including null, and stores it without inspection.
             */
            public void setAttr(Object attr) {
                this.attr = attr;
            }

            public void setAttrKeyId(int attrKeyId) {
                this.attrKeyId = attrKeyId;
            }

            public void setAttrKeyName(String attrKeyName) {
                this.attrKeyName = attrKeyName;
            }

            public void setAttrValue(String attrValue) {
                this.attrValue = attrValue;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setCreateUser(Object createUser) {
                this.createUser = createUser;
            }

            public void setGoodId(int goodId) {
                this.goodId = goodId;
            }

            public void setGoodSId(Object goodSId) {
                this.goodSId = goodSId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsSupplyAttrVal(Object isSupplyAttrVal) {
                this.isSupplyAttrVal = isSupplyAttrVal;
            }

            public void setSortNum(int sortNum) {
                this.sortNum = sortNum;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSupplyGoodsId(Object supplyGoodsId) {
                this.supplyGoodsId = supplyGoodsId;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public void setUpdateUser(Object updateUser) {
                this.updateUser = updateUser;
            }
        }
    }

    /**
     * Holds one banner picture of a commodity. picture is a String kept exactly as given, and
     * sortNum is only stored; nothing here sorts the banner list by it.
     */
    public static class GoodsBannerVosDTO {

        private String createDate;
        private Object createUser;
        /**
         * Here goodId is typed Object, unlike the int goodId of GoodsAttrValVosDTO, so code
         * comparing the two must first cast or convert this value.
         */
        private Object goodId;
        private int id;
        private String picture;
        private int sortNum;
        private int status;
        private String updateDate;
        private Object updateUser;

        public String getCreateDate() {
            return createDate;
        }

        public Object getCreateUser() {
            return createUser;
        }

        public Object getGoodId() {
            return goodId;
        }

        public int getId() {
            return id;
        }

        public String getPicture() {
            return picture;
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

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setCreateUser(Object createUser) {
            this.createUser = createUser;
        }

        /**
         * Stores any Object as given, so a number, a string or null all pass through unchanged to
         * getGoodId.
         */
        public void setGoodId(Object goodId) {
            this.goodId = goodId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPicture(String picture) {
            this.picture = picture;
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
}
