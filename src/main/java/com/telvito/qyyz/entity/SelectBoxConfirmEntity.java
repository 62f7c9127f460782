/*
 * Holds a box's identity and prices together with lists of goods, levels, user cards, coupons and
 * payment options, plus a nested config object. Every scalar is kept as a String, so callers parse
 * numbers such as price or count themselves. Most getters return fields as stored, possibly null;
 * getIsShowCouponList, getLevelVoList and getMhUserCardVoList substitute defaults instead. The
 * nested static classes each model one element of a list or the config. Two of them derive values:
 * PayListDTO turns its label key into an int code, and GoodsVoListDTO splits its formatted price
 * at the decimal point.
 */
package com.telvito.qyyz.entity;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.util.TextFormatUtils;

/**
 * 选择盒子
 */
public class SelectBoxConfirmEntity {
    /**
     * The scalar fields here, prices and count included, are Strings holding whatever was set;
     * nothing in this class parses or validates them.
     */
    private String boxIcon;
    private String boxId;
    private String boxName;
    private String boxType;
    private String count;
    private String discountPrice;
    /**
     * Returned as stored by getGoodsVoList, so it is null until setGoodsVoList is given a list.
     */
    private List<GoodsVoListDTO> goodsVoList;
    private String goodsVoListTopImage;
    /**
     * Raw flag text; reads go through getIsShowCouponList, which reports "0" when this is null or
     * empty.
     */
    private String isShowCouponList;
    /**
     * May stay null; getLevelVoList hides that by handing out an empty list.
     */
    private List<LevelVoListDTO> levelVoList;
    private List<MhUserCardVoListDTO> mhUserCardVoList;
    /**
     * Elements are CouponEntity, a type of this package rather than a nested DTO, and the getter
     * may return null.
     */
    private List<CouponEntity> mhUserConuponVoList;
    /**
     * Each element's getDictLabel converts its label key to an int code.
     */
    private List<PayListDTO> payList;
    private String price;
    /**
     * Null until setSystemCofigVo is called; getSystemCofigVo does not substitute an empty object.
     */
    private SystemCofigVoDTO systemCofigVo;

    public String getBoxIcon() {
        return boxIcon;
    }

    public String getBoxId() {
        return boxId;
    }

    public String getBoxName() {
        return boxName;
    }

    public String getBoxType() {
        return boxType;
    }

