/*
 * Offers an app update described by a VersionEntity. It shows the change notes as HTML and the
 * version name, hides the close icon for a forced update, and passes the download URL to an
 * OnUpdateListener when the update button is tapped. The entity travels in the fragment arguments
 * through getInstance and is read back in initEvents.
 */
package com.telvito.qyyz.widget.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvito.qyyz.entity.response.VersionEntity;
import com.telvito.qyyz.gdw.R;

public class UpdateDialog extends BaseDialog {

    public static final String VERSION_DATA = "versionData";
    @BindView(R.id.tvUpdate)
    public TextView tvUpdate;
    @BindView(R.id.ivClose)
    public ImageView ivClose;
    @BindView(R.id.tvVersion)
    public TextView tvVersion;

    private OnUpdateListener onUpdateListener;

    private VersionEntity mVersion;

    public static UpdateDialog getInstance(VersionEntity data) {
        Bundle bundle = new Bundle();
        // Stored as a Serializable under VERSION_DATA so it survives recreation, unlike the
        // listener field.
        bundle.putSerializable(VERSION_DATA, data);

        UpdateDialog updateDialog = new UpdateDialog();
        updateDialog.setArguments(bundle);
        return updateDialog;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_update;
    }

    @Override
    public boolean enableCancelable() {
        return false;
    }

    @Override
    public void initEvents() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mVersion = (VersionEntity) bundle.getSerializable(VERSION_DATA);
        }
        if (mVersion == null) {
            return;
        }
        tvUpdate.setText(Html.fromHtml(mVersion.getModifyContent()));
        // The version name fills the format of the text_v string resource.
        tvVersion.setText(getString(R.string.text_v, mVersion.getVersionName()));

        String updateStatus = mVersion.getUpdateStatus();
        // 2 强制更新
        ivClose.setVisibility("2".equals(updateStatus) ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.ivClose, R.id.ivUpdate})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ivClose) {
            dismiss();
        } else if (viewId == R.id.ivUpdate) {
            if (onUpdateListener != null) {
                // The dialog passes itself so the listener decides when to dismiss it; without a
                // listener, the tap does nothing.
                onUpdateListener.onUpdate(mVersion.getDownloadUrl(), this);
            }
        }
    }

    public UpdateDialog setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
        return this;
    }

    public interface OnUpdateListener {
        void onUpdate(String downloadUrl, UpdateDialog updateDialog);
    }
}
