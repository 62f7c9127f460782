/*
 * Shows a two-column grid of box items loaded by getBoxList("0"). The title depends on the
 * "modeUniversal" intent extra. Tapping an item sends an analytics event with the item's name and
 * then opens the commodity screen for that item through NavigationHelper.
 */
package com.telvito.qyyz.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.presenter.MorePresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.MoreContract;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.MoreAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class MoreActivity extends BaseActivity<MorePresenter> implements MoreContract.View {

    @BindView(R.id.tvAction)
    public TextView tvAction;

    @BindView(R.id.rvBox)
    public RecyclerView rvBox;


    public MoreAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initEvents() {

        // A missing extra reads as 0, so only an explicit value of 1 switches the title to the
        // alternate text.
        int modeUniversal = getIntent().getIntExtra("modeUniversal", 0);
        if (modeUniversal != 1) {
            tvAction.setText(R.string.text_more);
        }else {
            tvAction.setText("万能卡");
        }

        rvBox.setLayoutManager(new GridLayoutManager(this, 2));

        adapter = new MoreAdapter(R.layout.item_more);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                BoxEntity boxEntity = MoreActivity.this.adapter.getItem(position);

                // Event payload: a fixed type string plus the tapped box's name, sent under the
                // "box_Model" event id.
                Map<String, Object> eventObject = new HashMap<>();
                eventObject.put("type", "点击盲盒");
                eventObject.put("name", boxEntity.getName());
                MobclickAgent.onEventObject(App.getInstance(), "box_Model", eventObject);

                NavigationHelper.openCommodityNewTask(MoreActivity.this,boxEntity);
            }
        });

        rvBox.setAdapter(adapter);


        mPresenter.getBoxList("0");

    }


    @Override
    public void loadBoxList(List<BoxEntity> list) {
        // Replaces the whole grid with each list the presenter returns.
        adapter.setNewInstance(list);
    }

    @Override
    public void onReload() {
        // Sends the same request as initEvents, so a reload shows the same list from the start.
        mPresenter.getBoxList("0");
    }
}
