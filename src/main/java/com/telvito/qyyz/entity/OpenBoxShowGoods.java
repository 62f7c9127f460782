/*
 * Groups a box icon, two strings named official1 and official2, and a list of goods entries, each
 * carrying its own icons, names and cash price. Instances are plain mutable holders, and only the
 * goods price getter transforms its value.
 */
package com.telvito.qyyz.entity;

import android.text.TextUtils;

import java.util.List;

public class OpenBoxShowGoods {
    private String boxIcon;
    private List<GoodsDetailsVoListDTO> goodsDetailsVoList;
    private String official1;
    private String official2;

    /**
     * One goods entry in goodsDetailsVoList; all fields are strings kept as set, and the no-arg
     * constructor leaves them null.
     */
    public static class GoodsDetailsVoListDTO {
        private String icon;
        private String id;
        private String levelIcon;
        private String levelName;
        private String name;
        private String priceCash;

        public GoodsDetailsVoListDTO() {
        }

        public String getIcon() {
            return this.icon;
        }

        public String getId() {
            return this.id;
        }

        public String getLevelIcon() {
            return this.levelIcon;
        }

        public String getLevelName() {
            return this.levelName;
        }

        public String getName() {
            return this.name;
        }

        public String getPriceCash() {
            // Keeps only the text before the first dot, so "12.99" becomes "12" (truncated, not
            // rounded) and "8" stays "8"; null or empty yields "".
            return TextUtils.isEmpty(this.priceCash) ? "" : this.priceCash.split("\\.")[0];
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLevelIcon(String levelIcon) {
            this.levelIcon = levelIcon;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPriceCash(String priceCash) {
            this.priceCash = priceCash;
        }
    }

    public String getBoxIcon() {
        return this.boxIcon;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so changes made to it show up
     * in this object.
     */
    public List<GoodsDetailsVoListDTO> getGoodsDetailsVoList() {
        return this.goodsDetailsVoList;
    }

    public String getOfficial1() {
        return this.official1;
    }

    public String getOfficial2() {
        return this.official2;
    }

    public void setBoxIcon(String boxIcon) {
        this.boxIcon = boxIcon;
    }

    public void setGoodsDetailsVoList(List<GoodsDetailsVoListDTO> goodsDetailsVoList) {
        this.goodsDetailsVoList = goodsDetailsVoList;
    }

    public void setOfficial1(String official1) {
        this.official1 = official1;
    }

    public void setOfficial2(String official2) {
        this.official2 = official2;
    }
}
