/*
 * Tests the screen that opens several boxes of one paid order at once. openAndPress opens the
 * screen the way the purchase screens do, waits for its title, and presses the open button. The
 * test then checks the result grid, the cabinet totals through the data manager, and the grid's
 * buttons. Other tests cover an unpaid order, which gets an error dialog leading to the cabinet,
 * and a redraw with a free-draw card, which shows a single goods.
 */
package com.telvito.qyyz.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.entity.StockEntity;
import com.telvito.qyyz.entity.response.GiftEntity;
import com.telvito.qyyz.entity.response.SecResponse;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.qyyz.ui.setting.StockActivity;
import com.telvito.qyyz.widget.openBoxView.OpenBoxThreeView;
import com.telvito.qyyz.widget.openBoxView.OpenBoxView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.api.ApiServiceWrapper;
import app.util.CommonUtils;
import app.store.UserSession;

@RunWith(RobolectricTestRunner.class)
public class OpenMoreBoxActivityTest {

    @Before
    public void setUp() {
        AppDriver.server();
    }

    @After
    public void tearDown() {
        UserSession.getInstance().logout();
    }

    @Test
    public void threeBoxesOpenedAtOnceFillTheGridAndTheCabinet() {
        AppDriver.newAccount();
        MainActivity main = AppDriver.startApp();
        ApiServiceWrapper api = App.getInstance().getDataManager();
        // Three boxes of box 2 are bought in one order.
        SecResponse order = api.saveBoxOrder("2", "3", null, "1").blockingFirst().getData();
        AppDriver.payOrder(order.getId());

        OpenMoreBoxActivity open = openAndPress(main, order);
        ViewGroup grid = open.findViewById(R.id.addView);
        NewOpenBoxActivityTest.playUntil("the grid", () -> grid.isShown() && grid.getChildCount() > 0);

        List<StockEntity.DataBean> cabinet = api.getStock(NewOpenBoxActivityTest.goodsPage()).blockingFirst().getData().getData();
        // Counts are summed, not entries, because one cabinet entry may hold several of the same
        // goods. For example, two of one goods and one of another give entries of 2 and 1, and a
        // total of 3.
        int won = 0;
        for (StockEntity.DataBean goods : cabinet) {
            won += goods.getCount();
        }
        assertEquals(3, won);
        // One OpenBoxThreeView holds all three results. On failure, the message dumps the grid's
        // view tree.
        assertTrue(AppDriver.tree(grid), findAll(grid, OpenBoxThreeView.class).size() == 1);
        List<BigDecimal> prices = new ArrayList<>();
        for (GiftEntity level : api.getBoxList(2).blockingFirst().getData()) {
            for (GiftEntity.GoodsVosBean goods : level.getGoodsVos()) {
                // Trailing zeros are stripped because BigDecimal.equals also compares scale: 29.90
                // (scale 2) and 29.9 (scale 1) differ until both become 29.9.
                prices.add(new BigDecimal(goods.getPriceCash()).stripTrailingZeros());
            }
        }
        // Each of the three price views must show a price of some goods of box 2.
        for (int id : new int[]{R.id.tvPrice0, R.id.tvPrice1, R.id.tvPrice2}) {
            BigDecimal shown = new BigDecimal(((TextView) grid.findViewById(id)).getText().toString());
            assertTrue(shown + " in " + prices, prices.contains(shown.stripTrailingZeros()));
        }
        grid.findViewById(R.id.myStock).performClick();
        // The grid's cabinet button opens the cabinet on index 0.
        assertEquals(0, AppDriver.started(StockActivity.class).getIntExtra(StockActivity.indexExtraKey, -1));
    }

