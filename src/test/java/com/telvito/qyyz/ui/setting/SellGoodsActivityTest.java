/*
 * Sells a goods item from the cabinet and checks the result. The test creates an account, pays for
 * a box order and opens the box so that one goods item sits in the cabinet. It then opens the sell
 * screen with that item, sells one, and checks three things: the bean balance rises by the item's
 * csFb, the cabinet is empty, and the success screen shows the amount. A second sell screen built
 * before the refresh then tries the same sale and must be refused.
 */
package com.telvito.qyyz.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.entity.OrderBoxEntity;
import com.telvito.qyyz.entity.StockEntity;
import com.telvito.qyyz.entity.response.SecResponse;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiServiceWrapper;
import app.store.UserSession;

@RunWith(RobolectricTestRunner.class)
public class SellGoodsActivityTest {

    @Before
    public void setUp() {
        AppDriver.server();
    }

    @After
    public void tearDown() {
        UserSession.getInstance().logout();
    }

    /**
     * Returns the first page of the cabinet, at most 20 entries, by unwrapping the response's data
     * twice. An empty list means the cabinet has nothing in it.
     */
    private static List<StockEntity.DataBean> cabinet(ApiServiceWrapper api) {
        Map<String, String> page = new HashMap<>();
        page.put("pageNo", "1");
        page.put("pageSize", "20");
        return api.getStock(page).blockingFirst().getData().getData();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aGoodsOfTheCabinetSellsForItsBeansOnce() {
        AppDriver.newAccount();
        MainActivity main = AppDriver.startApp();
        ApiServiceWrapper api = App.getInstance().getDataManager();
        // Ordering, paying and opening the box in this order is what puts the goods into the
        // cabinet; each call blocks until it finishes.
        SecResponse order = api.saveBoxOrder("2", "1", null, "0").blockingFirst().getData();
        AppDriver.payOrder(order.getId());
        api.openBox(new OrderBoxEntity("2")).blockingFirst();
        StockEntity.DataBean goods = cabinet(api).get(0);
        String phone = UserSession.getInstance().getLoginEntity().getPhone();
        // The bean balance before the sale, used as the baseline for the check after it.
        int beans = AppDriver.server().beans(phone, null);

        // nothing in the app starts this screen: it is opened with the cabinet's goods, as its intent asks
        Intent intent = new Intent(main, SellGoodsActivity.class).putExtra(SellGoodsActivity.SellGoodsCompanion.getDataKey(), goods);
        SellGoodsActivity sell = Robolectric.buildActivity(SellGoodsActivity.class, intent).setup().get();
        assertEquals(goods.getName(), text(sell, R.id.mtitle));
        // After one tap the count reads 1, and the total equals a single item's csFb.
        AppDriver.click(sell, R.id.add);
        assertEquals("one in the cabinet, one to sell", "1", text(sell, R.id.number));
        assertEquals(String.valueOf(goods.getCsFb()), text(sell, R.id.allPrice));
        AppDriver.click(sell, R.id.enter);

        Intent success = AppDriver.started(SuccessSellGoodsActivity.class);
        // The balance rises by exactly one item's csFb, and the sold item leaves the cabinet.
        assertEquals(beans + goods.getCsFb(), AppDriver.server().beans(phone, null));
        assertTrue(cabinet(api).isEmpty());
        SuccessSellGoodsActivity done = Robolectric.buildActivity(SuccessSellGoodsActivity.class, success).setup().get();
        assertEquals(String.valueOf(goods.getCsFb()), text(done, R.id.number));

        // the same goods again, from a screen opened before the sale: the stand-in refuses, the screen stays
        SellGoodsActivity stale = Robolectric.buildActivity(SellGoodsActivity.class, intent).setup().get();
        // Built from the same intent, the second screen still believes the item is there; the
        // server refuses the sale, and the screen shows the refusal as a toast and stays open.
        AppDriver.click(stale, R.id.enter);
        AppDriver.waitUntil("the refusal", () -> "only 0 of this goods in the cabinet".equals(AppDriver.lastToast()));
        assertEquals(false, stale.isFinishing());
    }
}
