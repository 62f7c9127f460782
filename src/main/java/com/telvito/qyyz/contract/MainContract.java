/*
 * Main screen contract. The presenter checks the app version, downloads from a URL given the
 * activity and an UpdateDialog, fetches a demo number, and runs aliyunlogin with a key and a
 * PhoneNumberAuthHelper. The view receives the version data and a login result with its token.
 */
package com.telvito.qyyz.contract;

import android.app.Activity;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.FreeExtractEntity;
import com.telvito.qyyz.entity.response.VersionEntity;
import com.telvito.qyyz.widget.dialog.UpdateDialog;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public interface MainContract {
    interface View extends BaseContract.BaseView {
        void loadVersion(VersionEntity data);

        void loginSuccessful(FreeExtractEntity entity, String token);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void checkVersion(String phone, String name);

        void downLoad(Activity mActivity, String downLoadUrl, UpdateDialog dialog);

        void getDemoNumber();

        void aliyunlogin(String key, PhoneNumberAuthHelper mPhoneNumberAuthHelper);
    }
}
