/*
 * Checks how MainActivity picks its ViewPager2 page, both from the bottom tabs and from the
 * launchMode of new intents. It also checks that each tab is big enough, sits below the pages and
 * selects only its own icon. The second test ends by opening the mall's menu once the mall
 * fragment's tab types have loaded.
 */
package com.telvito.qyyz.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.mall.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.store.UserSession;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsAndLaunchModesChooseThePage() {
        // The session is stored before startApp, so Main opens logged in.
        Accounts.login("13900000041", "secret41");
        MainActivity main = AppDriver.startApp();
        ViewPager2 pager = main.findViewById(R.id.vpContainer);

        AppDriver.click(main, R.id.layoutSetting);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.ivSetting).isSelected());
        // onNewIntent is called directly with launchMode 3, then 4, then 1; mode 3 selects page 1
        // and mode 4 selects page 0.
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra("launchMode", 3));
        assertEquals(1, pager.getCurrentItem());
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra("launchMode", 4));
        assertEquals(0, pager.getCurrentItem());
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra("launchMode", 1));
        // Mode 1 starts the login page, yet the session stays logged in.
        AppDriver.started(LoginActivity.class);
        assertTrue(UserSession.getInstance().isLoggedIn());
    }

    /**
     * A fixed 360 by 640 dp screen gives the size and position checks a fixed layout.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void eachTabOfTheBarBelowThePagesShowsItsPageAndTheMallTabLeadsToTheMenu() {
        AppDriver.newAccount();
        MainActivity main = AppDriver.startApp();
        ViewPager2 pager = main.findViewById(R.id.vpContainer);
        int[] tabs = {R.id.layoutHome, R.id.layoutWelfare, R.id.layoutSetting, R.id.layoutMall};
        int[] icons = {R.id.ivHome, R.id.ivWelfare, R.id.ivSetting, R.id.ivMall};
        float dp = main.getResources().getDisplayMetrics().density;
        for (int page = 0; page < tabs.length; page++) {
            View tab = main.findViewById(tabs[page]);
            int[] at = new int[2];
            tab.getLocationInWindow(at);
            // 40 dp is turned into pixels with the screen density, so at density 2 a tab needs 80
            // by 80 px.
            assertTrue("a finger's room for tab " + page, tab.getWidth() >= 40 * dp && tab.getHeight() >= 40 * dp);
            assertTrue("tab " + page + " below the pages", at[1] >= pager.getBottom());
            AppDriver.click(main, tabs[page]);
            assertEquals(page, pager.getCurrentItem());
            for (int i = 0; i < icons.length; i++) {
                // Only the icon of the page just chosen is selected, and every other icon is not.
                assertEquals(i == page, main.findViewById(icons[i]).isSelected());
            }
        }
        // ViewPager2's fragment adapter tags each fragment "f" plus its item id, so "f3" is page
        // 3, the mall, which the loop opened last.
        Fragment mall = main.getSupportFragmentManager().findFragmentByTag("f3");
        AppDriver.waitUntil("the mall's types", () -> ((TabLayout) mall.requireView().findViewById(R.id.tabChild)).getTabCount() > 0);
        mall.requireView().findViewById(R.id.ivOption).performClick();
        AppDriver.started(MenuActivity.class);
    }
}
