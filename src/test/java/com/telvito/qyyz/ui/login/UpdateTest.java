/*
 * This test checks that a forced update ends at the system installer. It publishes update "2" on
 * the AppDriver server and grants storage access and the right to install packages. It then starts
 * the app and waits for the update dialog. Tapping update must start a view intent for an APK that
 * points at a content URI. That URI must be readable by the installer, and the file it names must
 * hold the downloaded bytes. The @After hook withdraws the update, so later tests start without
 * the dialog.
 */
package com.telvito.qyyz.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.gdw.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @After
    public void unpublish() {
        AppDriver.server().publishUpdate(null);
    }

    @Test
    public void aForcedUpdateDownloadsTheApkAndOpensTheInstaller() throws Exception {
        AppDriver.server().publishUpdate("2");
        // Both grants are needed so that neither a permission request nor an install-permission
        // prompt comes before the download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        MainActivity main = AppDriver.startApp();

        Dialog[] update = new Dialog[1];
        // The one-element array lets the lambda keep the dialog it found, since a lambda cannot
        // assign a local variable.
        AppDriver.waitUntil("the update dialog", () -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.ivUpdate) != null).findFirst()
                .map(d -> update[0] = d).isPresent());
        // A forced update hides the close button, so the dialog cannot be dismissed.
        assertEquals(View.GONE, update[0].findViewById(R.id.ivClose).getVisibility());
        update[0].findViewById(R.id.ivUpdate).performClick();

        Intent install = AppDriver.nextStarted("the installer");
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // a file URI would throw on Android 7 and later: the installer may read the app's content URI
        assertEquals("content", install.getData().getScheme());
        assertEquals(main.getPackageName() + ".fileprovider", install.getData().getAuthority());
        // The mask checks only the read grant, so other flags on the intent do not fail the test.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The file is found by the URI's last path segment inside the app's external files
        // directory.
        File downloaded = new File(main.getExternalFilesDir(null), install.getData().getLastPathSegment());
        assertEquals("stand-in apk /download/app-1.3.4.apk", new String(Files.readAllBytes(downloaded.toPath()), "UTF-8"));
    }
}
