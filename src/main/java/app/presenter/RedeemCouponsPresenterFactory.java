package app.presenter;

import app.inject.Provider;

/**
 * Creates a new RedeemCouponsPresenter on each call.
 */
public final class RedeemCouponsPresenterFactory implements Provider {

    public static RedeemCouponsPresenter createPresenter() {
        return new RedeemCouponsPresenter();
    }

}
