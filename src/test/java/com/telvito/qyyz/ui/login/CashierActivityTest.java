/*
 * Opens CashierActivity through each NavigationHelper entry point and follows what happens when
 * the Alipay payment is cancelled, refused or paid. Each test checks both the screen that gets
 * started and the order status the server then reports. openApp and address are shared set-up,
 * cashier builds the activity from the intent the app started, and payUnpaid clicks pay and checks
 * the cancelled path. Tests that expect a paid result first switch the server and PayTask to paid.
 */
package com.telvito.qyyz.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.entity.BoxDetailsEntity;
import com.telvito.qyyz.entity.response.DurationEntity;
import com.telvito.qyyz.entity.request.AddressEntity;
import com.telvito.qyyz.entity.response.ConfigEntity;
import com.telvito.qyyz.entity.response.RushEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.PaymentActivity;
import com.telvito.qyyz.ui.order.NewOpenBoxActivity;
import com.telvito.qyyz.ui.order.OrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.api.ApiServiceWrapper;
import app.store.AppPreferences;
import app.store.UserSession;

/** The cashier in its launch modes, each opened through the router method its callers use; the Alipay stand-in answers "cancelled". */
@RunWith(RobolectricTestRunner.class)
public class CashierActivityTest {

    /**
     * Context for every NavigationHelper call; the intent the router starts is read back with
     * AppDriver.started.
     */
    private MainActivity main;
    private ApiServiceWrapper api;

    @Before
    public void setUp() {
        main = openApp();
        api = App.getInstance().getDataManager();
    }

    /** A new account on the app's main screen, on a phone that has the Alipay app. */
    public static MainActivity openApp() {
        AppDriver.server();
        AppDriver.newAccount();
        MainActivity main = AppDriver.startApp();
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "Pay";
        // A resolver for the alipays scheme makes the package manager report the Alipay app as
        // installed, so a lookup for that intent finds a match.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
        return main;
    }

    /** An address of the account at the stand-in, as the address book saves it. */
    public static int address() {
        AddressEntity address = new AddressEntity();
        address.setContacts("Ann");
        address.setPhone("13900000000");
        address.setAddress("1 Main Street");
        address.setProvinceCode("11");
        address.setCityCode("1101");
        address.setAreaCode("110101");
        // Returns the id the server gave the new address, which the address-based cashier calls
        // take as their address argument.
        return App.getInstance().getDataManager().addNewAddress(address).blockingFirst().getData().getId();
    }

    @After
    public void tearDown() {
        UserSession.getInstance().logout();
    }

    /** The cashier the app asked for, once its pay methods are listed (Alipay is the default). */
    static CashierActivity cashier() {
        // Built from the intent the app started, not created directly, so its extras are exactly
        // those the router method put in.
        CashierActivity cashier = Robolectric.buildActivity(CashierActivity.class, AppDriver.started(CashierActivity.class)).setup().get();
        // The methods load asynchronously, so the wait lasts until all five are in the adapter.
        AppDriver.waitUntil("the pay methods", () -> cashier.cashierAdapter.getItemCount() == 5);
        return cashier;
    }

    /** Pays; the payment is cancelled, so the app goes to the unpaid orders. */
    private static int payUnpaid(CashierActivity cashier) {
        cashier.findViewById(R.id.btnPay).performClick();
        Intent orders = AppDriver.started(OrderActivity.class);
        // choosePosition 1 is the order-list position a cancelled payment lands on. The default 0
        // makes a missing extra fail the assertion.
        assertEquals(1, orders.getIntExtra("choosePosition", 0));
        assertEquals(cashier.getString(R.string.text_pay_cancel), AppDriver.lastToast());
        assertTrue(cashier.isFinishing());
        // orderId is read after the click, once the cashier has created the order for this
        // payment.
        return cashier.orderId;
    }

    private String status(int orderId) {
        // The status is asked from the server by order id, so the check does not depend on what
        // the cashier shows.
        return api.fetchBoxDetails(Collections.singletonMap("orderId", String.valueOf(orderId))).blockingFirst().getData().getOrderStatus();
    }

