/*
 * Binds rows of message text next to a square icon, one row per LanternEntity.
 */
package com.telvito.qyyz.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.response.LanternEntity;
import com.telvito.qyyz.gdw.R;

import app.util.ImageLoader;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class LanternAdapter extends BaseQuickAdapter<LanternEntity, BaseViewHolder> {

    public LanternAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LanternEntity item) {
        helper.setText(R.id.tvText, item.getMessage());
        ImageView thumb = helper.getView(R.id.ivThumb);
        // The icon is requested as a 32 dp square, converted to pixels with AutoSizeUtils before
        // the load.
        ImageLoader.loadSquareContextImage(
                getContext(),
                thumb,
                item.getIcon(),
                AutoSizeUtils.dp2px(getContext(), 32)
        );
    }
}
