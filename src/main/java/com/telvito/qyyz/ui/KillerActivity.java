/*
 * Runs a flash-sale screen with a tab strip and pager that hold one page per sale segment, a
 * status line, and an hour/minute/second countdown for the segment at activePosition. initEvents
 * registers the tab and page listeners, starts a one-second interval and calls onReload, which
 * asks the presenter for segments. The view callbacks loadDurationData and loadDurationData1 take
 * the segment list, rebuild the adapter and tab mediator, and jump to the active segment. The page
 * callback, the tab listeners and the countdown all read the shared durations list and
 * activePosition, so the two must be replaced together. Sales status codes are strings: "0" ended,
 * "1" selling, "2" starting soon.
 */
package com.telvito.qyyz.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.DurationPresenter;

import app.api2.BaseObserver;

import app.store.UserSession;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.KillerContract;
import com.telvito.qyyz.entity.response.DurationEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.RushFragmentAdapter;
import com.telvito.qyyz.widget.plus.StatusBarPlus;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

public class KillerActivity extends BaseActivity<DurationPresenter> implements KillerContract.View, TabLayout.OnTabSelectedListener {
    @BindView(R.id.tabDuration)
    public TabLayout tabDuration;
    @BindView(R.id.vpKiller)
    public ViewPager2 vpKiller;
    @BindView(R.id.tvState)
    public TextView tvState;
    @BindView(R.id.layoutTimer)
    public View layoutTimer;
    @BindView(R.id.tvHour)
    public TextView tvHour;
    @BindView(R.id.tvMinute)
    public TextView tvMinute;
    @BindView(R.id.tvSecond)
    public TextView tvSecond;
    /**
     * Index of the page currently shown, written only by pageChangeCallback.
     */
    public int selectedPosition;

    /**
     * Kept so the previous mediator can be detached before a new one is attached on each load.
     */
    public TabLayoutMediator tabMediator;
    public RushFragmentAdapter adapter;

    // 注册页面切换回调
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            selectedPosition = position;

            if (!(vpKiller.getAdapter() instanceof RushFragmentAdapter)) {
                return;
            }
            if (CollectionUtils.isEmpty(durations)) {
                return;
            }
            if (position < 0 || position >= durations.size()) {
                return;
            }

            DurationEntity duration = durations.get(position);
            if (duration == null) {
                return;
            }
            String salesStatus = duration.getSalesStatus();
            if ("0".equals(salesStatus)) {//0-已结束
                tvState.setText("限时限量 先抢先得");
                layoutTimer.setVisibility(View.GONE);
            } else if ("1".equals(salesStatus)) {//1-抢购中
                tvState.setText("距离本场结束还剩");
                layoutTimer.setVisibility(View.VISIBLE);
            } else if ("2".equals(salesStatus)) {//2-即将开抢
                tvState.setText("活动很快开始啦，快去设置提醒吧！");
                layoutTimer.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Starts empty so the isEmpty guards hold before the first load. Each load replaces the
     * reference with the caller's list.
     */
    public List<DurationEntity> durations = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_killer;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initStatusBar() {
        StatusBarPlus.setTransparent(this);
        StatusBarPlus.setStatusBarMode(this, true);
    }

    /**
     * Listeners are registered before onReload so the first page selection after the adapter is
     * set already updates the header. The countdown can start before any data exists because its
     * ticks return while activePosition is -1.
     */
    @Override
    public void initEvents() {
        tabDuration.addOnTabSelectedListener(this);
        vpKiller.registerOnPageChangeCallback(pageChangeCallback);

        startCountdown();

        onReload();
    }

    public int lastPosition = 0;
    /**
     * Index of the segment the countdown tracks, or -1 when none is selling or upcoming.
     */
    public int activePosition = -1;
    /**
     * Index of the first status "2" segment, or -1. It is used as the fallback for activePosition.
     */
    public int upcomingPosition = -1;

    /**
     * 设置正在抢购中的场次
     */
    @Override
    public void loadDurationData(List<DurationEntity> data) {
        // Does not reset activePosition or upcomingPosition itself, so it relies on onReload
        // having set both to -1. Otherwise a stale index from an earlier list could survive the
        // scan below.
        durations = data;
        adapter = new RushFragmentAdapter(this, data);
        vpKiller.setAdapter(adapter);

        //初始化Tablayout
        if (tabMediator != null) {
            tabMediator.detach();
        }
        // autoRefresh true rebuilds the tabs when the adapter's data changes. smoothScroll false
        // makes tab clicks jump without animation. Each tab inflates item_duration and shows the
        // begin time and the status label.
        tabMediator = new TabLayoutMediator(tabDuration, vpKiller, true, false, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setCustomView(R.layout.item_duration);
                if (CollectionUtils.isEmpty(durations)) return;
                View customView = tab.getCustomView();
                if (customView == null) {
                    return;
                }
                DurationEntity duration = durations.get(position);
                TextView tvDuration = customView.findViewById(R.id.tvDuration);
                tvDuration.setText(duration.getSegmentBeginTimeValue());

                TextView tvState = customView.findViewById(R.id.tvState);
                String salesStatus = duration.getSalesStatus();
                if ("0".equals(salesStatus)) {//0-已结束
                    tvState.setText("已结束");
                } else if ("1".equals(salesStatus)) {//1-抢购中
                    tvState.setText("抢购中");
                } else if ("2".equals(salesStatus)) {//2-即将开抢
                    tvState.setText("即将开抢");
                }
            }
        });


