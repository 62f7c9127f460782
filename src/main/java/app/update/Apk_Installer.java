package app.update;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * APK self-update: downloads the APK into the app's files dir and hands it to the system
 * installer. Installing needs the "install unknown apps" permission from Android 8 on, which
 * checkPermission reports and requestPermission asks for in the system settings.
 */
public final class Apk_Installer {

    public interface DownloadListener {
        void onStart();

        void onProgress(long total, long current);

        void onError(Exception e);

        void onCancel();

        void onComplete(String path);
    }

    public interface InstallCallback {
        void onError(Exception e);

        void onSuccess();
    }

    public interface PermissionListener {
        void onGranted();

        void onDenied();
    }

    private static final String APK_NAME = "update.apk";

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String url;
    private DownloadListener listener;

    private Apk_Installer(Activity activity) {
        this.activity = activity;
    }

    public static Apk_Installer with(Activity activity) {
        return new Apk_Installer(activity);
    }

    public Apk_Installer url(String url) {
        this.url = url;
        return this;
    }

    public Apk_Installer listener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Downloads on a background thread; every listener call arrives on the main thread. Leaving
     * the activity cancels the download.
     */
    public void start() {
        File dir = activity.getExternalFilesDir(null);
        File file = new File(dir != null ? dir : activity.getFilesDir(), APK_NAME);
        listener.onStart();
        new Thread(() -> download(file), "apk-download").start();
    }

    private void download(File file) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            long total = connection.getContentLength();
            long current = 0;
            long lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (activity.isFinishing()) {
                        mainHandler.post(listener::onCancel);
                        return;
                    }
                    out.write(buffer, 0, read);
                    current += read;
                    // Progress is posted once per percent, not once per buffer.
                    long percent = total > 0 ? current * 100 / total : -1;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        long done = current;
                        mainHandler.post(() -> listener.onProgress(total, done));
                    }
                }
            }
            String path = file.getAbsolutePath();
            mainHandler.post(() -> listener.onComplete(path));
        } catch (Exception e) {
            mainHandler.post(() -> listener.onError(e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Opens the system installer on the downloaded file. From Android 7 on the installer is given
     * a content URI of the app's FileProvider (a file URI would throw), with read permission.
     */
    public static void install(Activity activity, String path, InstallCallback callback) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri apk = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path))
                    : Uri.fromFile(new File(path));
            intent.setDataAndType(apk, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
            callback.onSuccess();
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    public static void checkPermission(Activity activity, PermissionListener listener) {
        if (canInstall(activity)) {
            listener.onGranted();
        } else {
            listener.onDenied();
        }
    }

    /**
     * Opens the "install unknown apps" settings page of this app and reports the choice when the
     * user comes back.
     */
    public static void requestPermission(Activity activity, PermissionListener listener) {
        if (canInstall(activity)) {
            listener.onGranted();
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.listener = listener;
        activity.getFragmentManager().beginTransaction().add(fragment, PermissionFragment.TAG).commitAllowingStateLoss();
    }

    private static boolean canInstall(Activity activity) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || activity.getPackageManager().canRequestPackageInstalls();
    }

    /**
     * Headless fragment that receives the settings page's result.
     */
    public static final class PermissionFragment extends Fragment {
        static final String TAG = "Apk_Installer";
        private static final int REQUEST_CODE = 0x1ab;
        PermissionListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment recreated by the system has lost its listener and has nobody to answer.
            if (listener == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getActivity().getPackageName()));
            startActivityForResult(intent, REQUEST_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            checkPermission(getActivity(), listener);
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
