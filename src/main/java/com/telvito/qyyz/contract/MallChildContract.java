/*
 * Declares a mall goods list: several loaders that differ in paging and filter parameters all feed
 * setListData, and addWish posts a wish for an item.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.MallListEntity;

import java.util.List;

public interface MallChildContract {
    /**
     * Mall goods feed and search results.
     */
    interface View extends BaseContract.BaseView {
        void setListData(List<MallListEntity> list, boolean show);

        void onErrors();

        /**
         * true when there is no flash-sale point data.
         */
        void loadPointData(boolean empty);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * page is an int here, while both getListData overloads take pageNo as a String.
         */
        void getData(String typeId, int page, String startFb, String endFb);

        void getBannerListData(String typeId, int page, String startFb, String endFb);

        /**
         * This overload takes sort, a goods name and isSecondTypes; the other takes a startFb and
         * endFb range instead.
         */
        void getListData(String typeId, String pageNo, String sort, String goodsName, boolean isSecondTypes);

        void getListData(String typeId, String pageNo, String startFb, String endFb);

        void addWish(String boxId, String brand, String goodsName, String type);

        void getPointData();
    }
}
