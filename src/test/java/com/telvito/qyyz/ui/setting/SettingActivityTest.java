/*
 * Opens the settings screen from the mine tab and drives its rows by their titles. One test checks
 * the version text, the two agreement links, cache clearing and the hotline dialer. The other
 * tries to turn push on while notifications are blocked and checks that it stays off. The helpers
 * find a row by its title string, lay out the whole list so every row exists, and take started
 * intents off the shared queue until the one wanted appears. MineTabTest.reset restores shared
 * state after each test.
 */
package com.telvito.qyyz.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.Utils;
import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.WebActivity;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.Predicate;

import app.store.AppPreferences;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class SettingActivityTest {

    @Before
    public void setUp() {
        // blankj's Utils keeps the Application it met first in the JVM; its dial and settings calls start from it
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void reset() {
        MineTabTest.reset();
    }

    /**
     * Laying the list out 5000 pixels tall creates every settings row at once, so find() can reach
     * any title without scrolling.
     */
    private static SettingActivity settings() {
        MainActivity main = MineTabTest.mine();
        main.findViewById(R.id.ivPreference).performClick();
        SettingActivity settings = MineTabTest.open("the settings");
        RecyclerView list = settings.findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return settings;
    }

    /** The row titled so: its subtitle, or with click, after tapping it. */
    private static TextView row(SettingActivity settings, int title, boolean click) {
        // Finds the view that shows the title text anywhere in the window, then climbs to the row
        // that holds it.
        View row = MineTabTest.row(MineTabTest.find(settings.getWindow().getDecorView(), settings.getString(title)));
        if (click) {
            row.performClick();
        }
        return row.findViewById(R.id.subtitle);
    }

    /** The next started intent that is the one asked for: the logged-out tab's late login asks are skipped. */
    static Intent started(String what, Predicate<Intent> which) {
        // A one-element array, because the lambda cannot assign to a local variable.
        Intent[] found = new Intent[1];
        AppDriver.waitUntil(what, () -> {
            // Takes every queued started intent on each poll. Intents that don't match are thrown
            // away, so a later call cannot see them. If several match, the last one wins.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (which.test(i)) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void theRowsShowTheVersionOpenTheAgreementsClearTheCacheAndDialTheHotline() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Writes a 4096-byte file so the cache size is above zero before it is cleared.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "cached.bin"))) {
            out.write(new byte[4096]);
        }
        SettingActivity settings = settings();
        assertEquals("1.3.3", row(settings, R.string.text_verion_name, false).getText().toString());

        row(settings, R.string.text_user_agrment, true);
        Predicate<Intent> web = i -> i.getComponent() != null && i.getComponent().getClassName().equals(WebActivity.class.getName());
        // The same WebActivity opens both documents; businessMode 1 selects the user agreement and
        // 2 the privacy policy.
        assertEquals(1, started("the user agreement", web).getIntExtra("businessMode", -1));
        row(settings, R.string.hint_protocol, true);
        assertEquals(2, started("the privacy policy", web).getIntExtra("businessMode", -1));

        // Before the tap the size is not the zero-byte text. After the tap it is, and the file is
        // gone.
        assertFalse(ConvertUtils.byte2FitMemorySize(0).equals(row(settings, R.string.text_clear_size, false).getText().toString()));
        TextView size = row(settings, R.string.text_clear_size, true);
        assertEquals(ConvertUtils.byte2FitMemorySize(0), size.getText().toString());
        assertFalse(new File(app.getCacheDir(), "cached.bin").exists());

        row(settings, R.string.text_server_phone, true);
        Intent dial = started("the dialer", i -> Intent.ACTION_DIAL.equals(i.getAction()));
        // The dialer gets tel: followed by the hotline number string.
        assertEquals("tel:" + settings.getString(R.string.text_server_number), dial.getData().toString());
    }

    @Test
    public void pushCannotBeTurnedOnWhileNotificationsAreBlocked() {
        Application app = RuntimeEnvironment.getApplication();
        // Notifications are blocked, so turning push on cannot succeed.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        SettingActivity settings = settings();
        RecyclerView list = settings.findViewById(R.id.rv_list);
        // The third row, index 2, holds the push toggle.
        View toggle = list.getChildAt(2).findViewById(R.id.tvSwitch);
        assertFalse(toggle.isSelected());

        toggle.performClick(); // asks for the permissions first; the user grants them
        // The permission request is found by its two-name extra; those names are granted, and the
        // result is passed to the activity by a direct call.
        String[] asked = started("the permission request", i -> i.hasExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")
                && i.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES").length == 2)
                .getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(app).grantPermissions(asked);
        settings.onRequestPermissionsResult(1234, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Notifications are still blocked after the grant, so a notice dialog with an enter button
        // appears.
        Dialog notice = MineTabTest.dialog(R.id.enter);
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.parse("package:" + app.getPackageName())); // the system's settings app is there
        ResolveInfo settingsApp = new ResolveInfo();
        settingsApp.activityInfo = new ActivityInfo();
        settingsApp.activityInfo.packageName = "com.android.settings";
        settingsApp.activityInfo.name = "AppDetails";
        // Registers an activity for the app-details intent so the app can resolve and start it
        // when enter is tapped.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(details, settingsApp);
        notice.findViewById(R.id.enter).performClick();
        started("the app's settings", i -> Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(i.getAction()));
        // Push stays off, both in the preferences and on the toggle.
        assertFalse(AppPreferences.isPushEnabled());
        assertFalse(toggle.isSelected());
    }
}
