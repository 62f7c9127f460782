/*
 * Lists draw cards of two kinds chosen by type. Type "1" shows a box icon, unit and box price on a
 * reselect background, and type "2" hides them on a universal background. Every row then marks
 * ivObtain by whether the card can be claimed and prints a countdown to the matching end date.
 */
package com.telvito.qyyz.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.response.DrawEntity;
import com.telvito.qyyz.gdw.R;

import java.util.List;

import app.util.TextFormatUtils;
import app.util.ImageLoader;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DrawAdapter extends BaseQuickAdapter<DrawEntity, BaseViewHolder> {

    public DrawAdapter(int layoutResId, @Nullable List<DrawEntity> data) {
        super(layoutResId, data);

        // Taps on ivObtain go to the child-click listener instead of the row click.
        addChildClickViewIds(R.id.ivObtain);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, DrawEntity item) {
        String type = item.getType();
        if ("1".equals(type)) {
            holder.setBackgroundResource(R.id.ivCard, R.drawable.img_reselect);

            // Made visible again because a recycled type "2" row may have had these views gone.
            holder.setVisible(R.id.ivBox, true);
            holder.setVisible(R.id.tvUnit, true);
            ImageLoader.loadSquareContextImage(getContext(), holder.getView(R.id.ivBox), item.getBoxIcon(),
                    AutoSizeUtils.dp2px(getContext(), 30));
            holder.setText(R.id.tvCard, item.getName());
            holder.setText(R.id.tvPrice, item.getBoxPrice());
        } else if ("2".equals(type)) {
            holder.setBackgroundResource(R.id.ivCard, R.drawable.img_result_universal);

            holder.setGone(R.id.ivBox, true);
            holder.setGone(R.id.tvUnit, true);
            holder.setText(R.id.tvCard, item.getName());
            // The price is cleared so a recycled type "1" row leaves no price behind.
            holder.setText(R.id.tvPrice, "");
        }

        holder.getView(R.id.ivObtain).setSelected(item.isCanGet());
        // Claimable cards count down to getEndDate and others to getUserEndDate; an empty date
        // shows 已失效, and both branches use the same 有效期 prefix.
        if (item.isCanGet()) {
            String expire = item.getEndDate();
            if (TextUtils.isEmpty(expire)) {
                holder.setText(R.id.tvCounter, "已失效");
            } else {
                holder.setText(R.id.tvCounter, "有效期：" + TextFormatUtils.formatCountdown(expire));
            }
        } else {
            String expire = item.getUserEndDate();
            if (TextUtils.isEmpty(expire)) {
                holder.setText(R.id.tvCounter, "已失效");
            } else {
                holder.setText(R.id.tvCounter, "有效期：" + TextFormatUtils.formatCountdown(expire));
            }
        }
    }

}
