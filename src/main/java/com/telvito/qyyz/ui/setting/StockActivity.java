/*
 * Hosts the stock pages in a two-tab pager and keeps the bean balance above them up to date. The
 * pages call back into this activity: loadUserTreasure to refresh the balance, and the two
 * listener methods when a guide picks a first item. The starting tab and the returnToHome flag
 * both come from one int extra.
 */
package com.telvito.qyyz.ui.setting;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.entity.StockEntity;
import com.telvito.qyyz.entity.response.TreasureEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.StockPageAdapter;

import app.api2.BaseObserver;
import app.presenter.StockPresenter;
import app.store.UserSession;

/**
 * 仓库 (box cabinet): the goods page (tab 0) and the unopened-box page (tab 1), with the user's bean
 * balance. Tab 100 opens the goods page for a user who has just logged in for the first time; the
 * pages then send the user back to a reloaded home (returnToHome).
 */
public class StockActivity extends BaseActivity<StockPresenter> implements StockFragment.OnSellDialogListener {
    /**
     * Read once in initEvents. A value of 1 starts on tab 1, 100 starts on tab 0 with returnToHome
     * set, and any other value or none starts on tab 0.
     */
    public static final String indexExtraKey = "INDEX";

    /**
     * Set only from the intent in initEvents and never changed by this class.
     */
    public boolean returnToHome;
    public StockPageAdapter pageAdapter;
    public TextView tvBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stock;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initEvents() {
        int index = getIntent().getIntExtra(indexExtraKey, 0);
        returnToHome = index == 100;
        tvBean = findViewById(R.id.tvBean);
        ViewPager2 vpPager = findViewById(R.id.vpPager);
        pageAdapter = new StockPageAdapter(this, this);
        vpPager.setAdapter(pageAdapter);
        // On each tab change the new page may show its guide for its first item again.
        vpPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                pageAdapter.notifySelected(position);
            }
        });
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // Position 0 is labeled 商品 and every other position 盲盒.
        new TabLayoutMediator(tabLayout, vpPager, (tab, position) -> tab.setText(position == 0 ? "商品" : "盲盒")).attach();
        // Passing false jumps to the starting tab without a scroll animation.
        vpPager.setCurrentItem(index == 1 ? 1 : 0, false);
    }

    /**
     * Shows the bean balance; the pages call this on their first load and after each sale.
     */
    public void loadUserTreasure() {
        // addObservable hands the request to the presenter. Only success is handled here, so after
        // a failure tvBean keeps whatever text it had.
        mPresenter.addObservable(mPresenter.dataManager.getUserTreasure(), new BaseObserver<TreasureEntity>() {
            @Override
            public void onSuccess(TreasureEntity treasure) {
                // String.valueOf makes sure the count is set as text, whatever its numeric type.
                tvBean.setText(String.valueOf(treasure.getFbCount()));
            }
        });
    }

    /**
     * Guide on the goods page (first goods item, shown once): offers to sell it for beans.
     */
    @Override
    public void onBoxItemSelected(@NonNull StockEntity.DataBean item) {
        // The goods page may not exist yet. In that case the guide is skipped and the flag below
        // is not written.
        StockFragment goodsPage = pageAdapter.fragments.get(0);
        if (goodsPage != null) {
            // The flag is stored before the dialog opens, and the item is passed with position 0.
            SPUtils.getInstance().put("IS_FIRST_SHOW_FB_DIALOG", true);
            goodsPage.showSellDialog(item, 0);
        }
    }

    /**
     * Guide on the box page for a new user: opens the first box, as its open button does.
     */
    @Override
    public void onGoodsItemSelected(@NonNull StockEntity.DataBean item) {
        // The guide state is cleared before leaving for the open-box screen, so it is already
        // reset when that screen starts.
        UserSession.getInstance().clearNewUserGuide();
        NavigationHelper.openNewOpenBox(this, item.getId(), -1, false, false);
    }
}
