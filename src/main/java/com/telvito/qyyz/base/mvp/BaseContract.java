/*
 * Declares the base MVP contract: a view with toasts, a login redirect, loading-state callbacks
 * and an RxLifecycle binding, and a presenter that attaches and detaches such a view.
 */
package com.telvito.qyyz.base.mvp;

import com.trello.rxlifecycle4.LifecycleTransformer;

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

        <T> LifecycleTransformer<T> bindToLife();
    }

    /**
     * 基础APresenter
     */
    interface BasePresenter<V extends BaseView> {
        void attachView(V view);

        void detachView();
    }
}
