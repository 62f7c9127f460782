/*
 * Declares both sides of account cancellation: the presenter requests the code and the cancel, and
 * the view receives the outcome callbacks.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;

public interface AccountContract {
    /**
     * Account cancellation: a code is sent to the logged-in phone, then the account is cancelled.
     */
    interface View extends BaseContract.BaseView {
        void sendCode();

        void CancelOk();

        void onErrors();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getCode();

        void cancelAccount(String code);
    }
}
