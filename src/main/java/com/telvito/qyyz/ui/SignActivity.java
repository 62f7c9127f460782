/*
 * Shows the sign-in calendar in a grid and lets the user sign in from the button or from a
 * signable cell. initEvents sets up the grid and adapter and asks the presenter for the calendar,
 * which answers through loadClockData and setLabel. When the stored ClockEntity says it can open,
 * a sign attempt shows SignWelfareDialog; otherwise it calls punchTheClock. punchSuccessful
 * reloads the calendar, waiting for the gift dialog to be cancelled when one is shown.
 */
package com.telvito.qyyz.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.SignPresenter;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.SignContract;
import com.telvito.qyyz.entity.local.SignMultipleEntity;
import com.telvito.qyyz.entity.response.ClockEntity;
import com.telvito.qyyz.entity.response.PunchEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.SignMultipleNewAdapter;
import com.telvito.qyyz.widget.dialog.BaseDialog;
import com.telvito.qyyz.widget.dialog.GiftDialog;
import com.telvito.qyyz.widget.dialog.SignWelfareDialog;
import com.telvito.qyyz.widget.plus.StatusBarPlus;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 签到
 */
public class SignActivity extends BaseActivity<SignPresenter> implements SignContract.View {
    public static String DATA_KEY = "DATA";
    public static String INDEX_TYPE_KEY = "INDEX_TYPE";
    @BindView(R.id.rv_sign_list)
    public RecyclerView rvSign;
    @BindView(R.id.iv_immediately_sign)
    public ImageView ivSign;
    @BindView(R.id.fly_action_bar)
    public FrameLayout flyActionBar;
    @BindView(R.id.tv_continuous_sign_day)
    public TextView tvContinuousSignDay;

    public SignMultipleNewAdapter adapter;
    public GridLayoutManager layoutManager;
    /**
     * Last value passed to setLabel; while it is null, sign attempts go straight to punchTheClock.
     */
    public ClockEntity clockData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_new;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initStatusBar() {
        StatusBarPlus.setTransparent(this);
        StatusBarPlus.setStatusBarMode(this, true);
    }

    @Override
    public void initEvents() {
        // Pads the action bar by the status bar height because the status bar is transparent and
        // the layout is drawn beneath it.
        flyActionBar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        // Seven columns is only a starting value; loadClockData picks the real span from the
        // number of days.
        layoutManager = new GridLayoutManager(this, 7);
        rvSign.setLayoutManager(layoutManager);
        adapter = new SignMultipleNewAdapter();
        rvSign.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> onItemClicked(adapter, view, position));

        onReload();
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // Only cells whose body has isCanSign 1 react to taps.
        SignMultipleEntity entity = (SignMultipleEntity) this.adapter.getData().get(position);
        if (entity.getBody().getIsCanSign() == 1) {
            if (clockData != null && clockData.isCanOpen()) {
                SignWelfareDialog.checkShow(clockData, this, getSupportFragmentManager(), null);
            } else {
                mPresenter.punchTheClock();
            }
        }
    }

    @Override
    public void onReload() {
        mPresenter.getPunchClockData();
    }

    @OnClick({R.id.iv_close, R.id.iv_immediately_sign, R.id.tv_rule})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.iv_immediately_sign) {
            if (clockData != null && clockData.isCanOpen()) {
                SignWelfareDialog.checkShow(clockData, this, getSupportFragmentManager(), null);
            } else {
                mPresenter.punchTheClock();
            }
        } else if (id == R.id.tv_rule) {
            NavigationHelper.openWebModeWithoutUrl(this, 5);
        }
    }

    @Override
    public void loadClockData(List<SignMultipleEntity> data) {
        final int count;
        if (CollectionUtils.isNotEmpty(data)) {
            count = data.size();

            if (count == 7) {
                layoutManager.setSpanCount(3);
            } else if (count == 14) {
                layoutManager.setSpanCount(4);
            } else if (count == 31) {
                layoutManager.setSpanCount(7);
            } else {
                layoutManager.setSpanCount(7);
            }

            // The spacing decoration is added only on the first non-empty load, so reloads do not
            // stack spacing; it keeps the span count of that first load.
            if (rvSign.getItemDecorationCount() == 0) {
                rvSign.addItemDecoration(new GridSpacingItemDecoration(layoutManager.getSpanCount(), AutoSizeUtils.dp2px(this, 7), false));
            }

            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Examples: 7 days in 3 columns give two full rows and a seventh cell across a
                    // whole row; 14 in 4 put cell 13 beside cell 12, spanning 3; 31 in 7 give the
                    // last cell 5 columns beside two single cells.
                    if (count == 7) {
                        return position == 6 ? 3 : 1;
                    } else if (count == 14) {
                        return position == 13 ? 3 : 1;
                    } else if (count == 31) {
                        return position == 30 ? 5 : 1;
                    } else {
                        int id = count % 7;
                        // For other counts the last cell spans 8 minus count mod 7: with 10 days,
                        // 10 mod 7 is 3, so positions 7 and 8 take one column each and position 9
                        // takes 5, filling the row of 7; a multiple of 7 leaves it at 1.
                        return position == count - 1 ? (id == 0 ? 1 : 8 - id) : 1;
                    }
                }
            });
        }

        adapter.setNewInstance(data);
    }

    @Override
    public void punchSuccessful(PunchEntity model) {
        toast("签到成功");

        if (model.isDialog()) {
            BaseDialog dialog = GiftDialog.getInstance(model.getDialogTitle(), model.getDialogImage());
            dialog.setOnCancelListener(new BaseDialog.OnCancelListener() {
                @Override
                public void onCancel() {
                    mPresenter.getPunchClockData();
                }
            });
            dialog.show(getSupportFragmentManager(), "GiftDialog");
        } else {
            mPresenter.getPunchClockData();
        }
    }

    @Override
    public void setLabel(ClockEntity data, String text, boolean isCanSign) {
        // Stores the clock data that both sign paths consult, and disables the sign button when
        // isCanSign is false.
        clockData = data;
        tvContinuousSignDay.setText(text);
        ivSign.setVisibility(View.VISIBLE);
        ivSign.setEnabled(isCanSign);
    }
}
