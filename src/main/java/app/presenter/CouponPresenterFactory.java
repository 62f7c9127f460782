package app.presenter;

public final class CouponPresenterFactory implements t4.a_2 {

  public static CouponPresenter createPresenter() {
    return new CouponPresenter();
  }
}
