/*
 * Checks the my-group-buys screen reached from the group tab. After one team order, its open page
 * lists one room with its state and a running countdown. After logout, the same button asks for a
 * login instead. SPUtils is cleared both at the start and after the test, so the app behaves as on
 * a first launch.
 */
package com.telvito.qyyz.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.home.GroupLogin;
import com.telvito.qyyz.ui.home.HomeGroupFragmentTest;
import com.telvito.qyyz.ui.login.LoginActivity;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.store.UserSession;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class GroupActivityTest {

    @After
    public void forgetPreferences() {
        SPUtils.getInstance().clear(true); // the next test starts as a first launch too
    }

    @Test
    public void myGroupsListTheOpenRoomWithItsCountdownAndAskForALoginFirst() {
        AppDriver.server();
        // Clearing preferences and logging out before startApp makes the start take the
        // first-launch path with no session.
        SPUtils.getInstance().clear(true);
        UserSession.getInstance().logout();
        MainActivity main = AppDriver.startApp();
        AppDriver.newAccount();
        // This order gives the new account exactly one open room, which the wait below expects.
        GroupLogin.teamOrder("1", "");
        HomeGroupFragmentTest.openGroupTab(main);

        main.findViewById(R.id.MyGroup).performClick();
        Intent intent = AppDriver.nextStarted("my group buys");
        assertEquals(GroupActivity.class.getName(), intent.getComponent().getClassName());
        GroupActivity groups = Robolectric.buildActivity(GroupActivity.class, intent).setup().get();
        AppDriver.waitUntil("the open room", () -> {
            // The open page is the first fragment in the manager; its adapter is set only once
            // data arrives, hence the null check.
            GroupFragment open = (GroupFragment) groups.getSupportFragmentManager().getFragments().get(0);
            return open.listAdapter != null && open.listAdapter.getData().size() == 1;
        });
        // Advancing the main looper clock by one second runs the countdown's pending updates
        // before its text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        GroupFragment open = (GroupFragment) groups.getSupportFragmentManager().getFragments().get(0);
        assertEquals("拼团中", ((TextView) open.list.getChildAt(0).findViewById(R.id.state)).getText().toString());
        String time = ((TextView) open.list.getChildAt(0).findViewById(R.id.GroupTime)).getText().toString();
        assertNotEquals("00:00:00", time);
        // The countdown text must have three fields separated by " : ".
        assertEquals(3, time.split(" : ").length);

        // logged out, the same button asks for a login
        UserSession.getInstance().logout();
        // With the session gone, the same click starts LoginActivity instead of GroupActivity.
        main.findViewById(R.id.MyGroup).performClick();
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted("the login").getComponent().getClassName());
    }
}
