package app.presenter;

import app.inject.Provider;

/**
 * Creates a new AddressPresenter on each call.
 */
public final class AddressPresenterFactory implements Provider {

    public static AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

}
