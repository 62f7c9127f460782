/*
 * Provider that returns a new CouponSelectorPresenter each time get() is called.
 */
package app.presenter;

public final class CouponSelectorPresenterFactory implements javax.inject.Provider {

    public static CouponSelectorPresenter create() {
        return new CouponSelectorPresenter();
    }

    @Override
    public CouponSelectorPresenter get() {
        return create();
    }
}
