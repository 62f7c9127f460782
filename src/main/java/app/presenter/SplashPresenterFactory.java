/*
 * Dagger factory for SplashPresenter: get() forwards to the static create(), which builds a
 * presenter with no arguments every time.
 */
package app.presenter;

import dagger.internal.Factory;

/**
 * Factory for SplashPresenter; each call returns a new instance.
 */
public final class SplashPresenterFactory implements Factory<SplashPresenter> {
    @Override
    public SplashPresenter get() {
        return create();
    }

    public static SplashPresenter create() {
        return new SplashPresenter();
    }
}
