/*
 * Declares a TextEntity adapter built with layout id 0 whose convert writes nothing to the row;
 * only subclasses or same-package code can construct it.
 */
package com.telvito.qyyz.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.TextEntity;

public class CenterAdapter extends BaseQuickAdapter<TextEntity, BaseViewHolder> {

    protected CenterAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder holder, TextEntity item) {

    }

}
