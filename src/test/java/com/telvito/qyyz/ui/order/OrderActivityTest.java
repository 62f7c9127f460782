/*
 * Lists an unpaid box order on the orders screen and checks its serial number, unit price and
 * total. It then checks that the pay-now button starts the cashier for that order, using the
 * recorded intent's extras.
 */
package com.telvito.qyyz.ui.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.entity.response.SecResponse;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.NewNoteActivityTest;
import com.telvito.qyyz.ui.login.CashierActivity;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.store.UserSession;

@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    @After
    public void tearDown() {
        UserSession.getInstance().logout();
    }

    @Test
    public void anUnpaidBoxOrderIsListedWithItsPriceAndPayNowOpensTheCashierForIt() {
        MainActivity main = NewNoteActivityTest.mainLoggedIn();
        // Two boxes of box 2 are ordered and left unpaid, so the order shows a pay-now button.
        SecResponse order = App.getInstance().getDataManager().saveBoxOrder("2", "2", null, "0").blockingFirst().getData();

        NavigationHelper.openOrder(main, 0);
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, AppDriver.started(OrderActivity.class)).setup().get();
        // The pay-now button appears once the order row is bound.
        AppDriver.waitUntil("the order", () -> orders.findViewById(R.id.btnAgain) != null);
        // The serial is the localized prefix string followed by the order number returned by
        // saveBoxOrder.
        assertEquals(orders.getString(R.string.text_serial) + order.getOrderNo(),
                ((TextView) orders.findViewById(R.id.tvSerial)).getText().toString());
        // a box is paid in money: 2 x 29.90
        assertEquals("¥29.90", ((TextView) orders.findViewById(R.id.tvAmount)).getText().toString());
        // The total of 59.80 is split across two views: the whole part "59" and the decimal part
        // ".80".
        assertEquals("59", ((TextView) orders.findViewById(R.id.tvPayment)).getText().toString());
        assertEquals(".80", ((TextView) orders.findViewById(R.id.tvPayment1)).getText().toString());
        orders.findViewById(R.id.btnAgain).performClick();

        Intent cashier = AppDriver.started(CashierActivity.class);
        // The cashier gets launch mode 3 and the id of this order, so it pays the order that is
        // already there instead of making a new one.
        assertEquals(3, cashier.getIntExtra("launchMode", 0));
        assertEquals(order.getId(), cashier.getIntExtra("orderId", 0));
    }
}
