/*
 * Drives the logistics screen through the app's own navigation and data calls, once for an order
 * that has not shipped and once for one that has. Each test logs in, makes an order through the
 * data manager, opens the screen with NavigationHelper, and then builds the activity from the
 * intent AppDriver recorded as started, so the screen gets the same extras the app sent. The
 * logout after each test keeps the UserSession singleton from carrying a login into the next test.
 */
package com.telvito.qyyz.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.entity.response.PayEntity;
import com.telvito.qyyz.entity.response.SecResponse;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.NewNoteActivityTest;
import com.telvito.qyyz.ui.login.CashierActivityTest;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.store.UserSession;

@RunWith(RobolectricTestRunner.class)
public class LogisticsActivityTest {

    @After
    public void tearDown() {
        UserSession.getInstance().logout();
    }

    @Test
    public void anOrderNotShippedShowsOnlyTheSummaryRow() {
        MainActivity main = NewNoteActivityTest.mainLoggedIn();
        // The order is made but never paid, so nothing ships and there is no trace to list.
        SecResponse order = App.getInstance().getDataManager().saveBoxOrder("1", "1", null, "0").blockingFirst().getData();

        NavigationHelper.openLogistics(main, String.valueOf(order.getId()));
        // The activity is built from the recorded intent, so it reads the order id that
        // openLogistics put in it.
        LogisticsActivity logistics = Robolectric.buildActivity(LogisticsActivity.class,
                AppDriver.started(LogisticsActivity.class)).setup().get();
        // The address view exists once the summary row is bound, which marks the end of loading.
        AppDriver.waitUntil("the summary row", () -> logistics.findViewById(R.id.address) != null);
        androidx.recyclerview.widget.RecyclerView list = logistics.findViewById(R.id.rv_list);
        // A single item is the summary row alone: no trace rows follow it.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Reads a row's TextView by id; the cast fails if the id names any other kind of view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aShippedOrderLooksUpItsAddressCourierNumberAndTrace() {
        MainActivity main = NewNoteActivityTest.mainLoggedIn();
        PayEntity order = App.getInstance().getDataManager().pay(CashierActivityTest.address(), 1, 203, 3, "").blockingFirst().getData();
        AppDriver.payOrder(order.getId());
        // The server ships the paid order for the logged-in phone, which gives it a courier number
        // and a trace.
        AppDriver.server().ship(UserSession.getInstance().getLoginEntity().getPhone(), order.getId());

        NavigationHelper.openOrder(main, 0);
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, AppDriver.started(OrderActivity.class)).setup().get();
        // The lookup button must be both laid out and shown before the click, since a laid-out but
        // hidden view would take the click to no effect.
        AppDriver.waitUntil("the shipped order", () -> orders.findViewById(R.id.tvLookup) != null && orders.findViewById(R.id.tvLookup).isShown());
        orders.findViewById(R.id.tvLookup).performClick();
        LogisticsActivity logistics = Robolectric.buildActivity(LogisticsActivity.class,
                AppDriver.started(LogisticsActivity.class)).setup().get();
        RecyclerView list = logistics.findViewById(R.id.rv_list);
        // Three children are the summary row plus two trace entries, the newest first: "In
        // transit" comes before "Picked up".
        AppDriver.waitUntil("the trace", () -> list.getChildCount() == 3);
        assertEquals("Address: North Province Lake City East District 1 Main Street", text(list.getChildAt(0), R.id.address));
        // Only the courier number's form is checked, so any digits after the SE prefix pass.
        assertTrue(text(list.getChildAt(0), R.id.name).matches("Stand-in Express SE\\d+"));
        assertEquals("In transit", text(list.getChildAt(1), R.id.title));
        assertEquals("Picked up", text(list.getChildAt(2), R.id.title));
    }
}
