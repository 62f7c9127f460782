/*
 * Creates an unpaid box order for a new account through the data manager, reaches its detail
 * screen from the order list and cancels it. It then checks that buying again starts
 * NewNoteActivity with the same box and count. setUp touches the test server before each test, and
 * tearDown logs out so the account does not carry into later tests. detailsFromTheOrderList
 * assumes the account has exactly one order, since it taps the first row found by id.
 */
package com.telvito.qyyz.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.entity.NotePostEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.NewNoteActivity;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.store.UserSession;

@RunWith(RobolectricTestRunner.class)
public class BoxDetailsActivityTest {

    @Before
    public void setUp() {
        AppDriver.server();
    }

    @After
    public void tearDown() {
        UserSession.getInstance().logout();
    }

    /** The order list's row of the account's only order, tapped: the detail screen it starts. */
    static Intent detailsFromTheOrderList(MainActivity main, Class<?> screen) {
        NavigationHelper.openOrder(main, 0);
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, AppDriver.started(OrderActivity.class)).setup().get();
        // tvSerial appears only once a row is bound, so the wait ends when the order list has
        // loaded.
        AppDriver.waitUntil("the order", () -> orders.findViewById(R.id.tvSerial) != null);
        orders.findViewById(R.id.layout).performClick();
        return AppDriver.started(screen);
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void anUnpaidBoxOrderIsCancelledFromItsDetailAndCanBeBoughtAgain() {
        AppDriver.newAccount();
        MainActivity main = AppDriver.startApp();
        // blockingFirst makes the order exist before the order list is opened.
        App.getInstance().getDataManager().saveBoxOrder("2", "2", null, "0").blockingFirst().getData();
        BoxDetailsActivity details = Robolectric.buildActivity(BoxDetailsActivity.class,
                detailsFromTheOrderList(main, BoxDetailsActivity.class)).setup().get();
        AppDriver.waitUntil("the order", () -> text(details, R.id.orderState).length() > 0);
        assertEquals("awaiting payment", text(details, R.id.orderState));
        assertEquals(details.getString(R.string.text_now_pay), text(details, R.id.right));

        AppDriver.click(details, R.id.left);
        AppDriver.waitUntil("the cancelled order", () -> text(details, R.id.orderState).equals("cancelled"));
        // After cancelling, the left button is hidden and the right button turns into buy-again.
        assertFalse(details.findViewById(R.id.left).isShown());
        assertEquals(details.getString(R.string.text_again), text(details, R.id.right));

        AppDriver.click(details, R.id.right);
        Intent again = AppDriver.started(NewNoteActivity.class);
        NotePostEntity post = (NotePostEntity) again.getSerializableExtra("POST_DATA");
        // The box id and count match the first two arguments given to saveBoxOrder.
        assertEquals("2", post.getBoxId());
        assertEquals("2", post.getCount());
    }
}
