/*
 * Lists the values of one attribute key as selectable chips. The value whose id equals the key's
 * target id is marked selected and drawn in the highlight color, and the others use the plain
 * color. Selection state lives on the shared attrKey object, not in this adapter, so selectItem
 * writes the tapped value's id into the key and then redraws every row.
 */
package com.telvito.qyyz.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.response.CommodityEntity;
import com.telvito.qyyz.gdw.R;

import java.util.List;

public class NestedAdapter extends BaseQuickAdapter<CommodityEntity.GoodsAttrKeyVosDTO.GoodsAttrValVosDTO, BaseViewHolder> {
    /**
     * Holds the same object as the owning row in ParamsAdapter, which swaps it through setAttrKey
     * when the row is rebound to another key.
     */
    public CommodityEntity.GoodsAttrKeyVosDTO attrKey;

    public NestedAdapter(
            int layoutResId,
            List<CommodityEntity.GoodsAttrKeyVosDTO.GoodsAttrValVosDTO> data,
            CommodityEntity.GoodsAttrKeyVosDTO attrKey) {
        super(layoutResId, data);
        this.attrKey = attrKey;
    }

    @Override
    public void convert(BaseViewHolder helper, CommodityEntity.GoodsAttrKeyVosDTO.GoodsAttrValVosDTO item) {
        helper.setText(R.id.tvParam, item.getAttrValue());
        // The selected state and the text color below use the same id test, so a row's selector
        // drawable and its color always match.
        helper.getView(R.id.tvParam).setSelected(item.getId() == attrKey.getTargetId());
        helper.setTextColor(
                R.id.tvParam,
                ContextCompat.getColor(
                        getContext(),
                        (item.getId() == attrKey.getTargetId()) ? R.color.color_fe2a54 : R.color.color_666666)
        );
    }

    public void setAttrKey(CommodityEntity.GoodsAttrKeyVosDTO attrKey) {
        this.attrKey = attrKey;
    }

    public void selectItem(int position) {
        // The old selected position is not tracked, so every row is rebound to clear the previous
        // highlight and draw the new one.
        this.attrKey.setTargetId(getItem(position).getId());
        notifyDataSetChanged();
    }
}
