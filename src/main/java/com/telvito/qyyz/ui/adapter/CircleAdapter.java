/*
 * Drives a row of indicator dots for commodity banner images: the dot whose position equals
 * selectedPosition is drawn selected, starting with the first one.
 */
package com.telvito.qyyz.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.response.CommodityEntity;
import com.telvito.qyyz.gdw.R;

public class CircleAdapter extends BaseQuickAdapter<CommodityEntity.GoodsBannerVosDTO, BaseViewHolder> {

    public int selectedPosition = 0;

    public CircleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, CommodityEntity.GoodsBannerVosDTO item) {
        holder.getView(R.id.indicatorView).setSelected(selectedPosition == getItemPosition(item));
    }

    public void setSelectedPosition(int position) {
        int prePosition = selectedPosition;
        selectedPosition = position;
        // Both the old and the new dot are redrawn, even when the two positions are the same.
        notifyItemChanged(prePosition);
        notifyItemChanged(selectedPosition);
    }

}
