package app.presenter;

import javax.inject.Provider;

/**
 * Creates a new LogisticsPresenter on every call.
 */
public final class LogisticsPresenterFactory implements Provider {
    public static LogisticsPresenter provideInstance(){
        return new LogisticsPresenter();
    }

    @Override
    public LogisticsPresenter get() {
        return provideInstance();
    }
}
