package app.presenter;

import javax.inject.Provider;

/**
 * Creates a new ProblemPresenter on every call.
 */
public final class ProblemPresenterFactory implements Provider {
    public static ProblemPresenter provideInstance()
    {
        return new ProblemPresenter();
    }

    @Override
    public ProblemPresenter get() {
        return provideInstance();
    }
}
