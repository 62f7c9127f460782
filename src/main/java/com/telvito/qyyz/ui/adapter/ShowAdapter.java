/*
 * Lists box entities as plain text rows, putting each box name into tvShow inside the layout
 * passed to the constructor.
 */
package com.telvito.qyyz.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.gdw.R;

public class ShowAdapter extends BaseQuickAdapter<BoxEntity, BaseViewHolder> {
    @Override
    public void convert(@NonNull BaseViewHolder helper, BoxEntity item) {
        helper.setText(R.id.tvShow, item.getName());
    }

    public ShowAdapter(int layoutId) {
        super(layoutId);
    }
}
