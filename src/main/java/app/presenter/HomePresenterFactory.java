package app.presenter;

import di.InstanceFactory;

public final class HomePresenterFactory implements InstanceFactory {
    /**
     * Each call returns a new presenter instance, with no sharing.
     */
    public static HomePresenter create() {
        return new HomePresenter();
    }
}
