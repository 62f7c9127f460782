package app.presenter;

/**
 * Factory for CouponSelectorPresenter; each call returns a new instance.
 */
public final class CouponSelectorPresenterFactory implements t4.a_2 {

    public static CouponSelectorPresenter create() {
        return new CouponSelectorPresenter();
    }
}