    public String getCount() {
        return count;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public List<GoodsVoListDTO> getGoodsVoList() {
        return goodsVoList;
    }

    public String getGoodsVoListTopImage() {
        return goodsVoListTopImage;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either yields "0"; any other value, for
     * example "1", comes back unchanged and unchecked.
     */
    public String getIsShowCouponList() {
        return TextUtils.isEmpty(isShowCouponList)?"0":isShowCouponList;
    }

    /**
     * On a null field this returns a new empty ArrayList on each call without storing it, so
     * elements added to that list are lost; store a list through setLevelVoList instead. Callers
     * can loop over the result without a null check.
     */
    public List<LevelVoListDTO> getLevelVoList() {
        return levelVoList==null?new ArrayList<>():levelVoList;
    }

    /**
     * Same null handling as getLevelVoList: a fresh, unstored empty list when the field is null.
     */
    public List<MhUserCardVoListDTO> getMhUserCardVoList() {
        return mhUserCardVoList==null?new ArrayList<>():mhUserCardVoList;
    }

    /**
     * Unlike the level and card lists, this one is returned as stored, so callers must handle
     * null.
     */
    public List<CouponEntity> getMhUserConuponVoList() {
        return mhUserConuponVoList;
    }

    /**
     * Returned as stored; null when setPayList was never called or was given null.
     */
    public List<PayListDTO> getPayList() {
        return payList;
    }

    public String getPrice() {
        return price;
    }

    public SystemCofigVoDTO getSystemCofigVo() {
        return systemCofigVo;
    }

    public void setBoxIcon(String boxIcon) {
        this.boxIcon = boxIcon;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public void setBoxType(String boxType) {
        this.boxType = boxType;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setGoodsVoList(List<GoodsVoListDTO> goodsVoList) {
        this.goodsVoList = goodsVoList;
    }

    public void setGoodsVoListTopImage(String goodsVoListTopImage) {
        this.goodsVoListTopImage = goodsVoListTopImage;
    }

    /**
     * Accepts null or empty text; the getter maps both to "0".
     */
    public void setIsShowCouponList(String isShowCouponList) {
        this.isShowCouponList = isShowCouponList;
    }

    public void setLevelVoList(List<LevelVoListDTO> levelVoList) {
        this.levelVoList = levelVoList;
    }

    public void setMhUserCardVoList(List<MhUserCardVoListDTO> mhUserCardVoList) {
        this.mhUserCardVoList = mhUserCardVoList;
    }

    public void setMhUserConuponVoList(List<CouponEntity> mhUserConuponVoList) {
        this.mhUserConuponVoList = mhUserConuponVoList;
    }

    public void setPayList(List<PayListDTO> payList) {
        this.payList = payList;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSystemCofigVo(SystemCofigVoDTO systemCofigVo) {
        this.systemCofigVo = systemCofigVo;
    }

    /**
     * One payment option. Its label key is kept as set and exposed only as an int code through
     * getDictLabel; select is a mutable flag that starts false.
     */
    public static class PayListDTO {
        private String cssClass;
        private String dictLabel;
        private String dictLabelValue;
        private String dictValue;
        private String isDefault;
        private String remark;
        private boolean select=false;

        public String getCssClass() {
            return cssClass;
        }

        /**
         * Translates the stored label key into an int code by exact, case-sensitive string match:
         * for example "ali_pay_switch" gives 1 and "wx_pay_cmb_switch" gives 4. The key must be
         * set first, because a switch on a null String throws NullPointerException. Since this
         * getter returns int while setDictLabel takes a String, the raw key cannot be read back
         * through this class.
         */
        public int getDictLabel() {
            switch (dictLabel) {

                case "wx_pay_switch":
                    return 2;

                case "ali_pay_switch":
                    return 1;

                case "ali_pay_cmb_switch":
                    return 5;

                case "wx_pay_cmb_switch":
                    return 4;

                case "hsty_ali_switch":
                    return 7;

                // Any key not listed above, including an empty string, maps to 0.
                default:
                    return 0;
            }
        }

        public String getDictLabelValue() {
            return dictLabelValue;
        }

        public String getDictValue() {
            return dictValue;
        }

        /**
         * isDefault is a String, not a boolean, and nothing in this class interprets it.
         */
        public String getIsDefault() {
            return isDefault;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isSelect() {
            return select;
        }

        public void setCssClass(String cssClass) {
            this.cssClass = cssClass;
        }

        public void setDictLabel(String dictLabel) {
            this.dictLabel = dictLabel;
        }

        public void setDictLabelValue(String dictLabelValue) {
            this.dictLabelValue = dictLabelValue;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * One user card entry. All values, dates and counts included, are Strings returned exactly as
     * set; no getter here substitutes a default.
     */
    public static class MhUserCardVoListDTO {
        private String beginDate;
        private String boxIcon;
        private String boxId;
        private String boxName;
        private String boxPrice;
        private String cardId;
        /**
         * Held beside the single cardId; this class does not keep the two in step, and
         * getCardIdList may return null.
         */
        private List<String> cardIdList;
        private String cardName;
        private String cardRule;
        private String cardType;
        private String cardUseRuleText;
        private String count;
        private String createDate;
        private String createUser;
        private String endDate;
        private String id;
        private String revision;
        private String sortNum;
        private String status;
        private String statusValue;
        private String updateDate;
        private String updateUser;
        private String userId;

        public String getBeginDate() {
            return beginDate;
        }

        public String getBoxIcon() {
            return boxIcon;
        }

        public String getBoxId() {
            return boxId;
        }

        public String getBoxName() {
            return boxName;
        }

        public String getBoxPrice() {
            return boxPrice;
        }

        public String getCardId() {
            return cardId;
        }

        public List<String> getCardIdList() {
            return cardIdList;
        }

        public String getCardName() {
            return cardName;
        }

        public String getCardRule() {
            return cardRule;
        }

        public String getCardType() {
            return cardType;
        }

        public String getCardUseRuleText() {
            return cardUseRuleText;
        }

        public String getCount() {
            return count;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getId() {
            return id;
        }

        public String getRevision() {
            return revision;
        }

        public String getSortNum() {
            return sortNum;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusValue() {
            return statusValue;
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

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public void setBoxIcon(String boxIcon) {
            this.boxIcon = boxIcon;
        }

        public void setBoxId(String boxId) {
            this.boxId = boxId;
        }

        public void setBoxName(String boxName) {
            this.boxName = boxName;
        }

        public void setBoxPrice(String boxPrice) {
            this.boxPrice = boxPrice;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public void setCardIdList(List<String> cardIdList) {
            this.cardIdList = cardIdList;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public void setCardRule(String cardRule) {
            this.cardRule = cardRule;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public void setCardUseRuleText(String cardUseRuleText) {
            this.cardUseRuleText = cardUseRuleText;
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

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRevision(String revision) {
            this.revision = revision;
        }

        public void setSortNum(String sortNum) {
            this.sortNum = sortNum;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusValue(String statusValue) {
            this.statusValue = statusValue;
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
    }

    /**
     * One level with icon, name and showProbability, all Strings returned as set; the probability
     * is never parsed here.
     */
    public static class LevelVoListDTO {
        private String levelIcon;
        private String levelName;
        private String showProbability;

        public String getLevelIcon() {
            return levelIcon;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getShowProbability() {
            return showProbability;
        }

        public void setLevelIcon(String levelIcon) {
            this.levelIcon = levelIcon;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setShowProbability(String showProbability) {
            this.showProbability = showProbability;
        }
    }

    /**
     * One goods element. priceCash is stored as a String and only reshaped by getPriceCashs; the
     * raw value stays available through getPriceCash.
     */
    public static class GoodsVoListDTO {
        private String icon;
        private String levelIcon;
        private String name;
        private String priceCash;

        public String getIcon() {
            return icon;
        }

        public String getLevelIcon() {
            return levelIcon;
        }

        public String getName() {
            return name;
        }

        public String getPriceCash() {
            return priceCash;
        }

        /**
         * Splits the formatted price into its whole part and its fraction with the dot put back in
         * front: if TextFormatUtils.formatMoney gives "12.50", split yields {"12", "50"} and the
         * result is {"12", ".50"}.
         */
        @SuppressLint("DefaultLocale")
        public String[] getPriceCashs() {
            // String.valueOf turns a null priceCash into the text "null" before formatting. split
            // takes a regular expression, so the dot is escaped; a bare "." would match every
            // character and leave an empty array.
            String[] strings = TextFormatUtils.formatMoney(String.valueOf(priceCash)).split("\\.");
            // Requires the formatted text to contain a dot: with none, split returns one element
            // and index 1 throws ArrayIndexOutOfBoundsException. With more than one dot, parts
            // after the second stay in the array untouched.
            strings[1]="."+strings[1];
            return strings;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setLevelIcon(String levelIcon) {
            this.levelIcon = levelIcon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPriceCash(String priceCash) {
            this.priceCash = priceCash;
        }
    }

    /**
     * Configuration values kept as plain Strings; there are no derived getters, so every field is
     * returned exactly as set.
     */
    public static class SystemCofigVoDTO {
        private String buyerAgreement;
        private String createDate;
        private String createUser;
        private String csBl;
        private String guide;
        private String hotLine;
        private String id;
        private String rule;
        private String sortNum;
        private String status;
        private String updateDate;
        private String updateUser;
        private String yhAgreement;
        private String ysAgreement;
        private String zxAgreement;

        public String getBuyerAgreement() {
            return buyerAgreement;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getCsBl() {
            return csBl;
        }

        public String getGuide() {
            return guide;
        }

        public String getHotLine() {
            return hotLine;
        }

        public String getId() {
            return id;
        }

        public String getRule() {
            return rule;
        }

        public String getSortNum() {
            return sortNum;
        }

        public String getStatus() {
            return status;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public String getYhAgreement() {
            return yhAgreement;
        }

        public String getYsAgreement() {
            return ysAgreement;
        }

        public String getZxAgreement() {
            return zxAgreement;
        }

        public void setBuyerAgreement(String buyerAgreement) {
            this.buyerAgreement = buyerAgreement;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setCsBl(String csBl) {
            this.csBl = csBl;
        }

        public void setGuide(String guide) {
            this.guide = guide;
        }

        public void setHotLine(String hotLine) {
            this.hotLine = hotLine;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public void setSortNum(String sortNum) {
            this.sortNum = sortNum;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public void setYhAgreement(String yhAgreement) {
            this.yhAgreement = yhAgreement;
        }

        public void setYsAgreement(String ysAgreement) {
            this.ysAgreement = ysAgreement;
        }

        public void setZxAgreement(String zxAgreement) {
            this.zxAgreement = zxAgreement;
        }
    }
}
