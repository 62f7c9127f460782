/*
 * Static helper that writes a presenter straight into the mPresenter field of a BaseActivity
 * instance.
 */
package com.telvito.qyyz.base.activity;

import com.telvito.qyyz.base.mvp.BaseContract;

/**
 * Sets the presenter on a BaseActivity; ActivityComponent calls it once per injection.
 */
public final class DaggerActivity_MembersInjector {

    /**
     * Private constructor: the class is only used through its static method.
     */
    private DaggerActivity_MembersInjector() {
    }

    public static <T extends BaseContract.BasePresenter> void injectMPresenter(BaseActivity<T> instance, T mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
