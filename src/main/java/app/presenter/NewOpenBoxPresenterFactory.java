/*
 * Both get and the static create end in the no-argument constructor, so each caller gets its own
 * NewOpenBoxPresenter.
 */
package app.presenter;

import javax.inject.Provider;

/**
 * Creates a new NewOpenBoxPresenter on every call.
 */
public final class NewOpenBoxPresenterFactory implements Provider<NewOpenBoxPresenter> {
    public static NewOpenBoxPresenter create() {
        return new NewOpenBoxPresenter();
    }

    @Override
    public NewOpenBoxPresenter get() {
        return create();
    }
}
