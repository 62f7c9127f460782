package app.presenter;

import javax.inject.Provider;

/**
 * Supplies a new SettingFragmentPresenter on every get() call by way of the static
 * provideInstance; no instance is reused between calls.
 */
public final class SettingFragmentPresenterFactory implements Provider {
    public static SettingFragmentPresenter provideInstance(){
        return new SettingFragmentPresenter();
    }

    @Override
    public SettingFragmentPresenter get() {
        return provideInstance();
    }
}
