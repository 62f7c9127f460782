/*
 * Binds each leaderboard entry. Ranks 1 to 3 show a 30dp gold, silver or bronze icon in place of
 * the number, and any other rank shows its number as text. The row also shows the phone field and
 * the actual cost. When goods are present, it shows their icon, name and cash price.
 */
package com.telvito.qyyz.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.response.RankEntity;
import com.telvito.qyyz.gdw.R;

import app.util.ImageLoader;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RankAdapter extends BaseQuickAdapter<RankEntity, BaseViewHolder> {
    public RankAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RankEntity item) {
        int sort = item.getSort();
        // Both rank views are toggled in each branch, so a recycled row never shows the icon and
        // the number together. A sort of 0 or below falls to the text branch and is printed as it
        // is.
        if (sort > 0 && sort <= 3) {
            helper.setVisible(R.id.ivRank, true);
            helper.setVisible(R.id.tvRank, false);
            // Within 1 to 3, any value that is neither 1 nor 2 is 3, so the last branch is bronze.
            if (sort == 1) {
                ImageLoader.loadResourceImage(
                        getContext(),
                        helper.getView(R.id.ivRank),
                        R.drawable.icon_gold,
                        AutoSizeUtils.dp2px(getContext(), 30)
                );
            } else if (sort == 2) {
                ImageLoader.loadResourceImage(
                        getContext(),
                        helper.getView(R.id.ivRank),
                        R.drawable.icon_silver,
                        AutoSizeUtils.dp2px(getContext(), 30)
                );
            } else {
                ImageLoader.loadResourceImage(
                        getContext(),
                        helper.getView(R.id.ivRank),
                        R.drawable.icon_bronze,
                        AutoSizeUtils.dp2px(getContext(), 30)
                );
            }
        } else {
            helper.setVisible(R.id.ivRank, false);
            helper.setVisible(R.id.tvRank, true);
            helper.setText(R.id.tvRank, String.valueOf(sort));
        }
        helper.setText(R.id.tvCustomer, item.getPhone());
        helper.setText(R.id.tvCost, item.getActualCost());
        RankEntity.MhGoodsDTO mhGoods = item.getMhGoods();
        // With no goods entry the commodity views are cleared, so a recycled row does not keep the
        // previous goods.
        if (mhGoods != null) {
            helper.setVisible(R.id.ivCommodity, true);
            ImageLoader.loadSquareContextImage(getContext(), helper.getView(R.id.ivCommodity), mhGoods.getIcon(), AutoSizeUtils.dp2px(getContext(), 30));
            helper.setText(R.id.tvCommodity, mhGoods.getName());
            // The cash price is appended to the currency sign as returned, with no rounding.
            helper.setText(R.id.tvValue, "￥" + mhGoods.getPriceCash());
        } else {
            helper.setVisible(R.id.ivCommodity, false);
            helper.setText(R.id.tvCommodity, "");
            helper.setText(R.id.tvValue, "");
        }
    }
}
