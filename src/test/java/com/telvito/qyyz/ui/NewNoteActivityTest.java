/*
 * Tests the box purchase confirmation against the test server. Each test logs in a fresh account,
 * opens the screen through NavigationHelper.openNewNote for box "1" with a count and an optional
 * coupon id, waits for the total, then taps pay. setUp registers an activity for the alipays: view
 * intent, so the screen finds the payment app installed. The pay call then reports a cancel, which
 * sends the user to the unpaid orders. toast and mainLoggedIn are shared with other tests, and
 * tearDown logs out so the session cannot carry into the next test.
 */
package com.telvito.qyyz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.qyyz.ui.order.OrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.store.UserSession;

@RunWith(RobolectricTestRunner.class)
public class NewNoteActivityTest {

    /** The last toast as a view tree (the app's toasts are custom views), or "". */
    public static String toast() {
        // Returning an empty string instead of null lets callers use contains directly. When no
        // toast was shown, that check is simply false.
        return ShadowToast.getLatestToast() == null ? "" : AppDriver.tree(ShadowToast.getLatestToast().getView());
    }

    /** Logs in, then starts the app from its launcher. */
    public static MainActivity mainLoggedIn() {
        // Each test gets a new account, so the screens start with only that account's orders and
        // coupons.
        AppDriver.newAccount();
        return AppDriver.startApp();
    }

    private MainActivity main;

    @Before
    public void setUp() {
        main = mainLoggedIn();
        // the phone has the Alipay app; its pay call (the stand-in PayTask) answers "cancelled"
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "Pay";
        // The resolve info is registered for exactly the alipays: view intent that the pay tap
        // checks. The last test removes it to take the not-installed branch.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
    }

    private NewNoteActivity confirm(String count, String couponId) {
        // The arguments are box id "1", the count, false and the coupon id. An empty coupon id
        // leaves the coupon to the screen, as the coupon test shows.
        NavigationHelper.openNewNote(main, "1", count, false, couponId);
        // The router only records the start intent, so the activity is built from that intent and
        // driven through setup by hand.
        NewNoteActivity note = Robolectric.buildActivity(NewNoteActivity.class, AppDriver.started(NewNoteActivity.class)).setup().get();
        // The total comes from a request, so tests wait for it before reading or tapping pay.
        AppDriver.waitUntil("the price", () -> ((TextView) note.findViewById(R.id.allPrice)).getText().length() > 0);
        return note;
    }

    @After
    public void tearDown() {
        // Logging out clears the singleton session, which would otherwise carry this account into
        // the next test in the same process.
        UserSession.getInstance().logout();
    }

    @Test
    public void buyingABoxCreatesAnUnpaidOrderAndLeadsToTheUnpaidOrders() {
        NewNoteActivity note = confirm("1", "");
        // One box with no coupon costs 9.90.
        assertEquals("9.90", ((TextView) note.findViewById(R.id.allPrice)).getText().toString());
        note.findViewById(R.id.btnPay).performClick();

        Intent orders = AppDriver.started(OrderActivity.class);
        // choosePosition 1 opens the orders screen on the tab that holds the unpaid order checked
        // below.
        assertEquals(1, orders.getIntExtra("choosePosition", 0));
        assertTrue(toast().contains(note.getString(R.string.text_pay_cancel)));
        // The cancelled payment closes the confirmation while the order it created stays unpaid.
        assertTrue(note.isFinishing());
        OrderActivity list = Robolectric.buildActivity(OrderActivity.class, orders).setup().get();
        AppDriver.waitUntil("the unpaid order", () -> list.findViewById(R.id.btnAgain) != null);
        // The unpaid order's action button offers to pay now.
        assertEquals(note.getString(R.string.text_now_pay), ((TextView) list.findViewById(R.id.btnAgain)).getText().toString());
    }

    @Test
    public void aPreselectedCouponIsTakenOffTheTotalShownAndTheTotalCharged() {
        App.getInstance().getDataManager().postCoupon(Collections.singletonList(1)).blockingFirst(); // a 2.00 coupon for box 1
        NewNoteActivity note = confirm("2", "");
        // Two boxes at 9.90 make 19.80, less the 2.00 coupon, which gives 17.80. The screen
        // applies the coupon by itself because the coupon id is empty.
        assertEquals("17.80", ((TextView) note.findViewById(R.id.allPrice)).getText().toString());
        note.findViewById(R.id.btnPay).performClick();

        OrderActivity list = Robolectric.buildActivity(OrderActivity.class, AppDriver.started(OrderActivity.class)).setup().get();
        AppDriver.waitUntil("the unpaid order", () -> list.findViewById(R.id.tvPayment) != null);
        // The order screen splits the amount over two views, so joining them must give the charged
        // total, 17.80.
        assertEquals("17.80", text(list.getWindow().getDecorView(), R.id.tvPayment) + text(list.getWindow().getDecorView(), R.id.tvPayment1));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h4000dp")
    public void twoBoxesShowTwiceTheUnitPriceAndEachLevelShowsItsChance() {
        NewNoteActivity note = confirm("2", "");
        // With no coupon on this account, two boxes cost 2 x 9.90 = 19.80.
        assertEquals("19.80", ((TextView) note.findViewById(R.id.allPrice)).getText().toString());
        RecyclerView rows = note.findViewById(R.id.noteList);
        // The head row and the level row both come from the adapter. The nested list must hold its
        // four levels before any of them are read.
        AppDriver.waitUntil("the head and level rows", () -> rows.getChildCount() > 1
                && ((RecyclerView) rows.getChildAt(1).findViewById(R.id.itemList)).getChildCount() == 4);
        // The head row splits the price at the decimal point, so 19.80 shows as "19" and ".80".
        assertEquals("19", text(rows.getChildAt(0), R.id.tvPositive));
        assertEquals(".80", text(rows.getChildAt(0), R.id.tvNegative));
        RecyclerView levels = rows.getChildAt(1).findViewById(R.id.itemList);
        // Levels keep the order the server returns them in: the last row shows 60.00% and the
        // first shows 1.00%.
        assertEquals("60.00%", text(levels.getChildAt(3), R.id.tvType));
        assertEquals("1.00%", text(levels.getChildAt(0), R.id.tvType));
    }

    @Test
    public void aCouponTheServerRefusesLeavesTheUserOnTheConfirmation() {
        // The test server refuses coupon id 999 for this box.
        NewNoteActivity note = confirm("1", "999");
        note.findViewById(R.id.btnPay).performClick();
        AppDriver.waitUntil("the refusal", () -> toast().contains("coupon not usable for this box"));
        // A refused coupon leaves the confirmation open, so the user can pay another way.
        assertFalse(note.isFinishing());
    }

    @Test
    public void backStillWorksAfterAPayTapRefusedForWantOfAlipay() {
        NewNoteActivity note = confirm("1", "");
        // Removing the payment app's resolve info makes the install check fail, so the pay tap
        // only shows a toast.
        shadowOf(note.getPackageManager()).removeResolveInfosForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), "com.eg.android.AlipayGphone");
        note.findViewById(R.id.btnPay).performClick();
        assertTrue(toast().contains("当前手机未安装支付宝"));

        note.onBackPressed(); // the host's back closes the screen without the goods offered on leaving
        assertTrue(note.isFinishing());
    }
}
