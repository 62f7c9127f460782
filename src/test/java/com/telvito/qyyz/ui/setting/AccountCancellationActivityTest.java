/*
 * Checks account cancellation end to end: reaching the screen from the mine tab's settings, the
 * SMS code and agreement rules, and the terms page. cancellation() is the shared path.
 * MineTabTest.mine() starts the app with a new login, the preference icon opens settings, and the
 * row whose text begins with the account-cancel string opens the screen. The screens get a tall
 * w360dp-h4000dp window, and reset after each test drops the stored preferences and the session.
 */
package com.telvito.qyyz.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.WebActivity;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.store.UserSession;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class AccountCancellationActivityTest {

    @After
    public void reset() {
        MineTabTest.reset();
    }

    /** The account cancellation screen, from the mine tab's settings. */
    private static AccountCancellationActivity cancellation() {
        MainActivity main = MineTabTest.mine();
        main.findViewById(R.id.ivPreference).performClick();
        SettingActivity settings = MineTabTest.open("the settings");
        MineTabTest.row(MineTabTest.find(settings.getWindow().getDecorView(), settings.getString(R.string.text_account_cancel)))
                .performClick();
        return MineTabTest.open("account cancellation");
    }

    @Test
    public void theAccountIsCancelledWithTheSmsCodeAndTheAgreement() {
        AccountCancellationActivity cancel = cancellation();
        String phone = UserSession.getInstance().getLoginEntity().getPhone();

        // The code typed below is whatever the server recorded last for this phone, so getCode
        // must be pressed first.
        cancel.findViewById(R.id.getCode).performClick();
        MineTabTest.toastIs(cancel.getString(R.string.text_send));
        ((EditText) cancel.findViewById(R.id.code)).setText(AppDriver.server().lastCode(phone));
        // The first enter is pressed with the agreement box unchecked and must be refused with
        // account_hint, even though the code is right.
        cancel.findViewById(R.id.enter).performClick();
        MineTabTest.toastIs(cancel.getString(R.string.account_hint));
        ((CheckBox) cancel.findViewById(R.id.boxCheck)).setChecked(true);
        cancel.findViewById(R.id.enter).performClick();
        MineTabTest.toastIs(cancel.getString(R.string.cancel_ok));

        // After cancel_ok the session is logged out, and a password login for the same phone that
        // answers with any code but 200 shows the account is gone on the server too.
        assertEquals(false, UserSession.getInstance().isLoggedIn());
        int code = App.getInstance().getDataManager().loginByPwd(phone, "pass1234").blockingFirst().getCode();
        assertEquals(true, code != 200);
    }

    @Test
    public void theCancellationTermsPageShowsItsText() {
        cancellation().findViewById(R.id.details).performClick();
        WebActivity terms = MineTabTest.open("the cancellation terms");
        // The terms arrive through loadDataWithBaseURL; the shadow WebView records the last such
        // call, which stays null until the page data has been loaded.
        AppDriver.waitUntil("the terms", () -> shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        String page = shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<p>Cancelling your account removes its goods"));
    }
}
