/*
 * Both get and the static create call the no-argument constructor, so every caller gets its own
 * MyCardPresenter.
 */
package app.presenter;

import javax.inject.Provider;

/**
 * Creates a new MyCardPresenter on every call; no instance is shared.
 */
public final class MyCardPresenterFactory implements Provider<MyCardPresenter> {
    public static MyCardPresenter create() {
        return new MyCardPresenter();
    }

    @Override
    public MyCardPresenter get() {
        return create();
    }
}
