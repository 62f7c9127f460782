/*
 * Runs the launch screen and opens the main screen only after two independent steps have both
 * finished: permission handling and the presenter's splash request. initBeforeBindLayout runs
 * first. It closes a duplicate launcher copy, shows a consent dialog until "umInit" is stored as
 * "1", and then checks permissions. initEvents starts the presenter request. Both paths set a
 * shared field (permissionsGranted or splashState) and call navigateNext, so whichever finishes
 * last triggers the move to the main screen.
 */
package com.telvito.qyyz.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.presenter.SplashPresenter;

import com.blankj.utilcode.util.SPUtils;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.SplashContract;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.widget.dialog.AdvanceDialog;
import com.telvito.qyyz.widget.plus.StatusBarPlus;

import java.util.Arrays;
import java.util.List;

import app.util.AppManager;

import pub.devrel.easypermissions.EasyPermissions;

import app.store.AppPreferences;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {

    /**
     * The one permission requested; the check, grant and deny paths all compare against this
     * array.
     */
    public final String[] permissions = {Manifest.permission.READ_PHONE_STATE};
    //跳转到设置界面请求码
    public final int settingsRequestCode = 0x02;
    /**
     * Preference key under which the time of a permission denial is stored, in milliseconds.
     */
    public final String lastTimeKey = "lastTime";

    /**
     * 0 means the presenter has not answered yet, 1 means loaded and 2 means error; navigateNext
     * reads this value.
     */
    public int splashState = 0;
    /**
     * Set by checkPermissions when the permission is already held, and by enterMainUi after a
     * grant, a denial or a return from settings; navigateNext does nothing while this is false.
     */
    public boolean permissionsGranted = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initStatusBar() {
        StatusBarPlus.setTransparent(this);
        StatusBarPlus.setStatusBarMode(this, true);
    }

    @Override
    public boolean supportStateController() {
        return false;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }


    @Override
    public void initEvents() {
        AppPreferences.updateHuaWeiTime();
        AppPreferences.setFirstOpenApp(true);
        AppPreferences.setFirstDownMusic(true);
        // The reply comes back through loadSplashUrl or loadError, either before or after
        // permission handling ends, so both sides call navigateNext.
        mPresenter.getSplashUrl(true);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initBeforeBindLayout() {
        // Written on every launch, before the task-root check, so even a copy that closes itself
        // stores it; the trailing true makes SPUtils commit synchronously.
        SPUtils.getInstance().put("LOGIN_FIRST", true, true);
        // If this activity is not the root of its task and was started from the launcher icon, the
        // app is already running, so this copy closes instead of starting the flow again.
        if (!this.isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            // 判断是启动图标启动,关闭该页面
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                // Returning here skips the consent dialog and the permission check for the closed
                // copy.
                return;
            }
        }
        //umInit 未标记时先弹出提示框
        if (!"1".equals(SPUtils.getInstance().getString("umInit"))) {
            // Accepting stores the consent flag and continues to the permission check; rejecting
            // exits the app, so on first run nothing proceeds without consent.
            AdvanceDialog.getInstance().setOnAdvanceListener(new AdvanceDialog.OnAdvanceListener() {
                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void onAccept() {
                    SPUtils.getInstance().put("umInit", "1", true);
                    checkPermissions();
                }

                @Override
                public void onReject() {
                    //不同意就退出应用
                    AppManager.getInstance().exitApp();
                }
            }).show(getSupportFragmentManager(), "AdvanceDialog");
        } else {
            // Consent was recorded on an earlier run.
            checkPermissions();
        }

    }

    /**
     * 检查权限
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void checkPermissions() {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            permissionsGranted = true;
            navigateNext();
        } else {
            // Request code 1 is distinct from settingsRequestCode, which is only handled in
            // onActivityResult.
            this.requestPermissions(permissions, 1);
        }
    }

    @Override
    public void loadSplashUrl() {
        splashState = 1;
        navigateNext();
    }

    @Override
    public void loadError() {
        splashState = 2;
        navigateNext();
    }


    /**
     * Example: if the splash load finishes first (state 1) while permission is still pending, this
     * returns early; a later grant calls enterMainUi, which sets the flag and comes back here to
     * open the main screen.
     */
    public final void navigateNext() {
        if (!permissionsGranted) {
            return;
        }
        if (splashState == 1) {
            App.getInstance().initThirdPartySdks();
            NavigationHelper.openMain(this);
            finish();
        } else if (splashState == 2) {
            // Each further error calls loadError again and comes back here, so failures keep
            // re-requesting with false while permission handling is done.
            mPresenter.getSplashUrl(false);
        }
    }

    /**
     * Back is swallowed, so the splash can only end by navigation or by rejecting consent.
     */
    @Override
    public void onBackPressed() {
        //不让退出
    }

    @Override
    public void setScreenOrientation() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from settings moves the flow on whatever the user chose; the hasPermissions
        // result is discarded.
        if (requestCode == settingsRequestCode) {
            EasyPermissions.hasPermissions(this, permissions);
            enterMainUi();
        }
    }

    /**
     * 权限被拒绝
     *
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Either kind of denial stores the current time and still moves on; if neither check is
        // true, nothing happens and the splash remains.
        if (EasyPermissions.somePermissionDenied(this, permissions) || EasyPermissions.somePermissionPermanentlyDenied(this, Arrays.asList(permissions))) {
            //应用权限是否禁止
            long lastTime = System.currentTimeMillis();
            SPUtils.getInstance().put(lastTimeKey, lastTime, true);
            enterMainUi();
        }
    }

    /**
     * 权限允许
     *
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        //允许了权限
        //判断是否所有的权限都已经允许了
        if (perms.containsAll(Arrays.asList(permissions))) {
            // Proceeds only once every entry of permissions is in the granted list.
            enterMainUi();
        }
    }

    /**
     * Shared endpoint for grant, denial and return from settings: it marks permission handling as
     * done, and navigation then waits only on splashState.
     */
    public final void enterMainUi() {
        permissionsGranted = true;
        navigateNext();
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }

}
