/*
 * Injection provider for StockPresenter: get() delegates to the static create(), and no reference
 * to any instance is kept.
 */
package app.presenter;

import javax.inject.Provider;

/**
 * Creates a new StockPresenter on every call.
 */
public final class StockPresenterFactory implements Provider<StockPresenter> {
    public static StockPresenter create() {
        return new StockPresenter();
    }

    @Override
    public StockPresenter get() {
        return create();
    }
}
