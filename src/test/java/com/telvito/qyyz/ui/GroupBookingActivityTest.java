/*
 * Checks a group-buying room shared by two accounts. The leader creates the room by ordering with
 * an empty code, and a second account joins with the room number. openRoom then shows both names
 * and no action. After each order is paid while its owner is logged in, the room offers the award,
 * and claiming it marks the room on the server. Preferences are cleared before and after, so each
 * test behaves like a first launch.
 */
package com.telvito.qyyz.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.entity.response.GroupBookingDetailEntity;
import com.telvito.qyyz.entity.response.LoginEntity;
import com.telvito.qyyz.entity.response.SecResponse;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.home.GroupLogin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.store.UserSession;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class GroupBookingActivityTest {

    @After
    public void forgetPreferences() {
        // true makes the clear a synchronous commit rather than a deferred write.
        SPUtils.getInstance().clear(true); // the next test starts as a first launch too
    }

    /**
     * NavigationHelper needs an activity context, so a bare Activity is built only to start the
     * room. The method returns after the room's detail has loaded.
     */
    private static GroupBookingActivity openRoom(String code) {
        NavigationHelper.openGroupBooking(Robolectric.buildActivity(Activity.class).setup().get(), code, "");
        Intent intent = AppDriver.nextStarted("the group room");
        GroupBookingActivity room = Robolectric.buildActivity(GroupBookingActivity.class, intent).setup().get();
        AppDriver.waitUntil("the room", () -> room.detail != null);
        return room;
    }

    /**
     * Joins the shown member names, with '|' after each. For the two accounts here that gives
     * "leader|member|".
     */
    private static String names(GroupBookingActivity room) {
        RecyclerView people = room.findViewById(R.id.rv_join_people);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < people.getChildCount(); i++) {
            out.append(((TextView) people.getChildAt(i).findViewById(R.id.tv_join_user_name)).getText()).append('|');
        }
        return out.toString();
    }

    @Test
    public void aRoomMadeByOneAccountAndJoinedByItsCodeFromAnotherShowsBothAndOpensTheAwardOncePaid() {
        AppDriver.server();
        // Clearing preferences and logging out keeps state left by another test from leaking into
        // the new accounts.
        SPUtils.getInstance().clear(true);
        UserSession.getInstance().logout();
        LoginEntity leader = AppDriver.newAccount();
        // An empty room code makes this order open a new room with the leader as owner.
        SecResponse leaderOrder = GroupLogin.teamOrder("1", "");
        // The room number is looked up from the leader's order and becomes the code the member
        // joins with.
        String code = App.getInstance().getDataManager().getGroupBookingByOrder(String.valueOf(leaderOrder.getId()))
                .blockingFirst().getData().getGroupRoomNo();
        // From here the member's session is current. Each order is then paid while its owner is
        // logged in, switching to the leader and back.
        LoginEntity member = AppDriver.newAccount();
        SecResponse memberOrder = GroupLogin.teamOrder("1", code);

        // both seats taken, nothing paid: no award to claim yet
        GroupBookingActivity room = openRoom(code);
        assertEquals(code, ((TextView) room.findViewById(R.id.tv_team_num)).getText().toString());
        assertEquals(leader.getNickName() + "|" + member.getNickName() + "|", names(room));
        // Nothing is paid yet, so the buy/join action stays hidden.
        assertEquals(View.GONE, room.findViewById(R.id.tv_buy_join).getVisibility());

        AppDriver.payOrder(memberOrder.getId());
        UserSession.getInstance().login(leader);
        AppDriver.payOrder(leaderOrder.getId());
        UserSession.getInstance().login(member);

        room = openRoom(code);
        TextView action = room.findViewById(R.id.tv_buy_join);
        // Once both orders are paid, the action reads "领取奖励" (claim award).
        assertEquals("领取奖励", action.getText().toString());
        action.performClick();
        AppDriver.waitUntil("the award", () -> ShadowDialog.getLatestDialog() != null
                && AppDriver.tree(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("50 beans"));
        GroupBookingDetailEntity after = App.getInstance().getDataManager().getGroupBookingDetail(code).blockingFirst().getData();
        // After the claim, the server reports the room's award as taken with "1".
        assertEquals("1", after.getIsGetAward());
    }
}
