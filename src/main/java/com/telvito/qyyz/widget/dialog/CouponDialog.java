/*
 * Lists coupons and lets the user claim one, claim every claimable coupon at once, or use one
 * already claimed; each action goes to OnCouponListener instead of being handled here. setData
 * supplies the list before initEvents builds the adapter, and setNewData later swaps in new data.
 * A one-second interval rebinds each unclaimable row so its countdown moves. isOnClick blocks
 * clicks after a bulk claim until setData or setNewData runs.
 */
package com.telvito.qyyz.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvito.qyyz.entity.DiscountEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.DiscountAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import app.api2.BaseObserver;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class CouponDialog extends BaseDialog {

    @BindView(R.id.rvCoupon)
    public RecyclerView rvCoupon;
    @BindView(R.id.ivAuto)
    public ImageView ivAuto;

    /**
     * Click gate for both row and button clicks; a bulk claim clears it, and setData and
     * setNewData set it again.
     */
    public boolean isOnClick = true;

    private List<DiscountEntity> data;

    private DiscountAdapter discountAdapter;

    private OnCouponListener onCouponListener;

    private Disposable timer;

    public static CouponDialog getInstance() {
        Bundle bundle = new Bundle();

        CouponDialog dialog = new CouponDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_coupon;
    }

    /**
     * Ticks at once and then every second, on a computation thread with delivery on the main
     * thread. It rebinds only rows where isCanGet is false, so their countdowns update, and leaves
     * claimable rows alone.
     */
    private void startTimer() {
        stopTimer();
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Long>() {
                    @Override
                    public void onSuccess(Long tick) {
                        List<DiscountEntity> data = discountAdapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            DiscountEntity entity = data.get(i);
                            // 倒计时
                            if (!entity.isCanGet()) {
                                discountAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                });
    }

    private void stopTimer() {
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
    }

    @Override
    public void initEvents() {

        // ivAuto starts disabled and is enabled at the first claimable coupon; a null or empty
        // list leaves it disabled.
        ivAuto.setEnabled(false);
        if (CollectionUtils.isEmpty(data)) {
            ivAuto.setEnabled(false);
        } else {
            A:
            for (DiscountEntity item : data) {
                if (item.isCanGet()) {
                    ivAuto.setEnabled(true);
                    break A;
                }
            }
        }

        rvCoupon.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Change animations are turned off so the once-a-second notifyItemChanged calls redraw
        // rows in place without a flash.
        RecyclerView.ItemAnimator itemAnimator = rvCoupon.getItemAnimator();
        if (itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        discountAdapter = new DiscountAdapter(R.layout.item_discount, data);
        discountAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (!isOnClick) {
                    return;
                }

                if (view.getId() == R.id.ivObtain) {
                    // A claimable coupon is claimed alone, as a one-element id list.
                    DiscountEntity item = discountAdapter.getItem(position);
                    if (onCouponListener != null) {
                        if (item.isCanGet()) {
                            List<Integer> ids = new ArrayList<>();
                            ids.add(item.getId());
                            onCouponListener.onCouponObtain(ids);
                        } else {
                            String userEndDate = item.getUserEndDate();
                            // Otherwise the coupon counts as already claimed; an empty end date,
                            // or one earlier than now (a negative span), is reported as expired.
                            if (TextUtils.isEmpty(userEndDate) || TimeUtils.getTimeSpanByNow(userEndDate, 1000) < 0) {
                                onCouponListener.onCouponText("优惠券已失效");
                            } else {
                                int targetId = item.getTargetId();
                                int userCouponId = item.getUserCouponId();
                                // A zero target id or user coupon id means the coupon cannot be
                                // used; otherwise both ids go to onCouponUse and the dialog
                                // closes.
                                if (targetId == 0 || userCouponId == 0) {
                                    onCouponListener.onCouponText("优惠券无效");
                                } else {
                                    onCouponListener.onCouponUse(targetId, userCouponId);
                                    dismiss();
                                }
                            }
                        }
                    }
                }
            }
        });

        rvCoupon.setAdapter(discountAdapter);

        startTimer();
    }

    @OnClick({R.id.ivClose, R.id.ivAuto})
    public void onViewClicked(View view) {
        if (!isOnClick) {
            return;
        }

        int id = view.getId();
        if (id == R.id.ivAuto) {
            // Reads the adapter's current list, which after setNewData may differ from the data
            // field.
            List<DiscountEntity> data = discountAdapter.getData();
            List<Integer> ids = new ArrayList<>();
            for (DiscountEntity item : data) {
                if (item.isCanGet()) {
                    ids.add(item.getId());
                }
            }
            // If nothing is claimable, nothing happens and clicks stay enabled.
            if (ids.size() > 0) {
                if (onCouponListener != null) {
                    // Clicks are blocked before the request, so a second tap cannot send the same
                    // ids again until setNewData or setData reopens them.
                    isOnClick = false;
                    onCouponListener.onCouponObtain(ids);
                }
            }
        } else if (id == R.id.ivClose) {
            dismiss();
        }
    }

    /**
     * Must be called before initEvents, which builds the adapter and the ivAuto state from this
     * list.
     */
    public CouponDialog setData(List<DiscountEntity> data) {
        this.data = data;
        this.isOnClick = true;
        return this;
    }

    /**
     * Needs initEvents to have run, since it uses discountAdapter and ivAuto. It replaces the
     * list, reopens clicks and enables ivAuto only while a claimable coupon remains.
     */
    public void setNewData(List<DiscountEntity> data) {
        this.isOnClick = true;
        this.discountAdapter.setNewInstance(data);

        if (CollectionUtils.isNotEmpty(data)) {
            for (DiscountEntity item : data) {
                if (item.isCanGet()) {
                    ivAuto.setEnabled(true);
                    return;
                }
            }
        }
        ivAuto.setEnabled(false);
    }

    public CouponDialog setOnCouponListener(OnCouponListener onCouponListener) {
        this.onCouponListener = onCouponListener;
        return this;
    }

    /**
     * onCouponUse receives the coupon's targetId as shopId and its userCouponId as userCouponCode.
     */
    public interface OnCouponListener {

        /**
         * 领取优惠券
         *
         * @param coupons coupons
         */
        void onCouponObtain(List<Integer> coupons);

        /**
         * 提示
         *
         * @param text text
         */
        void onCouponText(String text);

        /**
         * 去使用
         *
         * @param shopId         商品Id
         * @param userCouponCode 优惠券主键
         */
        void onCouponUse(int shopId, int userCouponCode);

    }

}
