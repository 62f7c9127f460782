/*
 * Binds BoxEntity rows by loading two images per row through ImageLoader's cached path. Target
 * sizes are given in dp and converted to pixels by AutoSizeUtils for the current context.
 */
package com.telvito.qyyz.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.gdw.R;

import app.util.ImageLoader;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class BoxAdapter extends BaseQuickAdapter<BoxEntity, BaseViewHolder> {

    public BoxAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, BoxEntity item) {
        // The icon goes to ivBox at 250x200 dp and the product image to ivAnimation at 300x187 dp;
        // the trailing true is passed unchanged to both loads.
        ImageLoader.loadCachedImage(getContext(), holder.getView(R.id.ivBox), item.getIcon(),
                AutoSizeUtils.dp2px(getContext(), 250), AutoSizeUtils.dp2px(getContext(), 200), true);
        ImageLoader.loadCachedImage(getContext(), holder.getView(R.id.ivAnimation), item.getProductImg(),
                AutoSizeUtils.dp2px(getContext(), 300), AutoSizeUtils.dp2px(getContext(), 187), true);
    }

}
