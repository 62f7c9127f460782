/*
 * Registration contract. The presenter registers with phone, password and code, sends a code, or
 * runs aLiYunLogin. The view hears of register success or failure, a login with its token, and
 * code sending.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.FreeExtractEntity;

public interface RegisterContract {
    interface View extends BaseContract.BaseView {
        void registerSuccessful();

        void registerFailed();

        void loginSuccessful(FreeExtractEntity entity, String token);

        void sendSuccessful();

        void sendFailed();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void register(String phone, String pwd, String code);

        void sendCode(String mail, String action);

        void aLiYunLogin();
    }
}
