/*
 * Checks push registration against the stub server. After login the device is bound under a fixed
 * Android ID, and the stored push preference follows the system notification permission. The first
 * test also checks that the settings switch turns push off and on again. setUp logs out and pins
 * the ID before each test, so the bound device string is known in advance.
 */
package app.store;

import static com.telvito.qyyz.message.MyMessageReceiverTest.logIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.qyyz.ui.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {

    @Before
    public void setUp() {
        AppDriver.server();
        UserSession.getInstance().logout();
        Application app = RuntimeEnvironment.getApplication();
        // The bound device is expected as ANDROID/ followed by this ID, as the first test asserts.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
    }

    @Test
    public void loginBindsThisDeviceAndTheSettingsSwitchTurnsPushOffAndOn() {
        MainActivity main = AppDriver.startApp();
        String phone = logIn();
        // Binding completes asynchronously, so the test polls the server instead of checking once.
        AppDriver.waitUntil("the device bound", () -> "ANDROID/a1b2c3d4".equals(AppDriver.server().device(phone)));
        assertTrue(AppPreferences.isPushEnabled());

        NavigationHelper.openSetting(main);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, AppDriver.nextStarted("settings"))
                .setup().get();
        RecyclerView list = settings.findViewById(R.id.rv_list);
        // The RecyclerView creates its rows only after a measure and a layout; the tall bounds
        // make sure the third row is created.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        // Row 2 holds the push switch, and its selected state matches the stored preference.
        View toggle = list.getChildAt(2).findViewById(R.id.tvSwitch);
        assertTrue(toggle.isSelected());
        toggle.performClick();
        assertFalse(AppPreferences.isPushEnabled());
        toggle.performClick();
        assertTrue(AppPreferences.isPushEnabled());
    }

    @Test
    public void withNotificationsBlockedLoginStillBindsButPushIsStoredOff() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        String phone = logIn();
        // Only that some device was bound is checked here; the exact ID is asserted in the first
        // test.
        AppDriver.waitUntil("the device bound", () -> AppDriver.server().device(phone) != null);
        assertFalse(AppPreferences.isPushEnabled());
    }
}
