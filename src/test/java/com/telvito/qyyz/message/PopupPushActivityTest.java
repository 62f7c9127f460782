/*
 * Tests for PopupPushActivity, the screen that a system-notification push opens with its extras.
 * Each call to opened builds a new popup, keeps it in the popup field and returns the intent it
 * started, so the tests can check both the target screen and whether the popup closed. Here params
 * is itself a JSON string rather than an object. The popup closes after it hands off, except when
 * the sign event sends a logged-out user to login.
 */
package com.telvito.qyyz.message;

import static com.telvito.qyyz.message.MyMessageReceiverTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.ui.CommodityActivity;
import com.telvito.qyyz.ui.KillerActivity;
import com.telvito.qyyz.ui.SignActivity;
import com.telvito.qyyz.ui.login.LoginActivity;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.qyyz.ui.mall.PreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.store.UserSession;

@RunWith(RobolectricTestRunner.class)
public class PopupPushActivityTest {

    /**
     * Holds the popup built by the most recent opened call.
     */
    private PopupPushActivity popup;

    @Before
    public void setUp() {
        AppDriver.server();
        UserSession.getInstance().logout();
    }

    /** The push SDK opens the popup for a system notification with these extras. */
    private Intent opened(String extraMap) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopupPushActivity.class)
                .putExtra(MessageReceiver.EXTRA_TITLE, "title")
                .putExtra(MessageReceiver.EXTRA_SUMMARY, "summary")
                .putExtra(MessageReceiver.EXTRA_EXTRA_MAP, extraMap);
        // setup takes the popup through resume, where it asks to start its target screen.
        popup = Robolectric.buildActivity(PopupPushActivity.class, intent).setup().get();
        return AppDriver.nextStarted("the screen for " + extraMap);
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void openedGoodsNoticeOpensTheGoodsDetailAndCloses() {
        AppDriver.startApp();
        // logged out, Main falls back to the login page: that ask comes first, at its own time
        AppDriver.started(LoginActivity.class);
        // params is a JSON string inside the JSON, so the id 201 is escaped twice in the Java
        // literal.
        Intent preview = opened("{\"event\":\"page_goods_detail\",\"params\":\"{\\\"id\\\":201}\"}");
        assertOpens(PreviewActivity.class, preview);
        assertEquals(201, preview.getIntExtra("commodityId", 0));
        assertTrue(popup.isFinishing());
    }

    @Test
    public void eachEventOpensItsScreenAndAnythingElseOpensHome() {
        // Events here carry no params1; the seckill event needs no params at all.
        assertOpens(KillerActivity.class, opened("{\"event\":\"page_seckill_box\"}"));
        Intent tab = opened("{\"event\":\"page_activity_index\"}");
        assertOpens(MainActivity.class, tab);
        assertEquals(3, tab.getIntExtra("launchMode", 0));
        Intent box = opened("{\"event\":\"page_box_detail\",\"params\":\"{\\\"id\\\":3}\"}");
        assertOpens(CommodityActivity.class, box);
        assertEquals(3, ((BoxEntity) box.getSerializableExtra("boxData")).getId());
        // Covers no extras, no event, a goods event whose params are not JSON, and an unknown
        // event. Each opens home with launchMode 2 and closes the popup.
        for (String extras : new String[]{null, "{}", "{\"event\":\"page_goods_detail\",\"params\":\"oops\"}",
                "{\"event\":\"page_other\"}"}) {
            Intent home = opened(extras);
            assertOpens(MainActivity.class, home);
            assertEquals(2, home.getIntExtra("launchMode", 0));
            assertTrue(popup.isFinishing());
        }
    }

    @Test
    public void signEventOpensLoginWhenLoggedOutAndTheSignPageWithTheServersDaysWhenLoggedIn() {
        String sign = "{\"event\":\"page_sign_index\"}";
        assertOpens(LoginActivity.class, opened(sign));
        // When the user is logged out and goes to login, the popup stays open, unlike every other
        // case.
        assertFalse(popup.isFinishing());
        logIn();
        Intent page = opened(sign);
        assertOpens(SignActivity.class, page);
        assertNotNull(page.getSerializableExtra(SignActivity.DATA_KEY));
        assertTrue(popup.isFinishing());
    }
}
