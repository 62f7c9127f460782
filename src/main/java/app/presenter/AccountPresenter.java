/*
 * Both steps read the phone from the session rather than from the view and send it with code type
 * "4". They report through the view: sendCode or CancelOk on success, and onErrors after
 * BaseObserver's own error handling on failure.
 */
package app.presenter;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.AccountContract;
import com.telvito.qyyz.entity.response.CancellationEntity;

import app.api2.BaseObserver;
import app.store.UserSession;

/**
 * Account cancellation: sends a code to the logged-in phone, then cancels the account with it.
 */
public class AccountPresenter extends BasePresenter<AccountContract.View> implements AccountContract.Presenter {

    // Code type of the cancellation flow (login uses "2", register "1", reset "3").
    public static final String CODE_TYPE = "4";

    @Override
    public void getCode() {
        // Needs a logged-in session; a null LoginEntity throws here before any request is made.
        String phone = UserSession.getInstance().getLoginEntity().getPhone();
        // showState true puts the view's state page into loading while the code request runs.
        addObservable(dataManager.sendCode(phone, CODE_TYPE), new BaseObserver<String>(mView, true) {
            @Override
            public void onSuccess(String data) {
                if (mView != null) {
                    mView.sendCode();
                }
            }

            @Override
            public void onError(Throwable e) {
                // super runs first, so the state page and toast are handled before the view's own
                // error hook.
                super.onError(e);
                if (mView != null) {
                    mView.onErrors();
                }
            }
        });
    }

    @Override
    public void cancelAccount(String code) {
        String phone = UserSession.getInstance().getLoginEntity().getPhone();
        // Uses the same phone and code type as getCode; the code is the one passed in from the
        // view.
        addObservable(dataManager.cancelAccount(new CancellationEntity(code, phone, CODE_TYPE)), new BaseObserver<String>(mView, true) {
            @Override
            public void onSuccess(String data) {
                if (mView != null) {
                    mView.CancelOk();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    mView.onErrors();
                }
            }
        });
    }
}
