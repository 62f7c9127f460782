/*
 * Opens RegisterActivity the way a logged-out user reaches it, from Main to the login page and
 * then its register link. It then checks one full registration and the refusals. A success shows
 * as MainActivity started in launchMode 4 with a stored session, and the new password is then
 * tried directly on the server.
 */
package com.telvito.qyyz.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.gdw.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.store.UserSession;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private RegisterActivity register;

    @Before
    public void openRegisterFromLogin() {
        UserSession.getInstance().logout();
        AppDriver.startApp();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, AppDriver.started(LoginActivity.class)).setup().get();
        AppDriver.click(login, R.id.tvRegister);
        register = Robolectric.buildActivity(RegisterActivity.class, AppDriver.started(RegisterActivity.class)).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) register.findViewById(id)).setText(text);
    }

    @Test
    public void registeringWithTheSentCodeLogsInAndReturnsToMain() {
        type(R.id.etAccount, "13900000011");
        AppDriver.click(register, R.id.btnAuth);
        // The wait is for the server to hold a code for this phone rather than for a toast, so the
        // code can be read back and typed.
        AppDriver.waitUntil("the code sent", () -> AppDriver.server().lastCode("13900000011") != null);
        type(R.id.etCode, AppDriver.server().lastCode("13900000011"));
        type(R.id.etPassword, "newpass1");
        AppDriver.click(register, R.id.tvAgree);
        AppDriver.click(register, R.id.btnRegister);

        assertEquals(4, AppDriver.started(MainActivity.class).getIntExtra("launchMode", 0));
        assertTrue(UserSession.getInstance().isLoggedIn());
        // A direct password login answering code 200 shows the account was created with this
        // password.
        assertEquals(200, Accounts.post("app/login/auth/pwd", "loginName", "13900000011", "password", "newpass1").get("code").getAsInt());
    }

    @Test
    public void registerRules() {
        // With the account field empty the code request stops locally at hint_account, so no wait
        // is needed.
        AppDriver.click(register, R.id.btnAuth);
        assertEquals(register.getString(R.string.hint_account), AppDriver.lastToast());
        // The phone is registered directly on the server, so the form's code request for it is
        // refused.
        Accounts.register("13900000012", "taken12");
        type(R.id.etAccount, "13900000012");
        AppDriver.click(register, R.id.btnAuth);
        AppDriver.waitUntil("the refusal", () -> "this phone is already registered".equals(AppDriver.lastToast()));

        type(R.id.etAccount, "13900000013");
        // No code was ever requested for this phone, so "123" cannot match a sent code.
        type(R.id.etCode, "123");
        type(R.id.etPassword, "newpass3");
        AppDriver.click(register, R.id.tvAgree);
        AppDriver.click(register, R.id.btnRegister);
        AppDriver.waitUntil("the wrong code refused", () -> "wrong verification code".equals(AppDriver.lastToast()));
        assertFalse(UserSession.getInstance().isLoggedIn());
    }
}
