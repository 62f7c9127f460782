/*
 * Lists new-player gift goods in a dialog. Each row shows the good's icon, its cash price
 * formatted by TextFormatUtils.formatPrice, and its name. A custom holder finds the three views
 * once when the row is created, so convert only fills them. setNewInstance passes the list
 * straight on.
 */
package com.telvito.qyyz.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.response.GiftEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.widget.StyleTextView;

import java.util.List;

import app.util.TextFormatUtils;
import app.util.ImageLoader;

public class DialogNewPlayerGiftGoodsAdapter extends
        BaseQuickAdapter<GiftEntity.GoodsVosBean, DialogNewPlayerGiftGoodsAdapter.GiftGoodsHolder> {


    public DialogNewPlayerGiftGoodsAdapter() {
        // The layout id is fixed here, so the ids the holder looks up have to exist in
        // dialog_item_new_player_gift_bug2.
        super(R.layout.dialog_item_new_player_gift_bug2);
    }

    @Override
    public void convert(@NonNull GiftGoodsHolder cardHolder, GiftEntity.GoodsVosBean cardBoxEntity) {
        ImageLoader.loadContextImage(getContext(), cardHolder.getBoxImage(),  cardBoxEntity.getIcon());
        // Only the already formatted price reaches setFormatText, with no separate pattern
        // argument.
        cardHolder.getBoxPrice().setFormatText(TextFormatUtils.formatPrice((cardBoxEntity.getPriceCash())));
        cardHolder.getGoodsName().setText(cardBoxEntity.getName());

    }

    @Override
    public void setNewInstance(@Nullable List<GiftEntity.GoodsVosBean> list) {
        super.setNewInstance(list);
    }

    public class GiftGoodsHolder extends BaseViewHolder {
        public ImageFilterView boxImage;
        public StyleTextView boxPrice;
        public TextView goodsName;

        /**
         * findViewById yields null for any id the inflated row lacks, and the getters return that
         * as is.
         */
        public GiftGoodsHolder(@NonNull View itemView) {
            super(itemView);
            boxImage = itemView.findViewById(R.id.ifv_box_img);
            boxPrice = itemView.findViewById(R.id.stv_box_price);
            goodsName = itemView.findViewById(R.id.tv_goods_name);
        }

        public ImageFilterView getBoxImage() {
            return boxImage;
        }

        public StyleTextView getBoxPrice() {
            return boxPrice;
        }

        public TextView getGoodsName() {
            return goodsName;
        }
    }
}
