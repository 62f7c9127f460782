/*
 * Has no dependencies: get delegates to the static create, which builds a new
 * AccountCancellationPresenter each time, so no instance is cached or shared.
 */
package app.presenter;

import dagger.internal.Factory;

/**
 * Factory for AccountCancellationPresenter; each call returns a new instance.
 */
public final class AccountCancellationPresenterFactory implements Factory<AccountCancellationPresenter> {
    @Override
    public AccountCancellationPresenter get() {
        return create();
    }

    public static AccountCancellationPresenter create() {
        return new AccountCancellationPresenter();
    }
}
