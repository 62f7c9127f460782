/*
 * Flattens every kind of mall row into one class so a single multi-type list can show them all.
 * The constructor fixes index, getItemType hands it to the adapter, and setters fill whichever
 * fields that kind of row uses. The goods fields mirror RecommendEntity.DataBean one for one,
 * while a header row holds lists typed by RecommendEntity's nested beans. Helpers turn the string
 * prices into display parts and a number, and turn the notices into their titles.
 */
package com.telvito.qyyz.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.TextFormatUtils;

/**
 * A row of the mall feeds, search results and favourites. index is the row type: 0 the mall header
 * (banners, categories, flash-sale boxes, notices) or a favourite, 1 a goods row, 2 a goods grid
 * cell, 3/4 the favourites' recommendation head and filler, 5 the empty-goods row.
 */
public class MallListEntity implements MultiItemEntity {
    /**
     * index is both the row kind and the adapter item type, so calling setIndex after construction
     * changes the layout the row gets.
     */
    private int index;
    /**
     * Of the goods fields from here to updateUser, only icon, id, goodsId, name and the two prices
     * have getters; the rest, such as details or sales, are stored with no reader in this class.
     */
    private String fragmentId;
    private String fragmentIdName;
    private List<Object> goodsAttrKeyVos;
    private List<Object> goodsBannerVos;
    private String icon;
    private int id;
    private int goodsId;
    private String isShow;
    private String name;
    private String priceCash;
    private String priceFb;
    private String priceFragment;
    private int sales;
    private int sortNum;
    private int status;
    private int count;
    private String csFragment;
    private String csFb;
    private String details;
    private String createDate;
    private String createUser;
    private String updateDate;
    private String updateUser;
    private boolean showFbDiscount;
    /**
     * These header lists stay null until set, so getBannerList, getSecondTypeList and
     * getSliderNotifyList return null on a row that never received them.
     */
    private List<RecommendEntity.BannerListBean> bannerList;
    private List<RecommendEntity.SecondTypeListBean> secondTypeList;
    /**
     * Unlike the other header lists, this one starts empty, so getSeckillBoxVoListBeans returns an
     * empty list, not null, until a setter replaces it.
     */
    private List<RecommendEntity.SeckillBoxVoListBean> seckillBoxVoListBeans = new ArrayList<>();
    private List<RecommendEntity.SliderNotifyList> sliderNotifyList;

    /**
     * The only constructor takes the row kind, so every row is created with its index already
     * chosen; for example, new MallListEntity(1) is a goods row.
     */
    public MallListEntity(int index) {
        this.index = index;
    }

    /**
     * Returns index unchanged, so the values in the class comment are exactly the item types the
     * multi-type adapter sees.
     */
    @Override
    public int getItemType() {
        return index;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setFragmentId(String fragmentId) {
        this.fragmentId = fragmentId;
    }

    public void setFragmentIdName(String fragmentIdName) {
        this.fragmentIdName = fragmentIdName;
    }

    public void setGoodsAttrKeyVos(List<Object> goodsAttrKeyVos) {
        this.goodsAttrKeyVos = goodsAttrKeyVos;
    }

    public void setGoodsBannerVos(List<Object> goodsBannerVos) {
        this.goodsBannerVos = goodsBannerVos;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriceCash(String priceCash) {
        this.priceCash = priceCash;
    }

    public String getPriceFb() {
        return priceFb;
    }

    public void setPriceFb(String priceFb) {
        this.priceFb = priceFb;
    }

    public void setPriceFragment(String priceFragment) {
        this.priceFragment = priceFragment;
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

    public void setCount(int count) {
        this.count = count;
    }

    public void setCsFragment(String csFragment) {
        this.csFragment = csFragment;
    }

    public void setCsFb(String csFb) {
        this.csFb = csFb;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    /**
     * The cash price split for display into its integer part and its two decimals with the dot,
     * e.g. "12.5" gives ["12", ".50"]; no price counts as 0.
     */
    public String[] getPriceCash() {
        // TextUtils.isEmpty treats null and "" alike, so both are formatted as "0". split takes a
        // regex, hence the escaped dot. The next line reads parts[1] without a length check, so it
        // relies on formatMoney's result containing a dot.
        String[] parts = TextFormatUtils.formatMoney(TextUtils.isEmpty(priceCash) ? "0" : priceCash).split("\\.");
        // split drops the separator, so the dot is put back on the decimal part; joining the two
        // parts again gives the formatted price.
        parts[1] = "." + parts[1];
        return parts;
    }

    public double getPriceFbDouble() {
        // Null or empty gives 0, and "9.9" gives 9.9. Any non-numeric text, such as "abc", makes
        // Double.parseDouble throw NumberFormatException.
        return TextUtils.isEmpty(priceFb) ? 0 : Double.parseDouble(priceFb);
    }

    public boolean isShowFbDiscount() {
        return showFbDiscount;
    }

    public void setShowFbDiscount(boolean showFbDiscount) {
        this.showFbDiscount = showFbDiscount;
    }

    public List<RecommendEntity.BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<RecommendEntity.BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<RecommendEntity.SecondTypeListBean> getSecondTypeList() {
        return secondTypeList;
    }

    public void setSecondTypeList(List<RecommendEntity.SecondTypeListBean> secondTypeList) {
        this.secondTypeList = secondTypeList;
    }

    public List<RecommendEntity.SeckillBoxVoListBean> getSeckillBoxVoListBeans() {
        return seckillBoxVoListBeans;
    }

    public void setSeckillBoxVoListBeans(List<RecommendEntity.SeckillBoxVoListBean> seckillBoxVoListBeans) {
        this.seckillBoxVoListBeans = seckillBoxVoListBeans;
    }

    public List<RecommendEntity.SliderNotifyList> getSliderNotifyList() {
        return sliderNotifyList;
    }

    public void setSliderNotifyList(List<RecommendEntity.SliderNotifyList> sliderNotifyList) {
        this.sliderNotifyList = sliderNotifyList;
    }

    /**
     * The notice titles for the marquee, in the order of getSliderNotifyList.
     */
    public List<String> getSliderNotifyListString() {
        // A new list is built on each call, so changing the result leaves sliderNotifyList
        // untouched.
        List<String> titles = new ArrayList<>();
        // A null notice list gives an empty list rather than null, and a notice with a null title
        // still adds a null entry.
        if (sliderNotifyList != null) {
            for (RecommendEntity.SliderNotifyList notice : sliderNotifyList) {
                titles.add(notice.getTitle());
            }
        }
        return titles;
    }
}
