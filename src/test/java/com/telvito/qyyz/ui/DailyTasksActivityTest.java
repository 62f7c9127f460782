package com.telvito.qyyz.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DailyTasksActivityTest {

    @Test
    public void signTaskLeadsToSignInAndOnceSignedIsPlayedOnTheBoard() {
        AppDriver.server();
        AppDriver.newAccount();
        MainActivity main = AppDriver.startApp();
        NavigationHelper.openDailyTasks(main);
        Intent intent = AppDriver.nextStarted("the daily tasks");
        DailyTasksActivity tasks = Robolectric.buildActivity(DailyTasksActivity.class, intent).setup().get();
        RecyclerView list = tasks.findViewById(R.id.rvList);
        AppDriver.waitUntil("the tasks", () -> list.getChildCount() > 0);
        View signTask = list.getChildAt(0);
        assertEquals("Sign in today", ((TextView) signTask.findViewById(R.id.listTitle)).getText().toString());
        assertEquals("完成(0/1)", ((TextView) signTask.findViewById(R.id.listNumber)).getText().toString());

        signTask.findViewById(R.id.enterlayout).performClick();
        Intent signIntent = AppDriver.nextStarted("the sign-in screen");
        SignActivity sign = Robolectric.buildActivity(SignActivity.class, signIntent).setup().get();
        AppDriver.waitUntil("the sign-in grid", () -> sign.findViewById(R.id.iv_immediately_sign).isEnabled()
                && sign.findViewById(R.id.iv_immediately_sign).getVisibility() == View.VISIBLE);
        sign.findViewById(R.id.iv_immediately_sign).performClick();
        AppDriver.waitUntil("signed in", () -> "签到成功".equals(AppDriver.lastToast()));

        tasks.onReload();
        AppDriver.waitUntil("the sign task claimable", () -> "已完成".contentEquals(
                ((TextView) list.getChildAt(0).findViewById(R.id.listNumber)).getText()));
        list.getChildAt(0).findViewById(R.id.enterlayout).performClick();
        AppDriver.waitUntil("the sign task played", () -> list.getChildAt(0).findViewById(R.id.listNumber).getVisibility() == View.GONE);
    }
}
