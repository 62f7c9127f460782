/*
 * Supplies BoxPresenter instances as a javax.inject Provider, creating a new one per request.
 */
package app.presenter;

import javax.inject.Provider;

public final class ProviderFactory implements Provider {
    public static BoxPresenter create() {
        return new BoxPresenter();
    }

    @Override
    public BoxPresenter get() {
        return create();
    }
}
