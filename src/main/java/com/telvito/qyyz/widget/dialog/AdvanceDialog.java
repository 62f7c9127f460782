/*
 * A consent dialog with two buttons, each closing it and then calling the matching listener
 * method; with no listener set, the buttons only close it.
 */
package com.telvito.qyyz.widget.dialog;

import com.telvito.qyyz.gdw.R;

/**
 * The consent dialog shown before the app's first use: accepting or rejecting closes it and tells
 * the listener. It cannot be cancelled.
 */
public class AdvanceDialog extends BaseDialog {

    public interface OnAdvanceListener {
        void onAccept();

        void onReject();
    }

    private OnAdvanceListener onAdvanceListener;

    public static AdvanceDialog getInstance() {
        return new AdvanceDialog();
    }

    /**
     * Returns the dialog so the call can be chained after getInstance.
     */
    public AdvanceDialog setOnAdvanceListener(OnAdvanceListener onAdvanceListener) {
        this.onAdvanceListener = onAdvanceListener;
        return this;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_advance;
    }

    @Override
    public boolean enableCancelable() {
        return false;
    }

    @Override
    public void initEvents() {
        // requireView means this must run after the dialog's view exists; each button dismisses
        // before notifying, so the listener acts on an already closed dialog.
        requireView().findViewById(R.id.btnAccept).setOnClickListener(v -> {
            dismiss();
            if (onAdvanceListener != null) {
                onAdvanceListener.onAccept();
            }
        });
        requireView().findViewById(R.id.btnReject).setOnClickListener(v -> {
            dismiss();
            if (onAdvanceListener != null) {
                onAdvanceListener.onReject();
            }
        });
    }
}
