/*
 * Shows an image stored in preferences as the dialog background, with a close button that is made
 * visible once the image loader calls back. checkShow is the entry point: with no stored image it
 * shows a toast instead of the dialog. Otherwise it shows the dialog and forwards the dialog's
 * cancel event to the caller's listener.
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

public class LuckyChallengeDialog extends BaseDialog {
    @BindView(R.id.dlc_bg_image)
    public ImageView bgImage;
    @BindView(R.id.dlc_close_btn)
    public View closeImage;

    @Override
    public int getLayout() {
        return R.layout.dialog_luck_challenge;
    }

    @Override
    public void initEvents() {
        String cardEmptyImages = AppPreferences.getCardEmptyImages();
        if (!TextUtils.isEmpty(cardEmptyImages)) {
            // The close button is made visible from the loader callback; the null check covers a
            // callback that arrives after the views are unbound.
            ImageLoader.loadImageWithCallback(App.getInstance(), bgImage, cardEmptyImages, new ListenCallback() {
                @Override
                public void onListen() {
                    if (closeImage != null) closeImage.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @OnClick({R.id.dlc_close_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.dlc_close_btn) {
            dismiss();
        }
    }

    /**
     * Reads the same preference that initEvents loads, so the dialog opens only when there is an
     * image to show.
     */
    public static void checkShow(FragmentManager manager, OnCancelListener onCancelListener) {
        if (TextUtils.isEmpty(AppPreferences.getCardEmptyImages())) {
            ToastUtils.s(App.getInstance(), App.getInstance().getString(R.string.hint_card_empty));
            return;
        }
        BaseDialog dialog = new LuckyChallengeDialog();
        // Passes the dialog's cancel on to the caller's listener.
        dialog.setOnCancelListener(() -> onCancelListener.onCancel());
        dialog.show(manager, "LuckyChallengeDialog");
    }
}
