package app.presenter;

import dagger.internal.Factory;

/**
 * Factory for AccountPresenter; each call returns a new instance.
 */
public final class AccountPresenterFactory implements Factory<AccountPresenter> {
    @Override
    public AccountPresenter get() {
        return create();
    }

    public static AccountPresenter create() {
        return new AccountPresenter();
    }
}