    /** The multi-open screen for a paid order, as the purchase screens open it once such an order is paid, with its open button pressed. */
    private static OpenMoreBoxActivity openAndPress(MainActivity main, SecResponse order) {
        // The short sound is set before the screen is created, so its players report their end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        NavigationHelper.openOpenBoxByFlag(main, true, "3", order.getId(), "2", false, false);
        Intent started = AppDriver.started(OpenMoreBoxActivity.class);
        CommonUtils.lastTapTime = 0; // the app's tap throttle is static: a tap of the home popups must not drop this open
        OpenMoreBoxActivity open = Robolectric.buildActivity(OpenMoreBoxActivity.class, started).setup().get();
        OpenBoxView box = open.findViewById(R.id.openViews);
        // The title is filled only once the box data has loaded, and the press waits for it.
        AppDriver.waitUntil("the title", () -> box.subtitle.getText().length() > 0);
        NewOpenBoxActivityTest.press(box.btn);
        return open;
    }

    /**
     * Walks the tree depth-first and includes the view itself. A view that is not a ViewGroup ends
     * the loop at once, through the loop's condition.
     */
    static List<View> findAll(View view, Class<?> type) {
        List<View> out = new ArrayList<>();
        if (type.isInstance(view)) {
            out.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(findAll(((ViewGroup) view).getChildAt(i), type));
        }
        return out;
    }

    @Test
    public void anUnpaidOrderCannotBeOpenedAndTheErrorDialogLeadsToTheCabinet() {
        AppDriver.newAccount();
        MainActivity main = AppDriver.startApp();
        SecResponse order = App.getInstance().getDataManager().saveBoxOrder("2", "3", null, "1").blockingFirst().getData();

        NavigationHelper.openOpenBoxByFlag(main, true, "3", order.getId(), "2", false, false);
        // Nothing presses the open button here, because the unpaid order already raises the error
        // dialog as the screen sets up.
        OpenMoreBoxActivity open = Robolectric.buildActivity(OpenMoreBoxActivity.class, AppDriver.started(OpenMoreBoxActivity.class)).setup().get();
        AppDriver.shownDialog("the error dialog", R.id.myStock).findViewById(R.id.myStock).performClick();
        // From the error dialog, the cabinet opens on index 1, unlike the index 0 that the grid's
        // button uses after a successful open.
        assertEquals(1, AppDriver.started(StockActivity.class).getIntExtra(StockActivity.indexExtraKey, -1));
        assertTrue(open.isFinishing());
    }

    @Test
    public void aSingleGoodsDrawnAgainWithACardShowsTheCabinetButtonAndBackCloses() {
        AppDriver.newAccount();
        MainActivity main = AppDriver.startApp();
        ApiServiceWrapper api = App.getInstance().getDataManager();
        SecResponse order = api.saveBoxOrder("2", "3", null, "1").blockingFirst().getData();
        AppDriver.payOrder(order.getId());
        // The card is claimed before the open, so the grid's redraw button can be enabled.
        api.postCard(Arrays.asList(2)).blockingFirst(); // claims box 2's free-draw card
        OpenMoreBoxActivity open = openAndPress(main, order);
        ViewGroup grid = open.findViewById(R.id.addView);
        // The redraw button becomes enabled only after the grid's results are in.
        NewOpenBoxActivityTest.playUntil("the grid's redraw button", () -> grid.isShown() && grid.findViewById(R.id.again).isEnabled());
        // The first result view is kept so that its replacement can be detected by identity.
        View firstResult = grid.getChildAt(0);

        grid.findViewById(R.id.again).performClick();
        // The redraw tap and the next press come back to back, so the static tap throttle is
        // cleared between them.
        CommonUtils.lastTapTime = 0;
        NewOpenBoxActivityTest.press(((OpenBoxView) open.findViewById(R.id.openViews)).btn);
        View single = open.findViewById(R.id.singleView);
        // The redraw is done when the single view is shown and the grid's first child is no longer
        // the kept view.
        NewOpenBoxActivityTest.playUntil("the redrawn goods", () -> single.isShown() && grid.getChildAt(0) != firstResult);
        assertTrue("the cabinet button of the redrawn goods is shown", single.findViewById(R.id.myStock).isShown());
        // Back is sent straight to the activity, and the screen is expected to finish rather than
        // stay.
        open.onBackPressed();
        assertTrue("back closes the screen", open.isFinishing());
    }
}
