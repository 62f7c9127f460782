/*
 * Sets up the coupon screen: the title, a back button, and a three-page pager whose tabs take
 * their labels from TITLES.
 */
package com.telvito.qyyz.ui.setting;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.CouponPageAdapter;

import app.presenter.MainPresenter;

/**
 * My coupons in three tabs (usable, used, expired). The boolean extra "TYPE" says whether coupons
 * can be used from here; opened from the coupon picker it is false and the list only shows them.
 */
public class CouponActivity extends BaseActivity<MainPresenter> {

    /**
     * One label per page of CouponPageAdapter, in page order. TITLES[position] throws if the
     * adapter ever has more than three pages.
     */
    private static final String[] TITLES = {"可使用", "已使用", "已过期"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initEvents() {
        ((TextView) findViewById(R.id.tvAction)).setText(R.string.text_coupon);
        // Back only finishes this activity; nothing is returned to the caller.
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        ViewPager2 vpCoupon = findViewById(R.id.vpCoupon);
        // A missing "TYPE" extra counts as true, so callers that pass nothing get the mode in
        // which coupons can be used.
        vpCoupon.setAdapter(new CouponPageAdapter(this, getIntent().getBooleanExtra("TYPE", true)));
        TabLayout tabType = findViewById(R.id.tabType);
        new TabLayoutMediator(tabType, vpCoupon, (tab, position) -> tab.setText(TITLES[position])).attach();
    }
}
