/*
 * Checks the two ways the web screen is entered: the user agreement tapped on the login screen,
 * and a notice detail opened through the navigation helper. Each test builds the web screen from
 * the intent the app last started. It waits for the title that shows its content has arrived, then
 * inspects what the shadow WebView was asked to load.
 */
package com.telvito.qyyz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.LoginActivity;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.store.UserSession;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /**
     * Reads the title bar text, which is what both tests poll to know that the screen has chosen
     * its content.
     */
    private static String title(WebActivity web) {
        return ((TextView) web.findViewById(R.id.tvAction)).getText().toString();
    }

    @Test
    public void theUserAgreementOpensFromLoginOnceTheConfigArrives() {
        // Logging out makes the app's start lead to the login screen, whose intent is read next.
        UserSession.getInstance().logout();
        AppDriver.startApp();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, AppDriver.started(LoginActivity.class)).setup().get();
        AppDriver.click(login, R.id.tvAgreement);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, AppDriver.started(WebActivity.class)).setup().get();

        // The URL is checked only after the title changes, because the test name ties the
        // agreement to the configuration arriving.
        AppDriver.waitUntil("the agreement", () -> title(web).equals(web.getString(R.string.hint_agreement)));
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("yhAgreement.html"));
    }

    @Test
    public void aNoticeDetailShowsTheServersContent() {
        AppDriver.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Mode 6 with id "1" opens a notice. Notices are loaded as data with a base URL rather
        // than as a URL, which is why the last loaded data is read below.
        NavigationHelper.openWebMode(main, 6, "1");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, AppDriver.started(WebActivity.class)).setup().get();

        AppDriver.waitUntil("the notice", () -> title(web).equals(web.getString(R.string.text_notice)));
        String shown = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains("open it for one of"));
        // businessMode keeps the mode the screen was opened with.
        assertEquals(6, web.businessMode);
    }
}
