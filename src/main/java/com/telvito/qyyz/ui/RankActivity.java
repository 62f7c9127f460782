/*
 * Shows a ranking list in a RecyclerView filled from the presenter's result. initEvents sets up a
 * vertical list with a RankAdapter and calls onReload, and the presenter answers through
 * loadRankData, which replaces the adapter's items and updates the header text.
 */
package com.telvito.qyyz.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.RankPresenter;

import com.blankj.utilcode.util.CollectionUtils;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.RankContract;
import com.telvito.qyyz.entity.response.RankEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.RankAdapter;
import com.telvito.qyyz.widget.plus.StatusBarPlus;

import java.util.List;

public class RankActivity extends BaseActivity<RankPresenter> implements RankContract.View {


    @BindView(R.id.rvRank)
    public RecyclerView rvRank;
    @BindView(R.id.tvRank)
    public TextView tvRank;

    public RankAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rank;
    }


    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initEvents() {
        rvRank.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RankAdapter(R.layout.item_rank);
        rvRank.setAdapter(adapter);

        onReload();
    }

    @Override
    public void initStatusBar() {
        StatusBarPlus.setTransparent(this);
        StatusBarPlus.setStatusBarMode(this, false);
    }

    @OnClick({R.id.layoutBack})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layoutBack) {
            finish();
        }
    }


    /**
     * Replaces the whole list on each call; the header is rewritten with the item count only for a
     * non-empty list, so a null or empty result leaves the previous header text.
     */
    @Override
    public void loadRankData(List<RankEntity> data) {
        adapter.setNewInstance(data);
        if (CollectionUtils.isNotEmpty(data)) {
            tvRank.setText("每周更新 TOP" + data.size());
        }
    }

    /**
     * Overrides a supertype hook; initEvents calls it for the first load.
     */
    @Override
    public void onReload() {
        mPresenter.getRankData();
    }
}
