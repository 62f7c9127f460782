/*
 * Injection provider for SearchPresenter: get() and the static create() both build a presenter
 * with no arguments and keep no reference to it.
 */
package app.presenter;

import javax.inject.Provider;

/**
 * Creates a new SearchPresenter on every call; no instance is shared.
 */
public final class SearchPresenterFactory implements Provider<SearchPresenter> {
    public static SearchPresenter create() {
        return new SearchPresenter();
    }

    @Override
    public SearchPresenter get() {
        return create();
    }
}
