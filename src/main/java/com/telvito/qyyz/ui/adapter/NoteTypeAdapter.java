/*
 * Shows one row per level entry: its icon as a 40dp square image and its display probability
 * followed by a percent sign.
 */
package com.telvito.qyyz.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.SelectBoxConfirmEntity;
import com.telvito.qyyz.gdw.R;

import app.util.ImageLoader;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class NoteTypeAdapter extends BaseQuickAdapter<SelectBoxConfirmEntity.LevelVoListDTO, BaseViewHolder> {
    public NoteTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, SelectBoxConfirmEntity.LevelVoListDTO item) {
        ImageLoader.loadSquareContextImage(getContext(), helper.getView(R.id.ivType), item.getLevelIcon(), AutoSizeUtils.dp2px(getContext(), 40));
        // The value is concatenated as it comes, for example 12.5 becomes "12.5%"; no rounding or
        // formatting is applied here.
        helper.setText(R.id.tvType, item.getShowProbability() + "%");
    }
}
