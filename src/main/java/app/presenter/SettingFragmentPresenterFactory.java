package app.presenter;

import t4.a_2;

public final class SettingFragmentPresenterFactory implements a_2 {
    public static SettingFragmentPresenter provideInstance(){
        return new SettingFragmentPresenter();
    }
}
