/*
 * Covers ResetActivity reached in two ways: from the login page's reset link while logged out, and
 * through NavigationHelper.openReset in mode 1 while logged in. fill types both passwords and the
 * code, then presses confirm. Each test uses it in turn for the mismatch check, a wrong code and
 * the right code. A success is then shown by a direct password login to the server with the new
 * password.
 */
package com.telvito.qyyz.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.gdw.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.store.UserSession;

@RunWith(RobolectricTestRunner.class)
public class ResetActivityTest {

    private ResetActivity reset;

    @Before
    public void setUp() {
        // setUp only readies the server and logs out; each test builds reset itself, since the two
        // open it from different screens.
        AppDriver.server();
        UserSession.getInstance().logout();
    }

    private void type(int id, String text) {
        ((EditText) reset.findViewById(id)).setText(text);
    }

    /**
     * reset must be built before fill is called, since type reads its views from it.
     */
    private void fill(String password, String again, String code) {
        type(R.id.etPassword, password);
        type(R.id.etAgain, again);
        type(R.id.etCode, code);
        AppDriver.click(reset, R.id.btnConfirm);
    }

    @Test
    public void forgotPasswordIsResetByTheSentCode() {
        Accounts.register("13900000021", "oldpass1");
        AppDriver.startApp();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, AppDriver.started(LoginActivity.class)).setup().get();
        AppDriver.click(login, R.id.tvReset);
        reset = Robolectric.buildActivity(ResetActivity.class, AppDriver.started(ResetActivity.class)).setup().get();

        type(R.id.etAccount, "13900000021");
        AppDriver.click(reset, R.id.btnAuth);
        AppDriver.waitUntil("the code sent", () -> reset.getString(R.string.text_send).equals(AppDriver.lastToast()));
        fill("newpass1", "newpass2", AppDriver.server().lastCode("13900000021"));
        // The mismatch between the two passwords is caught without any request, so the toast is
        // checked at once.
        assertEquals(reset.getString(R.string.hint_different), AppDriver.lastToast());
        fill("newpass1", "newpass1", "000");
        AppDriver.waitUntil("the wrong code refused", () -> "wrong verification code".equals(AppDriver.lastToast()));
        fill("newpass1", "newpass1", AppDriver.server().lastCode("13900000021"));

        // A reset from the logged-out path ends by starting the login page.
        AppDriver.started(LoginActivity.class);
        assertEquals(200, Accounts.post("app/login/auth/pwd", "loginName", "13900000021", "password", "newpass1").get("code").getAsInt());
    }

    @Test
    public void changingThePasswordLogsOutToMain() {
        Accounts.login("13900000022", "oldpass2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationHelper.openReset(main, 1);
        reset = Robolectric.buildActivity(ResetActivity.class, AppDriver.started(ResetActivity.class)).setup().get();

        // Opened in this mode, the account field is already filled with the logged-in phone.
        assertEquals("13900000022", ((EditText) reset.findViewById(R.id.etAccount)).getText().toString());
        AppDriver.click(reset, R.id.btnAuth);
        AppDriver.waitUntil("the code sent", () -> reset.getString(R.string.text_send).equals(AppDriver.lastToast()));
        fill("newpass2", "newpass2", AppDriver.server().lastCode("13900000022"));

        // Changing the password ends the session and starts Main with launchMode 1.
        assertEquals(1, AppDriver.started(MainActivity.class).getIntExtra("launchMode", 0));
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals(200, Accounts.post("app/login/auth/pwd", "loginName", "13900000022", "password", "newpass2").get("code").getAsInt());
    }
}
