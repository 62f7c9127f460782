/*
 * Binds one flash-sale entry per row: a sized product image, the per-person purchase limit, the
 * name, a combined price line and a stock progress bar whose look depends on the sales status
 * string. The price line is one SpannableStringBuilder in which the sale price keeps its normal
 * size and the original price after it is shrunk, struck through and greyed. The bar's width
 * animates from zero only on the first bind of each entity, tracked by the entity's animated flag,
 * so rebinding a recycled row after a scroll sets the width at once.
 */
package com.telvito.qyyz.ui.adapter;

import android.animation.ObjectAnimator;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.response.RushEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.widget.WrapperView;

import app.util.ImageLoader;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RushAdapter extends BaseQuickAdapter<RushEntity, BaseViewHolder> {
    @Override
    public void convert(@NonNull BaseViewHolder helper, RushEntity item) {
        ImageLoader.loadSizedContextImage(getContext(), helper.getView(R.id.ivCommodity), item.getBoxIcon(),
                AutoSizeUtils.dp2px(getContext(), 102F), AutoSizeUtils.dp2px(getContext(), 82F));
        helper.setText(R.id.tvLimit, "每人限购" + item.getUserLimitCount() + "件");
        helper.setText(R.id.tvName, item.getBoxName());
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("￥");
        // INCLUSIVE_EXCLUSIVE over 0..1 means text appended after the currency sign falls outside
        // the span, so only the sign is drawn at 0.6 size and the sale price that follows stays
        // full size.
        builder.setSpan(new RelativeSizeSpan(0.6F), 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        String seckillPrice = item.getSeckillPrice();
        // A null or empty sale price leaves just the sign, so the line still reads as the sign, a
        // space and then the original price.
        if (!TextUtils.isEmpty(seckillPrice))
            builder.append(seckillPrice);
        builder.append(" ");
        // start marks where the original price begins, so the three spans below cover only that
        // tail; for "￥99 ￥129" start is 4 and the spans run to 8.
        int start = builder.length();
        builder.append("￥");
        String boxPrice = item.getBoxPrice();
        if (!TextUtils.isEmpty(boxPrice))
            builder.append(boxPrice);
        // original price: smaller, struck through and grey
        builder.setSpan(new RelativeSizeSpan(0.5F), start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StrikethroughSpan(), start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_999999)), start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tvCash, builder);
        // seekView is the bar whose width the branches below set; the "0" and "2" branches always
        // assign a width.
        View view = helper.getView(R.id.seekView);
        String salesStatus = item.getSalesStatus();
        // The constant is compared with equals on the literal, so a null status matches no branch
        // and the row's views keep what they already held.
        if ("0".equals(salesStatus)) {
            helper.setGone(R.id.ivPurchase, true);
            helper.setText(R.id.tvAllowance, "被抢光啦");
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = 0;
            view.setLayoutParams(params);
        } else if ("1".equals(salesStatus)) {
            int currentCount = item.getCurrentCount();
            // Zero or negative remaining stock hides the purchase icon and shows the sold-out text
            // even though the status is "1".
            if (currentCount <= 0) {
                helper.setGone(R.id.ivPurchase, true);
                helper.setText(R.id.tvAllowance, "被抢光啦");
            } else {
                helper.setVisible(R.id.ivPurchase, true);
                helper.setText(R.id.tvAllowance, "仅剩" + currentCount + "件");
            }
            int count = item.getCount();
            // count > 0 avoids dividing by zero and count >= currentCount keeps the share at most
            // 1, so the bar never passes the track; e.g. 30 left of 120 gives 0.25 of dp2px(100).
            if (count > 0 && count >= currentCount) {
                // progress bar width is the remaining share of a 100dp track
                int percent = Float.valueOf(AutoSizeUtils.dp2px(getContext(), 100F) * (currentCount * 1F / count)).intValue();
                // The flag is set before the animation starts, so any later bind of the same
                // entity takes the direct-width branch instead.
                if (!item.isAnimated()) {
                    item.setAnimated(true);
                    // ObjectAnimator drives the "width" property of the WrapperView around the bar
                    // from 0 to the computed pixel width over 300 ms, easing in and out.
                    ObjectAnimator animator = ObjectAnimator.ofInt(new WrapperView(view), "width", new int[]{0, percent});
                    animator.setDuration(300);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.start();
                } else {
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    params.width = percent;
                    view.setLayoutParams(params);
                }
            }
        } else if ("2".equals(salesStatus)) {
            helper.setGone(R.id.ivPurchase, true);
            // Shows the total count, hides the purchase icon and fills the whole 100dp track.
            helper.setText(R.id.tvAllowance, "限量" + item.getCount() + "件");
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = AutoSizeUtils.dp2px(getContext(), 100F);
            view.setLayoutParams(params);
        }
    }

    public RushAdapter(int layoutId) {
        super(layoutId);
    }
}
