package com.telvito.qyyz.base.mvp;

import app.api.ApiServiceWrapper;

import t3.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BasePresenter_MembersInjector<V extends BaseContract.BaseView> implements a_2<BasePresenter<V>> {
  private final t4.a_2<ApiServiceWrapper> dataManagerProvider;

  public BasePresenter_MembersInjector(t4.a_2<ApiServiceWrapper> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static <V extends BaseContract.BaseView> a_2<BasePresenter<V>> create(
      t4.a_2<ApiServiceWrapper> dataManagerProvider) {
    return new BasePresenter_MembersInjector<V>(dataManagerProvider);
  }

  @Override
  public void injectMembers(BasePresenter<V> instance) {
    // Takes a fresh value from the provider on each injection rather than caching one.
    injectDataManager(instance, dataManagerProvider.get());
  }

  // Static so a component can set the field directly without building this injector.
  public static <V extends BaseContract.BaseView> void injectDataManager(
      BasePresenter<V> instance, ApiServiceWrapper dataManager) {
    instance.dataManager = dataManager;
  }
}
