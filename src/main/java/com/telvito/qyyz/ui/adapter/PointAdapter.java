/*
 * Binds each point entry to a row. The box icon is loaded at 56 by 45 dp, converted to pixels, and
 * the seckill price is shown across two views.
 */
package com.telvito.qyyz.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.response.PointEntity;
import com.telvito.qyyz.gdw.R;

import app.util.ImageLoader;
import app.util.TextFormatUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PointAdapter extends BaseQuickAdapter<PointEntity, BaseViewHolder> {
    public PointAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PointEntity item) {
        ImageLoader.loadSizedContextImage(
                getContext(),
                helper.getView(R.id.ivRush),
                item.getBoxIcon(),
                AutoSizeUtils.dp2px(getContext(), 56),
                AutoSizeUtils.dp2px(getContext(), 45)
        );
        String price = item.getSeckillPrice();
        // An empty or null price skips both price views. Otherwise the price is rounded to two
        // decimals, then its integer part goes to tvPositive and its decimal part to tvNegative.
        if (!TextUtils.isEmpty(price)) {
            helper.setText(R.id.tvPositive, TextFormatUtils.getIntegerPart(TextFormatUtils.formatDecimal(price, 2)));
            helper.setText(R.id.tvNegative, TextFormatUtils.getDecimalPart(TextFormatUtils.formatDecimal(price, 2)));
        }
    }
}
