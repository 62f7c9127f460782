/*
 * Drives the daily-tasks screen end to end under Robolectric. The first test follows the sign-in
 * task from its row to the sign-in screen, signs in, reloads the list and claims the task. The
 * second test completes both tasks through the API first, then claims the single award cell on the
 * board. Robolectric records the activities the app starts rather than launching them, so each
 * screen is built by hand from the intent the previous one started. Loading is asynchronous, so
 * every check first polls with AppDriver.waitUntil.
 */
package com.telvito.qyyz.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.entity.MhChessCombinationVoEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiServiceWrapper;

@RunWith(RobolectricTestRunner.class)
public class DailyTasksActivityTest {

    @Test
    public void signTaskLeadsToSignInAndOnceSignedIsPlayedOnTheBoard() {
        // The server is set up before the account is made and before the app starts, the same
        // order the second test uses.
        AppDriver.server();
        AppDriver.newAccount();
        MainActivity main = AppDriver.startApp();
        NavigationHelper.openDailyTasks(main);
        // nextStarted hands back the intent that openDailyTasks started, and that intent is what
        // builds the activity below.
        Intent intent = AppDriver.nextStarted("the daily tasks");
        DailyTasksActivity tasks = Robolectric.buildActivity(DailyTasksActivity.class, intent).setup().get();
        RecyclerView list = tasks.findViewById(R.id.rvList);
        // Rows are bound only after the task list arrives, so getChildAt(0) would return null
        // before this wait.
        AppDriver.waitUntil("the tasks", () -> list.getChildCount() > 0);
        View signTask = list.getChildAt(0);
        assertEquals("Sign in today", ((TextView) signTask.findViewById(R.id.listTitle)).getText().toString());
        // A fresh account shows the sign task as zero of one done.
        assertEquals("完成(0/1)", ((TextView) signTask.findViewById(R.id.listNumber)).getText().toString());

        // The click goes to the row's enterlayout view, which is the part that leads to the
        // sign-in screen.
        signTask.findViewById(R.id.enterlayout).performClick();
        Intent signIntent = AppDriver.nextStarted("the sign-in screen");
        SignActivity sign = Robolectric.buildActivity(SignActivity.class, signIntent).setup().get();
        // The sign button is clicked only once it is both enabled and visible, because a click
        // before that would have no effect.
        AppDriver.waitUntil("the sign-in grid", () -> sign.findViewById(R.id.iv_immediately_sign).isEnabled()
                && sign.findViewById(R.id.iv_immediately_sign).getVisibility() == View.VISIBLE);
        sign.findViewById(R.id.iv_immediately_sign).performClick();
        // The success toast is the only sign that the sign-in went through.
        AppDriver.waitUntil("signed in", () -> "签到成功".equals(AppDriver.lastToast()));

        // The tasks screen stayed built while signing in, so onReload fetches the tasks again for
        // the row to reflect the sign-in.
        tasks.onReload();
        // "已完成" (completed) on the count label marks the task as ready to be played.
        AppDriver.waitUntil("the sign task claimable", () -> "已完成".contentEquals(
                ((TextView) list.getChildAt(0).findViewById(R.id.listNumber)).getText()));
        list.getChildAt(0).findViewById(R.id.enterlayout).performClick();
        // A played task hides its count label, so GONE is the end state.
        AppDriver.waitUntil("the sign task played", () -> list.getChildAt(0).findViewById(R.id.listNumber).getVisibility() == View.GONE);
    }

    @Test
    public void withBothTasksPlayedTheAwardCellIsClaimed() {
        AppDriver.server();
        String phone = AppDriver.newAccount().getPhone();
        MainActivity main = AppDriver.startApp();
        // today's tasks done and played: signed in (5 beans) and a paid box opened
        ApiServiceWrapper api = App.getInstance().getDataManager();
        // Signing in through the API completes the first task without the sign-in screen.
        api.punchTheClock().blockingFirst();
        // The order's id comes from the response data, and the same id is then paid and opened.
        int orderId = api.saveBoxOrder("1", "1", null, "0").blockingFirst().getData().getId();
        AppDriver.payOrder(orderId);
        api.openBoxByOrderId(orderId).blockingFirst();
        // Task ids 1 and 2 are each posted as played, and each post must answer code 200.
        for (int task = 1; task <= 2; task++) {
            MhChessCombinationVoEntity.ActivityTaskVoListDTO played = new MhChessCombinationVoEntity.ActivityTaskVoListDTO();
            played.setId(task);
            assertEquals(200, api.postPlayChess(played).blockingFirst().getCode());
        }

        NavigationHelper.openDailyTasks(main);
        DailyTasksActivity tasks = Robolectric.buildActivity(DailyTasksActivity.class, AppDriver.nextStarted("the daily tasks")).setup().get();
        RecyclerView board = tasks.findViewById(R.id.rvGrid);
        // With both tasks played, the board holds exactly one cell, and that cell is the award.
        AppDriver.waitUntil("the award cell", () -> board.getChildCount() == 1);
        board.getChildAt(0).findViewById(R.id.gridImage).performClick();
        // The award dialog is found under the activity's class name.
        AppDriver.waitUntil("the award", () -> AppDriver.dialog(tasks, DailyTasksActivity.class.getName()) != null);
        assertEquals("30 beans", ((TextView) AppDriver.dialog(tasks, DailyTasksActivity.class.getName())
                .requireView().findViewById(R.id.tv_award_name)).getText().toString());
        // The sign-in gave 5 beans and the award 30, so the balance is 5 + 30 = 35.
        assertEquals(35, AppDriver.server().beans(phone, null));
    }
}
