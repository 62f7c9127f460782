/*
 * Checks the message icon on the mine tab. While logged out it sends the user to plain login; once
 * logged in it opens the customer-service screen, which shows the no-message text. Tapping that
 * screen's service entry then starts no activity.
 */
package com.telvito.qyyz.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.LoginActivity;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class TextActivityTest {

    @After
    public void reset() {
        MineTabTest.reset();
    }

    @Test
    public void theMessageIconOpensCustomerServiceOnceLoggedIn() {
        // Resetting here as well makes sure the app starts logged out.
        MineTabTest.reset();
        MainActivity main = AppDriver.startApp();
        main.findViewById(R.id.layoutSetting).performClick();
        // Finds the mine tab's view through its SettingFragment, since the icon lives in that
        // fragment.
        View mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SettingFragment).findFirst().get().requireView();
        mine.findViewById(R.id.ivMessage).performClick();
        android.content.Intent login = AppDriver.nextStarted("login");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // A login intent with no extras at all.
        assertNull(login.getExtras()); // the router's plain login, not the tab's own (launchMode 1)

        // Adds 1000 to 0..8998 to make the last four digits 1000..9998, giving an 11-digit number
        // that is most likely a new account on each run.
        AppDriver.login("1380000" + (1000 + (int) (Math.random() * 8999)));
        mine.findViewById(R.id.ivMessage).performClick();
        TextActivity text = MineTabTest.open("customer service");
        assertEquals(text.getString(R.string.text_no_message), ((TextView) text.findViewById(R.id.message)).getText().toString());
        // Clearing the queue means the null check below can only be caused by the tap on the next
        // line.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the logged-out tab's own login asks
        text.findViewById(R.id.server_layout).performClick();
        // the Qiyu stand-in's chat screen is not rebuilt: openServiceActivity opens nothing
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
