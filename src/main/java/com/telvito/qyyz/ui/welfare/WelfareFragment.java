/*
 * Loads the user's welfare centre through the presenter and shows it: avatar, name and growth
 * value, one swipeable card and tab per level, and a four-column grid of the privileges of the
 * level on screen. initEvents wires the grid, the tab strip, the page listener and
 * pull-to-refresh, then asks for the first load. The presenter answers with loadWelfareCenter or
 * onError, and both end the refresh. Changing card or tab goes through showLevel, which swaps the
 * grid's data, and a tap on a privilege opens a dialog over that same data.
 */
package com.telvito.qyyz.ui.welfare;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.WelfarePresenter;
import app.util.ImageLoader;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.base.fragment.BaseFragment;
import com.telvito.qyyz.contract.WelfareContract;
import com.telvito.qyyz.entity.response.WelfareCenterEntity;
import com.telvito.qyyz.entity.response.WelfareLevelConfigEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.WelfareGradeBannerAdapter;
import com.telvito.qyyz.ui.adapter.WelfarePrivilegeAdapter;
import com.telvito.qyyz.widget.dialog.WelfarePrivilegeDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 福利中心: the user's growth value, one card per level (the user's own level selected) and the
 * privileges of the level shown; tapping a privilege opens its detail.
 */
public class WelfareFragment extends BaseFragment<WelfarePresenter> implements WelfareContract.View {
    @BindView(R.id.fw_scrollview)
    public NestedScrollView scrollView;
    @BindView(R.id.fw_view_layout)
    public View viewLayout;
    @BindView(R.id.fw_grade_banner)
    public ViewPager gradeBanner;
    @BindView(R.id.fw_grade_tabLayout)
    public TabLayout gradeTabLayout;
    @BindView(R.id.fw_privilege_list)
    public RecyclerView privilegeList;
    @BindView(R.id.fw_refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.fw_user_icon)
    public ImageView userIcon;
    @BindView(R.id.fw_user_name)
    public TextView userName;
    @BindView(R.id.fw_growth_value)
    public TextView growthValue;
    @BindView(R.id.fw_privilege_text)
    public TextView privilegeText;

    /**
     * Holds the privileges of the level now shown; showLevel replaces its data and showPrivilege
     * reads it back.
     */
    public WelfarePrivilegeAdapter privilegeAdapter;
    /**
     * Levels in card and tab order, so a page index from the ViewPager is also an index here;
     * replaced on every load and never null.
     */
    public List<WelfareLevelConfigEntity> levels = new ArrayList<>();
    /**
     * Rule image from the last load, handed to the rule page; null until data has arrived.
     */
    public String levelRuleImage;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_welfare;
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public void initEvents() {
        privilegeList.setLayoutManager(new GridLayoutManager(mActivity, 4));
        privilegeAdapter = new WelfarePrivilegeAdapter(new ArrayList<>());
        privilegeAdapter.setOnItemClickListener((adapter, view, position) -> showPrivilege(position));
        privilegeList.setAdapter(privilegeAdapter);

        // Linking first lets the tab strip follow the banner, so tapping a tab changes the card
        // and the page listener below fires for both.
        gradeTabLayout.setupWithViewPager(gradeBanner);
        gradeBanner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showLevel(position);
            }
        });
        refreshLayout.setOnRefreshListener(layout -> onReload());

        // First load; later ones come from pull-to-refresh.
        onReload();
    }

    @Override
    public void onReload() {
        mPresenter.getMyWelfare();
    }

    @Override
    public void onError() {
        super.onError();
        // Passes false so the refresh header ends as failed instead of spinning on.
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void loadWelfareCenter(WelfareCenterEntity data) {
        refreshLayout.finishRefresh();
        levelRuleImage = data.getLevelRuleImage();
        ImageLoader.loadContextImage(mActivity, userIcon, data.getHeaderUrl());
        userName.setText(data.getLoginName());
        growthValue.setText(data.getSumPayMoney());

        // A missing list counts as no levels, which leaves the banner empty and makes showLevel do
        // nothing.
        levels = data.getMhLevelList() == null ? new ArrayList<>() : data.getMhLevelList();
        List<View> cards = new ArrayList<>();
        // Index of the card to open on; stays 0 when no level matches the user's level id, and a
        // later match wins if ids repeat.
        int current = 0;
        for (int i = 0; i < levels.size(); i++) {
            ImageView card = new ImageView(mActivity);
            ImageLoader.loadContextImage(mActivity, card, levels.get(i).getLevelCard());
            cards.add(card);
            if (levels.get(i).getId() == data.getThisLevelId()) {
                current = i;
            }
        }
        // Setting the adapter makes the linked tab strip rebuild its tabs from the banner, which
        // is why the titles are set only after it.
        gradeBanner.setAdapter(new WelfareGradeBannerAdapter(cards));
        for (int i = 0; i < levels.size(); i++) {
            TabLayout.Tab tab = gradeTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setText(levels.get(i).getLevelName());
            }
        }
        // showLevel is also called directly because no page-change event fires when current is
        // already the selected page, for example 0 on a fresh adapter.
        gradeBanner.setCurrentItem(current);
        showLevel(current);
    }

    public void showLevel(int position) {
        if (position < 0 || position >= levels.size()) {
            return;
        }
        WelfareLevelConfigEntity level = levels.get(position);
        privilegeText.setText(level.getLevelName());
        privilegeAdapter.setNewInstance(level.getMhLevelConfigAwardVoList());
    }

    /**
     * The dialog gets the whole list of the shown level with the tapped index, not just the one
     * item.
     */
    public void showPrivilege(int position) {
        WelfarePrivilegeDialog dialog = new WelfarePrivilegeDialog();
        dialog.setData(privilegeAdapter.getData(), position);
        dialog.show(getChildFragmentManager(), "WelfarePrivilegeDialog");
    }

    @OnClick({R.id.fw_growth_value_rule, R.id.fw_head_icon_zone})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.fw_growth_value_rule) {
            // Mode 8 shows the growth-value rule image.
            NavigationHelper.openWebMode(mActivity, 8, levelRuleImage);
        } else if (id == R.id.fw_head_icon_zone) {
            NavigationHelper.openChangeHeader(mActivity, userIcon);
        }
    }
}
