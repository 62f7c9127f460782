/*
 * Drives the main screen: phone-token login, a version lookup, a counter fetch and the APK update
 * flow. The update flow is a chain of static callback classes. downLoad checks install permission,
 * and a grant opens the download dialog at once. A denial shows a hint dialog whose confirm button
 * asks again and whose cancel button only closes it. Each link keeps a reference to the previous
 * one, so the final grant can reach back to the first presenter, activity and url. Callbacks check
 * mView before they touch the view.
 */
package app.presenter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.api2.BaseObserver;
import app.api2.ResponseTransformer;
import app.store.AppPreferences;
import app.store.UserSession;
import app.update.Apk_Installer;
import app.util.AppManager;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.MainContract;
import com.telvito.qyyz.entity.response.LoginEntity;
import com.telvito.qyyz.entity.response.VersionEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.widget.dialog.UpdateDialog;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.reyun.tracking.sdk.Tracking;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    @Override
    public void aliyunlogin(String token, PhoneNumberAuthHelper phoneNumberAuthHelper) {
        // The session is stored as soon as login succeeds, before the mView check, so it is kept
        // even when no view is attached.
        addObservable(dataManager.loginByPhone(token),new BaseObserver<LoginEntity>(mView,true,1){
            @Override
            public void onSuccess(LoginEntity data) {
                UserSession.getInstance().login(data);
                if (mView != null){
                    LoginEntity.AccountVoBean accountVo = data.getAccountVo();
                    // Registration is tracked only for accounts this login created. The login
                    // event is tracked for every successful login.
                    if (data.isCreated()){
                        Tracking.setRegisterWithAccountID(String.valueOf(accountVo.getUserId()));
                    }
                    Tracking.setLoginSuccessBusiness(String.valueOf(accountVo.getUserId()));
                    // The helper's listener and XML config are cleared before the login page
                    // closes. A null helper skips this step, and the view is still told of the
                    // success.
                    if (phoneNumberAuthHelper != null) {
                        phoneNumberAuthHelper.setAuthListener(null);
                        phoneNumberAuthHelper.addAuthRegisterXmlConfig(null);
                        phoneNumberAuthHelper.quitLoginPage();
                    }
                    mView.loginSuccessful(data.getMhLevelExtremeBoxMsgVo(),data.getIsWebUserFirstLogin());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // super.onError runs first; the throwable's message is then shown as a toast if a
                // view is attached.
                super.onError(throwable);
                if (mView != null){
                    mView.toast(throwable.getMessage());
                }
            }
        });
    }
    /**
     * Needs an attached view, because mView.bindToLife is called while the chain is built. The
     * result reaches loadVersion on the main thread.
     */
    @Override
    public void checkVersion(String channelCode,String ver) {
        dataManager.checkVersion(channelCode,"1.3.3")
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VersionEntity>(mView,true) {
                    @Override
                    public void onSuccess(VersionEntity data) {
                        if (mView != null){
                            mView.loadVersion(data);
                        }
                    }
                });

    }

    /**
     * The permission check decides whether the download dialog opens at once or only after the
     * user confirms the hint and grants the second request.
     */
    @Override
    public void downLoad(Activity activity, String url,UpdateDialog updateDialog) {
        Apk_Installer.checkPermission(activity, new AppPermissionCallback(this,activity,url));
    }

    /**
     * First link of the permission chain. It holds the presenter, activity and url that every
     * later link reads back.
     */
    private static final class AppPermissionCallback implements Apk_Installer.PermissionListener{

        private final Activity activity;
        private final String url;
        private final MainPresenter mainPresenter;

        public AppPermissionCallback(MainPresenter mainPresenter,Activity activity, String url) {
            this.mainPresenter = mainPresenter;
            this.activity = activity;
            this.url = url;
        }

        @Override
        public void onGranted() {
            mainPresenter.showUpdateDialog(activity,url);
        }

        /**
         * A denial shows the hint dialog. Touching outside it does nothing, so the user must press
         * one of the buttons wired by the binder.
         */
        @Override
        public void onDenied() {
            per.goweii.anylayer.AnyLayer.dialog(activity)
                    .contentView(R.layout.dialog_up_hint)
                    .backgroundDimDefault()
                    .cancelableOnTouchOutside(false)
                    .gravity(Gravity.CENTER)
                    .bindData(new AppPermissionDeniedBinder(this))
                    .show();
        }
    }

    /**
     * Wires the hint dialog's buttons. It keeps the first callback so the confirm path can reach
     * the activity and url.
     */
    private static final class AppPermissionDeniedBinder implements per.goweii.anylayer.Layer.DataBinder{
        private final AppPermissionCallback appPermissionCallback;

        private AppPermissionDeniedBinder(AppPermissionCallback appPermissionCallback) {
            this.appPermissionCallback = appPermissionCallback;
        }

        @Override
        public void bindData(per.goweii.anylayer.Layer dialog) {

            dialog.getView(R.id.enter).setOnClickListener(new AppPermissionEnterClickListener(this,dialog));
            dialog.getView(R.id.cancel).setOnClickListener(new AppPermissionCancelClickListener(this,dialog));
        }
    }

    private static final class AppPermissionEnterClickListener implements View.OnClickListener {
        private final AppPermissionDeniedBinder appPermissionDeniedBinder;
        private final per.goweii.anylayer.Layer dialog;

        public AppPermissionEnterClickListener(AppPermissionDeniedBinder appPermissionDeniedBinder, per.goweii.anylayer.Layer dialog) {
            this.appPermissionDeniedBinder = appPermissionDeniedBinder;
            this.dialog = dialog;
        }

        /**
         * The hint is closed before permission is asked again. The answer goes to a callback that
         * walks back through this listener and binder.
         */
        @Override
        public void onClick(View v) {
            dialog.dismiss();
            Apk_Installer.requestPermission(appPermissionDeniedBinder.appPermissionCallback.activity, new AppPermissionEnterPermissionCallback(this));
        }
    }
    private static final class AppPermissionCancelClickListener implements View.OnClickListener {
        private final AppPermissionDeniedBinder appPermissionDeniedBinder;
        private final per.goweii.anylayer.Layer dialog;

        public AppPermissionCancelClickListener(AppPermissionDeniedBinder appPermissionDeniedBinder, per.goweii.anylayer.Layer dialog) {
            this.appPermissionDeniedBinder = appPermissionDeniedBinder;
            this.dialog = dialog;
        }

        /**
         * Cancel only closes the hint; no download starts and no toast is shown.
         */
        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }
    private static final class AppPermissionEnterPermissionCallback implements Apk_Installer.PermissionListener {
        private final AppPermissionEnterClickListener appPermissionEnterClickListener;

        public AppPermissionEnterPermissionCallback(AppPermissionEnterClickListener appPermissionEnterClickListener) {
            this.appPermissionEnterClickListener = appPermissionEnterClickListener;
        }

        /**
         * A second denial ends the flow with a toast; the user is not asked a third time.
         */
        @Override
        public void onDenied() {
            AppManager.getInstance().showToast("请开启权限，否则无法安装");
        }

        @Override
        public void onGranted() {
            // The saved values are read back through the listener, the binder and the first
            // callback, so a late grant uses the same presenter, activity and url as a direct
            // grant.
            AppPermissionCallback appPermissionCallback = appPermissionEnterClickListener.appPermissionDeniedBinder.appPermissionCallback;
            showUpdate(appPermissionCallback.mainPresenter,appPermissionCallback.activity,appPermissionCallback.url);
        }
    }

    private static void showUpdate(MainPresenter mainPresenter, Activity activity, String url) {
        mainPresenter.showUpdateDialog(activity,url);
    }

    /**
     * Builds a non-cancelable dialog and starts the download from its data binder, so the download
     * always has this dialog's progress views to update.
     */
    public final void showUpdateDialog(Activity activity, String url){
        per.goweii.anylayer.AnyLayer.dialog(activity)
                .contentView(R.layout.dialog_up)
                .backgroundDimDefault()
                .cancelableOnTouchOutside(false)
                .gravity(Gravity.CENTER)
                .bindData(dialog -> startDownload(activity,url,dialog))
                .show();
    }

    /**
     * The progress bar and percent text are looked up once and updated by listener events until
     * the dialog is dismissed on error, cancel or completion.
     */
    private void startDownload(Activity activity,String url,per.goweii.anylayer.Layer dialog) {
        ProgressBar progressBar = (ProgressBar) dialog.getView(R.id.ProgressBar);
        TextView textView = (TextView) dialog.getView(R.id.speedOfProgress);
        Apk_Installer.with(activity)
                .url(url)
                .listener(new Apk_Installer.DownloadListener() {
                    @Override
                    public void onStart() {
                        progressBar.setProgress(0);
                    }

                    @Override
                    public void onProgress(long total, long current) {
                        progressBar.setProgress(0);
                        // Multiplying by 100L before dividing keeps the math in long and truncates
                        // the result. For example, 512 of 2048 bytes gives 51200 / 2048 = 25,
                        // shown as 25%.
                        int percent = (int) (current * 100L / total);
                        progressBar.setProgress(percent);
                        textView.setText(percent + "%");
                    }

                    @Override
                    public void onError(Exception e) {
                        // Errors and cancels both close the dialog and report through a toast when
                        // a view is attached.
                        dialog.dismiss();
                        if (mView != null){
                            mView.toast(e.getMessage());
                        }
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                        if (mView != null){
                            mView.toast(activity.getString(R.string.text_canceled));
                        }
                    }

                    @Override
                    public void onComplete(String path) {
                        // On completion the display is forced to 100% and the dialog closes before
                        // the downloaded file's path goes to the installer.
                        textView.setText("100%");
                        progressBar.setProgress(100);
                        dialog.dismiss();
                        Apk_Installer.install(activity, path, new Apk_Installer.InstallCallback() {
                            // Install results only produce toasts: a failure message on error and
                            // an installing message on success.
                            @Override
                            public void onError(Exception e) {
                                if (mView != null){
                                    mView.toast("安装失败");
                                }
                            }

                            @Override
                            public void onSuccess() {
                                if (mView != null){
                                    mView.toast("正在安装程序");
                                }
                            }
                        });
                    }
                }).start();
    }


    @Override
    public void getDemoNumber() {
        // The counter goes straight to AppPreferences without touching the view, so no mView check
        // is needed.
        addObservable(dataManager.fetchCounter(),new BaseObserver<Integer>(){
            @Override
            public void onSuccess(Integer data) {
                AppPreferences.setDemoAllNumber(data);
            }
        });
    }
}
