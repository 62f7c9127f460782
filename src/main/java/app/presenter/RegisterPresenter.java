package app.presenter;

import android.app.Activity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.reyun.tracking.sdk.Tracking;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.RegisterContract;
import com.telvito.qyyz.entity.response.LoginEntity;
import com.telvito.qyyz.widget.aliyunDialog.BaseUIConfig;

import app.api2.BaseObserver;
import app.store.UserSession;

/**
 * Register screen: a new account is logged in at once; the page also offers one-click login.
 */
public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    public BaseUIConfig uiConfig;

    @Override
    public void register(String phone, String pwd, String code) {
        addObservable(dataManager.register(phone, pwd, code), new BaseObserver<LoginEntity>(mView, true) {
            @Override
            public void onSuccess(LoginEntity data) {
                UserSession.getInstance().login(data);
                if (mView != null) {
                    Tracking.setRegisterWithAccountID(String.valueOf(data.getAccountVo().getUserId()));
                    mView.registerSuccessful();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    mView.registerFailed();
                }
            }
        });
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
     * One-click login from the register page; on refusal the message is shown and the user stays.
     */
    @Override
    public void aLiYunLogin() {
        if (uiConfig == null) {
            uiConfig = BaseUIConfig.init((Activity) mView, new BaseUIConfig.OnListener() {
                @Override
                public void change() {
                }

                @Override
                public void onError(String msg) {
                    if (mView != null) {
                        mView.toast(msg);
                    }
                }

                @Override
                public void succeed(String token, PhoneNumberAuthHelper phoneNumberAuthHelper) {
                    addObservable(dataManager.loginByPhone(token), new BaseObserver<LoginEntity>(mView, true) {
                        @Override
                        public void onSuccess(LoginEntity data) {
                            UserSession.getInstance().login(data);
                            phoneNumberAuthHelper.quitLoginPage();
                            if (mView != null) {
                                LoginEntity.AccountVoBean accountVo = data.getAccountVo();
                                if (data.isCreated()) {
                                    Tracking.setRegisterWithAccountID(String.valueOf(accountVo.getUserId()));
                                }
                                Tracking.setLoginSuccessBusiness(String.valueOf(accountVo.getUserId()));
                                mView.loginSuccessful(data.getMhLevelExtremeBoxMsgVo(), data.getIsWebUserFirstLogin());
                            }
                        }
                    });
                }

                @Override
                public void cancel() {
                }
            });
        }
        uiConfig.configAuthPage();
    }
}
