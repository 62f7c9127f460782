/*
 * Dagger factory that builds a new HomePresenter on every get() call.
 */
package app.presenter;

import dagger.internal.Factory;

public final class HomePresenterFactory implements Factory {
    public static HomePresenter create() {
        return new HomePresenter();
    }

    @Override
    public HomePresenter get() {
        return create();
    }
}
