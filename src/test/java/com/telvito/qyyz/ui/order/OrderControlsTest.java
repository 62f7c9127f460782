/*
 * Each test walks one screen flow at the phone size set on the class. Controls are touched through
 * AppDriver.touch or checked with assertTappable, and the result is read from the intent AppDriver
 * recorded as started, or from the screen's own state. The open helper builds any activity from
 * its recorded intent, and text reads a TextView. The static tap throttle is cleared before
 * touches that could follow another tap too closely.
 */
package com.telvito.qyyz.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.entity.NotePostEntity;
import com.telvito.qyyz.entity.OrderBoxEntity;
import com.telvito.qyyz.entity.response.ConfigEntity;
import com.telvito.qyyz.entity.response.SecResponse;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.NewNoteActivity;
import com.telvito.qyyz.ui.login.CashierActivity;
import com.telvito.qyyz.ui.login.CashierActivityTest;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.qyyz.ui.mall.PreviewActivity;
import com.telvito.qyyz.ui.setting.StockActivity;
import com.telvito.qyyz.widget.openBoxView.OpenBoxView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.api.ApiServiceWrapper;
import app.store.UserSession;
import app.util.CommonUtils;

/** The purchase, order, cabinet and opening screens' controls at a 360x640 dp phone's size: each shows inside the window with room for a finger, and a touch on it does its job. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderControlsTest {

    @Before
    public void setUp() {
        AppDriver.server();
    }

    @After
    public void tearDown() {
        UserSession.getInstance().logout();
    }

    /**
     * Builds the given screen from the last intent recorded for it, so the screen sees the extras
     * the app passed.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, AppDriver.started(screen)).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void thePayButtonsAndEachPayMethodShowAndATouchMakesTheOrder() {
        MainActivity main = CashierActivityTest.openApp();
        // The purchase screen is opened for box 1 with a count of 1.
        NavigationHelper.openNewNote(main, "1", "1", false, "");
        NewNoteActivity note = open(NewNoteActivity.class);
        // The total is filled only after the price loads, and the pay button is touched after
        // that.
        AppDriver.waitUntil("the price", () -> text(note, R.id.allPrice).length() > 0);
        assertEquals("Pay", text(note, R.id.btnPay));
        AppDriver.touch(note.findViewById(R.id.btnPay));
        assertEquals(1, AppDriver.started(OrderActivity.class).getIntExtra("choosePosition", 0)); // cancelled: the unpaid orders

        // The cashier opens with a total of 19.80, which the whole and decimal views check below.
        NavigationHelper.openCashierCoupon(main, "19.80", 1, 2, null, false, new ConfigEntity(), false);
        CashierActivity cashier = open(CashierActivity.class);
        RecyclerView methods = cashier.findViewById(R.id.rvCashier);
        // All rows must be laid out, not just present in the adapter, so that getChildAt(1)
        // returns a real row.
        AppDriver.waitUntil("each pay method laid out", () -> methods.getAdapter() != null
                && methods.getAdapter().getItemCount() > 1 && methods.getChildCount() == methods.getAdapter().getItemCount());
        // Touching row 1 and then row 0 checks that each touch moves the selection, not just the
        // first one.
        AppDriver.touch(methods.getChildAt(1));
        assertEquals(1, cashier.cashierAdapter.getSelectedPosition());
        AppDriver.touch(methods.getChildAt(0));
        assertEquals(0, cashier.cashierAdapter.getSelectedPosition());
        int[] whole = new int[2];
        int[] decimals = new int[2];
        cashier.tvTotal.getLocationInWindow(whole);
        cashier.tvHalf.getLocationInWindow(decimals);
        // The whole part must end at or before the start of the decimals. For example, "19" at x
        // 100 with width 40 ends at 140, so ".80" must start at 140 or later.
        assertTrue("19 before .80", whole[0] + cashier.tvTotal.getWidth() <= decimals[0]);
        AppDriver.touch(cashier.btnPay);
        // As with the purchase screen, paying here ends on the orders screen's unpaid tab.
        assertEquals(1, AppDriver.started(OrderActivity.class).getIntExtra("choosePosition", 0));
    }

    @Test
    public void anOrdersCancelAndTheCabinetsPickUpShowAndATouchDoesTheirJob() {
        AppDriver.newAccount();
        MainActivity main = AppDriver.startApp();
        ApiServiceWrapper api = App.getInstance().getDataManager();
        // An unpaid order gives the orders list a row whose details screen offers a cancel button.
        api.saveBoxOrder("2", "2", null, "0").blockingFirst();
        NavigationHelper.openOrder(main, 0);
        OrderActivity orders = open(OrderActivity.class);
        AppDriver.waitUntil("the order", () -> orders.findViewById(R.id.tvSerial) != null);
        // Touching the row's layout opens the order's details screen.
        AppDriver.touch(orders.findViewById(R.id.layout));
        BoxDetailsActivity details = open(BoxDetailsActivity.class);
        AppDriver.waitUntil("the order", () -> text(details, R.id.orderState).length() > 0);
        assertEquals("Cancel", text(details, R.id.left));
        AppDriver.touch(details.findViewById(R.id.left));
        // The cancel is done when the state text reads "cancelled".
        AppDriver.waitUntil("the cancelled order", () -> text(details, R.id.orderState).equals("cancelled"));

        SecResponse paid = api.saveBoxOrder("2", "1", null, "0").blockingFirst().getData();
        AppDriver.payOrder(paid.getId());
        // A paid box opened through the data manager leaves one goods in the cabinet to pick up.
        api.openBox(new OrderBoxEntity("2")).blockingFirst();
        NavigationHelper.openStock(main, 0);
        StockActivity stock = open(StockActivity.class);
        AppDriver.waitUntil("the goods", () -> stock.findViewById(R.id.btnSell) != null && stock.findViewById(R.id.btnSell).isShown());
        assertEquals("Pick up", text(stock, R.id.btnSell));
        // The static tap throttle is cleared so the pick-up touch is not dropped after the earlier
        // touches.
        CommonUtils.lastTapTime = 0;
        AppDriver.touch(stock.findViewById(R.id.btnSell));
        // The pick-up opens the preview screen with commodity mode 1.
        assertEquals(1, AppDriver.started(PreviewActivity.class).getIntExtra("commodityMode", 0)); // the pick-up
    }

    @Test
    public void theOpenButtonsShowAndATouchOpensTheBoxes() {
        StockActivity stock = NewOpenBoxActivityTest.cabinetWithPaidBoxes("1");
        AppDriver.touch(stock.findViewById(R.id.btnPick));
        NewOpenBoxActivity spin = open(NewOpenBoxActivity.class);
        RecyclerView strip = spin.findViewById(R.id.autoPollRecyclerView);
        AppDriver.waitUntil("the goods strip", () -> strip.getAdapter().getItemCount() > 8);
        AppDriver.touch(spin.findViewById(R.id.openBox));
        NewOpenBoxActivityTest.playUntil("the prize", () -> spin.findViewById(R.id.stopLayout).isShown());
        assertTrue(text(spin, R.id.shopName).length() > 0);
        // The redraw button is only checked for its place and size; it is not touched.
        AppDriver.assertTappable(spin.findViewById(R.id.bgAgain));
        AppDriver.touch(spin.findViewById(R.id.cancel));
        // Cancel returns to the cabinet on index 0.
        assertEquals(0, AppDriver.started(StockActivity.class).getIntExtra(StockActivity.indexExtraKey, -1));

        SecResponse three = App.getInstance().getDataManager().saveBoxOrder("2", "3", null, "1").blockingFirst().getData();
        AppDriver.payOrder(three.getId());
        // The multi-open screen is started from the cabinet screen, for a freshly paid order of
        // three boxes.
        NavigationHelper.openOpenBoxByFlag(stock, true, "3", three.getId(), "2", false, false);
        CommonUtils.lastTapTime = 0;
        OpenMoreBoxActivity more = open(OpenMoreBoxActivity.class);
        OpenBoxView box = more.findViewById(R.id.openViews);
        AppDriver.waitUntil("the title", () -> box.subtitle.getText().length() > 0);
        AppDriver.touch(box.btn);
        ViewGroup grid = more.findViewById(R.id.addView);
        NewOpenBoxActivityTest.playUntil("the grid", () -> grid.isShown() && grid.getChildCount() > 0);
        AppDriver.touch(grid.findViewById(R.id.once_Again)); // buy again: the box's purchase screen
        assertEquals("2", ((NotePostEntity) AppDriver.started(NewNoteActivity.class).getSerializableExtra("POST_DATA")).getBoxId());
        // The grid's cabinet button opens the cabinet on index 0.
        AppDriver.touch(grid.findViewById(R.id.myStock));
        assertEquals(0, AppDriver.started(StockActivity.class).getIntExtra(StockActivity.indexExtraKey, -1));
    }
}
