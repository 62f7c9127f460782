/*
 * Gives DI a fresh DailyTaskPresenter: get defers to the static create, which calls the
 * no-argument constructor.
 */
package app.presenter;

import dagger.internal.Factory;

/**
 * Factory for DailyTaskPresenter; each call returns a new instance.
 */
public final class DailyTaskPresenterFactory implements Factory<DailyTaskPresenter> {
    @Override
    public DailyTaskPresenter get() {
        return create();
    }

    public static DailyTaskPresenter create() {
        return new DailyTaskPresenter();
    }
}