    @Test
    public void aBoxBoughtAtTheCashierStaysUnpaidAndPayAgainPaysTheSameOrder() {
        NavigationHelper.openCashierCoupon(main, "19.80", 1, 2, null, false, new ConfigEntity(), false);
        CashierActivity box = cashier();
        assertEquals("19", ((TextView) box.findViewById(R.id.tvTotal)).getText().toString());
        int orderId = payUnpaid(box);
        assertEquals("1", status(orderId));
        assertEquals("19.80", api.fetchBoxDetails(Collections.singletonMap("orderId", String.valueOf(orderId))).blockingFirst().getData().getOrderPrice());

        // Paying again reopens the cashier in mode 3 with the existing order id, and payUnpaid
        // must return that same id, so no second order is made.
        NavigationHelper.openCashierIndexed(main, 3, "19.80", orderId, "0", 1, "", false, false);
        assertEquals(orderId, payUnpaid(cashier()));
        assertEquals("1", status(orderId));
    }

    @Test
    public void goodsWithAnAddressMakeAnUnpaidOrderThatTheOrderListPaysAgain() {
        int addressId = address();
        NavigationHelper.openCashierAddress(main, "258.00", addressId, 2, 203, 3, "gift", "", false);
        CashierActivity goods = cashier();
        goods.findViewById(R.id.btnPay).performClick();
        // The order list is built for real so that its pay-again button can be clicked.
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, AppDriver.started(OrderActivity.class)).setup().get();
        assertEquals("1", status(goods.orderId));

