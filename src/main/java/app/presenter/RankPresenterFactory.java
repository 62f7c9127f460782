/*
 * Injection provider for RankPresenter: get() forwards to the static create(), so no instance is
 * held or reused between calls.
 */
package app.presenter;

import javax.inject.Provider;

/**
 * Creates a new RankPresenter on every call.
 */
public final class RankPresenterFactory implements Provider<RankPresenter> {
    public static RankPresenter create() {
        return new RankPresenter();
    }

    @Override
    public RankPresenter get() {
        return create();
    }
}
