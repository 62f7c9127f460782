/*
 * Gives DI a fresh LuckyPresenter: get defers to the static create, which calls the no-argument
 * constructor.
 */
package app.presenter;

import dagger.internal.Factory;

/**
 * Factory for LuckyPresenter; each call returns a new instance.
 */
public final class LuckyPresenterFactory implements Factory<LuckyPresenter> {
    @Override
    public LuckyPresenter get() {
        return create();
    }

    public static LuckyPresenter create() {
        return new LuckyPresenter();
    }
}
