/*
 * Dagger members injector for DaggerFragment. It holds a provider for the presenter type and, on
 * injection, asks the provider for an instance and assigns it to the fragment's mPresenter field.
 */
package com.telvito.qyyz.base.fragment;

import com.telvito.qyyz.base.mvp.BaseContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DaggerFragment_MembersInjector<T extends BaseContract.BasePresenter>
        implements MembersInjector<DaggerFragment<T>> {
    private final Provider<T> mPresenterProvider;

    public DaggerFragment_MembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T extends BaseContract.BasePresenter> MembersInjector<DaggerFragment<T>> create(Provider<T> mPresenterProvider) {
        return new DaggerFragment_MembersInjector<T>(mPresenterProvider);
    }

    @Override
    public void injectMembers(DaggerFragment<T> instance) {
        // Calls the provider again on each injection; whether it returns a new or shared presenter
        // depends on that provider's binding.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static <T extends BaseContract.BasePresenter> void injectMPresenter(DaggerFragment<T> instance, T mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
