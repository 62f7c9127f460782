/*
 * Both get and the static create call the no-argument constructor, so each caller gets its own
 * MorePresenter.
 */
package app.presenter;

import javax.inject.Provider;

/**
 * Creates a new MorePresenter on every call.
 */
public final class MorePresenterFactory implements Provider<MorePresenter> {
    public static MorePresenter create() {
        return new MorePresenter();
    }

    @Override
    public MorePresenter get() {
        return create();
    }
}
