/*
 * Runs a prize-wheel screen. At start it asks the presenter for wheel info, and
 * setLuckyRouletteInfo fills the segments, the cost and balance texts, the rule text and
 * awardList. A spin can start from the wheel's own go button or from the consume-info layout. Both
 * paths lock input, show the layerLayout overlay and call spin(), which asks for an award only
 * once awardList is loaded. setLuckyRouletteAward turns the wheel to the matching segment and
 * keeps the prize in thisAwardEntity until onEndAnimation shows it, reloads the info and unlocks
 * the controls one second later.
 */
package com.telvito.qyyz.ui;

import android.animation.Animator;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.LuckyPresenter;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.LuckyContract;
import com.telvito.qyyz.entity.LuckyRouletteAwardEntity;
import com.telvito.qyyz.entity.LuckyRouletteInfoEntity;
import com.telvito.qyyz.entity.LuckyRouletteRecordEntity;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.LuckyRouletteRecordAdapter;
import com.telvito.qyyz.utils.ListSpaceItemDecoration;
import com.telvito.qyyz.widget.plus.StatusBarPlus;
import com.telvito.qyyz.widget.roulette.RouletteLayout;
import com.telvito.qyyz.widget.roulette.RouletteListener;

import java.util.List;

import app.util.CommonUtils;
import app.util.GiftDialogHelper;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * @describe 幸运大转盘
 */
public class LuckyRouletteActivity extends BaseActivity<LuckyPresenter> implements LuckyContract.View, View.OnClickListener {

    public ImageView titleImage;

    /**
     * Holds this Activity from initEvents onward and serves as the Context for both AnyLayer
     * dialogs and the record list's layout manager.
     */
    public LuckyRouletteActivity activity;

    public RouletteLayout rouletteLayout;

    public TextView consumeText, userSurplusText;

    /**
     * Rule text from the last info response; the rule dialog uses it only when it is non-empty and
     * otherwise keeps the layout's own text.
     */
    public String ruleText;

    /**
     * Prize waiting between the award response and the end of the rotation; showPendingAward
     * clears it, so each prize is shown at most once.
     */
    public LuckyRouletteAwardEntity thisAwardEntity;

    /**
     * Its indexes are passed to rouletteLayout.rotate as segment positions, so its order must
     * match the name and icon lists given to setRoulettePiece; it stays null until the first info
     * response arrives, and spin() checks for that.
     */
    public List<LuckyRouletteInfoEntity.MhBigWheelAwardVoListBean> awardList;

    public LinearLayout consumeInfoLayout;

