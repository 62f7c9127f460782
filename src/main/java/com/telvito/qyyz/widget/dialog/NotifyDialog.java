/*
 * Presents close, reject and accept actions. Only accept calls the listener set through
 * setOnAgreeListener, and every action dismisses the dialog.
 */
package com.telvito.qyyz.widget.dialog;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.telvito.qyyz.gdw.R;

public class NotifyDialog extends BaseDialog {
    private OnAgreeListener onAgreeListener;

    @Override
    public int getLayout() {
        return R.layout.dialog_notify;
    }

    @Override
    public void initEvents() {

    }

    /**
     * The arguments Bundle is empty and carries no data.
     */
    public static NotifyDialog getInstance() {
        Bundle args = new Bundle();

        NotifyDialog instance = new NotifyDialog();
        instance.setArguments(args);
        return instance;
    }

    @OnClick({R.id.layoutClose, R.id.btnReject, R.id.btnAccept})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.layoutClose) {
            dismiss();
        } else if (id == R.id.btnReject) {
            dismiss();
        } else if (id == R.id.btnAccept) {
            // The listener runs before the dismiss and is skipped when none was set.
            if (onAgreeListener != null) {
                onAgreeListener.onAgree();
            }

            dismiss();
        }
    }

    /**
     * Returns this so it can be chained after getInstance.
     */
    public NotifyDialog setOnAgreeListener(OnAgreeListener onAgreeListener) {
        this.onAgreeListener = onAgreeListener;
        return this;
    }

    public interface OnAgreeListener {
        void onAgree();
    }
}
