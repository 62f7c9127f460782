package app.presenter;

import android.app.Activity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.reyun.tracking.sdk.Tracking;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.LoginContract;
import com.telvito.qyyz.entity.response.LoginEntity;
import com.telvito.qyyz.widget.aliyunDialog.BaseUIConfig;

import app.api2.BaseObserver;
import app.store.UserSession;

/**
 * Login screen: password login, SMS-code login and the one-click login offered from the same page.
 */
public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    public BaseUIConfig uiConfig;

    // Read by the one-click listener, so the latest aLiYunLogin call decides whether errors show.
    public boolean needToast;

    @Override
    public void loginByCode(String phone, String code) {
        addObservable(dataManager.loginByCode(phone, code), loginObserver());
    }

    @Override
    public void loginByPwd(String phone, String pwd) {
        addObservable(dataManager.loginByPwd(phone, pwd), loginObserver());
    }

    @Override
    public void sendCode(String mail, String action) {
        addObservable(dataManager.sendCode(mail, action), new BaseObserver<String>(mView, true) {
            @Override
            public void onSuccess(String data) {
                if (mView != null) {
                    mView.sendSuccessful();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    mView.sendFailed();
                }
            }
        });
    }

    /**
     * Asks the one-click login for a token. On refusal the user simply stays on this page; the
     * message is shown only when needToast is true (the user pressed the button).
     */
    @Override
    public void aLiYunLogin(boolean needToast) {
        this.needToast = needToast;
        if (uiConfig == null) {
            uiConfig = BaseUIConfig.init((Activity) mView, new BaseUIConfig.OnListener() {
                @Override
                public void change() {
                }

                @Override
                public void onError(String msg) {
                    if (LoginPresenter.this.needToast && mView != null) {
                        mView.toast(msg);
                    }
                }

                @Override
                public void succeed(String token, PhoneNumberAuthHelper phoneNumberAuthHelper) {
                    addObservable(dataManager.loginByPhone(token), loginObserver());
                }

                @Override
                public void cancel() {
                }
            });
        }
        uiConfig.configAuthPage();
    }

    /**
     * Closes the one-click login page, if one was opened, when the login page shows again.
     */
    public void quitLoginPage() {
        if (uiConfig != null) {
            uiConfig.quitLoginPage();
        }
    }

    /**
     * Every login path ends the same way: the session is stored, the one-click page closed, and
     * the view told what to open next.
     */
    private BaseObserver<LoginEntity> loginObserver() {
        return new BaseObserver<LoginEntity>(mView, true) {
            @Override
            public void onSuccess(LoginEntity data) {
                UserSession.getInstance().login(data);
                quitLoginPage();
                if (mView != null) {
                    LoginEntity.AccountVoBean accountVo = data.getAccountVo();
                    if (data.isCreated()) {
                        Tracking.setRegisterWithAccountID(String.valueOf(accountVo.getUserId()));
                    }
                    Tracking.setLoginSuccessBusiness(String.valueOf(accountVo.getUserId()));
                    mView.loginSuccessful(data.getMhLevelExtremeBoxMsgVo(), data.getIsWebUserFirstLogin());
                }
            }
        };
    }
}
