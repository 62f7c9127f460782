/*
 * Lists discount offers with a child-click hook on the obtain button. Each row shows the value for
 * discount type "1" and a name. An expiry line is chosen by whether the offer can still be
 * claimed.
 */
package com.telvito.qyyz.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.DiscountEntity;
import com.telvito.qyyz.gdw.R;

import java.util.List;

import app.util.TextFormatUtils;

public class DiscountAdapter extends BaseQuickAdapter<DiscountEntity, BaseViewHolder> {

    public DiscountAdapter(int layoutResId, @Nullable List<DiscountEntity> data) {
        super(layoutResId, data);

        // Registers ivObtain so that taps on it reach the adapter's child-click listener rather
        // than the row click.
        addChildClickViewIds(R.id.ivObtain);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, DiscountEntity item) {
        if ("1".equals(item.getDiscountType())) {
            String discount = item.getDiscountVal();
            if (TextUtils.isEmpty(discount)) {
                // A missing value shows 0 rather than leaving stale text in a recycled row.
                holder.setText(R.id.tvDiscount, "0");
            } else {
                holder.setText(R.id.tvDiscount, discount);
            }
        }
        holder.setText(R.id.tvDescription, item.getName());

        // Selected marks a claimable offer; the same flag picks which date is read below.
        holder.getView(R.id.ivObtain).setSelected(item.isCanGet());
        if (item.isCanGet()) {
            String expire = item.getEndDate();
            if (TextUtils.isEmpty(expire)) {
                holder.setText(R.id.tvExpire, "已失效");
            } else {
                // Claimable offers show the claim deadline as a normalized date followed by 前领取.
                // Claimed ones show a countdown to the user's own end date, and an empty date in
                // either case shows 已失效.
                holder.setText(R.id.tvExpire, TextFormatUtils.normalizeDate(expire) + "前领取");
            }
        } else {
            String expire = item.getUserEndDate();
            if (TextUtils.isEmpty(expire)) {
                holder.setText(R.id.tvExpire, "已失效");
            } else {
                holder.setText(R.id.tvExpire, "有效期：" + TextFormatUtils.formatCountdown(expire));
            }
        }
    }

}
