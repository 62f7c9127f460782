/*
 * Returns a new AddressPresenter on every get() call, via the static createPresenter().
 */
package app.presenter;

import javax.inject.Provider;

public final class AddressPresenterFactory implements Provider {

    public static AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    public AddressPresenter get() {
        return createPresenter();
    }
}
