/*
 * Checks that the rule link on the first group-tab row starts ImageActivity with the group rule
 * picture's URL. The rule screen then shows the rule title. The test runs logged out on a first
 * launch.
 */
package com.telvito.qyyz.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.home.GroupChildFragment;
import com.telvito.qyyz.ui.home.HomeGroupFragmentTest;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.store.UserSession;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ImageActivityTest {

    @After
    public void forgetPreferences() {
        SPUtils.getInstance().clear(true); // the next test starts as a first launch too
    }

    @Test
    public void theRuleRowOpensTheRuleImageUnderItsTitle() {
        AppDriver.server();
        // Clearing and logging out shows that the rule link works without an account.
        SPUtils.getInstance().clear(true);
        UserSession.getInstance().logout();
        MainActivity main = AppDriver.startApp();
        GroupChildFragment page = HomeGroupFragmentTest.openGroupTab(main);

        // The rule link sits on the first row of the group tab's list.
        page.list.getChildAt(0).findViewById(R.id.tv_detail_rule).performClick();
        Intent intent = AppDriver.nextStarted("the rule image");
        assertEquals(ImageActivity.class.getName(), intent.getComponent().getClassName());
        // The expected URL is the api.base.url property followed by the rule path, so it follows
        // whatever that property holds.
        assertEquals(System.getProperty("api.base.url") + "img/rule/group.png", intent.getStringExtra("imgUrl")); // the stand-in's groupRoomRule
        ImageActivity image = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        // The rule title "拼团规则" (group-buy rules) goes into the shared tvAction header.
        assertEquals("拼团规则", ((TextView) image.findViewById(R.id.tvAction)).getText().toString());
    }
}
