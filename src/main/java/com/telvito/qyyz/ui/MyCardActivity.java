/*
 * Builds the card bag as three pages in a ViewPager2, one MyCardFragment per state code, and
 * labels the tabs through TabLayoutMediator. Each fragment learns its state only from its
 * arguments Bundle, under the key MyCardFragment declares, so the arguments are set before the
 * adapter receives the fragments.
 */
package com.telvito.qyyz.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.CardPageAdapter;

import java.util.ArrayList;

import app.presenter.MyCardPresenter;

/**
 * The card bag: one MyCardFragment tab per card state, usable ("1"), used ("0") and expired ("2").
 */
public class MyCardActivity extends BaseActivity<MyCardPresenter> {

    /**
     * STATES and TITLES are matched by index: page 0 is state "1" titled 可使用; reordering one array
     * without the other mislabels the tabs.
     */
    private static final String[] STATES = {"1", "0", "2"};
    private static final String[] TITLES = {"可使用", "已使用", "已过期"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_card;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initEvents() {
        ((TextView) findViewById(R.id.tvAction)).setText(R.string.text_mycard);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        ArrayList<MyCardFragment> fragments = new ArrayList<>();
        for (String state : STATES) {
            MyCardFragment fragment = new MyCardFragment();
            Bundle args = new Bundle();
            args.putString(MyCardFragment.Companion.getSTATE_KEY(), state);
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        ViewPager2 vpCard = findViewById(R.id.vpCard);
        vpCard.setAdapter(new CardPageAdapter(this, fragments));
        TabLayout tabCard = findViewById(R.id.tabCard);
        // attach() has to run after the adapter is set, since the mediator reads the pager's page
        // count.
        new TabLayoutMediator(tabCard, vpCard, (tab, position) -> tab.setText(TITLES[position])).attach();
    }
}
