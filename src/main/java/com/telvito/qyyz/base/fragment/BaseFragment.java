/*
 * Base fragment that inflates the layout from getLayoutId, can wrap it in a status-bar view and a
 * StatePlus state layer, binds ButterKnife to the final root, and can subscribe to the default
 * EventBus. The presenter callbacks onLoad, onData and onError set StatePlus states 1, 0 and 3.
 * When the state listener reports 3, onReload runs. onShow and onDismiss show and hide one reused
 * loading dialog. During onCreateView the hooks run as initEvents(View) then initEvents(), and
 * initViews follows in onViewCreated. onDestroyView resets the state layer, hides the dialog,
 * unsubscribes and unbinds.
 */
package com.telvito.qyyz.base.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.widget.StatePlus;
import com.telvito.qyyz.widget.plus.StatusBarPlus;
import com.trello.rxlifecycle4.android.FragmentEvent;

import java.util.Objects;

import app.util.AppManager;
import com.trello.rxlifecycle4.LifecycleTransformer;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;
import per.goweii.anylayer.dialog.DialogLayer;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<T extends BaseContract.BasePresenter> extends PermissionFragment<T> {

    private Unbinder unbinder;

    private StatePlus statePlus;

    /**
     * Host activity stored in onAttach and not cleared anywhere in this class.
     */
    public Activity mActivity;
    /**
     * Loading dialog, null until the first showDialog call and then reused for every later show.
     */
    public DialogLayer dialogLayer;

    @Override
    public <E> LifecycleTransformer<E> bindToLife() {
        return this.bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    public void dismiss() {
        if (dialogLayer != null) {
            dialogLayer.dismiss();
        }
    }

    /**
     * 状态栏设置
     */
    public View initStatusBar(View source) {
        return StatusBarPlus.setColor(source, -1);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    /**
     * 初始化View的代码写在这个方法中
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        rootView.setTag("ContentView");
        if (supportStatusBar()) {
            // Each wrapper step may return a different view, so rootView is reassigned and the
            // later steps, ButterKnife and the return value all use the outermost view.
            rootView = initStatusBar(rootView);
        }
        // 是否有状态机
        if (supportStateController()) {
            statePlus = new StatePlus();
            statePlus.setOnStateControllerListener(new StatePlus.OnStateControllerListener() {
                @Override
                public void onStateController(int state) {
                    // 3 is the state onError sets, so the state layer reporting it leads to
                    // onReload, which is empty by default.
                    if (state == 3) {
                        onReload();
                    }
                }
            });
            rootView = statePlus.init(rootView);
        }
        // Binding after both wrappers lets the lookups search the whole returned tree; the
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        if (supportEventBus()) {
            registerEventBus();
        }
        initEvents(rootView);
        initEvents();
        return rootView;
    }

    @Override
    public void onData() {
        if (statePlus != null) {
            statePlus.setState(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseEvents();
        if (supportEventBus()) {
            unregisterEventBus();
        }
        // Relies on onCreateView having assigned unbinder for this view.
        unbinder.unbind();
    }

    @Override
    public void onDismiss() {
        dismiss();
    }

    @Override
    public void onError() {
        if (statePlus != null) {
            statePlus.setState(3);
        }
    }

    @Override
    public void onLoad() {
        if (statePlus != null) {
            statePlus.setState(1);
        }
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onShow() {
        showDialog();
    }

    /**
     * 初始化View的代码写在这个方法中
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    public void registerEventBus() {
        // 订阅事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void releaseEvents() {
        // Puts the state layer back to 0 and hides the loading dialog before the view goes away.
        onData();
        onDismiss();
    }

    public void showDialog() {
        if (dialogLayer == null) {
            // Built only once. The binder loads the animated loading drawable into ivLoad, and
            // requireNonNull throws if the progress layout lacks that view. requireActivity throws
            // when the fragment is detached.
            dialogLayer = (DialogLayer) AnyLayer.dialog(requireActivity())
                    .contentView(R.layout.item_progressbar)
                    .gravity(17)
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .bindData(new Layer.DataBinder() {
                        @Override
                        public void bindData(@NonNull Layer dialog) {
                            Glide.with(requireActivity())
                                    .asGif()
                                    .load(R.drawable.loading)
                                    .into((ImageView) Objects.requireNonNull(dialog.getView(R.id.ivLoad)));
                        }
                    });
        }
        dialogLayer.show();
    }

    @Override
    public void toast(String text) {
        AppManager.getInstance().showToast(text);
        // Showing a toast also hides the loading dialog, so a presenter message ends a pending
        // load indicator.
        dismiss();
    }

    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void toast(int stringId) {
        AppManager.getInstance().showToast(stringId);
        dismiss();
    }

    /**
     * 配置布局
     */
    public abstract @LayoutRes
    int getLayoutId();

    public abstract void initEvents();

    public void initEvents(View rootView) {

    }

    public void initViews() {

    }

    @Override
    public void jumpToLogin() {

    }

    /**
     * 是否支持状态控制器
     */
    public boolean supportStateController() {
        // Default true, so each subclass gets a StatePlus layer unless it overrides this.
        return true;
    }

    /**
     * 是否支持状态栏控制器
     */
    public boolean supportStatusBar() {
        return false;
    }


    /**
     * When true, the fragment registers with the default EventBus in onCreateView and unregisters
     * in onDestroyView; the isRegistered checks keep repeated calls harmless.
     */
    public boolean supportEventBus() {
        return false;
    }
}
