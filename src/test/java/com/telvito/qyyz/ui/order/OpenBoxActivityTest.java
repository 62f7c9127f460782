/*
 * Checks the single-box reveal screen. The test buys and pays one box 2, opens it through the data
 * manager as the cabinet does, and hands the returned prize to the screen through
 * NavigationHelper. It then checks that the screen reveals that prize's name and that its button
 * leads to the cabinet.
 */
package com.telvito.qyyz.ui.order;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.entity.OrderBoxEntity;
import com.telvito.qyyz.entity.response.SecResponse;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.qyyz.ui.setting.StockActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiServiceWrapper;
import app.store.UserSession;

@RunWith(RobolectricTestRunner.class)
public class OpenBoxActivityTest {

    @Before
    public void setUp() {
        AppDriver.server();
    }

    @After
    public void tearDown() {
        UserSession.getInstance().logout();
    }

    @Test
    public void aBoxOpenedFromTheCabinetRevealsItsPrizeAfterTheAnimation() {
        AppDriver.newAccount();
        MainActivity main = AppDriver.startApp();
        ApiServiceWrapper api = App.getInstance().getDataManager();
        SecResponse order = api.saveBoxOrder("2", "1", null, "0").blockingFirst().getData();
        AppDriver.payOrder(order.getId());
        // the cabinet's open call (StockPresenter.openBox), whose prize the screen reveals
        OrderBoxEntity prize = api.openBox(new OrderBoxEntity("2")).blockingFirst().getData();

        NavigationHelper.openOpenBox(main, prize);
        OpenBoxActivity open = Robolectric.buildActivity(OpenBoxActivity.class, AppDriver.started(OpenBoxActivity.class)).setup().get();
        // The prize layout is shown only after the opening animation, so waiting on it waits out
        // the animation.
        AppDriver.waitUntil("the prize", () -> open.findViewById(R.id.layout).isShown());
        // The name shown must be the goods name from the open call, not another draw.
        assertEquals(prize.getGoodsName(), ((TextView) open.findViewById(R.id.name)).getText().toString());

        // The button starts the cabinet on index 0, and the reveal screen finishes so it does not
        // stay behind the cabinet.
        open.findViewById(R.id.open).performClick();
        assertEquals(0, AppDriver.started(StockActivity.class).getIntExtra(StockActivity.indexExtraKey, -1));
        assertEquals(true, open.isFinishing());
    }
}
