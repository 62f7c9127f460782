package app.presenter;

/**
 * Factory for LoginPresenter; each call returns a new instance.
 */
public final class LoginPresenterFactory implements t4.a_2 {

    public static LoginPresenter create() {
        return new LoginPresenter();
    }
}
