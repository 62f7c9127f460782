/*
 * Declares the goods detail screen: the presenter loads the goods, the price for the chosen
 * options, the linked box and the wallet, and toggles the favourite. Each load has a matching view
 * callback.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.response.AttributeEntity;
import com.telvito.qyyz.entity.response.CaseEntity;
import com.telvito.qyyz.entity.response.CommodityEntity;
import com.telvito.qyyz.entity.response.TreasureEntity;

public interface PreviewContract {
    /**
     * Goods detail: the goods, its price for the chosen options, its favourite state, the box it
     * links to and the user's wallet.
     */
    interface View extends BaseContract.BaseView {
        void modifyCollectionState(boolean selected);

        void loadCommodity(CommodityEntity commodity);

        void loadCommodityPrice(AttributeEntity entity);

        void loadTargetBox(CaseEntity entity);

        void loadUserTreasure(TreasureEntity entity);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getCommodity(int id);

        /**
         * ids are the chosen option ids, comma separated.
         */
        void getCommodityPrice(String ids);

        /**
         * The view has one favourite callback, modifyCollectionState, shared by collecting and
         * cancelling.
         */
        void collectCommodity(int id);

        void cancelCommodity(int id);

        void getTargetBox(int boxId);

        void getUserTreasure();
    }
}
