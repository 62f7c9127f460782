/*
 * Returns a new SplashPresenter on every get() call, via the static createPresenter().
 */
package app.presenter;

import javax.inject.Provider;

public final class GoodsPresenterFactory implements Provider {

    public static SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public SplashPresenter get() {
        return createPresenter();
    }
}
