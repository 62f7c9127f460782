package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.entity.response.LoginEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import per.goweii.anylayer.dialog.DialogLayer;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeDialogManagerTest {

    private StubServer server;
    private HomeDialogManager popups;

    @Before
    public void setUp() {
        server = AppDriver.server();
        HomeDialogManager.instance = null;
        popups = HomeDialogManager.getInstance();
    }

    /** Lets the clock run (a popup shows 100 ms after it is asked for) until the popup is up. */
    static DialogLayer shown(String what, Supplier<DialogLayer> popup) {
        AppDriver.waitUntil(what, () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return popup.get() != null && popup.get().isShow();
        });
        return popup.get();
    }

    static void click(DialogLayer popup, int id) {
        popup.getView(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void afterStartEachPopupOfTheChainFollowsTheOneClosedBefore() {
        LoginEntity me = AppDriver.newAccount();
        server.beans(me.getPhone(), 100);
        AppDriver.startApp();
        DialogLayer notice = shown("the system notice", () -> popups.systemNoticeDialog);
        assertEquals(View.VISIBLE, notice.getView(R.id.iv_notice_img_small).getVisibility());
        click(notice, R.id.iv_close);
        click(shown("the daily box offer", () -> popups.newPlayerGiftAutoDialog), R.id.iv_close);
        click(shown("the full refund", () -> popups.allMoneyReturnAutoDialog), R.id.iv_close);
        click(shown("the coupons to claim", () -> popups.couponAutoDialog), R.id.iv_close);
        click(shown("the draw cards to claim", () -> popups.anewDrawCardAutoDialog), R.id.iv_close);
        shown("the lucky wheel", () -> popups.luckyRouletteDialog);
    }
}
