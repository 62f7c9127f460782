/*
 * Holds the data for one gift tier: tier-level text fields and an optional list of goods entries,
 * each entry being a GoodsVosBean. Both classes implement Serializable, so a GiftEntity and the
 * goods in its list can go through Java serialization together. Apart from one method, every
 * member stores or returns a field unchanged. The exception is GoodsVosBean.getPrizeRanks, which
 * turns the entry's own prizeRank text into a drawable resource id so that a view can show the
 * matching rank image.
 */
package com.telvito.qyyz.entity.response;

import android.text.TextUtils;

import com.telvito.qyyz.gdw.R;

import java.io.Serializable;
import java.util.List;

/**
 * 惊喜礼遇实体
 */
public class GiftEntity implements Serializable {

    /**
     * Can be null if never set. No accessor here guards against that, so callers must check before
     * iterating. The getter returns this same list reference, so changes made through it show up
     * in this entity.
     */
    private List<GoodsVosBean> goodsVos;
    /**
     * Kept as text, as is showProbability. Nothing in this class parses either one as a number, so
     * any numeric format is up to the code that reads them.
     */
    private String percent;
    /**
     * Tier-level rank text, separate from each goods entry's own prizeRank. getPrizeRanks reads
     * only the entry's field, never this one.
     */
    private String prizeRank;
    private String prizeRankIcon;
    /**
     * Declared as Object, so any value can be stored. For Java serialization of this entity to
     * succeed, the stored value must itself be Serializable, or a NotSerializableException is
     * thrown. The same holds for every Object field in GoodsVosBean.
     */
    private Object ruleId;
    private String showProbability;

    public List<GoodsVosBean> getGoodsVos() {
        return goodsVos;
    }

    public String getPercent() {
        return percent;
    }

    public String getPrizeRank() {
        return prizeRank;
    }

    public String getPrizeRankIcon() {
        return prizeRankIcon;
    }

    public Object getRuleId() {
        return ruleId;
    }

    public String getShowProbability() {
        return showProbability;
    }

