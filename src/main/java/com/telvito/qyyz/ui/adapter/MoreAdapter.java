/*
 * Binds each BoxEntity to a list row. It loads the icon as a square image sized to 100dp in
 * pixels, shows the name, and shows the price across two text views after rounding it to two
 * decimals.
 */
package com.telvito.qyyz.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.gdw.R;

import app.util.ImageLoader;
import app.util.TextFormatUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MoreAdapter extends BaseQuickAdapter<BoxEntity, BaseViewHolder> {
    public MoreAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BoxEntity item) {
        ImageLoader.loadSquareContextImage(getContext(),
                helper.getView(R.id.ivBox), item.getIcon(), AutoSizeUtils.dp2px(getContext(), 100));
        helper.setText(R.id.tvDescription, item.getName());
        // The price is formatted to two decimals on each of these lines. The integer part goes to
        // tvPrice and the decimal part to tvHalf, and both read the same formatted string, so the
        // two views always agree.
        helper.setText(R.id.tvPrice, TextFormatUtils.getIntegerPart(TextFormatUtils.formatDecimal(item.getPrice(), 2)));
        helper.setText(R.id.tvHalf, TextFormatUtils.getDecimalPart(TextFormatUtils.formatDecimal(item.getPrice(), 2)));
    }
}
