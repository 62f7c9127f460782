/*
 * Serializable holder for a blind box, including daily-open fields and the gift list with drop
 * rates. Most accessors just store and return values. Three getters derive values:
 * getIsDailyOpenBox tests the flag text for "1", getDailyOpenBoxPrice parses the price text into a
 * double, and getLevelList returns a filtered copy of the gift list that keeps only entries with a
 * positive percent.
 */
package com.telvito.qyyz.entity;

import com.telvito.qyyz.entity.response.GiftEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.TextFormatUtils;

public class BoxEntity implements Serializable {
    private int id;
    private String name;
    private String icon;
    private String iconIos;//ios盒子
    private String price;
    private String productImg;//盒子展示图
    private String discountPrice;//打折后的盒子价格

    /**
     * Raw list as set; callers see it only through getLevelList's filtered copy.
     */
    private List<GiftEntity> levelList;//盒子爆率列表

    private List<GiftEntity.GoodsVosBean> daydayOpenBoxIndexShowGoodsVos;//天天开盒每日推荐祖品列表新用户
    private List<String> goodsIcons;//天天开盒每日推荐祖品列表 老用户
    private String daydayOpenBoxPrice;//天天开盒价格
    private String daydayOpenBoxPayOfficial;//直接支付时的单号
    /**
     * Accessed as setCanOpen and isCanOpen; it is false until set.
     */
    private boolean isCanOpen;//是否可以开盒
    /**
     * This String flag is exposed as a boolean by getIsDailyOpenBox.
     */
    private String isDayDayOpenBox;//是否是天天开盒专属盒子 1是 0不是
    private String daydayOpenBoxNewUserFirstDialog;//天天开盒第一盒直接支付的弹框
    private String hadCardMessage;//有卡密弹框提示
    private boolean isSpecialBox;//true : 天天开盒用户第一盒
    private String specialBoxByMsg;

    public BoxEntity() {
    }

    public String getIconIos() {
        return iconIos;
    }

    public boolean isSpecialBox() {
        return isSpecialBox;
    }

    public void setSpecialBox(boolean specialBox) {
        isSpecialBox = specialBox;
    }

    public String getSpecialBoxByMsg() {
        return specialBoxByMsg;
    }

    public void setSpecialBoxByMsg(String specialBoxByMsg) {
        this.specialBoxByMsg = specialBoxByMsg;
    }

    public String getTypeBoxOfficial() {
        return typeBoxOfficial;
    }

    public void setTypeBoxOfficial(String typeBoxOfficial) {
        this.typeBoxOfficial = typeBoxOfficial;
    }

    /**
     * Declared after its accessors; field order in Java does not affect them.
     */
    private String typeBoxOfficial;
    private String maxDiscount;
    private String discount;

    private String levelReturnMsg;//规则下方 展示盲盒不足南宫格回退提示
    /**
     * Separate from id. No setter is declared here, so it reads 0 until assigned.
     */
    private int boxId;

    //直播
    private String streamer;

    public String getLevelReturnMsg() {
        return levelReturnMsg;
    }

    public void setLevelReturnMsg(String levelReturnMsg) {
        this.levelReturnMsg = levelReturnMsg;
    }

    public List<GiftEntity.GoodsVosBean> getDaydayOpenBoxIndexShowGoodsVos() {
        return daydayOpenBoxIndexShowGoodsVos;
    }

    public void setHadCardMessage(String hadCardMessage) {
        this.hadCardMessage = hadCardMessage;
    }

    public String getHadCardMessage() {
        return hadCardMessage;
    }

    public void setDaydayOpenBoxNewUserFirstDialog(String daydayOpenBoxNewUserFirstDialog) {
        this.daydayOpenBoxNewUserFirstDialog = daydayOpenBoxNewUserFirstDialog;
    }

    public String getDaydayOpenBoxNewUserFirstDialog() {
        return daydayOpenBoxNewUserFirstDialog;
    }

    public void setIsDaydayOpenBox(String isDayDayOpenBox) {
        this.isDayDayOpenBox = isDayDayOpenBox;
    }

    /**
     * "1".equals handles null, so an unset flag gives false; any text other than "1" also gives
     * false.
     */
    public boolean getIsDailyOpenBox() {
        return "1".equals(this.isDayDayOpenBox);
    }

    public void setDaydayOpenBoxIndexShowGoodsVos(List<GiftEntity.GoodsVosBean> daydayOpenBoxIndexShowGoodsVos) {
        this.daydayOpenBoxIndexShowGoodsVos = daydayOpenBoxIndexShowGoodsVos;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getBoxId() {
        return boxId;
    }

    public void setMaxDiscount(String maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setCanOpen(boolean canOpen) {
        isCanOpen = canOpen;
    }

    public boolean isCanOpen() {
        return isCanOpen;
    }

    public String getDailyOpenBoxPayOfficial() {
        return this.daydayOpenBoxPayOfficial;
    }

    public void setDaydayOpenBoxPayOfficial(String daydayOpenBoxPayOfficial) {
        this.daydayOpenBoxPayOfficial = daydayOpenBoxPayOfficial;
    }

    /**
     * A null price gives 0. Any other text, including "", goes through TextFormatUtils.formatPrice
     * and then Double.parseDouble, which throws NumberFormatException if the formatted text is not
     * a number.
     */
    public double getDailyOpenBoxPrice() {
        double price = 0;
        if (this.daydayOpenBoxPrice != null) {
            price = Double.parseDouble(TextFormatUtils.formatPrice(this.daydayOpenBoxPrice));
        }
        return price;
    }

    public void setDaydayOpenBoxPrice(String daydayOpenBoxPrice) {
        this.daydayOpenBoxPrice = daydayOpenBoxPrice;
    }

    public String getStreamer() {
        return streamer;
    }

    public void setStreamer(String streamer) {
        this.streamer = streamer;
    }

    public List<String> getGoodsIcons() {
        return goodsIcons;
    }

    public void setGoodsIcons(List<String> goodsIcons) {
        this.goodsIcons = goodsIcons;
    }

    public void setLevelList(List<GiftEntity> levelList) {
        this.levelList = levelList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public List<GiftEntity> getLevelList() {
        // Replaces a null list with an empty one so the loop below never meets null; this writes
        // the field.
        if(this.levelList == null) {
            this.levelList = new ArrayList<GiftEntity>();
        }
        // Builds a new list on each call, so changes to the result never reach the stored list.
        List<GiftEntity> levelList = new ArrayList<GiftEntity>();
        for (GiftEntity giftEntity: this.levelList) {
            // Keeps only positive drop rates; for example, percents "0.5", "0" and "1.2" yield two
            // entries. A null percent makes parseDouble throw NullPointerException, and
            // non-numeric text throws NumberFormatException.
            if(Double.parseDouble(giftEntity.getPercent()) > 0) {
                levelList.add(giftEntity);
            }
        }
        return levelList;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getMaxDiscount() {
        return maxDiscount;
    }

    public String getDiscount() {
        return discount;
    }

    /**
     * Stores the given list reference as is; getLevelList still filters it on each read.
     */
    public BoxEntity(int id, String name, String icon, String price, List<GiftEntity> levelList) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.price = price;
        this.levelList = levelList;
    }
}
