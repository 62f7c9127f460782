/*
 * Presenter for the forgot-password and change-password screens, built on CodeLoginPresenter.
 * reset and modify each send phone, new password and SMS code, and notify the view only on
 * success. The inherited SMS-code and one-click login paths answer through codeSent and loggedIn.
 */
package app.presenter;

import com.telvito.qyyz.contract.ResetContract;
import com.telvito.qyyz.entity.response.LoginEntity;

import app.api2.BaseObserver;

/**
 * Forgot-password (reset) and change-password (modify) with an SMS code; the page also offers
 * one-click login.
 */
public class ResetPresenter extends CodeLoginPresenter<ResetContract.View> implements ResetContract.Presenter {

    @Override
    public void reset(String phone, String pwd, String code) {
        // Errors get only the base observer's handling; this screen has no failure callback for
        // reset or modify.
        addObservable(dataManager.reset(phone, pwd, code), new BaseObserver<String>(mView, true) {
            @Override
            public void onSuccess(String data) {
                if (mView != null) {
                    mView.resetSuccessful();
                }
            }
        });
    }

    @Override
    public void modify(String phone, String pwd, String code) {
        addObservable(dataManager.modify(phone, pwd, code), new BaseObserver<String>(mView, true) {
            @Override
            public void onSuccess(String data) {
                if (mView != null) {
                    mView.modifySuccessful();
                }
            }
        });
    }

    /**
     * One-click login from the reset page; on refusal the message is shown and the user stays.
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
        // Unlike the register screen, no login data reaches the view; it only learns that the
        // login succeeded.
        mView.loginSuccessful();
    }
}
