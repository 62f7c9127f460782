/*
 * Shows each goods entry of a gift as one square image loaded into ivCommodity at 250dp converted
 * to pixels; no text is bound.
 */
package com.telvito.qyyz.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.response.GiftEntity;
import com.telvito.qyyz.gdw.R;

import app.util.ImageLoader;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SceneAdapter extends BaseQuickAdapter<GiftEntity.GoodsVosBean, BaseViewHolder> {

    @Override
    public void convert(@NonNull BaseViewHolder helper, GiftEntity.GoodsVosBean item) {
        ImageLoader.loadSquareContextImage(getContext(), helper.getView(R.id.ivCommodity), item.getIcon(), AutoSizeUtils.dp2px(getContext(), 250F));
    }

    /**
     * The constructor is protected and hands layout id 0 to BaseQuickAdapter, so instances come
     * from this package or subclasses.
     */
    protected SceneAdapter() {
        super(0);
    }
}
