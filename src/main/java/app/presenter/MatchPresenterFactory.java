/*
 * Both get and the static create call the no-argument constructor, so every caller gets its own
 * MatchPresenter.
 */
package app.presenter;

import javax.inject.Provider;

/**
 * Creates a new MatchPresenter on every call; no instance is shared.
 */
public final class MatchPresenterFactory implements Provider<MatchPresenter> {
    public static MatchPresenter create() {
        return new MatchPresenter();
    }

    @Override
    public MatchPresenter get() {
        return create();
    }
}
