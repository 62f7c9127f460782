/*
 * Opens PreviewActivity for a goods id through NavigationHelper.openPreview and checks the
 * signed-in and signed-out flows. open returns only once the activity's attribute field is set,
 * which the price views depend on. Signed in, the collect button adds and removes an entry in the
 * server's collection, and buy shows an option panel. That panel's pay button starts
 * ProcessActivity with the chosen SKU, name and count. Signed out, the service and collect buttons
 * both lead to login, and id 0 makes the screen show an error toast and finish.
 */
package com.telvito.qyyz.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.entity.response.AttributeEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.ProcessActivity;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.store.UserSession;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {

    /** The goods detail, opened as the mall's goods rows open it, with the price of its preselected option shown. */
    public static PreviewActivity open(MainActivity mall, int goodsId) {
        NavigationHelper.openPreview(mall, goodsId);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, AppDriver.nextStarted("the goods detail")).setup().get();
        AppDriver.waitUntil("the price of the option", () -> preview.attribute != null);
        return preview;
    }

    /** The goods in the user's collection, as the server keeps it. */
    static int collected() {
        // Counts the first page of ten only, which is enough while a test holds at most one
        // collected item.
        return App.getInstance().getDataManager().getCollection(1, 10).blockingFirst().getData().getData().size();
    }

    @Test
    public void detailShowsTheOptionPriceCollectsUncollectsAndBuysOnToCheckout() {
        MainActivity mall = MallTest.openMall();
        PreviewActivity preview = open(mall, 103);
        assertEquals("Desk figure", preview.tvProduct.getText().toString());
        // The price is split into a whole part and decimals, here "59" and ".00".
        assertEquals("59", preview.tvStart.getText().toString());
        assertEquals(".00", preview.tvEnd.getText().toString());

        for (int id : new int[]{R.id.layoutBack, R.id.layoutService, R.id.layoutCollect, R.id.tvBuy}) {
            // The resource entry name labels each check, so a failure names the view it concerns.
            AppDriver.assertTappable(preview.getResources().getResourceEntryName(id), preview.findViewById(id));
        }
        AppDriver.click(preview, R.id.layoutCollect);
        AppDriver.waitUntil("collected", () -> preview.ivCollect.isSelected());
        // The collected goods id is read back from the server, not from the screen.
        assertEquals(103, App.getInstance().getDataManager().getCollection(1, 10).blockingFirst().getData().getData().get(0).getGoodsId());
        AppDriver.click(preview, R.id.layoutCollect);
        AppDriver.waitUntil("uncollected", () -> !preview.ivCollect.isSelected());
        assertEquals(0, collected());

        // No intent is read between this tap and the pay tap, so the next one read is expected to
        // be the checkout.
        AppDriver.click(preview, R.id.layoutService); // the customer-service stand-in opens nothing
        AppDriver.click(preview, R.id.tvBuy);
        // Buy opens the option panel in place instead of starting another screen.
        assertEquals(View.VISIBLE, preview.layoutParams.getVisibility());
        for (int id : new int[]{R.id.layoutClose, R.id.tvPlus, R.id.tvPay}) {
            AppDriver.assertTappable(preview.getResources().getResourceEntryName(id), preview.findViewById(id));
        }
        AppDriver.click(preview, R.id.tvPay);
        Intent checkout = AppDriver.nextStarted("the checkout");
        assertEquals(ProcessActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals(103, ((AttributeEntity) checkout.getSerializableExtra("paySku")).getId());
        assertEquals("Desk figure", checkout.getStringExtra("payCommodity"));
        // The count defaults to 1 when the plus button is not tapped.
        assertEquals(1, checkout.getIntExtra("payCount", 0));
        assertEquals(3, checkout.getIntExtra("payType", 0));
    }

    @Test
    public void signedOutTheDetailAsksForLoginAndAMissingIdClosesIt() {
        MainActivity mall = MallTest.openMall();
        PreviewActivity preview = open(mall, 101);
        // Logging out after open means the screen already loaded while signed in.
        UserSession.getInstance().logout();
        AppDriver.click(preview, R.id.layoutService);
        assertEquals("com.telvito.qyyz.ui.login.LoginActivity", AppDriver.nextStarted("the login").getComponent().getClassName());
        AppDriver.click(preview, R.id.layoutCollect);
        // The second login intent is taken here so the later nextStarted reads the detail for id
        // 0.
        AppDriver.nextStarted("the login");
        assertFalse(preview.ivCollect.isSelected());

        NavigationHelper.openPreview(mall, 0);
        PreviewActivity lost = Robolectric.buildActivity(PreviewActivity.class, AppDriver.nextStarted("the detail")).setup().get();
        assertEquals(lost.getString(R.string.error_commodity_lost), AppDriver.lastToast());
        // A missing id makes the screen finish itself after the toast.
        assertTrue(lost.isFinishing());
    }
}
