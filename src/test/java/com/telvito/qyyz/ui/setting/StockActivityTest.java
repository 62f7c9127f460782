/*
 * Orders and pays for a box through the API, then opens the stock screen and waits for the box's
 * pick button. It checks that the description carries the order number, and that tapping the
 * button starts NewOpenBoxActivity for the same box. The session is logged out after the test.
 */
package com.telvito.qyyz.ui.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.entity.response.SecResponse;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.NewNoteActivityTest;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.qyyz.ui.order.NewOpenBoxActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiServiceWrapper;
import app.store.UserSession;
import app.util.CommonUtils;

@RunWith(RobolectricTestRunner.class)
public class StockActivityTest {

    @After
    public void tearDown() {
        UserSession.getInstance().logout();
    }

    @Test
    public void aPaidBoxWaitsInTheCabinetAndItsOpenButtonLeadsToOpeningIt() {
        MainActivity main = NewNoteActivityTest.mainLoggedIn();
        ApiServiceWrapper api = App.getInstance().getDataManager();
        // The order is placed and paid for directly through the API, so the stock screen has a
        // paid box to list when it opens.
        SecResponse order = api.saveBoxOrder("2", "2", null, "0").blockingFirst().getData();
        AppDriver.payOrder(order.getId());

        NavigationHelper.openStock(main, 1);
        StockActivity stock = Robolectric.buildActivity(StockActivity.class, AppDriver.started(StockActivity.class)).setup().get();
        // The list loads asynchronously, so the test waits until the pick button both exists and
        // is shown.
        AppDriver.waitUntil("the box", () -> stock.findViewById(R.id.btnPick) != null && stock.findViewById(R.id.btnPick).isShown());
        // The description is text_order_number filled with "2".
        assertEquals(stock.getString(R.string.text_order_number, "2"), ((TextView) stock.findViewById(R.id.tvDescription)).getText().toString());
        CommonUtils.lastTapTime = 0; // the app's tap throttle is static: a tap of the home popups must not drop this one
        stock.findViewById(R.id.btnPick).performClick();

        Intent open = AppDriver.started(NewOpenBoxActivity.class);
        // The started intent carries the box id under BOXID, the same "2" the order used.
        assertEquals("2", open.getStringExtra("BOXID"));
    }
}
