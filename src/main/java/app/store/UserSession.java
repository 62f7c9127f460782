/*
 * Holds the current user's login data as a process-wide singleton and mirrors it as Gson JSON
 * under the "userInfo" key, so the session survives restarts. getInstance restores it lazily.
 * login and logout also switch the push alias, the customer-service user info, and the demo and
 * push preferences in AppPreferences. Every mutator changes the in-memory LoginEntity and then
 * rewrites the whole JSON.
 */
package app.store;

import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.telvito.qyyz.entity.QiYuEntity;
import com.telvito.qyyz.entity.response.LoginEntity;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

public class UserSession {

    public static UserSession instance;

    public LoginEntity loginInfo;

    /**
     * A fresh object always gets an empty LoginEntity. Gson runs a no-argument constructor when
     * one exists, so a restored JSON without loginInfo also ends up with a non-null entity.
     */
    public UserSession() {
        if (loginInfo == null) {
            loginInfo = new LoginEntity();
        }
    }


    public static synchronized UserSession getInstance() {
        if (instance == null) {
            // An empty stored string makes Gson return null, which falls through to a new empty
            // session. Synchronization keeps two threads from building separate instances.
            instance = GsonUtils.fromJson(SPUtils.getInstance().getString("userInfo", ""), UserSession.class);
            if (instance == null) {
                instance = new UserSession();
            }
        }
        return instance;
    }

    public void login(LoginEntity loginInfo) {
        AppPreferences.setSpmanagerLoginFirst(true);

        // logout runs first, so the previous user's alias is removed and an empty session is
        // persisted before the new data replaces it.
        logout();
        this.loginInfo = loginInfo;
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = String.valueOf(loginInfo.getAccountVo().getUserId());

        List<QiYuEntity> attachments = new ArrayList<>();
        attachments.add(new QiYuEntity("real_name", loginInfo.getNickName()));
        attachments.add(new QiYuEntity("mobile_phone", loginInfo.getPhone(), false));
        attachments.add(new QiYuEntity("email", loginInfo.getPhone(), false));
        // The attachment list is serialized to JSON and handed to the customer-service SDK as the
        // user's extra data.
        userInfo.data = new Gson().toJson(attachments);
        Unicorn.setUserInfo(userInfo);



        SPUtils.getInstance().put("userInfo", GsonUtils.toJson(this), true);
        // updatePushState reads the alias user id through getInstance(), so loginInfo must be
        // assigned and saved before this call.
        AppPreferences.updatePushState(true);
        AppPreferences.resetDemoNumber();
    }

    public void logout() {

        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        if (isLoggedIn()) {

            pushService.removeAlias(getInstance().getLoginEntity().getAccountVo().getUserId()+"",new CommonCallback(){
                @Override
                public void onSuccess(String s) {
                }

                @Override
                public void onFailed(String s, String s1) {
                }
            });
        }

        // Replacing loginInfo with an empty entity clears the token, which is what isLoggedIn
        // tests.
        loginInfo = new LoginEntity();
        SPUtils.getInstance().put("userInfo", GsonUtils.toJson(this), true);

        Unicorn.logout();
    }

    public String getToken() {
        return loginInfo.getToken();
    }

    public LoginEntity getLoginEntity() {
        return loginInfo;
    }

    public boolean isLoggedIn() {
        // A null token and an empty token both count as logged out.
        return !TextUtils.isEmpty(loginInfo.getToken());
    }

    public void markNoticeChecked() {
        if (loginInfo != null) {
            LoginEntity.AccountVoBean accountVoEntity = loginInfo.getAccountVo();
            if (accountVoEntity != null) {
                // 1 is the value isNoticeChecked tests for. Without an account object, nothing
                // changes and nothing is written.
                accountVoEntity.setIsCheckNotice(1);
                SPUtils.getInstance().put("userInfo", GsonUtils.toJson(this), true);
            }
        }
    }

    public boolean isNoticeChecked() {
        if (loginInfo != null) {
            LoginEntity.AccountVoBean accountVoEntity = loginInfo.getAccountVo();
            if (accountVoEntity != null && 1 == accountVoEntity.getIsCheckNotice()) {
                return true;
            }
        }
        return false;
    }

    public void updateFbCount(int fbCount) {
        LoginEntity.AccountVoBean accountVoEntity = loginInfo.getAccountVo();
        if (accountVoEntity != null) {
            accountVoEntity.setFbCount(fbCount);
            SPUtils.getInstance().put("userInfo", GsonUtils.toJson(this), true);
        }
    }

    public void updateHeaderUrl(String headerUrl) {
        loginInfo.setHeaderUrl(headerUrl);
        SPUtils.getInstance().put("userInfo", GsonUtils.toJson(this), true);
    }

    public void clearNewUserGuide() {
        loginInfo.setNewUserGuide(false);
        SPUtils.getInstance().put("userInfo", GsonUtils.toJson(this), true);
    }

    public void updateNickName(String nickName) {
        loginInfo.setNickName(nickName);
        SPUtils.getInstance().put("userInfo", GsonUtils.toJson(this), true);
    }

    public void updateWebUserFirstLogin(String webUserFirstLogin) {
        loginInfo.setIsWebUserFirstLogin(webUserFirstLogin);
        SPUtils.getInstance().put("userInfo", GsonUtils.toJson(this), true);
    }
}
