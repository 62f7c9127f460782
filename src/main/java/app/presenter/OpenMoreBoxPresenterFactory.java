/*
 * Both get and the static create call the no-argument constructor, so each caller gets its own
 * OpenMoreBoxPresenter.
 */
package app.presenter;

import javax.inject.Provider;

/**
 * Creates a new OpenMoreBoxPresenter on every call.
 */
public final class OpenMoreBoxPresenterFactory implements Provider<OpenMoreBoxPresenter> {
    public static OpenMoreBoxPresenter create() {
        return new OpenMoreBoxPresenter();
    }

    @Override
    public OpenMoreBoxPresenter get() {
        return create();
    }
}
