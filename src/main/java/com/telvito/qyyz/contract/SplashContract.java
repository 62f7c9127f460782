/*
 * Splash contract: the presenter fetches the splash URL given an isNeedSave flag, and the view is
 * told to load it or that it failed.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;

public interface SplashContract {
    interface View extends BaseContract.BaseView {
        void loadSplashUrl();
        void loadError();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getSplashUrl(boolean isNeedSave);
    }

}
