/*
 * Covers the older order confirmation screen, which is reached only through
 * NavigationHelper.openNote. The screen loads the account's coupon for the box, shows the discount
 * and total, and on pay hands the amount, box id and count to the cashier. Both tests read box 1
 * through the data manager, so the screen and the assertions share the same entity. The started
 * activity is built from its recorded intent, and the session is cleared after each test.
 */
package com.telvito.qyyz.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.CashierActivity;
import com.telvito.qyyz.ui.login.CashierActivityTest;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.store.UserSession;

/** Nothing in the app starts the legacy confirmation: it is opened through the router's openNote. */
@RunWith(RobolectricTestRunner.class)
public class NoteActivityTest {

    @After
    public void tearDown() {
        UserSession.getInstance().logout();
    }

    private static NoteActivity open(MainActivity main, BoxEntity box, int count) {
        // count is the number of boxes and drives the total, while -1 and false are passed as they
        // stand.
        NavigationHelper.openNote(main, box, count, -1, false);
        // The activity is built from the intent the router recorded, since that intent is never
        // launched for real.
        return Robolectric.buildActivity(NoteActivity.class, AppDriver.started(NoteActivity.class)).setup().get();
    }

    @Test
    public void theServersCouponLowersTheTotalAndPayHandsItToTheCashier() {
        MainActivity main = CashierActivityTest.openApp();
        App.getInstance().getDataManager().postCoupon(Collections.singletonList(1)).blockingFirst(); // a coupon of 2 for box 1
        // Box 1 is taken from the server, so its name and id match what the screen receives.
        BoxEntity box = App.getInstance().getDataManager().getBox("1").blockingFirst().getData().get(0);

        NoteActivity note = open(main, box, 2);
        assertEquals(box.getName(), ((TextView) note.findViewById(R.id.tvBox)).getText().toString());
        // The discount arrives by a separate request, so the test waits until it shows a minus
        // sign before checking the total.
        AppDriver.waitUntil("the coupon", () -> ((TextView) note.findViewById(R.id.tvDiscount)).getText().toString().startsWith("-"));
        assertEquals("-￥2.00", ((TextView) note.findViewById(R.id.tvDiscount)).getText().toString());
        // 2 x 9.90 = 19.80, less the 2.00 coupon, gives 17.80.
        assertEquals("17.80", ((TextView) note.findViewById(R.id.allPrice)).getText().toString());
        note.findViewById(R.id.btnPay).performClick();

        Intent cashier = AppDriver.started(CashierActivity.class);
        // The cashier gets launchMode 1 from this screen and receives the amount as the same
        // string the screen shows.
        assertEquals(1, cashier.getIntExtra("launchMode", 0));
        assertEquals("17.80", cashier.getStringExtra("orderAmount"));
        assertEquals(box.getId(), cashier.getIntExtra("boxId", 0));
        assertEquals(2, cashier.getIntExtra("orderCount", 0));
    }

    @Test
    public void withoutACouponTheFullPriceGoesToTheCashier() {
        MainActivity main = CashierActivityTest.openApp();
        BoxEntity box = App.getInstance().getDataManager().getBox("1").blockingFirst().getData().get(0);
        NoteActivity note = open(main, box, 1);
        // With no coupon, the discount field shows the empty-coupon hint instead of a minus
        // figure.
        AppDriver.waitUntil("no coupon", () -> note.getString(R.string.hint_coupon_empty)
                .equals(((TextView) note.findViewById(R.id.tvDiscount)).getText().toString()));
        assertEquals("9.90", ((TextView) note.findViewById(R.id.allPrice)).getText().toString());
        AppDriver.click(note, R.id.btnPay);
        assertEquals("9.90", AppDriver.started(CashierActivity.class).getStringExtra("orderAmount"));
    }
}
