/*
 * Checks LoginActivity as MainActivity opens it for a logged-out user: password login, the order
 * of its checks, code login and the switch between the two forms. setUp builds the login screen
 * from the intent Main started, so each test begins on a fresh form. Accounts are registered
 * directly on the server, and a success shows as MainActivity started with launchMode 4 and a
 * stored session.
 */
package com.telvito.qyyz.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
public class LoginActivityTest {

    private LoginActivity login;

    @Before
    public void openLoginFromMain() {
        // Logging out first is what sends Main to this page; a session left by another test would
        // change that path.
        UserSession.getInstance().logout();
        MainActivity main = AppDriver.startApp();
        // logged out, the one-click login is refused and Main falls back to the login page
        Intent intent = AppDriver.started(LoginActivity.class);
        assertEquals(1, intent.getIntExtra("launchMode", 0));
        login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * setText only fills the field; nothing is sent until a button is clicked.
     */
    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    @Test
    public void passwordLoginStoresTheSessionAndReturnsToMain() {
        Accounts.register("13900000001", "secret1");
        type(R.id.etAccount, "13900000001");
        type(R.id.etPassword, "secret1");
        // tvAgree is clicked once to accept the agreement; without it login stops at the
        // text_protocol toast.
        AppDriver.click(login, R.id.tvAgree);
        AppDriver.click(login, R.id.btnLogin);

        Intent main = AppDriver.started(MainActivity.class);
        assertEquals(4, main.getIntExtra("launchMode", 0));
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals("13900000001", UserSession.getInstance().getLoginEntity().getPhone());
    }

    @Test
    public void passwordLoginRules() {
        Accounts.register("13900000002", "secret2");
        // The checks run in a fixed order. An empty account gives hint_account, a malformed number
        // gives text_format, and an unaccepted agreement gives text_protocol. Only after these
        // does the server judge the password.
        AppDriver.click(login, R.id.btnLogin);
        assertEquals(login.getString(R.string.hint_account), AppDriver.lastToast());
        type(R.id.etAccount, "12345");
        AppDriver.click(login, R.id.btnLogin);
        assertEquals(login.getString(R.string.text_format), AppDriver.lastToast());
        type(R.id.etAccount, "13900000002");
        type(R.id.etPassword, "wrong22");
        AppDriver.click(login, R.id.btnLogin);
        // These first checks happen before any request, so their toasts are asserted without
        // waiting.
        assertEquals(login.getString(R.string.text_protocol), AppDriver.lastToast());
        AppDriver.click(login, R.id.tvAgree);
        AppDriver.click(login, R.id.btnLogin);
        // The server's refusal arrives asynchronously, so this toast is waited for.
        AppDriver.waitUntil("the refusal", () -> "wrong phone or password".equals(AppDriver.lastToast()));
        assertTrue("the form stays", login.findViewById(R.id.btnLogin).isShown());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void codeLoginWithTheSentCode() {
        Accounts.register("13900000003", "secret3");
        AppDriver.click(login, R.id.tvQuick);
        type(R.id.etAccount, "13900000003");
        AppDriver.click(login, R.id.btnAuth);
        AppDriver.waitUntil("the code sent", () -> login.getString(R.string.text_send).equals(AppDriver.lastToast()));
        AppDriver.click(login, R.id.tvAgree);
        // Types a code certain to differ from the sent one: if the server sent "000000" it types
        // "111111", and otherwise "000000".
        type(R.id.etCode, "000000".equals(AppDriver.server().lastCode("13900000003")) ? "111111" : "000000");
        AppDriver.click(login, R.id.btnLogin);
        AppDriver.waitUntil("the wrong code refused", () -> "wrong verification code".equals(AppDriver.lastToast()));
        assertFalse(UserSession.getInstance().isLoggedIn());

        // The code is read back from the server, so the right one is typed this time.
        type(R.id.etCode, AppDriver.server().lastCode("13900000003"));
        AppDriver.click(login, R.id.btnLogin);
        assertEquals(4, AppDriver.started(MainActivity.class).getIntExtra("launchMode", 0));
        assertTrue(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void eachModeShowsOnlyItsOwnFieldAndTheSwitchTakesATap() {
        assertTrue(login.findViewById(R.id.etPassword).isShown());
        assertFalse(login.findViewById(R.id.etCode).isShown());
        AppDriver.tap(login.findViewById(R.id.tvQuick));
        assertTrue(login.findViewById(R.id.etCode).isShown());
        assertTrue(login.findViewById(R.id.btnAuth).isShown());
        assertFalse(login.findViewById(R.id.etPassword).isShown());
        AppDriver.tap(login.findViewById(R.id.tvMethod));
        assertTrue(login.findViewById(R.id.etPassword).isShown());
        assertFalse(login.findViewById(R.id.etCode).isShown());
    }
}
