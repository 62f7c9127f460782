/*
 * Tests that feed MyMessageReceiver a push SDK "notificationOpened" broadcast and check which
 * screen it asks to open, and with which extras. Each test starts logged out against the shared
 * StubServer. opened sends the broadcast straight to the receiver and returns the next started
 * intent. The checks cover each known event, home as the fallback for missing, malformed or
 * unknown extras, and the sign event depending on login state. logIn is reused by
 * PopupPushActivityTest.
 */
package com.telvito.qyyz.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Random;

import app.store.UserSession;

@RunWith(RobolectricTestRunner.class)
public class MyMessageReceiverTest {

    @Before
    public void setUp() {
        // Starting the server also resets EventBus, so screens from earlier tests stop receiving
        // posts.
        AppDriver.server();
        // The session is static and outlives a test, so every test here starts logged out.
        UserSession.getInstance().logout();
    }

    /** Registers a new account on the stand-in and logs it in as the login screens do; returns its phone. */
    public static String logIn() {
        // Produces an 11-digit number: "13" followed by a value from 100000000 to 999999998. The
        // random part keeps repeated calls from registering a phone that the shared server already
        // knows.
        String phone = "13" + (100000000 + new Random().nextInt(899999999));
        AppDriver.login(phone);
        return phone;
    }

    /** The push SDK's broadcast: a notification opened with these extras. */
    static Intent opened(String extraMap) {
        Application app = RuntimeEnvironment.getApplication();
        // The explicit component sends the broadcast only to MyMessageReceiver, with the same
        // extras the push SDK sets for an opened notification.
        app.sendBroadcast(new Intent().setComponent(new ComponentName(app, MyMessageReceiver.class))
                .putExtra(MessageReceiver.EXTRA_TYPE, "notificationOpened")
                .putExtra(MessageReceiver.EXTRA_TITLE, "title")
                .putExtra(MessageReceiver.EXTRA_EXTRA_MAP, extraMap));
        return AppDriver.nextStarted("the screen for " + extraMap);
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The receiver has no activity to start from, so every screen it opens must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void openedGoodsNotificationOpensTheGoodsDetail() {
        AppDriver.startApp();
        // logged out, Main falls back to the login page: that ask comes first, at its own time
        AppDriver.started(LoginActivity.class);
        // Both params and params1.id carry 101, and the commodityId asserted below must come
        // through as 101.
        Intent preview = opened("{\"event\":\"page_goods_detail\",\"params\":\"101\",\"params1\":{\"id\":101}}");
        assertOpens(PreviewActivity.class, preview);
        assertEquals(101, preview.getIntExtra("commodityId", 0));
    }

    @Test
    public void eachEventOpensItsScreenAndAnythingElseOpensHome() {
        assertOpens(KillerActivity.class, opened("{\"event\":\"page_seckill_box\",\"params\":\"x\",\"params1\":{}}"));
        Intent tab = opened("{\"event\":\"page_activity_index\",\"params\":\"x\",\"params1\":{}}");
        assertOpens(MainActivity.class, tab);
        // The activity event opens MainActivity with launchMode 3, while every fallback below
        // opens it with launchMode 2.
        assertEquals(3, tab.getIntExtra("launchMode", 0));
        Intent box = opened("{\"event\":\"page_box_detail\",\"params\":\"x\",\"params1\":{\"id\":2}}");
        assertOpens(CommodityActivity.class, box);
        assertEquals(2, ((BoxEntity) box.getSerializableExtra("boxData")).getId());
        // Covers no extras, text that is not JSON, a known event without params, and an unknown
        // event; each of these lands on home.
        for (String extras : new String[]{null, "not json", "{\"event\":\"page_seckill_box\"}",
                "{\"event\":\"page_other\",\"params\":\"x\",\"params1\":{}}"}) {
            Intent home = opened(extras);
            assertOpens(MainActivity.class, home);
            assertEquals(2, home.getIntExtra("launchMode", 0));
        }
    }

    @Test
    public void signEventOpensLoginWhenLoggedOutAndTheSignPageWithTheServersDaysWhenLoggedIn() {
        String sign = "{\"event\":\"page_sign_index\",\"params\":\"x\",\"params1\":{}}";
        // Logged out because of setUp, so the sign event goes to login. After logIn the same event
        // opens the sign page with data from the server.
        assertOpens(LoginActivity.class, opened(sign));
        logIn();
        Intent page = opened(sign);
        assertOpens(SignActivity.class, page);
        assertNotNull(page.getSerializableExtra(SignActivity.DATA_KEY));
        assertEquals(1, page.getIntExtra(SignActivity.INDEX_TYPE_KEY, 0));
    }
}
