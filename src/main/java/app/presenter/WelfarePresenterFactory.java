/*
 * Dagger factory for WelfarePresenter: get() delegates to the static create(), so nothing is
 * shared between the screens that inject it.
 */
package app.presenter;

import dagger.internal.Factory;

/**
 * Factory for WelfarePresenter; each call returns a new instance.
 */
public final class WelfarePresenterFactory implements Factory<WelfarePresenter> {
    @Override
    public WelfarePresenter get() {
        return create();
    }

    public static WelfarePresenter create() {
        return new WelfarePresenter();
    }
}
