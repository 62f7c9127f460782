package app.presenter;

import javax.inject.Provider;

/**
 * Supplies a new ProcessPresenter on every get() call by way of the static provideInstance;
 * nothing is cached.
 */
public final class ProcessPresenterFactory implements Provider {
    public static ProcessPresenter provideInstance(){
        return new ProcessPresenter();
    }

    @Override
    public ProcessPresenter get() {
        return provideInstance();
    }
}
