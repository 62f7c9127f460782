/*
 * Lists payment methods as single-choice rows, each showing an icon, a label, an optional postage
 * line and a toggle drawn selected when its position equals selectedPosition. setNewInstance seeds
 * the selection from the first item flagged as default before handing the list to the base
 * adapter. setSelectedPosition moves the selection by redrawing only the old and new rows. The
 * postage text is shared by every row, so a change shows only as rows are bound again.
 */
package com.telvito.qyyz.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.response.PaymentEntity;
import com.telvito.qyyz.gdw.R;

import java.util.List;

import app.util.ImageLoader;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CashierAdapter extends BaseQuickAdapter<PaymentEntity, BaseViewHolder> {

    public int selectedPosition = -1;

    public String postage;

    public CashierAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PaymentEntity item) {
        ImageLoader.loadSquareContextImage(getContext(), holder.getView(R.id.ivCashier), item.getCssClass(),
                AutoSizeUtils.dp2px(getContext(), 22));
        holder.setText(R.id.tvCashier, item.getDictLabelValue());
        // getItemPosition looks the item up in the current data, so selection is tracked by index,
        // not by a flag on the entity.
        holder.getView(R.id.ivToggle).setSelected(getItemPosition(item) == selectedPosition);
        if (TextUtils.isEmpty(postage)) {
            holder.setText(R.id.tvPostage, "");
        } else {
            // Example: postage "8" shows 运费8元; null or empty postage blanks the view so a recycled
            // row keeps no old text.
            holder.setText(R.id.tvPostage, ("运费" + postage + "元"));
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public void setSelectedPosition(int position) {
        // Re-selecting the current position returns early, so no row is redrawn.
        if (selectedPosition == position) {
            return;
        }
        int previous = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(previous);
        notifyItemChanged(selectedPosition);
    }

    @Override
    public void setNewInstance(@Nullable List<PaymentEntity> list) {
        if (CollectionUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                PaymentEntity item = list.get(i);
                // The match is case-insensitive, so "y" also counts, and the loop stops at the
                // first default it finds.
                if (item.getIsDefault().equalsIgnoreCase("Y")) {
                    selectedPosition = i;
                    break;
                }
            }
        } else {
            selectedPosition = -1;
        }
        // The selection is set before super, so the first bind of the new rows already sees it.
        super.setNewInstance(list);
    }

}
