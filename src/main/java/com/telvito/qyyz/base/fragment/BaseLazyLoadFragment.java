/*
 * Lazy-loading base fragment that tracks whether it is really visible to the user and turns that
 * into onFragmentFirst, onFragmentVisble and onFragmentInVisible callbacks. Visibility changes
 * come from setUserVisibleHint once the view exists and from onStart, onResume and onPause. All of
 * them go through disPatchFragment, which acts only when the stored state changes and then passes
 * the same state to eligible child fragments. The root view, its state layer and its first-time
 * initView setup are kept across view recreations. ButterKnife binding and EventBus registration
 * follow each view lifetime. It also debounces clicks and shares BaseFragment's loading-dialog and
 * state-layer behaviour.
 */
package com.telvito.qyyz.base.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.widget.StatePlus;
import com.telvito.qyyz.widget.plus.StatusBarPlus;
import com.trello.rxlifecycle4.android.FragmentEvent;

import java.util.List;
import java.util.Objects;

import app.util.AppManager;
import com.trello.rxlifecycle4.LifecycleTransformer;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;
import per.goweii.anylayer.dialog.DialogLayer;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseLazyLoadFragment<T extends BaseContract.BasePresenter> extends PermissionFragment<T> implements View.OnClickListener {
    private Unbinder unbinder;
    private StatePlus statePlus;
    public Activity mActivity;
    /**
     * 快速点击阀值
     */
    private static final int FAST_CLICK_DELAY_TIME = 1000;
    /**
     * Time of the last handled click; starting at 0 lets the very first click through.
     */
    private long lastClickTime = 0;
    /**
     * 是否第一次加载
     */
    private boolean mIsFirstVisible = true;
    /**
     * 控件是否初始化完成。
     * <p>
     * 在onCreateView中置为true。
     * </p>
     */
    private boolean isViewCreated = false;

    /**
     * 是否处于可见状态。
     * <p/>
     * true:处于可见状态
     * <p/>
     * false:对用户不可见
     */
    private boolean currentVisibleState = false;
    /**
     * Survives onDestroyView and is returned again by later onCreateView calls.
     */
    public View rootView;
    public DialogLayer dialogLayer;

    /**
     * 向子Fragment分发可见状态。
     *
     * @param visible true：可见，false：不可见
     */
    private void dispatchChildFragmentVisibleState(boolean visible) {
        //获取子Fragment
        List<Fragment> childFragments = getChildFragmentManager().getFragments();
        // Nothing to propagate when there are no child fragments.
        if (childFragments == null || childFragments.isEmpty()) {
            return;
        }
        for (Fragment childFragment : childFragments) {
            //若子Fragment符合要求（曾经调用过isVisibleToUser=true），则继续向它的子Fragment分发事件
            if (childFragment instanceof BaseLazyLoadFragment //判断是否是自定义的Fragment
                    && !childFragment.isHidden() //子Fragment未被隐藏
                    && childFragment.getUserVisibleHint())//曾经调用过isVisibleToUser=true
            {
                ((BaseLazyLoadFragment) childFragment).disPatchFragment(visible);//若子Fragment符合要求，则分发事件
            }
        }
    }

    /**
     * 获取当前Fragment是否可见状态。
     *
     * @return true：可见
     */
    private boolean getCurrentVisibleState() {
        return currentVisibleState;
    }

    private boolean isParentFragmentVsible() {
        // Casts the parent to BaseLazyLoadFragment and returns true only when a parent exists and
        // its visible state is false; with no parent it returns false.
        BaseLazyLoadFragment parentFragment = (BaseLazyLoadFragment) getParentFragment();

        if (parentFragment != null && !parentFragment.getCurrentVisibleState()) {
            return true;
        }
        return false;
    }

    @Override
    public <E> LifecycleTransformer<E> bindToLife() {
        // Streams end at fragment destruction, so they continue across a destroyed and recreated
        // view.
        return this.bindUntilEvent(FragmentEvent.DESTROY);
    }

    /**
     * Fragment的显示与隐藏。
     *
     * @param isVisibleToUser 是否显示出来了
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists the hint is only stored; onStart reads it later through
        // getUserVisibleHint.
        if (!isViewCreated) {
            return;
        }
        // Dispatches only a real change, e.g. a true hint while the stored state is false.
        if (isVisibleToUser && !currentVisibleState) {
            disPatchFragment(true);
        } else if (!isVisibleToUser && currentVisibleState) {
            disPatchFragment(false);
        }
    }

    /**
     * Fragment显示状态的分发。
     * <p>
     * 向自己的子Fragment分发事件
     *
     * @param visible true：可见
     */
    public void disPatchFragment(boolean visible) {
        // Repeated calls with the same value are ignored, so several entry points can report
        // visibility without duplicate callbacks.
        if (currentVisibleState == visible) {
            return;
        }
        currentVisibleState = visible;
        if (visible) {
            // First show order: the state becomes true, then onFragmentFirst, then
            // onFragmentVisble, then the children. Later shows skip onFragmentFirst until
            // onDestroyView resets the flag.
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
                onFragmentFirst();
            }
            onFragmentVisble();
            dispatchChildFragmentVisibleState(true);
        } else {
            onFragmentInVisible();
            dispatchChildFragmentVisibleState(false);
        }
    }

    public void onFragmentInVisible() {
    }

    public void onFragmentFirst() {
    }

    public void onFragmentVisble() {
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

    public void onClicks(View view) {
    }

    @Override
    public void onClick(View v) {
        // Example: a click handled at 5000 ms sets lastClickTime to 5000. One at 5600 is dropped
        // (600 < 1000) without moving the time, and one at 6000 passes because 1000 is not below
        // the threshold.
        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // Subclasses handle clicks in onClicks. Only views whose listener is this fragment are
        // debounced.
        onClicks(v);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The root view is kept in a field and reused when the view is recreated, so inflation
        // and initView run only for the first view; binding is restored for later views.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            rootView.setTag("ContentView");
            if (supportStatusBar()) {
                rootView = initStatusBar(rootView);
            }
            // 是否有状态机
            if (supportStateController()) {
                statePlus = new StatePlus();
                statePlus.setOnStateControllerListener(new StatePlus.OnStateControllerListener() {
                    @Override
                    public void onStateController(int state) {
                        if (state == 3) {
                            onReload();
                        }
                    }
                });
                rootView = statePlus.init(rootView);
            }
            // On the first pass, binding and registration happen here and again below; the
            // unbinder null check and the isRegistered guard make the second round do nothing.
            unbinder = ButterKnife.bind(this, rootView);
            if (supportEventBus()) {
                registerEventBus();
            }
            // Runs only when the root view is first created, unlike initViews, which runs in every
            // onViewCreated.
            initView(rootView);
        }
        if (unbinder == null) {
            // For later views the unbinder was cleared in onDestroyView, so the kept root view is
            // bound again.
            unbinder = ButterKnife.bind(this, rootView);
        }
        if (supportEventBus()) {
            registerEventBus();
        }
        // From here setUserVisibleHint may dispatch visibility changes.
        isViewCreated = true;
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
        // Stops setUserVisibleHint from dispatching and rearms onFragmentFirst for the next view.
        isViewCreated = false;
        mIsFirstVisible = true;
        releaseEvents();
        if (supportEventBus()) {
            unregisterEventBus();
        }
        // The binding of this view lifetime is cleared; the next view creation binds again.
        unbinder.unbind();
        unbinder = null;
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
    public void onPause() {
        super.onPause();
        //判断hide/show情况下的可见性
        if (!isHidden() && getUserVisibleHint()) {
            disPatchFragment(false);
        }
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores visibility after a pause only when the first show has happened, the fragment is
        // not hidden, the hint is true and it is currently marked invisible.
        if (!mIsFirstVisible && !isHidden() && getUserVisibleHint() && !currentVisibleState) {
            disPatchFragment(true);
        }
    }

    @Override
    public void onShow() {
        showDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        //判断hide/show情况下的可见性
        if (!isHidden() && getUserVisibleHint()) {
            disPatchFragment(true);
        }
    }

    /**
     * 初始化View的代码写在这个方法中
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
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
        onData();
        onDismiss();
    }

    public void showDialog() {
        if (dialogLayer == null) {
            // Same lazily built loading dialog as BaseFragment's; requireActivity throws if the
            // fragment is detached.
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

    public abstract int getLayoutId();


    public void initView(View rootView) {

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
        // Default true, so the kept root view is wrapped in a StatePlus layer unless overridden.
        return true;
    }

    /**
     * 是否支持状态栏控制器
     */
    public boolean supportStatusBar() {
        return false;
    }


    public boolean supportEventBus() {
        // When true, registration follows each view lifetime: onCreateView registers and
        // onDestroyView unregisters.
        return false;
    }
}
