/*
 * Shared activity base that wires each screen to the MVP layer. It builds a per-activity injector,
 * attaches the presenter and implements the BaseView callbacks that presenters call: the loading
 * dialog, toasts, switching the state view and lifecycle binding for Rx streams. The StatePlus
 * view wraps the content and shows the state set by onLoad, onData or onError. A lazily created
 * loading dialog is shared by onShow, onDismiss and toast, and Rx work bound with bindToLife ends
 * when onDestroy emits DESTROY, before the presenter is detached.
 */
package com.telvito.qyyz.base.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.widget.StatePlus;
import com.telvito.qyyz.widget.plus.StatusBarPlus;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.RxLifecycle;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.List;
import java.util.Objects;

import app.di.ActivityComponent;
import app.di.ActivityInjector;
import app.di.ComponentModule;
import app.module.AppModule;
import app.util.AppManager;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.dialog.DialogLayer;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of the app's activities, the twin of the fragment bases. onCreate runs, in order:
 * setScreenOrientation(), initBeforeBindLayout(), the content view from getLayoutId() (wrapped in a
 * StatePlus state view unless supportStateController() is false), ButterKnife binding, the
 * activity component and initInjector(), attachView() (the presenter's attachView), initStatusBar(),
 * initEvents().
 * onDestroy runs releaseEvents(), detaches the presenter and unbinds the views. Subclasses load
 * their data themselves (most call onReload() from initEvents); onReload() is also what a tap on
 * the error state runs.
 */
public abstract class BaseActivity<P extends BaseContract.BasePresenter> extends AppCompatActivity
        implements BaseContract.BaseView, View.OnClickListener,
        EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    /**
     * 快速点击阀值
     */
    private static final int FAST_CLICK_DELAY_TIME = 1000;

    /**
     * Written by DaggerActivity_MembersInjector from initInjector.
     */
    public P mPresenter;
    /**
     * Rebuilt in every onCreate just before initInjector, which can use it to inject this
     * activity.
     */
    public ActivityInjector mActivityComponent;
    /**
     * The same object as this, set first in onCreate.
     */
    public AppCompatActivity mActivity;
    /**
     * Created on the first showDialog and reused afterwards; null until then, which dismiss
     * tolerates.
     */
    public DialogLayer dialogLayer;

    /**
     * Only ever receives DESTROY, in onDestroy; bindToLife ends Rx streams on that event.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    private Unbinder unbinder;
    /**
     * Null when supportStateController() returns false; onLoad, onData and onError then do
     * nothing.
     */
    private StatePlus statePlus;
    /**
     * Time of the last click passed on; it starts at 0 so the first click always gets through.
     */
    private long lastClickTime = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // The orientation is requested before the layout is inflated.
        setScreenOrientation();
        initBeforeBindLayout();
        // supportStateController() is read once here, so the choice is fixed for the activity's
        // lifetime.
        if (supportStateController()) {
            statePlus = new StatePlus();
            statePlus.setOnStateControllerListener(state -> {
                // 3 is the error state, which onError sets; a tap on it reloads.
                if (state == 3) {
                    onReload();
                }
            });
            // The layout is inflated with no parent, and whatever statePlus.init returns becomes
            // the content view.
            setContentView(statePlus.init(getLayoutInflater().inflate(getLayoutId(), null)));
        } else {
            setContentView(getLayoutId());
        }
        // Binding comes after setContentView so that ButterKnife finds the views in either branch.
        unbinder = ButterKnife.bind(this);
        // Built per activity from the application's data manager, so App.onCreate must have run,
        // since both modules read App.getInstance().
        mActivityComponent = ActivityComponent.builder()
                .appModule(new AppModule(App.getInstance()))
                .componentModule(new ComponentModule(App.getInstance().getDataManager()))
                .build();
        // initInjector must set mPresenter before attachView runs, and initEvents comes last so
        // that any loading it starts reaches an attached presenter.
        initInjector();
        attachView();
        initStatusBar();
        initEvents();
    }

    @Override
    protected void onDestroy() {
        // DESTROY goes out first so that streams bound with bindToLife stop before the presenter
        // loses its view.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        // By default this resets the state view to content and closes the loading dialog before
        // teardown.
        releaseEvents();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Views are unbound last, after every callback that might still touch them.
        unbinder.unbind();
        super.onDestroy();
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initInjector();

    public abstract void initEvents();

    /**
     * Attaches the injected presenter to this view; runs after initInjector and before
     * initStatusBar/initEvents.
     */
    @SuppressWarnings("unchecked")
    public void attachView() {
        // Skipped when initInjector left mPresenter null.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    /**
     * Runs before the content view is set.
     */
    public void initBeforeBindLayout() {
    }

    /**
     * Portrait by default.
     */
    public void setScreenOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * A white status bar with dark icons by default; runs after the content view is set.
     */
    public void initStatusBar() {
        StatusBarPlus.setColor(this, Color.WHITE, true);
        StatusBarPlus.setStatusBarMode(this, true);
    }

    /**
     * 是否支持状态控制器
     */
    public boolean supportStateController() {
        return true;
    }

    public void releaseEvents() {
        // onData sets state 0 and onDismiss closes the dialog; an override of releaseEvents loses
        // both unless it calls super.
        onData();
        onDismiss();
    }

    public void onErrors() {
    }

    /**
     * Clicks passed to onClick arrive here, at most one per second.
     */
    public void onClicks(View view) {
    }

    @Override
    public void onClick(View v) {
        // Example: clicks at 0 ms and 1500 ms both pass while one at 400 ms is dropped; dropped
        // clicks do not move lastClickTime, so the 1500 ms click is measured from 0.
        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        onClicks(v);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Completes bound streams on DESTROY; since no other event is ever emitted, streams are
        // never cut earlier.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, ActivityEvent.DESTROY);
    }

    @Override
    public void toast(String text) {
        AppManager.getInstance().showToast(text);
        // Showing a toast also closes the loading dialog, so a message ends any pending spinner.
        dismiss();
    }

    @Override
    public void toast(int resId) {
        AppManager.getInstance().showToast(resId);
        dismiss();
    }

    @Override
    public void jumpToLogin() {
    }

    @Override
    public void onShow() {
        showDialog();
    }

    @Override
    public void onDismiss() {
        dismiss();
    }

    @Override
    public void onLoad() {
        if (statePlus != null) {
            // This base uses 1 for loading, while onData sets 0 and onError sets 3.
            statePlus.setState(1);
        }
    }

    @Override
    public void onData() {
        if (statePlus != null) {
            statePlus.setState(0);
        }
    }

    @Override
    public void onError() {
        if (statePlus != null) {
            statePlus.setState(3);
        }
    }

    /**
     * Empty by default, so a tap on the error state does nothing unless a screen overrides it.
     */
    @Override
    public void onReload() {
    }

    public void showDialog() {
        if (dialogLayer == null) {
            // Built once per activity. The back key and outside taps cannot close it, so only
            // dismiss() closes it, through onDismiss, toast or releaseEvents. requireNonNull fails
            // at once if the layout has no ivLoad view.
            dialogLayer = AnyLayer.dialog(this)
                    .contentView(R.layout.item_progressbar)
                    .gravity(17)
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .bindData(layer -> Glide.with(this)
                            .asGif()
                            .load(R.drawable.loading)
                            .into((ImageView) Objects.requireNonNull(layer.getView(R.id.ivLoad))));
        }
        dialogLayer.show();
    }

    public void dismiss() {
        if (dialogLayer != null) {
            dialogLayer.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that EasyPermissions calls this activity's granted, denied and
        // rationale methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Empty hooks; a screen that requests permissions overrides the ones it needs.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
    }

    @Override
    public void onRationaleDenied(int requestCode) {
    }
}
