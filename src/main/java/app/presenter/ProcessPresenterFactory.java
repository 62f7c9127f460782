package app.presenter;

import t4.a_2;

public final class ProcessPresenterFactory implements a_2 {
    public static ProcessPresenter provideInstance(){
        return new ProcessPresenter();
    }
}
