/*
 * Dagger factory for RegisterPresenter: get() delegates to the static create(), so injection and
 * direct calls both build an unshared presenter.
 */
package app.presenter;

import dagger.internal.Factory;

/**
 * Factory for RegisterPresenter; each call returns a new instance.
 */
public final class RegisterPresenterProvider implements Factory<RegisterPresenter> {
    @Override
    public RegisterPresenter get() {
        return create();
    }

    public static RegisterPresenter create() {
        return new RegisterPresenter();
    }
}
