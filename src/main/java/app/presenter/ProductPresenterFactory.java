/*
 * Supplies ProductPresenter for injection: get() forwards to the static create(), so both paths
 * build a new presenter with no arguments and nothing cached.
 */
package app.presenter;

import javax.inject.Provider;

/**
 * Creates a new ProductPresenter on every call.
 */
public final class ProductPresenterFactory implements Provider<ProductPresenter> {
    public static ProductPresenter create() {
        return new ProductPresenter();
    }

    @Override
    public ProductPresenter get() {
        return create();
    }
}
