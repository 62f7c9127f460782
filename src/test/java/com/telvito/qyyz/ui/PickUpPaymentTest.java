/*
 * Follows a pick-up from the cabinet to its result. A free-postage default address is saved first.
 * Goods 103 then opens in preview mode, and buy followed by pay leads to a checkout with payType
 * 1. Confirming there places the order without a cashier, and the result screen shows the pick-up
 * state, the orderGet text and a link to the cabinet.
 */
package com.telvito.qyyz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.qyyz.ui.mall.MallTest;
import com.telvito.qyyz.ui.mall.PreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PickUpPaymentTest {

    /** The cabinet's goods open the detail in pick-up mode; a free-postage pick-up places the order and shows its result. */
    @Test
    public void aFreePostagePickUpFromTheCabinetShowsThePickedUpResult() {
        MainActivity main = MallTest.openMall();
        // A default address in province 11, so the checkout should show no postage charge.
        ProcessActivityTest.address("11", "1101", "110101", 1);
        // Opens goods 103 in preview mode, with 1 and false passed as they stand.
        NavigationHelper.openPreviewMode(main, 103, 1, false);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, AppDriver.nextStarted("the detail")).setup().get();
        // The option's attribute arrives by request, and the buy and pay taps need it.
        AppDriver.waitUntil("the price of the option", () -> preview.attribute != null);
        AppDriver.click(preview, R.id.tvBuy);
        AppDriver.click(preview, R.id.tvPay);
        Intent checkout = AppDriver.nextStarted("the pick-up");
        // payType 1 is the value the detail sends when opened in pick-up mode.
        assertEquals(1, checkout.getIntExtra("payType", 0));
        ProcessActivity process = Robolectric.buildActivity(ProcessActivity.class, checkout).setup().get();
        AppDriver.waitUntil("the free postage", () -> "免运费".equals(process.tvPostage.getText().toString()));
        // The count row is hidden for a pick-up, so the quantity cannot change.
        assertEquals(View.GONE, process.layoutCount.getVisibility());

        AppDriver.click(process, R.id.btnConfirm);
        // The confirm button is disabled as soon as it is tapped, before the order comes back.
        assertFalse(process.btnConfirm.isEnabled());
        AppDriver.waitUntil("the order", () -> process.isFinishing());
        Intent result = AppDriver.nextStarted("the result");
        assertEquals(PaymentActivity.class.getName(), result.getComponent().getClassName());
        // sourceState 3 marks the pick-up result, where a payment gives 1.
        assertEquals(3, result.getIntExtra("sourceState", 0));

        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, result).setup().get();
        assertEquals(payment.getString(R.string.text_pick_success), ((TextView) payment.findViewById(R.id.tvState)).getText().toString());
        // The result screen shows the orderGet extra exactly as it was passed.
        assertEquals(result.getStringExtra("orderGet"), ((TextView) payment.findViewById(R.id.tvBuild)).getText().toString());
        assertEquals(View.VISIBLE, payment.findViewById(R.id.tvStock).getVisibility());
        AppDriver.click(payment, R.id.tvStock);
        assertEquals("com.telvito.qyyz.ui.setting.StockActivity", AppDriver.nextStarted("the cabinet").getComponent().getClassName());
    }
}
