/*
 * Shows each box as an icon loaded at 56 by 45 dp converted to pixels, with the box name in tvBox,
 * using the layout id passed to the constructor.
 */
package com.telvito.qyyz.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.gdw.R;

import app.util.ImageLoader;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class TurnAdapter extends BaseQuickAdapter<BoxEntity, BaseViewHolder> {
    @Override
    public void convert(@NonNull BaseViewHolder helper, BoxEntity item) {
        ImageLoader.loadSizedContextImage(getContext(), helper.getView(R.id.ivBox), item.getIcon(),
                AutoSizeUtils.dp2px(getContext(), 56F), AutoSizeUtils.dp2px(getContext(), 45F));
        helper.setText(R.id.tvBox, item.getName());
    }

    public TurnAdapter(int layoutId) {
        super(layoutId);
    }
}
