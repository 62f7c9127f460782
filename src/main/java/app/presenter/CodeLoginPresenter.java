/*
 * Gives the login, register and reset presenters one place for the SMS code request and the
 * one-click phone login, and sends every successful login through a single observer. Subclasses
 * supply codeSent and loggedIn to pass results to their own view, and may override
 * showsOneClickError. The one-click helper is built on first use and then reused. Its success path
 * hands the token to the same observer the other logins use, which stores the session, closes the
 * page and reports tracking before the view is told.
 */
package app.presenter;

import android.app.Activity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.reyun.tracking.sdk.Tracking;
import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.entity.response.LoginEntity;
import com.telvito.qyyz.widget.aliyunDialog.BaseUIConfig;

import app.api2.BaseObserver;
import app.store.UserSession;

/**
 * What the login, register and reset screens share: the SMS code and the one-click login. Each
 * screen takes the answers through its own view's callbacks.
 */
public abstract class CodeLoginPresenter<V extends BaseContract.BaseView> extends BasePresenter<V> {

    /**
     * Created by the first oneClickLogin call and kept afterwards, so later calls reopen the auth
     * page with the listener built that first time; it stays null until then, which quitLoginPage
     * allows for.
     */
    public BaseUIConfig uiConfig;

    /** The view is attached: tells it whether the code went out. */
    protected abstract void codeSent(boolean sent);

    /** The view is attached: tells it the account is logged in. */
    protected abstract void loggedIn(LoginEntity data);

    /** Whether a refused one-click login shows its message. */
    protected boolean showsOneClickError() {
        return true;
    }

    public void sendCode(String mail, String action) {
        // Both callbacks check mView, so a reply that arrives after the screen has detached never
        // reaches codeSent.
        addObservable(dataManager.sendCode(mail, action), new BaseObserver<String>(mView, true) {
            @Override
            public void onSuccess(String data) {
                if (mView != null) {
                    codeSent(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs before codeSent(false), so a screen gets
                // the common treatment as well as its own failure callback.
                super.onError(e);
                if (mView != null) {
                    codeSent(false);
                }
            }
        });
    }

    /**
     * Asks the one-click login for a token; on refusal the user stays on this page.
     */
    protected void oneClickLogin() {
        if (uiConfig == null) {
            // mView is cast to Activity, so this path needs the attached view to be an Activity;
            // any other view type throws ClassCastException here.
            uiConfig = BaseUIConfig.init((Activity) mView, new BaseUIConfig.OnListener() {
                @Override
                public void change() {
                }

                @Override
                public void onError(String msg) {
                    // showsOneClickError is read each time an error arrives, not when the listener
                    // is built, so a subclass can change its answer between calls.
                    if (showsOneClickError() && mView != null) {
                        mView.toast(msg);
                    }
                }

                @Override
                public void succeed(String token, PhoneNumberAuthHelper phoneNumberAuthHelper) {
                    // The token from the auth page goes straight to the phone-login request, and
                    // its reply takes the same loginObserver path as code and password logins.
                    addObservable(dataManager.loginByPhone(token), loginObserver());
                }

                @Override
                public void cancel() {
                }
            });
        }
        // Runs on every call, the first included, so each oneClickLogin opens the auth page again
        // with the cached configuration.
        uiConfig.configAuthPage();
    }

    /**
     * Closes the one-click login page, if one was opened.
     */
    public void quitLoginPage() {
        if (uiConfig != null) {
            uiConfig.quitLoginPage();
        }
    }

    /**
     * Every login path ends the same way: the session is stored, the one-click page closed, and
     * the view told.
     */
    protected BaseObserver<LoginEntity> loginObserver() {
        return new BaseObserver<LoginEntity>(mView, true) {
            @Override
            public void onSuccess(LoginEntity data) {
                // Stored before the view check, so the session is kept even when the screen is
                // gone by the time the reply arrives.
                UserSession.getInstance().login(data);
                // Runs for every login path; after a code or password login it does nothing if
                // uiConfig was never created.
                quitLoginPage();
                if (mView != null) {
                    LoginEntity.AccountVoBean accountVo = data.getAccountVo();
                    // When isCreated is true, the user id is reported as a registration as well as
                    // a login, both taken from accountVo.
                    if (data.isCreated()) {
                        Tracking.setRegisterWithAccountID(String.valueOf(accountVo.getUserId()));
                    }
                    Tracking.setLoginSuccessBusiness(String.valueOf(accountVo.getUserId()));
                    loggedIn(data);
                }
            }
        };
    }
}
