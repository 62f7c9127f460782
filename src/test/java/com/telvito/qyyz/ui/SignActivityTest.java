/*
 * Starts from the home tab's sign button with a new account and opens the sign-in grid from the
 * intent home started. It waits for zero days, signs, and checks the success toast, the gift
 * dialog and the bean balance. It then reloads the screen and expects one day and a disabled sign
 * button.
 */
package com.telvito.qyyz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.entity.response.LoginEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {

    @Test
    public void signButtonOnHomeOpensTheGridAndSigningCountsTheDayOnce() {
        AppDriver.server();
        LoginEntity login = AppDriver.newAccount();
        MainActivity main = AppDriver.startApp();
        main.findViewById(R.id.ivSign).performClick();
        Intent intent = AppDriver.nextStarted("the sign-in screen");
        SignActivity sign = Robolectric.buildActivity(SignActivity.class, intent).setup().get();
        TextView days = sign.findViewById(R.id.tv_continuous_sign_day);
        // A new account starts with no signed days, so "0" shows that the screen's data has
        // loaded.
        AppDriver.waitUntil("the sign-in days", () -> "0".contentEquals(days.getText()));

        sign.findViewById(R.id.iv_immediately_sign).performClick();
        AppDriver.waitUntil("the gift dialog", () -> AppDriver.dialog(sign, "GiftDialog") != null);
        assertEquals("签到成功", AppDriver.lastToast());
        // beans(phone, null) reads the balance, while a number sets it (WelfareControlsTest sets
        // 10 and reads 15), so 5 here is the single sign-in's gain.
        assertEquals(5, AppDriver.server().beans(login.getPhone(), null));
        AppDriver.dialog(sign, "GiftDialog").dismiss();
        // onReload is called by hand, after the dialog is gone, to fetch the signed days again.
        sign.onReload();
        AppDriver.waitUntil("one day signed", () -> "1".contentEquals(days.getText()));
        // signed today: the button no longer signs
        assertFalse(sign.findViewById(R.id.iv_immediately_sign).isEnabled());
    }
}
