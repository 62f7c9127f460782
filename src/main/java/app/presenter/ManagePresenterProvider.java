/*
 * Both get and the static create end in the no-argument constructor, so every caller receives its
 * own ManagePresenter.
 */
package app.presenter;

import javax.inject.Provider;

/**
 * Creates a new ManagePresenter on every call; no instance is shared.
 */
public final class ManagePresenterProvider implements Provider<ManagePresenter> {
    public static ManagePresenter create() {
        return new ManagePresenter();
    }

    @Override
    public ManagePresenter get() {
        return create();
    }
}
