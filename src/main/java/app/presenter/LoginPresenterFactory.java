/*
 * Provider building a new LoginPresenter on every get() call.
 */
package app.presenter;

public final class LoginPresenterFactory implements javax.inject.Provider {

    public static LoginPresenter create() {
        return new LoginPresenter();
    }

    @Override
    public LoginPresenter get() {
        return create();
    }
}