    /**
     * Overlay shown while a draw is in progress; onKeyDown also reads its visibility to block key
     * handling.
     */
    public FrameLayout layerLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lucky_roulette;
    }

    @Override
    public void initStatusBar() {
        StatusBarPlus.setTransparent(this);
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initEvents() {
        // Must be set before initView and before any dialog is opened, because those paths read
        // activity.
        activity = this;
        initView();
        // First info load; until it fills awardList, spin() refuses to draw and shows a toast
        // instead.
        mPresenter.getLuckyRouletteInfo();
    }

    public final void initView() {
        titleImage = findViewById(R.id.iv_title);
        rouletteLayout = findViewById(R.id.rl_lucky_roulette);
        consumeText = findViewById(R.id.tv_consume_qidou);
        userSurplusText = findViewById(R.id.tv_user_surplus_qidou);
        ImageView back = findViewById(R.id.iv_back);
        layerLayout = findViewById(R.id.fly_layer);
        back.setOnClickListener(this);
        findViewById(R.id.tv_award_record).setOnClickListener(this);
        findViewById(R.id.tv_rule).setOnClickListener(this);
        consumeInfoLayout = findViewById(R.id.lly_consume_info);
        consumeInfoLayout.setOnClickListener(this);

        // 获取屏幕的状态栏高度
        back.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 在视图树全局布局监听中获取状态栏高度
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) back.getLayoutParams();
                // The listener removes itself only once layout params exist, so it keeps retrying
                // on later layout passes until then.
                if (params != null) {
                    int statusBarHeight = BarUtils.getStatusBarHeight();
                    // The status bar is transparent (see initStatusBar), so the back button is
                    // pushed down by the bar's height to stay clear of it.
                    params.topMargin = statusBarHeight;
                    back.setLayoutParams(params);
                    // 移除监听
                    back.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        // Styles the wheel, its ring bitmaps and its pointer up front; the segment contents are
        // committed later, in setLuckyRouletteInfo.
        rouletteLayout.setRoulettePieceBg(Color.parseColor("#FFDF3E"), Color.parseColor("#FFFEEB"));
        rouletteLayout.setTextStyle(Color.parseColor("#FF4B14"), 16f, true);
        rouletteLayout.setRingStyle(CommonUtils.drawableToBitmap(this, R.drawable.bg_roulette), CommonUtils.drawableToBitmap(this, R.drawable.bg_roulette2), 57);
        rouletteLayout.setRoulettePointer(CommonUtils.drawableToBitmap(this, R.drawable.icon_roulette_arrow), 100);
        rouletteLayout.setAnimationEndListener(new RouletteListener() {
            @Override
            public void onEndAnimation(int positionAward) {
                // The prize is shown first and the balance is reloaded next, while the controls
                // stay locked for another 1000 ms before resetRouletteState runs.
                showPendingAward();
                mPresenter.getLuckyRouletteInfo();
                consumeInfoLayout.postDelayed(LuckyRouletteActivity.this::resetRouletteState, 1000);
            }

            @Override
            public void onStartAnimation(Animator animator) {
            }

            @Override
            public void onGoClick() {
                // Same locking as a click on lly_consume_info, except that
                // setEnableStartBtn(false) is not called on this path.
                consumeInfoLayout.setEnabled(false);
                layerLayout.setVisibility(View.VISIBLE);
                spin();
            }
        });
    }

    /**
     * Undoes the locks set by both spin triggers and hides the overlay; it runs 1 s after an
     * animation ends, directly when no segment matches, and from spin() when no data is loaded.
     */
    private void resetRouletteState() {
        rouletteLayout.setEnableStartBtn(true);
        consumeInfoLayout.setEnabled(true);
        layerLayout.setVisibility(View.GONE);
    }

    /**
     * 规则dialog
     *
     * @param dialog 弹框
     */
    public static void dismissRuleDialog(Layer dialog, View v) {
        dialog.dismiss();
    }

    private void bindRuleDialog(Layer dialog) {
        ImageView ivClose = dialog.getView(R.id.iv_close);
        TextView tvRule = dialog.getView(R.id.tv_rule);
        ivClose.setOnClickListener(view -> dismissRuleDialog(dialog, view));
        // A null or empty rule leaves the text that the dialog layout already holds.
        if (!TextUtils.isEmpty(ruleText)) {
            tvRule.setText(ruleText);
        }
        // Lets a long rule text scroll inside its fixed-size TextView.
        tvRule.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * 记录dialog
     *
     * @param dialog 弹框
     */
    public static void dismissRecordDialog(Layer dialog, View v) {
        dialog.dismiss();
    }

    private void bindRecordDialog(Paging<LuckyRouletteRecordEntity> paging, Layer dialog) {
        ImageView ivClose = dialog.getView(R.id.iv_close);
        RecyclerView rvRecord = dialog.getView(R.id.rv_record);
        TextView tvRecord = dialog.getView(R.id.tv_no_record);
        rvRecord.setLayoutManager(new LinearLayoutManager(activity));
        // Adds the 16 spacing decoration only when none exists yet, so binding the same list again
        // does not stack the spacing.
        if (rvRecord.getItemDecorationCount() == 0) {
            rvRecord.addItemDecoration(new ListSpaceItemDecoration(16).setIncludeEdges(true, true));
        }
        // A new adapter is created each time the dialog is bound, and it holds only the records of
        // this one page.
        BaseQuickAdapter<LuckyRouletteRecordEntity, LuckyRouletteRecordAdapter.RecordViewHolder> mAwardAdapter = new LuckyRouletteRecordAdapter();
        rvRecord.setAdapter(mAwardAdapter);
        mAwardAdapter.setNewInstance(paging.getData());
        ivClose.setOnClickListener(view -> dismissRecordDialog(dialog, view));
        // The "no record" text appears when the page data is null or empty and is hidden
        // otherwise.
        if (CollectionUtils.isEmpty(paging.getData())) {
            tvRecord.setVisibility(View.VISIBLE);
        } else {
            tvRecord.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a draw is running, the key is not passed to super, so the activity's default key
        // handling, including back, is skipped.
        if (layerLayout.getVisibility() == View.VISIBLE) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        // Any click for which CommonUtils.isRecentlyCalled(1000) returns true is dropped before
        // the switch, and this applies to all four buttons.
        if (CommonUtils.isRecentlyCalled(1000)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lly_consume_info:
                // Locks both spin triggers and shows the overlay before the request, so a second
                // draw cannot start while the first is pending.
                consumeInfoLayout.setEnabled(false);
                rouletteLayout.setEnableStartBtn(false);
                layerLayout.setVisibility(View.VISIBLE);
                spin();
                break;
            case R.id.tv_rule:
                AnyLayer.dialog(activity)
                        .backgroundDimDefault()
                        .contentView(R.layout.dialog_lucky_roulette_rule)
                        .gravity(android.view.Gravity.CENTER)
                        .avoidStatusBar(false)
                        .cancelableOnClickKeyBack(true)
                        .cancelableOnTouchOutside(true)
                        .bindData(dialog -> bindRuleDialog(dialog))
                        .show();
                break;
            case R.id.tv_award_record:
                // The record dialog opens only when the presenter delivers the page to
                // setLuckyRouletteRecord.
                mPresenter.getLuckyRouletteRecord();
                break;
        }
    }

    // 抽奖
    public final void spin() {
        // A draw needs awardList to map the prize to a segment; when the list is null or empty, a
        // toast is shown and every lock set by the caller is undone.
        if (!CollectionUtils.isEmpty(awardList)) {
            mPresenter.getLuckyRouletteAward();
        } else {
            ToastUtils.showShort("数据加载中,请稍后再试");
            layerLayout.setVisibility(View.GONE);
            consumeInfoLayout.setEnabled(true);
            rouletteLayout.setEnableStartBtn(true);
        }
    }

    @Override
    public void setLuckyRouletteAward(LuckyRouletteAwardEntity luckyRouletteAwardEntity) {
        // Finds the segment whose id matches the drawn prize. If none matches, no rotation starts,
        // so the prize is shown, the info is refreshed and the controls are unlocked here.
        boolean rotated = false;
        // For example, with segment ids 5, 8, 11 and a drawn id of 8, the match is at i = 1, so
        // rotate(1, 200) is called and the loop stops.
        for (int i = 0; i < awardList.size(); i++) {
            if (awardList.get(i).getId() == luckyRouletteAwardEntity.getId()) {
                rouletteLayout.rotate(i, 200);
                rotated = true;
                break;
            }
        }
        // Shown from onEndAnimation, or below when no rotation started.
        thisAwardEntity = luckyRouletteAwardEntity;
        if (!rotated) {
            showPendingAward();
            mPresenter.getLuckyRouletteInfo();
            resetRouletteState();
        }
    }

    @Override
    public void setLuckyRouletteInfo(LuckyRouletteInfoEntity luckyRouletteInfoEntity) {
        // With an empty award list the method returns before awardList and the texts are touched,
        // so the previously loaded wheel stays in place.
        if (CollectionUtils.isEmpty(luckyRouletteInfoEntity.getMhBigWheelAwardVoList())) {
            toast("数据请求失败,请联系客服");
            layerLayout.setVisibility(View.GONE);
            return;
        }
        // commit() applies the new names and icons; this runs again after every spin, because
        // onEndAnimation reloads the info.
        rouletteLayout.setRoulettePiece(luckyRouletteInfoEntity.getAwardNameList(), luckyRouletteInfoEntity.getAwardIconList()).commit();
        consumeText.setText(String.valueOf(luckyRouletteInfoEntity.getUseFb()));
        userSurplusText.setText(String.valueOf(luckyRouletteInfoEntity.getUserFb()));
        ruleText = luckyRouletteInfoEntity.getActivityRule();
        // Replaced on every successful info response, so the next spin matches against the latest
        // segment list.
        awardList = luckyRouletteInfoEntity.getMhBigWheelAwardVoList();
    }

    @Override
    public void setLuckyRouletteInfoError() {
        // On a failed info load, both spin triggers are unlocked and the overlay is hidden so the
        // user can try again.
        rouletteLayout.setEnableStartBtn(true);
        consumeInfoLayout.setEnabled(true);
        layerLayout.setVisibility(View.GONE);
    }

    @Override
    public void setLuckyRouletteRecord(Paging<LuckyRouletteRecordEntity> paging) {
        AnyLayer.dialog(activity)
                .backgroundDimDefault()
                .contentView(R.layout.dialog_lucky_roulette_record)
                .gravity(android.view.Gravity.CENTER)
                .cancelableOnClickKeyBack(true)
                .cancelableOnTouchOutside(true)
                .bindData(dialog -> bindRecordDialog(paging, dialog))
                .show();
    }

    /**
     * A non-zero award count opens the gift dialog with the award text and icon, and a zero count
     * shows only the award name as a toast; clearing the field afterwards makes any repeat call do
     * nothing.
     */
    public final void showPendingAward() {
        if (thisAwardEntity == null) return;
        if (thisAwardEntity.getAwardCount() != 0) {
            GiftDialogHelper.showGiftDialog(mActivity, thisAwardEntity.getAwardGetText(), thisAwardEntity.getAwardIcon());
        } else {
            toast(thisAwardEntity.getAwardName());
        }
        thisAwardEntity = null;
    }
}
