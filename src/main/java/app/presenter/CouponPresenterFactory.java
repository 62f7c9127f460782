/*
 * Provider whose get returns a new CouponPresenter on every call; no instance is shared.
 */
package app.presenter;

public final class CouponPresenterFactory implements javax.inject.Provider {

  public static CouponPresenter createPresenter() {
    return new CouponPresenter();
  }

  @Override
  public CouponPresenter get() {
    return createPresenter();
  }
}
