/*
 * Follows the same pattern as LuckyChallengeDialog, but for the coupon-empty image preference.
 * checkShow shows a toast when no image is stored and otherwise shows the dialog. initEvents loads
 * the image and makes the close button visible from the loader callback. No cancel listener is
 * attached.
 */
package com.telvito.qyyz.widget.dialog;

import callback.ListenCallback;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvito.qyyz.app.App;
import com.telvito.qyyz.gdw.R;
import com.luck.picture.lib.tools.ToastUtils;

import app.util.ImageLoader;

import app.store.AppPreferences;

public class NoCouponsDialog extends BaseDialog {
    @BindView(R.id.dnc_bg_image)
    public ImageView bgImage;
    @BindView(R.id.dnc_close_btn)
    public View closeImage;

    @Override
    public int getLayout() {
        return R.layout.dialog_no_coupons;
    }

    @Override
    public void initEvents() {
        String couponEmptyImages = AppPreferences.getCouponEmptyImages();
        if (!TextUtils.isEmpty(couponEmptyImages)) {
            // The close button is revealed only from the loader callback; the null check covers
            // views already unbound.
            ImageLoader.loadImageWithCallback(App.getInstance(), bgImage, couponEmptyImages, new ListenCallback() {
                @Override
                public void onListen() {
                    if (closeImage != null) closeImage.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @OnClick({R.id.dnc_close_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.dnc_close_btn) {
            dismiss();
        }
    }

    /**
     * Checks and shows in one call and returns nothing, so callers cannot tell whether the dialog
     * opened.
     */
    public static void checkShow(FragmentManager manager) {
        if (TextUtils.isEmpty(AppPreferences.getCouponEmptyImages())) {
            ToastUtils.s(App.getInstance(), App.getInstance().getString(R.string.hint_coupon_empty));
            return;
        }
        new NoCouponsDialog().show(manager, "NoCouponsDialog");
    }
}
