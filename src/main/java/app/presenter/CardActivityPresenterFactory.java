/*
 * Provider that builds a new CardActivityPresenter on every get() call.
 */
package app.presenter;

public final class CardActivityPresenterFactory implements javax.inject.Provider {

    public static CardActivityPresenter create() {
        return new CardActivityPresenter();
    }

    @Override
    public CardActivityPresenter get() {
        return create();
    }
}
