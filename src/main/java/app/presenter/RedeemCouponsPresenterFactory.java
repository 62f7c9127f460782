/*
 * Returns a new RedeemCouponsPresenter on every get() call, via the static createPresenter().
 */
package app.presenter;

import javax.inject.Provider;

public final class RedeemCouponsPresenterFactory implements Provider {

    public static RedeemCouponsPresenter createPresenter() {
        return new RedeemCouponsPresenter();
    }

    @Override
    public RedeemCouponsPresenter get() {
        return createPresenter();
    }
}
