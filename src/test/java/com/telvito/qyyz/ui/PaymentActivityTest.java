/*
 * Checks the payment result screen on its two paths. The first test makes both the test server and
 * PayTask report paid, goes through the cashier for an address order, and follows the intent for
 * the result screen. The server then reports order status "3", and the result screen shows the
 * completed state and an order button that opens the orders screen and closes the result. The
 * second test builds the screen with no extras and expects it to finish at once.
 */
package com.telvito.qyyz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.CashierActivity;
import com.telvito.qyyz.ui.login.CashierActivityTest;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.qyyz.ui.order.OrderActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.store.UserSession;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    @After
    public void tearDown() {
        UserSession.getInstance().logout();
    }

    @Test
    public void paidGoodsShowThePaymentResultAndItsOrderButtonLeadsToTheOrders() {
        MainActivity main = CashierActivityTest.openApp();
        AppDriver.server().setPaid(true);
        // The server and the pay call are both set to succeed, so every step of the payment
        // reports paid.
        PayTask.setPaid(true);
        // Opens the cashier for a 129.00 order to the test address, with 1, 203 and 3 passed as
        // they stand.
        NavigationHelper.openCashierAddress(main, "129.00", CashierActivityTest.address(), 1, 203, 3, "", "", false);
        CashierActivity cashier = Robolectric.buildActivity(CashierActivity.class, AppDriver.started(CashierActivity.class)).setup().get();
        // Five pay methods in the adapter show that the cashier has finished loading before pay is
        // tapped.
        AppDriver.waitUntil("the pay methods", () -> cashier.cashierAdapter.getItemCount() == 5);
        cashier.findViewById(R.id.btnPay).performClick();

        Intent result = AppDriver.started(PaymentActivity.class);
        // sourceState 1 marks the result of a payment; the pick-up test sees 3 instead.
        assertEquals(1, result.getIntExtra("sourceState", 0));
        assertEquals(cashier.orderId, result.getIntExtra("orderId", 0));
        assertEquals("3", App.getInstance().getDataManager().fetchBoxDetails(Collections.singletonMap("orderId",
                String.valueOf(cashier.orderId))).blockingFirst().getData().getOrderStatus()); // paid, waiting to ship

        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, result).setup().get();
        assertEquals(payment.getString(R.string.text_pay_complete), ((TextView) payment.findViewById(R.id.tvState)).getText().toString());
        assertEquals(View.VISIBLE, payment.findViewById(R.id.ivOrder).getVisibility());
        // The stock link stays hidden after a payment and shows only after a pick-up.
        assertEquals(View.GONE, payment.findViewById(R.id.tvStock).getVisibility());
        AppDriver.click(payment, R.id.ivOrder);
        // choosePosition 0 opens the orders screen on its first tab.
        assertEquals(0, AppDriver.started(OrderActivity.class).getIntExtra("choosePosition", -1));
        assertTrue(payment.isFinishing());
    }

    @Test
    public void withoutASourceTheResultScreenClosesAtOnce() {
        CashierActivityTest.openApp();
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class,
                new Intent(App.getInstance(), PaymentActivity.class)).setup().get();
        assertTrue(payment.isFinishing());
    }
}
