package app.presenter;

/**
 * Factory for CardActivityPresenter; each call returns a new instance.
 */
public final class CardActivityPresenterFactory implements t4.a_2 {

    public static CardActivityPresenter create() {
        return new CardActivityPresenter();
    }
}
