/*
 * Both get and the static create end in the no-argument constructor, so injected and direct
 * callers build GroupBookingPresenter the same way.
 */
package app.presenter;

import javax.inject.Provider;

/**
 * Creates a new GroupBookingPresenter on every call; no instance is shared.
 */
public final class GroupBookingPresenterFactory implements Provider<GroupBookingPresenter> {
    public static GroupBookingPresenter create() {
        return new GroupBookingPresenter();
    }

    @Override
    public GroupBookingPresenter get() {
        return create();
    }
}
