package app.presenter;

import t4.a_2;

/**
 * Creates a new ProblemPresenter on every call.
 */
public final class ProblemPresenterFactory implements a_2 {
    public static ProblemPresenter provideInstance()
    {
        return new ProblemPresenter();
    }
}
