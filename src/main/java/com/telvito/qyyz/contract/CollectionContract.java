/*
 * Declares the favourites screen: paged loads fill the list through setListData, and the per-row
 * actions carry the row position.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.MallListEntity;

import java.util.List;

public interface CollectionContract {
    /**
     * Favourites list: rows are MallListEntity items; a cancelled favourite is removed by position.
     */
    interface View extends BaseContract.BaseView {
        void cancelSuccessful(int position, MallListEntity entity);

        void error();

        void setListData(List<MallListEntity> data);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getCollectionData(int page);

        /**
         * Takes the row position with the entity, the same pair that cancelSuccessful receives.
         */
        void cancelCommodity(int position, MallListEntity baseBean);

        void getIsCollection(int position, MallListEntity baseBean);

        /**
         * Paged like getCollectionData, with page as the page number.
         */
        void getRecommendListData(int page);
    }
}
