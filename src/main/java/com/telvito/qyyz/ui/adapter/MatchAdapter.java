/*
 * Binds match cards with a banner, title, description and a date range whose placement depends on
 * the item's showNotice value.
 */
package com.telvito.qyyz.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.response.MatchEntity;
import com.telvito.qyyz.gdw.R;

import app.util.ImageLoader;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MatchAdapter extends BaseQuickAdapter<MatchEntity, BaseViewHolder> {

    public MatchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MatchEntity item) {
        ImageView thumb = helper.getView(R.id.ivThumb);
        // The banner is requested at 343 by 140 dp, converted to pixels for the screen.
        ImageLoader.loadSizedContextImage(
                getContext(),
                thumb,
                item.getBanner(),
                AutoSizeUtils.dp2px(getContext(), 343),
                AutoSizeUtils.dp2px(getContext(), 140)
        );
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvDescription, item.getArticDescribe());
        String showNotice = item.getShowNotice();
        // Value "1" hides the expiry label, shows the mask and puts the range in tvDuration. Value
        // "2" shows the range in the expiry label and hides the mask. Any other value leaves these
        // views as a recycled row last set them.
        if ("1".equals(showNotice)) {
            //正常
            helper.setGone(R.id.tvExpire, true);
            helper.setVisible(R.id.layoutMask, true);
            helper.setText(R.id.tvDuration, item.getStartDate() + "-" + item.getEndDate());
        } else if ("2".equals(showNotice)) {
            //过期
            helper.setVisible(R.id.tvExpire, true);
            helper.setGone(R.id.layoutMask, true);
            helper.setText(R.id.tvExpire, item.getStartDate() + "-" + item.getEndDate());
        }
    }
}
