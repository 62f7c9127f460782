/*
 * Both get and the static create call the no-argument constructor, so each caller gets its own
 * NotePresenter.
 */
package app.presenter;

import javax.inject.Provider;

/**
 * Creates a new NotePresenter on every call.
 */
public final class NotePresenterFactory implements Provider<NotePresenter> {
    public static NotePresenter create() {
        return new NotePresenter();
    }

    @Override
    public NotePresenter get() {
        return create();
    }
}
