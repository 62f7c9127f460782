/*
 * Pairs the welfare centre View and Presenter. getMyWelfare takes no arguments, and the whole
 * WelfareCenterEntity comes back through loadWelfareCenter in a single call.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.response.WelfareCenterEntity;

public interface WelfareContract {
    /**
     * Welfare centre: the user's level, the list of levels and their privileges.
     */
    interface View extends BaseContract.BaseView {
        void loadWelfareCenter(WelfareCenterEntity data);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getMyWelfare();
    }
}
