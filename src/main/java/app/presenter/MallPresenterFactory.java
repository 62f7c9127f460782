/*
 * Returns a new MallPresenter on every get() call, via the static createPresenter().
 */
package app.presenter;

import javax.inject.Provider;

public final class MallPresenterFactory implements Provider {

    public static MallPresenter createPresenter() {
        return new MallPresenter();
    }

    @Override
    public MallPresenter get() {
        return createPresenter();
    }
}
