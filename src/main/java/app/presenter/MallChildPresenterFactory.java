/*
 * Returns a new MallChildPresenter on every call; nothing is cached.
 */
package app.presenter;

public final class MallChildPresenterFactory {

    public static MallChildPresenter get() {
        return new MallChildPresenter();
    }
}
