/*
 * Contract for resetting or modifying a password with phone and code. The presenter also sends
 * codes and runs aLiYunLogin. The view is told of each outcome without any data.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;

public interface ResetContract {
    interface View extends BaseContract.BaseView {
        void resetSuccessful();

        void loginSuccessful();

        void modifySuccessful();

        void sendSuccessful();

        void sendFailed();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void reset(String phone, String pwd, String code);

        void sendCode(String mail, String action);

        void aLiYunLogin();

        void modify(String phone, String pwd, String code);
    }
}
