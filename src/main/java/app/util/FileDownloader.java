/*
 * Downloads a url into the cache once and reports the local path to a callback, and a file already
 * in the cache is reported without downloading. The static currentDownload tracks the latest task
 * so cancelDownload can pause it. A completed download is also stored as the home music path. A
 * failed one has its file deleted and is reported as an empty path.
 */
package app.util;

import android.text.TextUtils;

import app.store.AppPreferences;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import java.io.File;

import callback.Callback;

public class FileDownloader {

    /**
     * Only the latest task is kept, and starting another download replaces it here.
     */
    public static BaseDownloadTask currentDownload;

    public static void cancelDownload() {
        if (currentDownload != null) {
            currentDownload.pause();
            currentDownload = null;
        }
    }

    public static void download(String url, Callback<String> callback) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The file name keeps the leading slash: a url ending in /a/song.mp3 gives /song.mp3. The
        // url must contain a slash, because otherwise lastIndexOf returns -1 and substring throws.
        String fileName = url.substring(url.lastIndexOf("/"));
        String path = CacheManager.getInstance().getCacheFilePath(fileName);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            if (callback != null) {
                callback.onResult(path);
            }
            return;
        }
        currentDownload = com.liulishuo.filedownloader.FileDownloader.getImpl().create(url).setPath(path).setListener(new FileDownloadListener() {
            @Override
            public void completed(BaseDownloadTask task) {
                if (callback != null) {
                    callback.onResult(path);
                }
                AppPreferences.setHomeMusicPath(path);
            }

            @Override
            public void error(BaseDownloadTask task, Throwable e) {
                // Drop a partially written file
                if (file.exists()) {
                    try {
                        file.delete();
                    } catch (RuntimeException e1) {
                        e1.printStackTrace();
                    }
                }
                if (callback != null) {
                    callback.onResult("");
                }
            }

            @Override
            public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {}

            @Override
            public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {}

            @Override
            public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {}

            @Override
            public void warn(BaseDownloadTask task) {}
        });
        currentDownload.start();
    }
}
