/*
 * Registration presenter built on CodeLoginPresenter. register sends phone, password and SMS code
 * through the data manager and, on success, stores the returned login in UserSession before
 * telling the view. The inherited SMS-code and one-click login flows report back through the
 * codeSent and loggedIn overrides.
 */
package app.presenter;

import com.reyun.tracking.sdk.Tracking;
import com.telvito.qyyz.contract.RegisterContract;
import com.telvito.qyyz.entity.response.LoginEntity;

import app.api2.BaseObserver;
import app.store.UserSession;

/**
 * Register screen: a new account is logged in at once; the page also offers one-click login.
 */
public class RegisterPresenter extends CodeLoginPresenter<RegisterContract.View> implements RegisterContract.Presenter {

    @Override
    public void register(String phone, String pwd, String code) {
        addObservable(dataManager.register(phone, pwd, code), new BaseObserver<LoginEntity>(mView, true) {
            @Override
            public void onSuccess(LoginEntity data) {
                // Stored before the view check, so the session is logged in even when the view has
                // already gone.
                UserSession.getInstance().login(data);
                if (mView != null) {
                    // Reports the registration with the new account's user id to device tracking,
                    // but only while a view is attached.
                    Tracking.setRegisterWithAccountID(String.valueOf(data.getAccountVo().getUserId()));
                    mView.registerSuccessful();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs first; the view is then told about the
                // failure on its own.
                super.onError(e);
                if (mView != null) {
                    mView.registerFailed();
                }
            }
        });
    }

    /**
     * One-click login from the register page; on refusal the message is shown and the user stays.
     */
    @Override
    public void aLiYunLogin() {
        oneClickLogin();
    }

    @Override
    protected void codeSent(boolean sent) {
        if (sent) {
            mView.sendSuccessful();
        } else {
            mView.sendFailed();
        }
    }

    @Override
    protected void loggedIn(LoginEntity data) {
        // Passes the login's box message and first-login flag on to the view.
        mView.loginSuccessful(data.getMhLevelExtremeBoxMsgVo(), data.getIsWebUserFirstLogin());
    }
}
