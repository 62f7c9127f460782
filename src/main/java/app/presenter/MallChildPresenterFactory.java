package app.presenter;

/**
 * Creates a new MallChildPresenter on every call; nothing is cached.
 */
public final class MallChildPresenterFactory implements t4.a_2 {

    public static MallChildPresenter get() {
        return new MallChildPresenter();
    }
}
