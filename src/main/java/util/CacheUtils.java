/*
 * Measures and empties the app's internal cache folder, and also its external cache folder when
 * external storage provides one.
 */
package util;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

/**
 * The app's cache: its internal and external cache folders (Glide's disk cache lives there too).
 */
public class CacheUtils {

    public static String getTotalCacheSize(Context context) {
        long size = FileUtils.getLength(context.getCacheDir());
        // getExternalCacheDir() returns null when external storage is not available, and that
        // folder is then left out of the total.
        if (context.getExternalCacheDir() != null) {
            size += FileUtils.getLength(context.getExternalCacheDir());
        }
        // The byte total becomes a readable size string in whichever unit fits it.
        return ConvertUtils.byte2FitMemorySize(size);
    }

    public static void clearAll(Context context) {
        // Deletes the contents of each folder but keeps the folder itself.
        FileUtils.deleteAllInDir(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            FileUtils.deleteAllInDir(context.getExternalCacheDir());
        }
    }
}
