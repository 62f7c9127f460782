/*
 * Checks that the settings screen's exit button ends the session and closes the screen. A fixed
 * account logs in before MainActivity is built, and the settings screen is built from the intent
 * that openSetting started.
 */
package com.telvito.qyyz.ui.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.Accounts;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.store.UserSession;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void exitInTheSettingsClearsTheSession() {
        AppDriver.server();
        Accounts.login("13900000031", "secret31");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationHelper.openSetting(main);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, AppDriver.started(SettingActivity.class)).setup().get();

        AppDriver.click(setting, R.id.btnExit);
        // Both must hold right after the click: the session reports logged out and the settings
        // screen is finishing.
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertTrue(setting.isFinishing());
    }
}
