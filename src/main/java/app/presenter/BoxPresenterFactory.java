/*
 * Returns a new DailyTaskPresenter on every get() call, via the static createPresenter().
 */
package app.presenter;

import javax.inject.Provider;

public final class BoxPresenterFactory implements Provider {

    public static DailyTaskPresenter createPresenter() {
        return new DailyTaskPresenter();
    }

    @Override
    public DailyTaskPresenter get() {
        return createPresenter();
    }
}
