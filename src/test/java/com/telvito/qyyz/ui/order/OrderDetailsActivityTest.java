/*
 * Drives a goods order from creation to receipt through the API wrapper, then checks the order
 * detail screen against it. The test creates an address and pays for the first goods of the first
 * box fetched with argument 2. It has the AppDriver server ship the order to the logged-in phone,
 * then opens the detail screen from the intent the order list produces. setUp touches
 * AppDriver.server() before every test and tearDown logs the session out, so no test inherits a
 * login from the one before.
 */
package com.telvito.qyyz.ui.order;

import static com.telvito.qyyz.ui.order.BoxDetailsActivityTest.text;
import static org.junit.Assert.assertEquals;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.entity.response.PayEntity;
import com.telvito.qyyz.entity.request.AddressEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiServiceWrapper;
import app.store.UserSession;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {

    @Before
    public void setUp() {
        AppDriver.server();
    }

    @After
    public void tearDown() {
        UserSession.getInstance().logout();
    }

    @Test
    public void aShippedGoodsOrderIsConfirmedReceivedFromItsDetail() {
        AppDriver.newAccount();
        MainActivity main = AppDriver.startApp();
        ApiServiceWrapper api = App.getInstance().getDataManager();
        AddressEntity address = new AddressEntity();
        address.setContacts("Ann");
        address.setPhone("13900000000");
        address.setProvinceCode("11");
        address.setCityCode("1101");
        address.setAreaCode("110101");
        address.setAddress("1 Lake Road");
        // The new address id feeds pay below, so the order carries this address and the screen can
        // show "1 Lake Road".
        int addressId = api.addNewAddress(address).blockingFirst().getData().getId();
        int goodsId = api.getBoxList(2).blockingFirst().getData().get(0).getGoodsVos().get(0).getId();
        PayEntity order = api.pay(addressId, 1, goodsId, 1, "").blockingFirst().getData();
        AppDriver.payOrder(order.getId());
        // Shipping needs the paid order id and the session's phone, so payOrder must run first for
        // the state to read "shipped".
        AppDriver.server().ship(UserSession.getInstance().getLoginEntity().getPhone(), order.getId());

        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class,
                BoxDetailsActivityTest.detailsFromTheOrderList(main, OrderDetailsActivity.class)).setup().get();
        // The detail screen fills in after its data arrives; an empty state text means it has not
        // arrived yet, so the assertions wait for it.
        AppDriver.waitUntil("the order", () -> text(details, R.id.orderState).length() > 0);
        assertEquals("shipped", text(details, R.id.orderState));
        assertEquals("1 Lake Road", text(details, R.id.addressDel));
        assertEquals(details.getString(R.string.text_confirm_receipt), text(details, R.id.right));

        // Tapping the right-hand button confirms receipt: the state turns to "finished" and the
        // same button then shows text_again.
        AppDriver.click(details, R.id.right);
        AppDriver.waitUntil("the finished order", () -> text(details, R.id.orderState).equals("finished"));
        assertEquals(details.getString(R.string.text_again), text(details, R.id.right));
    }
}
