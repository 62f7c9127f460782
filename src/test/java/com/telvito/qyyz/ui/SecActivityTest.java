/*
 * Opens the flash-sale detail screen straight from an intent, using a real item taken from the
 * running session's page of the flash-sale screen. It checks that the box name and price are
 * shown, and that pay starts the cashier with launch mode 5 and the full amount. A second screen,
 * built from the same item with its price set to "0", must only raise the amount-error toast.
 */
package com.telvito.qyyz.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.entity.response.RushEntity;
import com.telvito.qyyz.gdw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecActivityTest {

    /** No screen starts SecActivity; it is opened with the item extra its callers' router uses ("secBoxData"). */
    @Test
    public void confirmShowsTheServersItemAndPayGoesToTheCashierButAZeroPriceIsRefused() {
        KillerActivity killer = KillerActivityTest.openFromHome();
        RushFragment[] on = new RushFragment[1];
        // The one-element array lets the lambda keep the page it found, and waitUntil polls until
        // the page at the active position exists.
        AppDriver.waitUntil("the running session's items", () -> (on[0] = KillerActivityTest.page(killer, killer.activePosition)) != null);
        RushEntity item = on[0].adapter.getItem(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecActivity.class).putExtra("secBoxData", item);
        SecActivity sec = Robolectric.buildActivity(SecActivity.class, intent).setup().get();
        assertEquals(item.getBoxName(), ((TextView) sec.findViewById(R.id.tvBox)).getText().toString());
        // The test expects only the whole part, "19", here, while the cashier below gets the full
        // "19.90" from the same item.
        assertEquals("19", ((TextView) sec.findViewById(R.id.tvPositive)).getText().toString());
        sec.findViewById(R.id.btnPay).performClick();
        Intent cashier = AppDriver.nextStarted("the cashier");
        assertEquals(5, cashier.getIntExtra("launchMode", 0));
        assertEquals("19.90", cashier.getStringExtra("orderAmount"));

        item.setSeckillPrice("0");
        // The same intent is reused with its extra replaced, so this screen differs from the first
        // one only in the zero price.
        SecActivity free = Robolectric.buildActivity(SecActivity.class, intent.putExtra("secBoxData", item)).setup().get();
        free.findViewById(R.id.btnPay).performClick();
        // No cashier start is checked here; the refusal shows only as the toast.
        assertEquals(free.getString(R.string.hint_amount_error), AppDriver.lastToast());
    }
}