        // the unpaid goods order's pay button opens the cashier in mode 4 with the order's pay kind
        AppDriver.waitUntil("the unpaid order", () -> orders.findViewById(R.id.btnAgain) != null);
        orders.findViewById(R.id.btnAgain).performClick();
        CashierActivity again = cashier();
        // launchMode and paymentType come from the extras the order list set, 4 and 3 here.
        assertEquals(4, again.launchMode);
        assertEquals(3, again.paymentType);
        assertEquals(goods.orderId, payUnpaid(again));
    }

    /**
     * The very tall screen lets the RecyclerView lay out all five rows at once, so getChildAt
     * reaches each one.
     */
    @Test
    @Config(qualifiers = "w360dp-h4000dp")
    public void theCashierListsEachMethodItHandlesAndAChosenOneStartsAnUnpaidPayment() {
        NavigationHelper.openCashierCoupon(main, "9.90", 1, 1, null, false, new ConfigEntity(), false);
        CashierActivity box = cashier();
        AppDriver.waitUntil("the method rows", () -> box.rvCashier.getChildCount() == 5);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            names.add(((TextView) box.rvCashier.getChildAt(i).findViewById(R.id.tvCashier)).getText().toString());
        }
        assertEquals(Arrays.asList("Alipay", "WeChat Pay", "CMB in WeChat", "CMB in Alipay", "Alipay web pay"), names);

        // Row index 3 is the fourth method in the list above; paying with it loads a pay page in
        // the web view.
        box.rvCashier.getChildAt(3).performClick();
        box.findViewById(R.id.btnPay).performClick();
        AppDriver.waitUntil("the CMB pay page", () -> box.businessEntity != null && box.webView.getVisibility() == View.VISIBLE);
        BoxDetailsEntity order = api.fetchBoxDetails(Collections.singletonMap("orderId", String.valueOf(box.orderId))).blockingFirst().getData();
        // The server records pay type "5" for the method at row 3.
        assertEquals("5", order.getPayType());
        assertEquals("1", order.getOrderStatus());
    }

    @Test
    public void aFlashSaleItemAndAGroupSeatAreOrderedUnpaid() {
        int segment = 0;
        // Keeps the id of the last duration whose salesStatus is "1", and segment stays 0 if none
        // matches. For durations (id 2, "0") and (id 3, "1") it ends as 3.
        for (DurationEntity d : api.getDurations().blockingFirst().getData()) {
            segment = "1".equals(d.getSalesStatus()) ? d.getId() : segment;
        }
        NavigationHelper.openCashierAward(main, "4.90", 1, 1, segment, null);
        CashierActivity award = cashier();
        int seckillOrder = payUnpaid(award);
        assertEquals("1", status(seckillOrder));

        // Only the group activity id, the leader flag and the type are set on the seat.
        RushEntity seat = new RushEntity();
        seat.setGroupActivityId("1");
        seat.setIsLeader("1");
        seat.setType("1");
        NavigationHelper.openCashierRush(main, "19.90", seat);
        int groupOrder = payUnpaid(cashier());
        assertEquals("1", status(groupOrder));
    }

    @Test
    public void anOrderTheServerRefusesLeavesTheCashierOpenToPayAgain() {
        // The coupon argument 999 makes the server refuse the order, so no order id is assigned.
        NavigationHelper.openCashierCoupon(main, "9.90", 1, 1, 999, false, new ConfigEntity(), false);
        CashierActivity box = cashier();
        box.findViewById(R.id.btnPay).performClick();
        AppDriver.waitUntil("the refusal", () -> "coupon not usable for this box".equals(AppDriver.lastToast()));
        // After the refusal the pay button is enabled again and the activity stays open, so the
        // user can retry.
        assertTrue(box.btnPay.isEnabled());
        assertFalse(box.isFinishing());
        assertEquals(0, box.orderId);
    }

    @Test
    public void aPaidBoxGoesOnToOpeningIt() {
        // Both the server and PayTask are set to paid, so the payment result and the server's
        // status agree.
        AppDriver.server().setPaid(true);
        PayTask.setPaid(true);
        NavigationHelper.openCashierCoupon(main, "9.90", 1, 1, null, false, new ConfigEntity(), false);
        CashierActivity box = cashier();
        box.findViewById(R.id.btnPay).performClick();

        Intent open = AppDriver.started(NewOpenBoxActivity.class);
        assertEquals(box.getString(R.string.text_pay_success), AppDriver.lastToast());
        assertEquals(String.valueOf(box.orderId), open.getStringExtra("ORDERID"));
        assertEquals("1", open.getStringExtra("BOXID"));
        assertEquals("5", status(box.orderId)); // paid: its box waits to be opened
        assertTrue(box.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h4000dp")
    public void anOrderPaidInAlipayOpensThePaidOrderOnceAndComingBackDoesNotQueryItAgain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE); // else the home tab asks meanwhile
        AppDriver.server().setPaid(true);
        AppPreferences.setWaitingPayTime(0); // the stand-in's config holds each payment query back 15 s
        NavigationHelper.openCashierAddress(main, "258.00", address(), 1, 203, 1, "", "", false);
        CashierActivity goods = cashier();
        goods.findViewById(R.id.btnPay).performClick();
        AppDriver.started(OrderActivity.class); // ordered unpaid; the order list pays it in mode 4

        // Mode 4 is how the order list pays an existing order, so the same order id goes back to a
        // new cashier.
        NavigationHelper.openCashierIndexed(main, 4, "258.00", goods.orderId, "0", 1, "", false, false);
        ActivityController<CashierActivity> controller = Robolectric.buildActivity(CashierActivity.class, AppDriver.started(CashierActivity.class)).setup();
        CashierActivity cashier = controller.get();
        AppDriver.waitUntil("the method rows", () -> cashier.rvCashier.getChildCount() == 5);
        cashier.rvCashier.getChildAt(4).performClick(); // Alipay web pay: a pay page, then a query on return
        cashier.findViewById(R.id.btnPay).performClick();
        AppDriver.waitUntil("the Alipay pay page", () -> cashier.webView.getVisibility() == View.VISIBLE);

        controller.pause().resume(); // back from Alipay
        assertEquals(3, AppDriver.started(PaymentActivity.class).getIntExtra("sourceState", 0)); // the paid order
        assertEquals(cashier.getString(R.string.text_pay_success), AppDriver.lastToast());

        controller.pause().resume(); // back from the paid order
        assertFalse("the paid order is queried again", cashier.dialogLayer.isShow());
        // Draining the main looper lets any delayed start happen before the check that nothing
        // more was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
