/*
 * Runs the sign-in, lucky-wheel, flash-sale and group-room screens at a phone's size. Each control
 * must be tappable, and a real touch on it must have its effect. Server state such as the bean
 * balance, the spin records and the group orders is read through the app's own data manager, so
 * what the tests check is what the server now holds. The helpers return true so that they can run
 * inside waitUntil conditions and move the looper clock on at each poll.
 */
package com.telvito.qyyz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.entity.response.LoginEntity;
import com.telvito.qyyz.entity.response.SecResponse;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.home.GroupLogin;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.qyyz.widget.roulette.RouletteView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.util.CommonUtils;

/** The welfare screens' controls, at a 360x640 dp phone's size: each shows inside the window, has room for a finger, and a touch on it does its job. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WelfareControlsTest {

    /**
     * Advances the main looper's clock by the given time and always returns true, so it can be
     * joined with && in a waitUntil condition.
     */
    private static boolean idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return true;
    }

    @Test
    public void theSignButtonSignsAndTheWheelsSpinButtonSpends() {
        AppDriver.server();
        LoginEntity login = AppDriver.newAccount();
        // Ten beans give the wheel something to spend, and the sign-in then adds 5, which makes
        // the 15 checked below.
        AppDriver.server().beans(login.getPhone(), 10);
        MainActivity main = AppDriver.startApp();
        main.findViewById(R.id.ivSign).performClick();
        SignActivity sign = Robolectric.buildActivity(SignActivity.class, AppDriver.nextStarted("the sign-in screen")).setup().get();
        TextView days = sign.findViewById(R.id.tv_continuous_sign_day);
        AppDriver.waitUntil("the sign-in days", () -> "0".contentEquals(days.getText()));
        AppDriver.assertTappable(sign.findViewById(R.id.iv_close));
        AppDriver.touch(sign.findViewById(R.id.iv_immediately_sign));
        AppDriver.waitUntil("signed in", () -> "签到成功".equals(AppDriver.lastToast()));
        assertEquals(15, AppDriver.server().beans(login.getPhone(), null));

        NavigationHelper.openLuckyRoulette(main);
        LuckyRouletteActivity lucky = Robolectric.buildActivity(LuckyRouletteActivity.class, AppDriver.nextStarted("the lucky wheel")).setup().get();
        View wheel = lucky.rouletteLayout;
        // Each poll lays out the whole window and runs a second of looper time, and it stops once
        // the awards are loaded and the layout's first child is a RouletteView.
        AppDriver.waitUntil("the wheel drawn", () -> lucky.awardList != null && requestLayout(wheel) && idle(1000)
                && lucky.rouletteLayout.getChildAt(0) instanceof RouletteView);
        View back = lucky.findViewById(R.id.iv_back);
        int[] backAt = new int[2];
        int[] wheelAt = new int[2];
        // Both positions are in window coordinates: the back button's bottom edge (its top plus
        // its height) must not pass the wheel's top, so a back button at y 40 and 48 px tall needs
        // the wheel at y 88 or lower.
        back.getLocationInWindow(backAt);
        wheel.getLocationInWindow(wheelAt);
        assertTrue("the back stays above the wheel", backAt[1] + back.getHeight() <= wheelAt[1]);
        CommonUtils.lastTapTime = 0; // the app's tap throttle is static: a tap of the home popups must not drop this one
        AppDriver.touch(lucky.findViewById(R.id.lly_consume_info));
        // Two seconds per poll let the spin finish, and the spin counts as over when the overlay
        // is gone and no award is waiting.
        AppDriver.waitUntil("the spin over", () -> idle(2000) && lucky.layerLayout.getVisibility() == View.GONE && lucky.thisAwardEntity == null);
        Map<String, String> page = new HashMap<>();
        page.put("pageNo", "1");
        page.put("pageSize", "100");
        // One page of up to 100 records holding exactly one entry shows that the touch spent a
        // spin.
        assertEquals(1, App.getInstance().getDataManager().getRouletteRecords(page).blockingFirst().getData().getData().size());
    }

    /**
     * Asks the root view for a layout and always returns true, for use inside a waitUntil
     * condition.
     */
    private static boolean requestLayout(View view) {
        view.getRootView().requestLayout();
        return true;
    }

    @Test
    public void flashSaleBuyAndNotifyShowAndTheRoomsMembersSitBelowItsTitle() {
        KillerActivity killer = KillerActivityTest.openFromHome();
        AppDriver.assertTappable(killer.findViewById(R.id.ivShare));
        RushFragment[] on = new RushFragment[1];
        // The page must exist and also have a laid-out row, because the first row's button is read
        // next.
        AppDriver.waitUntil("the running session's items", () -> (on[0] = KillerActivityTest.page(killer, killer.activePosition)) != null
                && on[0].rvCommodity.getChildCount() > 0);
        assertEquals("Buy", ((TextView) on[0].rvCommodity.getChildAt(0).findViewById(R.id.ivPurchase)).getText().toString());
        AppDriver.touch(on[0].rvCommodity.getChildAt(0).findViewById(R.id.ivPurchase));
        assertEquals(NewNoteActivity.class.getName(), AppDriver.nextStarted("the purchase screen").getComponent().getClassName());
        ((TabLayout) killer.findViewById(R.id.tabDuration)).getTabAt(2).select();
        RushFragment[] next = new RushFragment[1];
        AppDriver.waitUntil("tomorrow's session", () -> (next[0] = KillerActivityTest.page(killer, 2)) != null && idle(100));
        AppDriver.assertTappable(next[0].ivNotify);

        // a room of two with one seat taken: the free seat is the invite cell, under the title bar
        SecResponse order = GroupLogin.teamOrder("1", "");
        String code = App.getInstance().getDataManager().getGroupBookingByOrder(String.valueOf(order.getId()))
                .blockingFirst().getData().getGroupRoomNo();
        // A bare activity is enough to start the room screen, since only the intent it starts is
        // used.
        NavigationHelper.openGroupBooking(Robolectric.buildActivity(Activity.class).setup().get(), code, "");
        Intent intent = AppDriver.nextStarted("the group room");
        GroupBookingActivity room = Robolectric.buildActivity(GroupBookingActivity.class, intent).setup().get();
        RecyclerView people = room.findViewById(R.id.rv_join_people);
        // Two seats are expected for the room of two: the member who placed the order and the free
        // seat.
        AppDriver.waitUntil("the seats", () -> people.getChildCount() == 2);
        int[] title = new int[2];
        int[] seats = new int[2];
        room.findViewById(R.id.tvAction).getLocationInWindow(title);
        people.getLocationInWindow(seats);
        // The seat list's top must sit at or below the title bar's bottom edge, in window
        // coordinates.
        assertTrue(seats[1] >= title[1] + room.findViewById(R.id.tvAction).getHeight());
        AppDriver.assertTappable(room.findViewById(R.id.ivBack));
        AppDriver.touch(people.getChildAt(1));
        // A touch on the free seat, the second child, must copy the invite and show the clipboard
        // toast.
        assertEquals(room.getString(R.string.text_clipboard), AppDriver.lastToast());
    }
}
