package com.telvito.qyyz.base.mvp;

import o3.b_2;

/**
 * Base pair of interfaces that every screen's contract extends.
 */
public interface BaseContract {
    /**
     * 基础AView
     */
    interface BaseView {

        void toast(String text);

        void toast(int resId);

        void jumpToLogin();

        void onShow();

        void onDismiss();

        void onLoad();

        void onReload();

        void onData();

        void onError();

        <T> b_2<T> bindToLife();
    }

    /**
     * 基础APresenter
     */
    interface BasePresenter<V extends BaseView> {
        void attachView(V view);

        void detachView();
    }
}
