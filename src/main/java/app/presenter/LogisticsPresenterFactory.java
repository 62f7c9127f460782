package app.presenter;

import t4.a_2;

/**
 * Creates a new LogisticsPresenter on every call.
 */
public final class LogisticsPresenterFactory implements a_2 {
    public static LogisticsPresenter provideInstance(){
        return new LogisticsPresenter();
    }
}
