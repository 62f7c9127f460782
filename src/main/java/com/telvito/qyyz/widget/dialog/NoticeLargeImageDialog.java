/*
 * Shows one large image whose URL is set on the instance before it is shown, with a close button
 * wired directly in initEvents. checkShow builds and shows the dialog only for a non-empty URL,
 * and calls the given callback when the dialog is cancelled.
 */
package com.telvito.qyyz.widget.dialog;

import callback.ListenCallback;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.telvito.qyyz.app.App;
import com.telvito.qyyz.gdw.R;

import app.util.ImageLoader;

public class NoticeLargeImageDialog extends BaseDialog {
    @BindView(R.id.dnli_image)
    public ImageView bgImage;
    @BindView(R.id.ivClose)
    public ImageView ivClose;

    /**
     * Held in a field rather than in the arguments, so setData must be called before show for
     * initEvents to see it.
     */
    private String imageUrl;

    @Override
    public int getLayout() {
        return R.layout.dialog_notice_large_image;
    }

    public static void checkShow(FragmentManager manager, String imageUrl, ListenCallback onSimpleListener) {
        // An empty URL shows nothing and the callback is never called.
        if (!TextUtils.isEmpty(imageUrl)) {
            NoticeLargeImageDialog dialog = new NoticeLargeImageDialog();
            dialog.setData(imageUrl);
            dialog.setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel() {
                    // The callback is optional and may be null.
                    if (onSimpleListener != null) {
                        onSimpleListener.onListen();
                    }
                }
            });
            dialog.show(manager, "NoticeLargeImageDialog");
        }
    }

    @Override
    public void initEvents() {
        if (!TextUtils.isEmpty(imageUrl)) {
            // The loader's completion callback does nothing here.
            ImageLoader.loadImageWithCallback(App.getInstance(), bgImage, imageUrl, new ListenCallback() {
                @Override
                public void onListen() {

                }
            });
        }
        // The close click is set here because the binding class only fills the fields.
        if (ivClose != null) {
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    public void setData(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
