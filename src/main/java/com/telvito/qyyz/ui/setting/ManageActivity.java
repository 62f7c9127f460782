/*
 * Lists the user's saved shipping addresses and lets the user add or edit one, or, in picker mode,
 * choose one. The presenter fills the adapter through loadManageAddress after each onReload. A
 * click on a row's child view opens the editor, and a tap on the row itself has an effect only in
 * picker mode.
 */
package com.telvito.qyyz.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.ManageContract;
import com.telvito.qyyz.entity.ManageEntity;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.ManageAdapter;

import app.presenter.ManagePresenter;

/**
 * The address book. Opened with launchMode 1 it is a picker: tapping an address returns it under
 * "launchData". The list reloads on every resume, so edits and new addresses show on return.
 */
public class ManageActivity extends BaseActivity<ManagePresenter> implements ManageContract.View {

    public ManageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initEvents() {
        ((TextView) findViewById(R.id.tvAction)).setText(R.string.text_shipping_address);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        findViewById(R.id.layoutNew).setOnClickListener(v -> NavigationHelper.openNewEdit(this));
        RecyclerView rvManage = findViewById(R.id.rvManage);
        rvManage.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ManageAdapter(R.layout.item_manage);
        // Any child-view click opens the editor for that row's address, without checking which
        // child was tapped.
        adapter.setOnItemChildClickListener((a, view, position) ->
                NavigationHelper.openEditManage(this, adapter.getItem(position)));
        adapter.setOnItemClickListener((a, view, position) -> {
            // Any launchMode other than 1, including a missing extra (read as 0), leaves the row
            // tap with no effect.
            if (getIntent().getIntExtra("launchMode", 0) == 1) {
                Intent data = new Intent();
                // The address travels as an intent extra, so ManageEntity has to match one of
                // putExtra's Parcelable or Serializable overloads.
                data.putExtra("launchData", adapter.getItem(position));
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
        rvManage.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        onReload();
    }

    @Override
    public void onReload() {
        // The request is always page 1 with 50 per page, so at most the first 50 addresses are
        // listed.
        mPresenter.getManageAddress(1, 50);
    }

    @Override
    public void loadManageAddress(Paging<ManageEntity> data) {
        // setNewInstance replaces the whole list rather than appending, which matches the
        // single-page request in onReload.
        adapter.setNewInstance(data.getData());
    }
}
