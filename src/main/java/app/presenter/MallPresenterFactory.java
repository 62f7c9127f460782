package app.presenter;

import app.inject.Provider;

/**
 * Creates a new MallPresenter on each call.
 */
public final class MallPresenterFactory implements Provider {

    public static MallPresenter createPresenter() {
        return new MallPresenter();
    }

}
