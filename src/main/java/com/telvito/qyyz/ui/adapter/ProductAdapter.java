/*
 * Binds each gift goods entry to a product card: a 120dp thumbnail and a 25dp rank label, the
 * name, a struck-through market price and the cash price. Both images are cropped and use the same
 * placeholder drawable. Prices are rounded to two decimals, and a missing price falls back to
 * fixed text.
 */
package com.telvito.qyyz.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.response.GiftEntity;
import com.telvito.qyyz.gdw.R;

import app.util.ImageLoader;
import app.util.TextFormatUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ProductAdapter extends BaseQuickAdapter<GiftEntity.GoodsVosBean, BaseViewHolder> {
    public ProductAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, GiftEntity.GoodsVosBean item) {
        ImageLoader.loadCroppedImage(
                getContext(),
                helper.getView(R.id.ivThumb),
                item.getIcon(),
                AutoSizeUtils.dp2px(getContext(), 120),
                R.drawable.zhanweifu_5
        );
        ImageLoader.loadCroppedImage(
                getContext(),
                helper.getView(R.id.ivLabel),
                item.getPrizeRankIcon(),
                AutoSizeUtils.dp2px(getContext(), 25),
                R.drawable.zhanweifu_5
        );
        helper.setText(R.id.tvProduct, item.getName());
        String priceOriginal = item.getPriceOriginal();
        // With no original price the tip is set to empty, so a recycled card does not keep another
        // product's market price. Otherwise the text is the prefix 市场价： followed by the
        // two-decimal value, and the whole string is struck through.
        if (TextUtils.isEmpty(priceOriginal)) {
            helper.setText(R.id.tvTip, "");
        } else {
            helper.setText(
                    R.id.tvTip,
                    TextFormatUtils.strikeThrough("市场价：" + TextFormatUtils.formatDecimal(priceOriginal, 2))
            );
        }

        String priceCash = item.getPriceCash();
        // A missing cash price shows a dash instead of a number.
        if (TextUtils.isEmpty(priceCash)) {
            helper.setText(R.id.tvAmount, "-");
        } else {
            helper.setText(R.id.tvAmount, TextFormatUtils.formatDecimal(priceCash, 2));
        }
    }
}
