/*
 * Renders a sign-in calendar from SignMultipleEntity wrappers, picking one of three layouts by
 * item type: 0 for week cells, 1 for month cells and 2 for a footer. Week and month cells share
 * the colouring and text logic and differ only in the pixel size asked for the label image.
 * Colours follow the entry's sign type: 1 gives an orange shape with white text, 2 a white shape
 * with orange text, and any other value a brown shape with white text. The footer shows only the
 * body's icon.
 */
package com.telvito.qyyz.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.local.SignMultipleEntity;
import com.telvito.qyyz.entity.response.SignEntity;
import com.telvito.qyyz.gdw.R;

import app.util.ImageLoader;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SignMultipleAdapter extends BaseMultiItemQuickAdapter<SignMultipleEntity, BaseViewHolder> {

    public SignMultipleAdapter() {
        super();
        // Keys registered here must match what each SignMultipleEntity returns from getItemType,
        // or BaseMultiItemQuickAdapter has no layout to inflate for it.
        addItemType(0, R.layout.item_sign_week);
        addItemType(1, R.layout.item_sign_month);
        addItemType(2, R.layout.item_sign_footer);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, SignMultipleEntity item) {
        int itemViewType = item.getItemType();
        // The body is used in every case, footer included, so each item needs a non-null
        // SignEntity.
        SignEntity signEntity = item.getBody();
        // Item types other than 0, 1 and 2 bind nothing.
        switch (itemViewType) {
            case 0:
            case 1:
                int signType = signEntity.getSignType();
                // All three branches set the same three views, so a recycled cell never keeps the
                // colours of its previous entry.
                if (signType == 1) {
                    helper.setBackgroundColor(R.id.ivShape, ContextCompat.getColor(getContext(), R.color.color_ff840f));
                    helper.setTextColor(R.id.tvLabel, ContextCompat.getColor(getContext(), R.color.color_ffffff));
                    helper.setTextColor(R.id.tvDescription, ContextCompat.getColor(getContext(), R.color.color_ffffff));
                } else if (signType == 2) {
                    helper.setBackgroundColor(R.id.ivShape, ContextCompat.getColor(getContext(), R.color.color_ffffff));
                    helper.setTextColor(R.id.tvLabel, ContextCompat.getColor(getContext(), R.color.color_ff840f));
                    helper.setTextColor(R.id.tvDescription, ContextCompat.getColor(getContext(), R.color.color_ff840f));
                } else {
                    helper.setBackgroundColor(R.id.ivShape, ContextCompat.getColor(getContext(), R.color.color_89480a));
                    helper.setTextColor(R.id.tvLabel, ContextCompat.getColor(getContext(), R.color.color_ffffff));
                    helper.setTextColor(R.id.tvDescription, ContextCompat.getColor(getContext(), R.color.color_ffffff));
                }
                helper.setText(R.id.tvLabel, signEntity.getSignTypeName());
                helper.setText(R.id.tvDescription, signEntity.getAwardName());
                if (itemViewType == 0) {
                    // Week cells ask for an 84 by 55 dp image and month cells for 20 by 22 dp,
                    // both converted to pixels.
                    ImageLoader.loadSizedContextImage(getContext(), helper.getView(R.id.ivLabel), signEntity.getIcon(), AutoSizeUtils.dp2px(getContext(), 84F), AutoSizeUtils.dp2px(getContext(), 55F));
                } else {
                    ImageLoader.loadSizedContextImage(getContext(), helper.getView(R.id.ivLabel), signEntity.getIcon(), AutoSizeUtils.dp2px(getContext(), 20F), AutoSizeUtils.dp2px(getContext(), 22F));
                }
                String showAwardIcon = signEntity.getShowAwardIcon();
                // ivTag is hidden for a null or empty URL and shown otherwise, so a recycled cell
                // never keeps an old tag.
                if (TextUtils.isEmpty(showAwardIcon)) {
                    helper.setGone(R.id.ivTag, true);
                } else {
                    helper.setVisible(R.id.ivTag, true);
                    ImageLoader.loadImageWithListenerNull(getContext(), helper.getView(R.id.ivTag), showAwardIcon);
                }
                break;
            case 2:
                ImageLoader.loadImageWithListenerNull(getContext(), helper.getView(R.id.ivGift), signEntity.getIcon());
                break;
        }
    }
}
