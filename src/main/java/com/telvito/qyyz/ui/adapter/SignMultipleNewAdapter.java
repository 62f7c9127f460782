/*
 * Variant of the sign-in calendar adapter with new week and month layouts and the same footer
 * layout. Instead of setting colours in code it toggles selected and activated states: the award
 * icon is selected on today's entry, and the award name is selected for sign type 1 and activated
 * on today's entry. The footer shows only the body's icon.
 */
package com.telvito.qyyz.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.local.SignMultipleEntity;
import com.telvito.qyyz.entity.response.SignEntity;
import com.telvito.qyyz.gdw.R;

import app.util.ImageLoader;

public class SignMultipleNewAdapter extends BaseMultiItemQuickAdapter<SignMultipleEntity, BaseViewHolder> {

    public SignMultipleNewAdapter() {
        super();
        addItemType(0, R.layout.item_sign_week_new);
        addItemType(1, R.layout.item_sign_month_new);
        addItemType(2, R.layout.item_sign_footer);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, SignMultipleEntity item) {
        int itemViewType = item.getItemType();
        SignEntity signEntity = item.getBody();
        switch (itemViewType) {
            case 0:
            case 1:
                int signType = signEntity.getSignType();
                // Each state is set on every bind, true or false, so a recycled cell drops the
                // state of its previous entry.
                helper.getView(R.id.iv_award_icon).setSelected(signEntity.getIsToday());
                helper.getView(R.id.tv_award_name).setSelected(signType == 1);
                helper.getView(R.id.tv_award_name).setActivated(signEntity.getIsToday());
                helper.setText(R.id.tv_label, signEntity.getSignTypeName());
                helper.setText(R.id.tv_award_name, signEntity.getAwardName());
                ImageLoader.loadImageWithListenerNull(getContext(), helper.getView(R.id.iv_award_icon), signEntity.getIcon());
                break;
            case 2:
                ImageLoader.loadImageWithListenerNull(getContext(), helper.getView(R.id.ivGift), signEntity.getIcon());
                break;
        }
    }
}
