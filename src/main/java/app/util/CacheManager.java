/*
 * Picks a cache directory through a lazily created singleton: the app's external cache directory
 * when external storage is mounted, otherwise its internal one. getCacheFilePath joins a file name
 * onto that path, giving an empty string when no path is available.
 */
package app.util;

import android.os.Environment;
import android.text.TextUtils;

import com.telvito.qyyz.app.App;

public class CacheManager {
    /**
     * INSTANCE is built when CacheHolder is first touched, normally by getInstance.
     */
    public static class CacheHolder {
        public static final CacheManager INSTANCE = new CacheManager();
    }

    public static CacheManager getInstance() {
        return CacheHolder.INSTANCE;
    }

    public String getCachePath() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (isExternalStorageMounted()) {
                if (App.getInstance().getExternalCacheDir() == null) {
                    return "";
                }
                return App.getInstance().getExternalCacheDir().getAbsolutePath();
            } else {
                if (App.getInstance().getCacheDir() == null) {
                    return "";
                }
                return App.getInstance().getCacheDir().getAbsolutePath();
            }
        } else {
            return App.getInstance().getCacheDir().getPath();
        }
    }

    public boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public String getCacheFilePath(String filename) {
        if (TextUtils.isEmpty(getCachePath())) {
            return "";
        }
        // The name is appended with no separator, so it must start with '/'; e.g. /cache and a.png
        // give /cachea.png.
        return getCachePath() + filename;
    }
}
