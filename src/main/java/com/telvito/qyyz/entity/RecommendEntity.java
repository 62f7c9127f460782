/*
 * A read-only response bean: every field has a getter and none has a setter, so values come from
 * deserialisation. The nested bean types are also the element types of MallListEntity's header
 * lists, so a header row can take these lists as they are. Any list missing from a response stays
 * null.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A mall response: a page of goods (data) and, for the banner request, the header content
 * (banners, second-level categories, flash-sale boxes, notices).
 */
public class RecommendEntity {
    /**
     * The field names serve as the JSON keys for a field-name parser such as Gson, so renaming a
     * field stops it from being filled.
     */
    private List<DataBean> data;
    private List<BannerListBean> bannerList;
    private List<SecondTypeListBean> secondTypeList;
    private List<SeckillBoxVoListBean> seckillBoxVoList;
    private List<SliderNotifyList> sliderNotifyList;

    public List<DataBean> getData() {
        return data;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<SecondTypeListBean> getSecondTypeList() {
        return secondTypeList;
    }

    /**
     * The getter name drops Vo, but the field, and so the key, is seckillBoxVoList.
     */
    public List<SeckillBoxVoListBean> getSeckillBoxList() {
        return seckillBoxVoList;
    }

    public List<SliderNotifyList> getSliderNotifyList() {
        return sliderNotifyList;
    }

    /**
     * A goods row.
     */
    public static class DataBean {
        /**
         * These fields match MallListEntity's goods fields one for one, so a mall row can be built
         * by copying each getter into the matching setter.
         */
        private int id;
        private String name;
        private String icon;
        /**
         * Prices are Strings; once copied over, priceCash feeds MallListEntity.getPriceCash and
         * priceFb its getPriceFbDouble.
         */
        private String priceCash;
        private String priceFb;
        private String priceFragment;
        private String fragmentId;
        private String fragmentIdName;
        private List<Object> goodsAttrKeyVos;
        private List<Object> goodsBannerVos;
        private String isShow;
        private int sales;
        private int sortNum;
        private int status;
        private int count;
        private String csFragment;
        private String csFb;
        private String details;
        /**
         * A primitive, so it reads false when the key is absent; isShow stays a String, while
         * sales, sortNum, status and count are ints that read 0 when absent.
         */
        private boolean showFbDiscount;
        private String createDate;
        private String createUser;
        private String updateDate;
        private String updateUser;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getPriceCash() {
            return priceCash;
        }

        public String getPriceFb() {
            return priceFb;
        }

        public String getPriceFragment() {
            return priceFragment;
        }

        public String getFragmentId() {
            return fragmentId;
        }

        public String getFragmentIdName() {
            return fragmentIdName;
        }

        public List<Object> getGoodsAttrKeyVos() {
            return goodsAttrKeyVos;
        }

        public List<Object> getGoodsBannerVos() {
            return goodsBannerVos;
        }

        public String getIsShow() {
            return isShow;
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

        public int getCount() {
            return count;
        }

        public String getCsFragment() {
            return csFragment;
        }

        public String getCsFb() {
            return csFb;
        }

        public String getDetails() {
            return details;
        }

        public boolean isShowFbDiscount() {
            return showFbDiscount;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public String getUpdateUser() {
            return updateUser;
        }
    }

    /**
     * A banner: type "1" does nothing, "2" shows popPicture, "3" opens the notice contentId.
     */
    public static class BannerListBean {
        private String picture;
        /**
         * type is text, so compare it by equals against "1", "2" or "3"; any other value matches
         * none of the cases in the class comment.
         */
        private String type;
        private String sizeType;
        private String popPicture;
        /**
         * contentId is kept as a String even though it names a notice, so convert it before using
         * it as a number.
         */
        private String contentId;

        public String getPicture() {
            return picture;
        }

        public String getType() {
            return type;
        }

        public String getSizeType() {
            return sizeType;
        }

        public String getPopPicture() {
            return popPicture;
        }

        public String getContentId() {
            return contentId;
        }
    }

    /**
     * A second-level category in the mall header. Its id, name and icon match
     * MenuEntity.SunTypesBean, but the two are separate classes with no conversion between them.
     */
    public static class SecondTypeListBean {
        private int id;
        private String name;
        private String icon;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }

    /**
     * A flash-sale box; segmentEndTime is when its session ends.
     */
    public static class SeckillBoxVoListBean {
        /**
         * Both prices and segmentEndTime are Strings; segmentEndTime must be parsed before it can
         * be compared with the current time.
         */
        private String boxIcon;
        private String boxPrice;
        private String seckillPrice;
        private String segmentEndTime;

        public String getBoxIcon() {
            return boxIcon;
        }

        public String getBoxPrice() {
            return boxPrice;
        }

        public String getSeckillPrice() {
            return seckillPrice;
        }

        public String getSegmentEndTime() {
            return segmentEndTime;
        }
    }

    /**
     * A scrolling notice: title is shown in the marquee, content (HTML) on its detail page.
     * Serializable because it travels in an intent.
     */
    public static class SliderNotifyList implements Serializable {
        /**
         * title and content have no setters; since the class is Serializable, a notice sent
         * through an intent arrives as a copy carrying both fields.
         */
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
