/*
 * Login contract: the presenter logs in by phone plus code or password, sends a code, or runs
 * aLiYunLogin. The view hears of a successful login with its entity and token, and of code
 * sending.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.FreeExtractEntity;

public interface LoginContract {
    interface View extends BaseContract.BaseView {
        void loginSuccessful(FreeExtractEntity entity, String token);

        void sendSuccessful();

        void sendFailed();

    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void loginByCode(String phone, String code);

        void loginByPwd(String phone, String pwd);

        void sendCode(String mail, String action);

        void aLiYunLogin(boolean needToast);
    }
}
