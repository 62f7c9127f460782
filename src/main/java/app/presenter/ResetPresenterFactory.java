/*
 * Dagger factory for ResetPresenter: get() forwards to the static create(), so every injection
 * receives a presenter of its own.
 */
package app.presenter;

import dagger.internal.Factory;

/**
 * Factory for ResetPresenter; each call returns a new instance.
 */
public final class ResetPresenterFactory implements Factory<ResetPresenter> {
    @Override
    public ResetPresenter get() {
        return create();
    }

    public static ResetPresenter create() {
        return new ResetPresenter();
    }
}
