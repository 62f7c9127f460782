/*
 * Draws one indicator per BoxEntity and marks the one at selectedPosition as selected.
 */
package com.telvito.qyyz.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.gdw.R;

public class IndicatorAdapter extends BaseQuickAdapter<BoxEntity, BaseViewHolder> {

    public int selectedPosition;

    public IndicatorAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BoxEntity item) {
        // Compares against the holder's binding position, so the item data itself plays no part.
        holder.getView(R.id.tvIndicator).setSelected(selectedPosition == holder.getBindingAdapterPosition());
    }

    public void setSelectedPosition(int selectedPosition) {
        int previous = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        // Both the old and the new position are rebound, so the old mark clears and the new one
        // appears. selectedPosition starts at 0, so the first item is selected until this is
        // called.
        notifyItemChanged(previous);
        notifyItemChanged(this.selectedPosition);
    }
}
