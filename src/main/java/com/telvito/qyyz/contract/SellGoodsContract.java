/*
 * Pairs the sell-goods View and Presenter. upData takes ids and price as Strings, and the View
 * hears back only through onSuccess.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;

public interface SellGoodsContract {
    interface View extends BaseContract.BaseView {
        void onSuccess();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void upData(String ids, String price);
    }
}
