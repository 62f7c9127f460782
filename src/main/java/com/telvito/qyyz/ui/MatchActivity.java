/*
 * Shows a paged list of notices with pull-to-refresh and load-more. onReload asks the presenter
 * for page 1 with size 50, and loadHistoryNotice either replaces or appends the data depending on
 * the page number, then closes the matching refresh or load-more state. The last page received is
 * kept in paging, and load-more requests the page after it. Tapping an item opens a notice dialog
 * only when its showNotice is "2" and its content is non-empty.
 */
package com.telvito.qyyz.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.MatchPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.MatchContract;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.SystemNoticeInfo;
import com.telvito.qyyz.entity.response.MatchEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.MatchAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.util.HomeDialogManager;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class MatchActivity extends BaseActivity<MatchPresenter> implements MatchContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.rvMatch)
    public RecyclerView rvMatch;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tvAction)
    public TextView tvAction;

    public MatchAdapter adapter;

    /**
     * 当前页
     */
    public Paging<MatchEntity> paging;

    @Override
    public int getLayoutId() {
        return R.layout.activity_match;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initEvents() {
        tvAction.setText("活动公告");

        smartRefreshLayout.setOnRefreshLoadMoreListener(this);

        rvMatch.setLayoutManager(new LinearLayoutManager(this));

        adapter = new MatchAdapter(R.layout.item_match);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MatchEntity matchEntity = MatchActivity.this.adapter.getItem(position);
                // Items with any other showNotice value, or with empty content, do nothing when
                // tapped.
                if ("2".equals(matchEntity.getShowNotice())){
                    if (TextUtils.isEmpty(matchEntity.getContent()))
                        return;
                    // sizeType is turned into a boolean that is true only when it equals 1, and
                    // canGetData into a boolean that is true only when it is "1".
                    SystemNoticeInfo noticeInfo = new SystemNoticeInfo(matchEntity.getTitle(), matchEntity.getDataIdBindBox(), matchEntity.getId(), matchEntity.getContent(), matchEntity.getLink(),
                            matchEntity.getJumpPage(), matchEntity.getSizeType() == 1,
                            "1".equals(matchEntity.getCanGetData()));
                    HomeDialogManager.getInstance().showNoticeSafely(mActivity, noticeInfo);
                }

            }
        });

        rvMatch.setAdapter(adapter);

        onReload();
    }

    @Override
    public void loadHistoryNotice(Paging<MatchEntity> info) {
        paging = info;
        // For example, page 1 of 1 replaces the list and closes the refresh with no more data,
        // while page 2 of 3 appends and closes the load-more normally.
        if (paging.getPageNo() == 1) {
            adapter.setNewInstance(paging.getData());
            if (paging.getPageNo() >= paging.getTotalPage()) {
                smartRefreshLayout.finishRefreshWithNoMoreData();
            } else {
                smartRefreshLayout.finishRefresh();
            }
        } else {
            adapter.addData(paging.getData());
            if (paging.getPageNo() >= paging.getTotalPage()) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshFinisher) {
        // Asks the footer to finish after 2000 ms even if no response arrives; loadHistoryNotice
        // may finish it earlier.
        refreshFinisher.finishLoadMore(2 * 1000);
        if (paging != null) {
            // Next page uses the same size 50 as the reload, so page numbers after page 1 line up
            // with the first 50 items.
            mPresenter.getHistoryNotice(paging.getPageNo() + 1, 50);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshFinisher) {
        // Asks the header to finish after 2000 ms in case the reload returns nothing.
        refreshFinisher.finishRefresh(2 * 1000);
        onReload();
    }

    /**
     * Always loads page 1 with size 50; initEvents and pull-to-refresh both go through it.
     */
    @Override
    public void onReload() {
        mPresenter.getHistoryNotice(1, 50);
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        }
    }
}
