/*
 * Dagger members injector that fills BasePresenter's public dataManager field from a provider.
 * injectMembers asks the provider for a value on each call and assigns it through the static
 * injectDataManager. That method can also be called directly with any instance. The static create
 * method only wraps the provider in a new injector.
 */
package com.telvito.qyyz.base.mvp;

import app.api.ApiServiceWrapper;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BasePresenter_MembersInjector<V extends BaseContract.BaseView> implements MembersInjector<BasePresenter<V>> {
  private final Provider<ApiServiceWrapper> dataManagerProvider;

  public BasePresenter_MembersInjector(Provider<ApiServiceWrapper> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static <V extends BaseContract.BaseView> MembersInjector<BasePresenter<V>> create(
      Provider<ApiServiceWrapper> dataManagerProvider) {
    return new BasePresenter_MembersInjector<V>(dataManagerProvider);
  }

  @Override
  public void injectMembers(BasePresenter<V> instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static <V extends BaseContract.BaseView> void injectDataManager(
      BasePresenter<V> instance, ApiServiceWrapper dataManager) {
    instance.dataManager = dataManager;
  }
}
