/*
 * Dagger factory for SignPresenter: get() delegates to the static create(), so each injection
 * point receives its own presenter.
 */
package app.presenter;

import dagger.internal.Factory;

/**
 * Factory for SignPresenter; each call returns a new instance.
 */
public final class SignPresenterFactory implements Factory<SignPresenter> {
    @Override
    public SignPresenter get() {
        return create();
    }

    public static SignPresenter create() {
        return new SignPresenter();
    }
}
