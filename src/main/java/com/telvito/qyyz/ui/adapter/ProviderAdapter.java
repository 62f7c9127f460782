/*
 * Builds the purchase option rows for a box, one row per draw count. Each row shows a label, a
 * background and a total computed from the shared unit price. The total is times multiplied by
 * price, minus the discount when one is set. When payOfficial text is set, the row instead shows
 * its own open-box price, with the discounted total beside it. The hot badge, the payOfficial tag
 * and the shake animation are switched on or off per row from the entity's fields.
 */
package com.telvito.qyyz.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.entity.HomeBoxParamsEntity;
import com.telvito.qyyz.gdw.R;

import java.math.BigDecimal;
import java.util.List;

import app.util.TextFormatUtils;

import anim.ShakeAnimator;

public class ProviderAdapter extends BaseQuickAdapter<HomeBoxParamsEntity, BaseViewHolder> {
    /**
     * Unit price for one draw, shared by all rows. When it is empty or null, every row shows a
     * dash as its price.
     */
    public final String price;

    public ProviderAdapter(int layoutResId, @Nullable List<HomeBoxParamsEntity> data, String price) {
        super(layoutResId, data);
        this.price = price;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeBoxParamsEntity item) {
        if (TextUtils.isEmpty(item.getDiscount())) {
            helper.setVisible(R.id.layoutHot, false);
            helper.setText(R.id.tvHot, "");
        } else {
            helper.setVisible(R.id.layoutHot, true);
            helper.setText(R.id.tvHot, "优惠" + item.getDiscount() + "元");
        }

        // INVISIBLE keeps the tag's space in the layout, so rows with and without the tag line up.
        helper.getView(R.id.tv_new_player_case).setVisibility(
                TextUtils.isEmpty(item.getPayOfficial()) ? View.INVISIBLE : View.VISIBLE
        );

        // A payOfficial value hides the discount badge that was just made visible above, and
        // starts the 800 ms shake on both the label and the price block. The shake starts again on
        // every bind of the row.
        if (!TextUtils.isEmpty(item.getPayOfficial())) {
            helper.setText(R.id.tv_new_player_case, item.getPayOfficial());
            ShakeAnimator.start(helper.getView(R.id.tvElement), 800);
            ShakeAnimator.start(helper.getView(R.id.lly_price), 800);
            helper.setVisible(R.id.layoutHot, false);
        }

        // Times values other than 1, 2, 3, 5 and 10 match no case and leave the label and
        // background as they were.
        switch (item.getTimes()) {
            case "1":
                helper.setText(R.id.tvElement, "一发入魂");
                helper.setBackgroundResource(R.id.layoutRoot, R.drawable.gradient_parameter_primary);
                break;

            case "2":
                helper.setText(R.id.tvElement, "欧气二连");
                helper.setBackgroundResource(R.id.layoutRoot, R.drawable.gradient_parameter_thirdary);
                break;

            case "3":
                helper.setText(R.id.tvElement, "畅快三连");
                helper.setBackgroundResource(R.id.layoutRoot, R.drawable.gradient_parameter_secondary);
                break;

            case "5":
                helper.setText(R.id.tvElement, "霸气五连");
                helper.setBackgroundResource(R.id.layoutRoot, R.drawable.gradient_parameter_fourth);
                break;

            case "10":
                helper.setText(R.id.tvElement, "绝世十连");
                helper.setBackgroundResource(R.id.layoutRoot, R.drawable.gradient_parameter_fifth);
                break;
        }

        // With no unit price no arithmetic is attempted.
        if (TextUtils.isEmpty(price)) {
            helper.setText(R.id.tvPrice, "-");
        } else {
            // BigDecimal keeps decimal prices exact. A times, price or discount that is not a
            // number throws NumberFormatException, which is caught below. The price views then
            // keep whatever text they had.
            try {
                if (TextUtils.isEmpty(item.getDiscount())) {
                    // Example: times 5 and price 9.9 give 49.5, shown to two decimals. The
                    // original-price view is hidden because there is nothing to strike through.
                    helper.setText(
                            R.id.tvPrice,
                            TextFormatUtils.formatDecimal(new BigDecimal(item.getTimes()).multiply(new BigDecimal(price)).toString(), 2)
                    );
                    helper.setGone(R.id.tvOriginal, true);
                    helper.setText(R.id.tvOriginal, "");
                } else {
                    // Example: times 5, price 9.9 and discount 5 give 49.5 − 5 = 44.5.
                    helper.setText(
                            R.id.tvPrice,
                            TextFormatUtils.formatDecimal(new BigDecimal(item.getTimes()).multiply(new BigDecimal(price))
                                    .subtract(new BigDecimal(item.getDiscount())).toString(), 2)
                    );
                    helper.setVisible(R.id.tvOriginal, true);
                    // Without payOfficial, the undiscounted total (49.5 in the example) is struck
                    // through beside the discounted price.
                    if (TextUtils.isEmpty(item.getPayOfficial())) {
                        helper.setText(R.id.tvOriginal, TextFormatUtils.strikeThrough("￥" + TextFormatUtils.formatDecimal(new BigDecimal(item.getTimes()).multiply(new BigDecimal(price)).toString(), 2)));
                    } else {
                        // With payOfficial, the open-box price replaces the price that was set
                        // just above. The discounted total (44.5 in the example) moves to the
                        // original-price view without a strike.
                        helper.setText(R.id.tvPrice, TextFormatUtils.formatDecimal(item.getDaydayOpenBoxPrice(), 2));
                        helper.setText(R.id.tvOriginal, "￥" + TextFormatUtils.formatDecimal(new BigDecimal(item.getTimes()).multiply(new BigDecimal(price))
                                .subtract(new BigDecimal(item.getDiscount())).toString(), 2));
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }
}
