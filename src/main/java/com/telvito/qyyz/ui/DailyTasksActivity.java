/*
 * Shows the daily activity screen: the presenter loads one combined entity that fills the title,
 * the board grid and the task list, and each adapter's tap becomes a presenter call. initEvents
 * must create both adapters before onReload, because showListData writes into them. After a claim,
 * showReward reloads the whole entity so both lists reflect the new state.
 */
package com.telvito.qyyz.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.DailyTaskPresenter;
import app.util.GiftDialogHelper;

import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.DailyTaskContract;
import com.telvito.qyyz.entity.MhChessCombinationVoEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.GridTaskAdapter;
import com.telvito.qyyz.ui.adapter.ListTaskAdapter;

import kotlin.Unit;

/**
 * 每日任务: the chess board of awards and the task list. Finishing a task (finishType 1) plays a
 * chess piece; a board cell that can be claimed (isCan 1, type 2) claims its award.
 */
public class DailyTasksActivity extends BaseActivity<DailyTaskPresenter> implements DailyTaskContract.View {

    public TextView tvTitle;
    public GridTaskAdapter gridAdapter;
    public ListTaskAdapter listAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_tasks;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initEvents() {
        tvTitle = findViewById(R.id.tvTitle);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());

        RecyclerView rvGrid = findViewById(R.id.rvGrid);
        // The board is laid out four cells per row; how many cells there are comes from the server
        // list.
        rvGrid.setLayoutManager(new GridLayoutManager(this, 4));
        // Every tapped cell the adapter reports reaches the presenter; returning Unit satisfies
        // the Kotlin function type the adapter expects.
        gridAdapter = new GridTaskAdapter(dto -> {
            mPresenter.postChessAward(dto);
            return Unit.INSTANCE;
        });
        rvGrid.setAdapter(gridAdapter);

        RecyclerView rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter also reports unfinished tasks after opening their page; only finished
        // ones (finishType 1) are played here.
        listAdapter = new ListTaskAdapter(dto -> {
            if (dto.getFinishType() == 1) {
                mPresenter.postPlayChess(dto);
            }
            return Unit.INSTANCE;
        });
        rvList.setAdapter(listAdapter);

        onReload();
    }

    @Override
    public void onReload() {
        mPresenter.getListData();
    }

    @Override
    public void showListData(MhChessCombinationVoEntity entity) {
        tvTitle.setText(entity.getActivityName());
        // setNewInstance replaces each adapter's list rather than appending, so every reload shows
        // only the latest server state.
        gridAdapter.setNewInstance(entity.getMhPlayChessAndAwardVoList());
        listAdapter.setNewInstance(entity.getActivityTaskVoList());
    }

    /**
     * Shows the claimed award, then reloads the board so the claimed cell changes state.
     */
    @Override
    public void showReward(String icon, String text) {
        GiftDialogHelper.showGiftDialog(this, text, icon);
        // Reloading, rather than patching one cell, also refreshes the task list and title that
        // come in the same entity.
        mPresenter.getListData();
    }
}
