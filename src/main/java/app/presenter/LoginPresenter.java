/*
 * Adds password and code login to the shared flow. Both requests end in loginObserver, so they
 * store the session and close the one-click page just as the one-click path does. The inherited
 * hooks are routed to this view's send and login callbacks, and the one-click error rule follows
 * needToast.
 */
package app.presenter;

import com.telvito.qyyz.contract.LoginContract;
import com.telvito.qyyz.entity.response.LoginEntity;

/**
 * Login screen: password login, SMS-code login and the one-click login offered from the same page.
 */
public class LoginPresenter extends CodeLoginPresenter<LoginContract.View> implements LoginContract.Presenter {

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

    /**
     * Asks the one-click login for a token. On refusal the user simply stays on this page; the
     * message is shown only when needToast is true (the user pressed the button).
     */
    @Override
    public void aLiYunLogin(boolean needToast) {
        this.needToast = needToast;
        oneClickLogin();
    }

    @Override
    protected boolean showsOneClickError() {
        return needToast;
    }

    @Override
    protected void codeSent(boolean sent) {
        if (sent) {
            // mView needs no check here, because the base class calls these hooks only after its
            // own mView check.
            mView.sendSuccessful();
        } else {
            mView.sendFailed();
        }
    }

    @Override
    protected void loggedIn(LoginEntity data) {
        // Only two fields of the login reply reach the view: the box message and the
        // first-web-login flag.
        mView.loginSuccessful(data.getMhLevelExtremeBoxMsgVo(), data.getIsWebUserFirstLogin());
    }
}
