/*
 * Shows the orders screen as four swipeable pages under a tab bar, with the starting page taken
 * from the launching intent.
 */
package com.telvito.qyyz.ui.order;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.OrderPageAdapter;

/**
 * 我的订单: all orders, to pay, to ship and to receive, one OrderFragment per tab. The
 * "choosePosition" extra picks the first tab; the pages load their own lists.
 */
public class OrderActivity extends BaseActivity<BaseContract.BasePresenter> {
    /**
     * Tab labels in page order. There must be at least as many labels as OrderPageAdapter has
     * pages, or TABS[position] throws.
     */
    private static final String[] TABS = {"全部", "待付款", "待发货", "待收货"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initEvents() {
        ViewPager2 vpPager = findViewById(R.id.vpPager);
        vpPager.setAdapter(new OrderPageAdapter(this));
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // attach() builds one tab per adapter page and requires the adapter to be set already,
        // which is why it comes after setAdapter.
        new TabLayoutMediator(tabLayout, vpPager, (tab, position) -> tab.setText(TABS[position])).attach();
        // Passing false jumps straight to the tab without a scroll animation. A missing extra
        // gives 0, the first label's tab.
        vpPager.setCurrentItem(getIntent().getIntExtra("choosePosition", 0), false);
    }
}
