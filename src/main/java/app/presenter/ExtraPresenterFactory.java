/*
 * Provider whose get builds a new ProductPresenter on every call; nothing is cached.
 */
package app.presenter;

public final class ExtraPresenterFactory implements javax.inject.Provider {

  public static ProductPresenter createPresenter() {
    return new ProductPresenter();
  }

  @Override
  public ProductPresenter get() {
    return createPresenter();
  }
}
