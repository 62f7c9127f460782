/*
 * Provider returning a new NewNotePresenter each time get() is called.
 */
package app.presenter;

public final class NewNotePresenterFactory implements javax.inject.Provider {

    public static NewNotePresenter create() {
        return new NewNotePresenter();
    }

    @Override
    public NewNotePresenter get() {
        return create();
    }
}
