/*
 * Lists gift entries by rank icon and percentage: the icon loads as a 40 dp square and tvType
 * shows the percent value with "%" appended, so 12.5 becomes "12.5%".
 */
package com.telvito.qyyz.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.response.GiftEntity;
import com.telvito.qyyz.gdw.R;

import app.util.ImageLoader;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class TypeAdapter extends BaseQuickAdapter<GiftEntity, BaseViewHolder> {


    @Override
    public void convert(BaseViewHolder helper, GiftEntity item) {
        ImageLoader.loadSquareContextImage(getContext(), helper.getView(R.id.ivType), item.getPrizeRankIcon(), AutoSizeUtils.dp2px(getContext(), 40F));
        helper.setText(R.id.tvType, item.getPercent() + "%");
    }

    public TypeAdapter(int layoutId) {
        super(layoutId);
    }
}
