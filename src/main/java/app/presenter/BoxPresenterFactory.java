package app.presenter;

import app.inject.Provider;

/**
 * Despite its name, this factory creates a DailyTaskPresenter.
 */
public final class BoxPresenterFactory implements Provider {

    public static DailyTaskPresenter createPresenter() {
        return new DailyTaskPresenter();
    }

}
