/*
 * Shows the user's draw cards in a list and lets them redeem or use them, passing every outcome to
 * an OnDrawListener rather than acting on it itself. setData hands over the card list before the
 * view is built, and initEvents reads it once. initEvents fills the adapter, enables the
 * auto-redeem button when any card can be redeemed, and starts a one-second tick that rebinds
 * every row. Later refreshes go through setNewData, which uses the adapter created in initEvents.
 * The isOnClick flag gates all clicks: redeeming all cards clears it, and both setData and
 * setNewData set it back.
 */
package com.telvito.qyyz.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvito.qyyz.entity.response.DrawEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.DrawAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.disposables.Disposable;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.api2.BaseObserver;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.util.TextFormatUtils;

/**
 * 抽卡页面
 */
public class DrawDialog extends BaseDialog {

    @BindView(R.id.rvDraw)
    public RecyclerView rvDraw;
    @BindView(R.id.ivAuto)
    public ImageView ivAuto;
    @BindView(R.id.tvChoose)
    public TextView tvChoose;
    @BindView(R.id.tvUniversal)
    public TextView tvUniversal;
    /**
     * Card list from setData, wrapped by the adapter in initEvents; when it is null or empty,
     * ivAuto stays disabled.
     */
    private List<DrawEntity> data;
    private Disposable timer;
    private DrawAdapter drawAdapter;
    private OnDrawListener onDrawListener;

    /**
     * Both click handlers check this first. It is cleared after a redeem-all request, so no later
     * click, close included, is handled until setData or setNewData sets it again.
     */
    public boolean isOnClick = true;

    /**
     * Callbacks through which the dialog reports each user action; the dialog itself performs no
     * redemption.
     */
    public interface OnDrawListener {
        /**
         * Receives a short status message to show, such as for an invalid or expired card.
         */
        void onDrawText(String text);

        /**
         * Receives the ids of cards to redeem: one id from a row tap, or every redeemable id from
         * ivAuto.
         */
        void onDrawObtain(List<Integer> ids);

        /**
         * Receives the parsed box id of a valid type-1 card; the dialog dismisses itself right
         * after.
         */
        void onDrawUse(int boxId);

        /**
         * Called for a valid type-2 card; unlike onDrawUse, the dialog stays open.
         */
        void onDrawUniversal();
    }

