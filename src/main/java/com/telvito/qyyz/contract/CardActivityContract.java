/*
 * Declares a one-call exchange: the presenter fetches the card bag rule and hands its text to
 * setCardRelu.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;

public interface CardActivityContract {
    /**
     * Card bag rule text.
     */
    interface View extends BaseContract.BaseView {
        void setCardRelu(String rule);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getCardRelu();
    }
}
