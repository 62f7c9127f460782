/*
 * Both get and the static create end in the no-argument constructor, so injected and direct
 * callers get identical presenters.
 */
package app.presenter;

import javax.inject.Provider;

/**
 * Creates a new FeedbackPresenter on every call; no instance is shared.
 */
public final class FeedbackPresenterFactory implements Provider<FeedbackPresenter> {
    public static FeedbackPresenter create() {
        return new FeedbackPresenter();
    }

    @Override
    public FeedbackPresenter get() {
        return create();
    }
}
