/*
 * Both get and the static create call the no-argument constructor, so every caller receives its
 * own GroupPresenter.
 */
package app.presenter;

import javax.inject.Provider;

/**
 * Creates a new GroupPresenter on every call; no instance is shared.
 */
public final class GroupPresenterProvider implements Provider<GroupPresenter> {
    public static GroupPresenter create() {
        return new GroupPresenter();
    }

    @Override
    public GroupPresenter get() {
        return create();
    }
}
