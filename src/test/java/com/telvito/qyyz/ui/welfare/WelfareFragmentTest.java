/*
 * Opens the welfare centre from the mine tab's VIP entry for a new account and waits for the
 * server's data. It checks the user's name and a growth value of 0.00, then the three level tabs
 * and the level 2 banner page. Finally it taps level 2's second privilege and waits for its detail
 * dialog to appear.
 */
package com.telvito.qyyz.ui.welfare;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.entity.response.LoginEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelfareFragmentTest {

    @Test
    public void vipEntryOnTheMineTabShowsTheUsersLevelAndAllLevels() {
        AppDriver.server();
        // A new account is made before the app starts, so the app opens logged in as that account.
        LoginEntity login = AppDriver.newAccount();
        MainActivity main = AppDriver.startApp();
        main.findViewById(R.id.layoutSetting).performClick();
        // The mine tab builds its views after the tab switch, so the test waits for vipLayout
        // before tapping it.
        AppDriver.waitUntil("the mine tab", () -> main.findViewById(R.id.vipLayout) != null);
        main.findViewById(R.id.vipLayout).performClick();
        Intent intent = AppDriver.nextStarted("the welfare centre");
        WelfareActivity welfare = Robolectric.buildActivity(WelfareActivity.class, intent).setup().get();

        TextView name = welfare.findViewById(R.id.fw_user_name);
        // The name stays empty until the server answers, so the test waits for it to fill in
        // before checking it against the account's phone.
        AppDriver.waitUntil("the welfare centre from the server", () -> name.getText().length() > 0);
        assertEquals(login.getPhone(), name.getText().toString());
        // A new account's growth value is 0.00.
        assertEquals("0.00", ((TextView) welfare.findViewById(R.id.fw_growth_value)).getText().toString());
        TabLayout tabs = welfare.findViewById(R.id.fw_grade_tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Level 2", tabs.getTabAt(1).getText().toString());
        ((ViewPager) welfare.findViewById(R.id.fw_grade_banner)).setCurrentItem(1);
        // Moving the banner to page 1 changes the privilege heading to level 2.
        assertEquals("Level 2", ((TextView) welfare.findViewById(R.id.fw_privilege_text)).getText().toString());
        RecyclerView privileges = welfare.findViewById(R.id.fw_privilege_list);
        // Level 2 has two privileges, and the test waits until both rows are laid out.
        AppDriver.waitUntil("level 2's privileges", () -> privileges.getChildCount() == 2);
        privileges.getChildAt(1).performClick();
        WelfareFragment fragment = (WelfareFragment) welfare.getSupportFragmentManager().getFragments().get(0);
        // The detail opens as a dialog fragment tagged "WelfarePrivilegeDialog" in
        // WelfareFragment's child manager.
        AppDriver.waitUntil("the privilege's detail", () -> fragment.getChildFragmentManager().findFragmentByTag("WelfarePrivilegeDialog") != null);
        // The tapped row is level 2's second privilege.
        assertEquals("Free shipping", ((TextView) privileges.getChildAt(1).findViewById(R.id.iwp_title)).getText().toString());
    }
}
