package app.presenter;

import javax.inject.Provider;

/**
 * Supplies a new SellGoodsPresenter on every get() call by way of the static provideInstance;
 * nothing is cached.
 */
public final class SellGoodsPresenterFactory implements Provider {
    public static SellGoodsPresenter provideInstance(){
        return new SellGoodsPresenter();
    }

    @Override
    public SellGoodsPresenter get() {
        return provideInstance();
    }
}
