/*
 * Runs the app under Robolectric against AppDriver's server and checks the group tab's quick-join
 * dialog end to end. A first new account places a group order, and the room code of that booking
 * is read back through the data manager. A second new account then opens the group tab. The
 * dialog's enter button is tapped three times: with no code, with an unknown code, and with the
 * real one. The first two taps should each give a toast, and the last should start
 * GroupBookingActivity carrying that code.
 */
package com.telvito.qyyz.utils;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.entity.response.SecResponse;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.GroupBookingActivity;
import com.telvito.qyyz.ui.home.GroupChildFragment;
import com.telvito.qyyz.ui.home.GroupLogin;
import com.telvito.qyyz.ui.home.HomeGroupFragmentTest;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.blankj.utilcode.util.SPUtils;

import app.store.UserSession;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class DialogUtilsTest {

    @After
    public void forgetPreferences() {
        SPUtils.getInstance().clear(true); // the next test starts as a first launch too
    }

    @Test
    public void theQuickJoinOpensTheRoomOfTheCodeTypedAndRefusesAnEmptyOrUnknownCode() throws InterruptedException {
        AppDriver.server();
        SPUtils.getInstance().clear(true); // preferences outlive a test in this JVM: start as a first launch
        UserSession.getInstance().logout();
        MainActivity main = AppDriver.startApp();
        AppDriver.newAccount();
        SecResponse order = GroupLogin.teamOrder("1", "");
        // blockingFirst waits for the first response, so the code is known before any tap below.
        String code = App.getInstance().getDataManager().getGroupBookingByOrder(String.valueOf(order.getId()))
                .blockingFirst().getData().getGroupRoomNo();
        AppDriver.newAccount();
        GroupChildFragment page = HomeGroupFragmentTest.openGroupTab(main);

        // Taps the quick-join control in the first item of the group list; the dialog may open
        // only after this returns, hence the wait for its room input.
        page.list.getChildAt(0).findViewById(R.id.tv_fast_join_team).performClick();
        AppDriver.waitUntil("the join dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_input_room_no) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_enter_room).performClick();
        AppDriver.waitUntil("the empty-code toast", () -> "请输入团队编号".equals(AppDriver.lastToast()));

        Thread.sleep(1600); // the dialog ignores taps within 1.5 s of the last
        ((EditText) dialog.findViewById(R.id.et_input_room_no)).setText("no-room");
        dialog.findViewById(R.id.tv_enter_room).performClick();
        AppDriver.waitUntil("the server's refusal", () -> "no such room: no-room".equals(AppDriver.lastToast()));

        // Waits past the 1.5 s window again, so this third tap is not dropped.
        Thread.sleep(1600);
        ((EditText) dialog.findViewById(R.id.et_input_room_no)).setText(code);
        dialog.findViewById(R.id.tv_enter_room).performClick();
        Intent room = AppDriver.nextStarted("the group room");
        assertEquals(GroupBookingActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(code, room.getStringExtra("roomCode"));
    }
}