        // 找到当前正在抢购的项
        for (int i = 0; i < durations.size(); i++) {
            DurationEntity d = durations.get(i);
            if ("1".equals(d.getSalesStatus())) {//1-抢购中
                activePosition = i;
            }
            if ("2".equals(d.getSalesStatus()) && upcomingPosition == -1) {//2-即将开抢
                upcomingPosition = i;
            }
        }

        if (activePosition == -1) {
            activePosition = upcomingPosition;
        }

        // Attaching before setCurrentItem lets the mediator create the tabs first, so the jump
        // selects the matching tab and onTabSelected colors it.
        tabMediator.attach();
        vpKiller.setCurrentItem(activePosition);

    }

    /**
     * 刷新正在抢购中的场次
     */
    @Override
    public void loadDurationData1(List<DurationEntity> data) {
        durations = new ArrayList<>();
        durations = data;

        // 找到当前正在抢购的项
        upcomingPosition = -1;
        activePosition = -1;
        for (int i = 0; i < durations.size(); i++) {
            DurationEntity d = durations.get(i);
            if ("1".equals(d.getSalesStatus())) {
                activePosition = i;//1-抢购中
            }
            if ("2".equals(d.getSalesStatus()) && upcomingPosition == -1) {//2-即将开抢
                upcomingPosition = i;
            }
        }

        if (activePosition == -1) {
            activePosition = upcomingPosition;
        }

        adapter = new RushFragmentAdapter(this, durations);

        vpKiller.setAdapter(adapter);

        //初始化Tablayout
        if (tabMediator != null) {
            tabMediator.detach();
        }
        // Same tab setup as loadDurationData, except smoothScroll is true, so tab clicks animate
        // the pager.
        tabMediator = new TabLayoutMediator(tabDuration, vpKiller, true, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setCustomView(R.layout.item_duration);
                if (CollectionUtils.isEmpty(durations)) return;
                View customView = tab.getCustomView();
                if (customView == null) {
                    return;
                }

                DurationEntity duration = durations.get(position);
                TextView tvDuration = customView.findViewById(R.id.tvDuration);
                tvDuration.setText(duration.getSegmentBeginTimeValue());

                TextView tvState = customView.findViewById(R.id.tvState);
                String salesStatus = duration.getSalesStatus();
                if ("0".equals(salesStatus)) {//0-已结束
                    tvState.setText("已结束");
                } else if ("1".equals(salesStatus)) {//1-抢购中
                    tvState.setText("抢购中");
                } else if ("2".equals(salesStatus)) {//2-即将开抢
                    tvState.setText("即将开抢");
                }
            }
        });

        tabMediator.attach();

        vpKiller.setCurrentItem(activePosition);

    }

    @Override
    public void onReload() {
        activePosition = -1;
        upcomingPosition = -1;
        mPresenter.getDurationData(0);
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView tvDuration = customView.findViewById(R.id.tvDuration);
        TextView tvState = customView.findViewById(R.id.tvState);
        tvDuration.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff8824));
        tvState.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff8824));

        if (!(vpKiller.getAdapter() instanceof RushFragmentAdapter)) {
            return;
        }
        if (CollectionUtils.isEmpty(durations)) {
            return;
        }
        if (tab.getPosition() < 0 || tab.getPosition() >= durations.size()) {
            return;
        }

        DurationEntity duration = durations.get(tab.getPosition());
        String salesStatus = duration.getSalesStatus();
        if ("0".equals(salesStatus)) {//0-已结束
            tvState.setText("已结束");
        } else if ("1".equals(salesStatus)) {//1-抢购中
            tvState.setText("抢购中");
        } else if ("2".equals(salesStatus)) {//2-即将开抢
            tvState.setText("即将开抢");
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView tvDuration = customView.findViewById(R.id.tvDuration);
        TextView tvState = customView.findViewById(R.id.tvState);
        tvDuration.setTextColor(ContextCompat.getColor(mActivity, R.color.color_1a1a1a));
        tvState.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666));

        if (!(vpKiller.getAdapter() instanceof RushFragmentAdapter)) {
            return;
        }
        if (CollectionUtils.isEmpty(durations)) {
            return;
        }
        if (tab.getPosition() < 0 || tab.getPosition() >= durations.size()) {
            return;
        }

        DurationEntity duration = durations.get(tab.getPosition());
        String salesStatus = duration.getSalesStatus();
        tvState.setText("已结束");
        if ("0".equals(salesStatus)) {//0-已结束
            tvState.setText("已结束");
        } else if ("1".equals(salesStatus)) {//1-抢购中
            tvState.setText("抢购中");
        } else if ("2".equals(salesStatus)) {//2-即将开抢
            tvState.setText("即将开抢");
        }
        // Records the position of the tab most recently unselected.
        lastPosition = tab.getPosition();

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @OnClick({R.id.layoutBack, R.id.ivShare})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layoutBack) {
            finish();
        } else if (view.getId() == R.id.ivShare) {
            if (!UserSession.getInstance().isLoggedIn()) {
                NavigationHelper.openLoginNewTask(this);
                return;
            }
            NavigationHelper.openShare(this, 2);
        }
    }

    /**
     * Captured in onSubscribe so disposeCountdown can stop the interval from outside the observer.
     */
    public Disposable countdownDisposable;

    public final void startCountdown() {
        // Disposing any earlier subscription first keeps repeated calls from running two timers at
        // once.
        disposeCountdown();
        // interval emits 0, 1, 2, and so on, the first value immediately and then one per second.
        // Results are observed on the main thread because the handler writes to TextViews.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Long>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // A completed stream triggers a fresh reload of the segments.
                        onReload();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        countdownDisposable = d;
                    }

                    @Override
                    public void onSuccess(Long result) {
                        // Skips each tick until a load has picked a segment.
                        if (activePosition == -1)
                            return;

                        if (!(vpKiller.getAdapter() instanceof RushFragmentAdapter)) {
                            return;
                        }
                        if (CollectionUtils.isEmpty(durations)) {
                            return;
                        }
                        // There is no bounds check, so activePosition must come from the current
                        // durations list. Both load methods compute it from the list they install.
                        DurationEntity duration = durations.get(activePosition);
                        if (duration == null) {
                            return;
                        }

                        // 获取结束时间
                        String endTime = duration.getSegmentEndTime();
                        if (TextUtils.isEmpty(endTime)) return;

                        // 计算时间差
                        long timeDiff = TimeUtils.getTimeSpanByNow(endTime, TimeConstants.SEC);
                        long startTimeDiff = TimeUtils.getTimeSpanByNow(duration.getSegmentBeginTime(), TimeConstants.SEC);

                        // 计算小时、分钟、秒
                        long seconds = timeDiff % 60;
                        long minutes = (timeDiff / 60) % 60;
                        long hours = (timeDiff / 60) / 60;

                        // 格式化时间显示
                        if (hours < 10) {
                            tvHour.setText("0" + hours);
                        } else {
                            tvHour.setText(String.valueOf(hours));
                        }

                        if (minutes < 10) {
                            tvMinute.setText("0" + minutes);
                        } else {
                            tvMinute.setText(String.valueOf(minutes));
                        }

                        // Java's % keeps the sign, so past the end time seconds can be negative.
                        // For example, timeDiff -2 gives seconds -2, which is displayed as "00".
                        if (seconds < 10) {
                            if (seconds < 0) {
                                tvSecond.setText("00");
                            } else {
                                tvSecond.setText("0" + seconds);
                            }
                        } else {
                            tvSecond.setText(String.valueOf(seconds));
                        }

                        // Once the end time is more than one second past (for example, seconds
                        // -2), the segments are requested again with argument 1. The request
                        // repeats on every such tick until the new list moves activePosition.
                        if (seconds < -1) {
                            mPresenter.getDurationData(1);
                        }
                        // Truncating millisecond division yields -1 only when the begin time
                        // passed between one and two seconds ago. That window lets the active page
                        // be updated about once, just after the segment opens.
                        if (startTimeDiff == -1) {
                            if (adapter != null) {
                                adapter.updateFragment(activePosition);
                            }
                        }
                    }
                });
    }

    public final void disposeCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public void releaseEvents() {
        super.releaseEvents();
        disposeCountdown();
        vpKiller.unregisterOnPageChangeCallback(pageChangeCallback);
    }

}
