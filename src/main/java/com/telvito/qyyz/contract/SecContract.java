/*
 * Pairs the flash-sale confirm View and Presenter. getConfig takes no arguments, and the View
 * receives the whole ConfigEntity through loadConfig.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.response.ConfigEntity;

public interface SecContract {
    /**
     * Flash-sale confirm page: it needs only the app config.
     */
    interface View extends BaseContract.BaseView {
        void loadConfig(ConfigEntity configEntity);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getConfig();
    }
}
