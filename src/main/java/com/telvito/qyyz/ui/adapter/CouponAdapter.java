/*
 * Renders coupons in one of three list modes chosen by type. Mode 1 is for usable coupons with a
 * dark 立即使用 label, while 0 (used) and 2 (expired) are greyed. stateVisible hides the status label
 * and, in mode 1, the pointer icon. For discount type "1" the value is written to tvLimit with
 * trailing zeros dropped and a per-item text size.
 */
package com.telvito.qyyz.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.CouponEntity;
import com.telvito.qyyz.gdw.R;

import java.math.BigDecimal;

public class CouponAdapter extends BaseQuickAdapter<CouponEntity, BaseViewHolder> {

    /**
     * Fixed for the adapter's life; it also enables layoutExpire only in mode 1.
     */
    public final int type;

    public boolean stateVisible = true;

    public CouponAdapter(int layoutResId, int type, boolean stateVisible) {
        super(layoutResId);

        this.type = type;
        this.stateVisible = stateVisible;
    }

    @Override
    public void convert(BaseViewHolder holder, CouponEntity item) {
        holder.setEnabled(R.id.layoutExpire, type == 1);
        holder.setText(R.id.tvType, item.getCouponName());
        holder.setText(R.id.tvExpire, "有效期至 " + item.getEndDate());

        if (type == 1) {
            holder.setVisible(R.id.ivPointer, stateVisible);
            holder.setText(R.id.tvState, "立即使用");
            holder.setTextColor(R.id.tvState, ContextCompat.getColor(getContext(), R.color.color_1a1a1a));
        } else {
            holder.setVisible(R.id.ivPointer, false);
            holder.setTextColor(R.id.tvState, ContextCompat.getColor(getContext(), R.color.color_999999));
            if (type == 0) {
                holder.setText(R.id.tvState, "已使用");
            } else if (type == 2) {
                holder.setText(R.id.tvState, "已过期");
            }
        }

        // Applied after the per-type branch, so it overrides any visibility of tvState set there.
        holder.setGone(R.id.tvState, !stateVisible);

        if ("1".equals(item.getDiscountType())) {
            String discountVal = item.getDiscountVal();
            // A null or empty value falls back to "0" so BigDecimal is given a number string.
            String price = TextUtils.isEmpty(discountVal) ? "0" : discountVal;
            // Example: "10.50" becomes 10.5 and "20.00" becomes 20; toPlainString keeps "100" from
            // showing as 1E+2.
            String offset = new BigDecimal(price).stripTrailingZeros().toPlainString();
            TextView cl = holder.getView(R.id.tvLimit);
            cl.setTextSize(Dimension.SP, item.getTextSize());
            cl.setText(offset);
        }
    }

    /**
     * Affects only rows bound afterwards, since no notify is sent here.
     */
    public void setStateVisible(boolean stateVisible) {
        this.stateVisible = stateVisible;
    }

}
