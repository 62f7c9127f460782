/*
 * Pairs the Mine tab View and Presenter: three Presenter calls feed six View callbacks.
 * commitSheet takes a title, contact info and message content. commitState is the View callback
 * that carries no data.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.response.ByGoodsContEntity;
import com.telvito.qyyz.entity.response.LoginEntity;
import com.telvito.qyyz.entity.response.TreasureEntity;

public interface SettingFragmentContract {
    /**
     * Mine tab: profile, wallet, order counts; setEmpty is the logged-out state.
     */
    interface View extends BaseContract.BaseView {
        void onErrors();

        void setUserTreasure(TreasureEntity entity);

        void setEmpty();

        void setUserData(LoginEntity data);

        void setOrderData(ByGoodsContEntity data);

        void commitState();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getUserData();

        void commitSheet(String msgTitle, String contactInfo, String msgContent);

        void getUserTreasure();
    }
}
