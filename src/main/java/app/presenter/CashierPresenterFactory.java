package app.presenter;

import t4.a_2;

public final class CashierPresenterFactory implements a_2 {
    public static CashierPresenter provideInstance(){
        return new CashierPresenter();
    }
}
