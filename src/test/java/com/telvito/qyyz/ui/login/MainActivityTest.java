package com.telvito.qyyz.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.gdw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.store.UserSession;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsAndLaunchModesChooseThePage() {
        Accounts.login("13900000041", "secret41");
        MainActivity main = AppDriver.startApp();
        ViewPager2 pager = main.findViewById(R.id.vpContainer);

        AppDriver.click(main, R.id.layoutSetting);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.ivSetting).isSelected());
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra("launchMode", 3));
        assertEquals(1, pager.getCurrentItem());
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra("launchMode", 4));
        assertEquals(0, pager.getCurrentItem());
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra("launchMode", 1));
        AppDriver.started(LoginActivity.class);
        assertTrue(UserSession.getInstance().isLoggedIn());
    }
}
