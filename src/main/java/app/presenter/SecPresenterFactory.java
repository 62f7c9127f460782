/*
 * Dagger factory for SecPresenter: get() forwards to the static create(), and no instance is
 * cached between calls.
 */
package app.presenter;

import dagger.internal.Factory;

/**
 * Factory for SecPresenter; each call returns a new instance.
 */
public final class SecPresenterFactory implements Factory<SecPresenter> {
    @Override
    public SecPresenter get() {
        return create();
    }

    public static SecPresenter create() {
        return new SecPresenter();
    }
}
