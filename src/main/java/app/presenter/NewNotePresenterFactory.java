package app.presenter;

/**
 * Factory for NewNotePresenter; each call returns a new instance.
 */
public final class NewNotePresenterFactory implements t4.a_2 {

    public static NewNotePresenter create() {
        return new NewNotePresenter();
    }

}
