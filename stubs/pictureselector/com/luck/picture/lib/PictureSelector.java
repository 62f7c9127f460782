/*
 * Stand-in for PictureSelector (com.luck.picture.lib.PictureSelector): openGallery gives a
 * PictureSelectionModel that opens the system picker (ACTION_GET_CONTENT); obtainMultipleResult
 * turns the picker's result Intent into LocalMedia, one per chosen Uri. As in the library, the
 * options of the latest selection are kept for the result: with isCompress, each picture is copied
 * (not compressed) into a file in the app's cache, whose path is the LocalMedia's compress path.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final Activity activity;
    /** The latest selection's context and compress option, read when its result comes back. */
    static android.content.Context context;
    static boolean compress;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** chooseMode: PictureMimeType.ofImage(), the only mode there is. */
    public PictureSelectionModel openGallery(int chooseMode) {
        context = activity.getApplicationContext();
        compress = false;
        return new PictureSelectionModel(activity);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) result.add(media(uri));
            }
        } else if (data.getData() != null) {
            result.add(media(data.getData()));
        }
        return result;
    }

    private static LocalMedia media(Uri uri) {
        if (!compress) return new LocalMedia(uri.toString(), uri.toString());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            File file = File.createTempFile("picked", ".jpg", context.getCacheDir());
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new LocalMedia(uri.toString(), file.getPath());
        } catch (IOException e) {
            return new LocalMedia(uri.toString(), uri.toString());
        }
    }
}
