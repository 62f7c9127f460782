/*
 * Shows a single image, given as a string in the arguments, that only its close button dismisses.
 */
package com.telvito.qyyz.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvito.qyyz.gdw.R;

import app.util.ImageLoader;

public class NoticeDialog extends BaseDialog {
    @BindView(R.id.ivNotice)
    public ImageView ivNotice;

    /**
     * Arguments key for the image string.
     */
    private static final String DATA = "data";

    public static final String NOTICE_TIME = "noticeTime";

    /**
     * Keeps the image string in the arguments, which Android restores when the fragment is
     * recreated.
     */
    public static NoticeDialog getInstance(String data) {
        Bundle args = new Bundle();
        args.putString(DATA, data);

        NoticeDialog instance = new NoticeDialog();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public float getDim() {
        return 0.6f;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_notice;
    }

    @Override
    public void initEvents() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            String data = arguments.getString(DATA);
            // An empty value loads nothing and leaves the image view as the layout defines it.
            if (TextUtils.isEmpty(data)) return;

            // requireContext throws if the dialog is not attached to a context.
            ImageLoader.loadImageWithListenerNull(requireContext(), ivNotice, data);
        }
    }

    @OnClick({R.id.ivClose})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivClose) {
            dismiss();
        }
    }
}