    public void setGoodsVos(List<GoodsVosBean> goodsVos) {
        this.goodsVos = goodsVos;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setPrizeRank(String prizeRank) {
        this.prizeRank = prizeRank;
    }

    public void setPrizeRankIcon(String prizeRankIcon) {
        this.prizeRankIcon = prizeRankIcon;
    }

    public void setRuleId(Object ruleId) {
        this.ruleId = ruleId;
    }

    public void setShowProbability(String showProbability) {
        this.showProbability = showProbability;
    }

    /**
     * Must stay Serializable because serializing a GiftEntity also writes the entries held in
     * goodsVos.
     */
    public static class GoodsVosBean implements Serializable {

        private int count;
        private String createDate;
        /**
         * One of several loosely typed Object fields in this class. Nothing here reads their
         * contents; they are only stored and returned.
         */
        private Object createUser;
        private Object csFragment;
        private String detailsType;
        private Object fragmentId;
        private String fragmentIdName;
        private Object goodsAttrKeyVos;
        private Object goodsBannerVos;
        private Object goodsSkuVo;
        private String icon;
        private int id;
        private String isShow;
        private String levelReturnMsg;
        private String name;
        /**
         * Mixed price types: priceCash and priceOriginal are Strings, while priceFb and
         * priceFragment are ints. Unset int fields read as 0, and unset String fields read as
         * null.
         */
        private String priceCash;
        private int priceFb;
        private int priceFragment;
        private String priceOriginal;
        /**
         * The only input to getPrizeRanks. prizeRankIcon below is separate, and that method
         * ignores it.
         */
        private String prizeRank;
        private String prizeRankIcon;

        private int sales;
        private int sortNum;
        private int status;
        private String updateDate;
        private Object updateUser;
        /**
         * Defaults to false. Its accessors are isCanOpen and setCanOpen, so bean-style tools see
         * the property as canOpen rather than isCanOpen.
         */
        private boolean isCanOpen;

        public int getCount() {
            return count;
        }

        public String getCreateDate() {
            return createDate;
        }

        public Object getCreateUser() {
            return createUser;
        }

        public Object getCsFragment() {
            return csFragment;
        }

        public String getDetailsType() {
            return detailsType;
        }

        public Object getFragmentId() {
            return fragmentId;
        }

        public String getFragmentIdName() {
            return fragmentIdName;
        }

        public Object getGoodsAttrKeyVos() {
            return goodsAttrKeyVos;
        }

        public Object getGoodsBannerVos() {
            return goodsBannerVos;
        }

        public Object getGoodsSkuVo() {
            return goodsSkuVo;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getIsShow() {
            return isShow;
        }

        public String getLevelReturnMsg() {
            return levelReturnMsg;
        }

        public String getName() {
            return name;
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

        public String getPrizeRank() {
            return prizeRank;
        }

        public String getPrizeRankIcon() {
            return prizeRankIcon;
        }

        /**
         * Maps the rank text to a local drawable resource id for display. Only four exact strings
         * get their own image; every other input, including null and empty, falls back to the
         * silver image.
         */
        public int getPrizeRanks() {
            // This check must come before the switch, because a switch on a null String throws
            // NullPointerException. An empty string is also caught here and gets the silver image,
            // the same as the default branch.
            if (TextUtils.isEmpty(prizeRank)) {
                return R.drawable.img_single_silver;
            }
            // A String switch matches with equals, so the match is exact and case-sensitive. For
            // example, "黄金" returns img_single_gold, but "黄金 " with a trailing space falls to
            // default and returns img_single_silver.
            switch (prizeRank) {
                case "星耀":
                    return R.drawable.img_single_star;
                case "铂金":
                    return R.drawable.img_single_whitegold;
                case "黄金":
                    return R.drawable.img_single_gold;
                case "钻石":
                    return R.drawable.img_single_diamond;
                // Also covers any rank text not listed above, so a new server value shows the
                // silver image instead of failing.
                default:
                    return R.drawable.img_single_silver;
            }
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

        public String getUpdateDate() {
            return updateDate;
        }

        public Object getUpdateUser() {
            return updateUser;
        }

        public boolean isCanOpen() {
            return isCanOpen;
        }

        /**
         * Named setCanOpen rather than setIsCanOpen, which pairs it with isCanOpen above.
         */
        public void setCanOpen(boolean isCanOpen) {
            this.isCanOpen = isCanOpen;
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

        public void setCsFragment(Object csFragment) {
            this.csFragment = csFragment;
        }

        public void setDetailsType(String detailsType) {
            this.detailsType = detailsType;
        }

        public void setFragmentId(Object fragmentId) {
            this.fragmentId = fragmentId;
        }

        public void setFragmentIdName(String fragmentIdName) {
            this.fragmentIdName = fragmentIdName;
        }

        public void setGoodsAttrKeyVos(Object goodsAttrKeyVos) {
            this.goodsAttrKeyVos = goodsAttrKeyVos;
        }

        public void setGoodsBannerVos(Object goodsBannerVos) {
            this.goodsBannerVos = goodsBannerVos;
        }

        public void setGoodsSkuVo(Object goodsSkuVo) {
            this.goodsSkuVo = goodsSkuVo;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public void setLevelReturnMsg(String levelReturnMsg) {
            this.levelReturnMsg = levelReturnMsg;
        }

        public void setName(String name) {
            this.name = name;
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

        public void setPrizeRank(String prizeRank) {
            this.prizeRank = prizeRank;
        }

        public void setPrizeRankIcon(String prizeRankIcon) {
            this.prizeRankIcon = prizeRankIcon;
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

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        /**
         * As with the other Object setters, the value is stored as given. A non-Serializable value
         * only causes a failure later, when the entity is serialized.
         */
        public void setUpdateUser(Object updateUser) {
            this.updateUser = updateUser;
        }
    }
}
