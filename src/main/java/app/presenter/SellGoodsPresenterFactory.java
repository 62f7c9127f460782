package app.presenter;

import t4.a_2;

/**
 * Creates a new SellGoodsPresenter on every call.
 */
public final class SellGoodsPresenterFactory implements a_2 {
    public static SellGoodsPresenter provideInstance(){
        return new SellGoodsPresenter();
    }
}
