/*
 * Gives DI a fresh DurationPresenter: get defers to the static create, which calls the no-argument
 * constructor.
 */
package app.presenter;

import dagger.internal.Factory;

/**
 * Factory for DurationPresenter; each call returns a new instance.
 */
public final class DurationPresenterFactory implements Factory<DurationPresenter> {
    @Override
    public DurationPresenter get() {
        return create();
    }

    public static DurationPresenter create() {
        return new DurationPresenter();
    }
}
