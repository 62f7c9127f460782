/*
 * Shows a list of AreaEntity rows, writing each item's name into the tvArea view of the layout
 * whose id is passed to the constructor.
 */
package com.telvito.qyyz.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.response.AreaEntity;
import com.telvito.qyyz.gdw.R;

public class AreaAdapter extends BaseQuickAdapter<AreaEntity, BaseViewHolder> {

    public AreaAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, AreaEntity item) {
        holder.setText(R.id.tvArea, item.getName());
    }

}
