/*
 * Supplies a new CashierPresenter on every get() call by way of the static provideInstance, so
 * callers never share an instance.
 */
package app.presenter;

import javax.inject.Provider;

public final class CashierPresenterFactory implements Provider {
    public static CashierPresenter provideInstance(){
        return new CashierPresenter();
    }

    @Override
    public CashierPresenter get() {
        return provideInstance();
    }
}
