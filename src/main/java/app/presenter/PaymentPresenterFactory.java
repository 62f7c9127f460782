/*
 * Both get and the static create call the no-argument constructor, so each caller gets its own
 * PaymentPresenter.
 */
package app.presenter;

import javax.inject.Provider;

/**
 * Creates a new PaymentPresenter on every call.
 */
public final class PaymentPresenterFactory implements Provider<PaymentPresenter> {
    public static PaymentPresenter create() {
        return new PaymentPresenter();
    }

    @Override
    public PaymentPresenter get() {
        return create();
    }
}
