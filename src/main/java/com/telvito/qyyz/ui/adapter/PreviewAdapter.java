/*
 * Shows each banner picture of a commodity in a preview row, loading it through
 * ImageLoader.loadCircleCroppedImage. The size is 375dp converted to pixels by AutoSizeUtils, so
 * it follows the screen adaptation settings.
 */
package com.telvito.qyyz.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.response.CommodityEntity;
import com.telvito.qyyz.gdw.R;

import app.util.ImageLoader;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PreviewAdapter extends BaseQuickAdapter<CommodityEntity.GoodsBannerVosDTO, BaseViewHolder> {
    public PreviewAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, CommodityEntity.GoodsBannerVosDTO item) {
        ImageLoader.loadCircleCroppedImage(
                getContext(),
                helper.getView(R.id.ivPreview),
                item.getPicture(),
                AutoSizeUtils.dp2px(getContext(), 375),
                true
        );
    }
}