    /**
     * Arguments start empty; the card list is passed with setData rather than through the bundle.
     */
    public static DrawDialog getInstance() {
        Bundle bundle = new Bundle();
        DrawDialog dialog = new DrawDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * 倒计时
     */
    private void startTimer() {
        stopTimer();
        // Emits at once and then every second, scheduled on an io thread and delivered on the main
        // thread, where the adapter may be touched.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Long>() {
                    @Override
                    public void onSuccess(Long data) {
                        // Rebinds every row by index on each tick, so anything a row shows that
                        // depends on the current time is redrawn. Because initEvents turns off
                        // change animations, this happens without flicker.
                        List<DrawEntity> list = drawAdapter.getData();
                        for (int i = 0; i < list.size(); i++) {
                            drawAdapter.notifyItemChanged(i);
                        }
                    }
                });
    }

    private void stopTimer() {
        if (timer != null && !timer.isDisposed())
            timer.dispose();
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_draw;
    }

    @Override
    public void initEvents() {
        // 重抽规则
        tvChoose.setText(TextFormatUtils.boldPrefixWithSuffix("重抽卡：", "开启指定礼盒商品不满意，即可免费再开一次大奖的机会；有效期24小时。"));
        // 万能重抽
        tvUniversal.setText(TextFormatUtils.boldPrefixWithSuffix("万能重抽卡：", "开启任意礼盒商品不满意，即可免费再开一次大奖的机会；有效期72小时，同时适用于连抽。"));

        ivAuto.setEnabled(false); // 初始是禁用的
        if (CollectionUtils.isNotEmpty(data)) {
            for (DrawEntity bean : data) {
                if (bean.isCanGet()) {
                    ivAuto.setEnabled(true); // 有任何卡片可以兑换 就激活
                    break;
                }
            }
        }

        rvDraw.setLayoutManager(new LinearLayoutManager(requireContext()));
        // 去除itemChanged闪动
        RecyclerView.ItemAnimator anim = rvDraw.getItemAnimator();
        // Only a DefaultItemAnimator is adjusted; any other animator type keeps its change
        // animation.
        if (anim instanceof DefaultItemAnimator) {
            DefaultItemAnimator itemAnimator = (DefaultItemAnimator) anim;
            itemAnimator.setSupportsChangeAnimations(false);
        }

        drawAdapter = new DrawAdapter(R.layout.item_draw, data);
        drawAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Ignores row taps while a redeem-all request is pending.
                if (!isOnClick) return;

                switch (view.getId()) {
                    case R.id.ivObtain:
                        // A redeemable card goes straight to onDrawObtain as a one-element list;
                        // any other card is checked for expiry and then used according to its
                        // type.
                        DrawEntity bean = drawAdapter.getItem(position);
                        /*- 兑换 -*/
                        if (onDrawListener == null) return;
                        if (bean.isCanGet()) {
                            List<Integer> list = new ArrayList<>();
                            list.add(bean.getId());
                            onDrawListener.onDrawObtain(list);
                        } else {
                            // 判断有效期，为空视为失效
                            String userEndInfo = bean.getUserEndDate();
                            boolean outdate = true;
                            if (!TextUtils.isEmpty(userEndInfo)) {
                                // 不为空，判断是否超时
                                long time = TimeUtils.getTimeSpanByNow(userEndInfo, TimeConstants.SEC);
                                // getTimeSpanByNow gives the end date minus now in seconds. An end
                                // date 30 seconds in the past yields -30, so the card is expired;
                                // at the exact end second the result is 0, which still counts as
                                // valid.
                                outdate = time < 0;
                            }

                            if (!outdate) {
                                // 有效
                                String type = bean.getType();
                                // Type is compared as a string; any type other than "1" or "2"
                                // does nothing.
                                if ("1".equals(type)) {
                                    // 重抽
                                    String boxId = bean.getBoxId();
                                    // An empty box id or "0" is rejected with a message; "12" is
                                    // passed on as 12.
                                    if (!TextUtils.isEmpty(boxId) && !"0".equals(boxId)) {
                                        try {
                                            onDrawListener.onDrawUse(Integer.parseInt(boxId));
                                        } catch (NumberFormatException e) {
                                            onDrawListener.onDrawText("卡片无效");
                                        }
                                        // Runs after the try-catch, so the dialog closes after a
                                        // parse failure as well as after a successful onDrawUse.
                                        dismiss();
                                    } else {
                                        onDrawListener.onDrawText("卡片无效");
                                    }
                                } else if ("2".equals(type)) {
                                    // 万能重抽
                                    onDrawListener.onDrawUniversal();
                                }
                            } else {
                                onDrawListener.onDrawText("卡片已失效");
                            }
                        }
                        break;
                }
            }
        });
        rvDraw.setAdapter(drawAdapter);

        // Started only after the adapter is set, because each tick reads drawAdapter.
        startTimer(); // 启动定时器
    }

    @OnClick({R.id.ivAuto, R.id.ivClose})
    public void onViewClicked(View view) {
        // Blocks both ivAuto and ivClose while isOnClick is false, so the close button does
        // nothing until new data arrives.
        if (!isOnClick) return;
        switch (view.getId()) {
            case R.id.ivAuto:
                /*- 自动兑换所有 -*/
                List<DrawEntity> list = drawAdapter.getData();
                // Collects the id of each redeemable card in list order; with three cards where
                // only the first and third can be redeemed, ids holds those two ids.
                List<Integer> ids = new ArrayList<>();
                for (DrawEntity bean : list) {
                    if (bean.isCanGet()) {
                        ids.add(bean.getId());
                    }
                }

                // Does nothing without a redeemable card or a listener. Otherwise it locks the
                // button and all clicks until setData or setNewData resets them.
                if (ids.size() > 0 && onDrawListener != null) {
                    ivAuto.setEnabled(false);
                    isOnClick = false;
                    onDrawListener.onDrawObtain(ids);
                }

                break;
            case R.id.ivClose:
                dismiss();
                break;
        }
    }

    /**
     * Must be called before the view is built, since initEvents reads data only once; it also
     * reopens clicks.
     */
    public DrawDialog setData(List<DrawEntity> data) {
        isOnClick = true;
        this.data = data;
        return this;
    }

    /**
     * Needs initEvents to have run, because drawAdapter is created there. It replaces the shown
     * list, reopens clicks and recomputes ivAuto the same way initEvents does.
     */
    public void setNewData(List<DrawEntity> data) {
        isOnClick = true;
        drawAdapter.setNewInstance(data);

        ivAuto.setEnabled(false);
        if (CollectionUtils.isNotEmpty(data)) {
            for (DrawEntity bean : data) {
                if (bean.isCanGet()) {
                    ivAuto.setEnabled(true); // 有任何卡片可以兑换 就激活
                    break;
                }
            }
        }
    }

    public DrawDialog setOnDrawListener(OnDrawListener onDrawListener) {
        this.onDrawListener = onDrawListener;
        return this;
    }
}
