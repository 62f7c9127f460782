/*
 * Stand-in for PictureSelector's com.luck.picture.lib.PictureSelectionModel: the options the app
 * sets, then forResult, which opens the system image picker (ACTION_GET_CONTENT, image/*; several
 * images may be chosen when maxSelectNum > 1). The system picker neither compresses, crops, rotates
 * nor limits the count, so those options are accepted and not applied (isCompress only gives a file
 * copy, see PictureSelector); the engine is not used.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

public class PictureSelectionModel {

    private final Activity activity;
    private int maxSelectNum = 1;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel isCompress(boolean compress) {
        PictureSelector.compress = compress;
        return this;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enabled) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    private Intent intent() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
    }

    /** The result comes to the activity's onActivityResult; read it with PictureSelector.obtainMultipleResult. */
    public void forResult(int requestCode) {
        activity.startActivityForResult(intent(), requestCode);
    }

    /** The result comes to listener (onCancel when nothing was chosen); the activity must be a ComponentActivity. */
    @SuppressWarnings("unchecked")
    public void forResult(int requestCode, OnResultCallbackListener<LocalMedia> listener) {
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "PictureSelector#" + requestCode, new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        listener.onResult(PictureSelector.obtainMultipleResult(result.getData()));
                    } else {
                        listener.onCancel();
                    }
                });
        launcher[0].launch(intent());
    }
}
