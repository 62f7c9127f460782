/*
 * Follows the share flow from the home tab's free button into the share screen, built from the
 * intent that home started. A tap on the session target, then a pause and resume of the
 * controller, plays the user coming back from sharing. The test waits for the success toast and
 * then opens the coupon. A second screen on the same intent repeats the share and must end at the
 * daily-limit toast.
 */
package com.telvito.qyyz.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Test
    public void comingBackFromSharingGivesACouponOnceADay() {
        AppDriver.server();
        AppDriver.newAccount();
        MainActivity main = AppDriver.startApp();
        main.findViewById(R.id.ivFree).performClick();
        Intent intent = AppDriver.nextStarted("the share screen");
        ActivityController<ShareActivity> controller = Robolectric.buildActivity(ShareActivity.class, intent).setup();
        ShareActivity share = controller.get();

        share.findViewById(R.id.layoutSession).performClick();
        // The reward is tied to coming back, so the lifecycle is cycled instead of just waiting
        // after the click.
        controller.pause().resume();
        AppDriver.waitUntil("the share counted", () -> "分享成功".equals(AppDriver.lastToast()));
        share.findViewById(R.id.ivOpen).performClick();
        // The coupon counts as arrived only when the use button is visible and the name is filled,
        // not when the layout alone is shown.
        AppDriver.waitUntil("the coupon", () -> share.findViewById(R.id.ivUse).getVisibility() == View.VISIBLE
                && ((TextView) share.findViewById(R.id.tvName)).getText().length() > 0);

        // This is a fresh activity on the same day, so a second coupon is not expected, only the
        // limit toast.
        ActivityController<ShareActivity> again = Robolectric.buildActivity(ShareActivity.class, intent).setup();
        again.get().findViewById(R.id.layoutSession).performClick();
        again.pause().resume();
        AppDriver.waitUntil("the daily limit", () -> "今日领取已达到上限".equals(AppDriver.lastToast()));
    }
}
