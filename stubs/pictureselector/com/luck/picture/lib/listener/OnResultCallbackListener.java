/*
 * Stand-in for PictureSelector's com.luck.picture.lib.listener.OnResultCallbackListener: what
 * PictureSelectionModel.forResult(requestCode, listener) reports.
 */
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
