/*
 * Shows a reward with a description and an image taken from the arguments bundle, and closes when
 * the take-award button is pressed. getInstance stores both values in the bundle, so they survive
 * the dialog being recreated. initEvents reads them back after the views are bound.
 */
package com.telvito.qyyz.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvito.qyyz.gdw.R;

import app.util.ImageLoader;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 奖励弹窗
 */
public class GiftDialog extends BaseDialog {

    /**
     * 描述
     */
    private static final String GIFT_DESCRIPTION = "giftDescription";
    /**
     * icon图标
     */
    private static final String GIFT_ICON = "giftIcon";

    @BindView(R.id.iv_award_icon)
    public ImageView ivGift;
    @BindView(R.id.tv_award_name)
    public TextView tvGift;

    public static GiftDialog getInstance(String description, String icon) {
        Bundle bundle = new Bundle();
        bundle.putString(GIFT_DESCRIPTION, description);
        bundle.putString(GIFT_ICON, icon);
        GiftDialog dialog = new GiftDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_sign_award_pop;
    }

    @Override
    public void initEvents() {
        Bundle bundle = getArguments();
        // Without arguments, neither the text nor the image is set.
        if (bundle != null) {
            String description = bundle.getString(GIFT_DESCRIPTION);
            tvGift.setText(description);
            // The image is requested at 200 by 130 dp, which AutoSizeUtils converts to pixels for
            // the current screen.
            String icon = bundle.getString(GIFT_ICON);
            // 加载图片
            ImageLoader.loadSizedImage(requireActivity(), ivGift, icon, AutoSizeUtils.dp2px(requireContext(), 200),
                    AutoSizeUtils.dp2px(requireContext(), 130));
        }
    }

    @OnClick(R.id.iv_take_award)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The take-award button is the only click handled, and it closes the dialog.
            case R.id.iv_take_award:
                dismiss();
                break;
        }
    }
}
