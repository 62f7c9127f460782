/*
 * Dagger factory for WebPresenter: get() forwards to the static create(), so each injected screen
 * holds its own presenter.
 */
package app.presenter;

import dagger.internal.Factory;

/**
 * Factory for WebPresenter; each call returns a new instance.
 */
public final class WebPresenterProvider implements Factory<WebPresenter> {
    @Override
    public WebPresenter get() {
        return create();
    }

    public static WebPresenter create() {
        return new WebPresenter();
    }
}
