/*
 * Although the class is named for OpenBoxPresenter, both get and create build OpenBoxPresenter2
 * with its no-argument constructor.
 */
package app.presenter;

import javax.inject.Provider;

/**
 * Creates a new OpenBoxPresenter2, OpenBoxActivity's presenter, on every call.
 */
public final class OpenBoxPresenterFactory implements Provider<OpenBoxPresenter2> {
    public static OpenBoxPresenter2 create() {
        return new OpenBoxPresenter2();
    }

    @Override
    public OpenBoxPresenter2 get() {
        return create();
    }
}
