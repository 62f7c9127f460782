package app.presenter;

import app.inject.Provider;

/**
 * Despite its name, this factory creates a SplashPresenter.
 */
public final class GoodsPresenterFactory implements Provider {

    public static SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

}
