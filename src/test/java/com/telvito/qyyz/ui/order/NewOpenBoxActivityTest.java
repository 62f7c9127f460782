/*
 * Tests the spinning single-box open screen: a paid open from the cabinet, the trial open from the
 * home tab, a redraw with a free-draw card and its two-to-one pick, and a refused open. Shared
 * helpers set up the state each test needs and are reused by the other tests in this package.
 * cabinetWithPaidBoxes buys and pays boxes and opens the cabinet, openTrialFromHome starts the
 * trial. playUntil moves Robolectric's paused main-looper clock while polling, because the strip,
 * the sounds and the reveal all run on delayed callbacks. press sends a real down/up touch pair
 * instead of performClick.
 */
package com.telvito.qyyz.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.entity.StockEntity;
import com.telvito.qyyz.entity.response.GiftEntity;
import com.telvito.qyyz.entity.response.SecResponse;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.home.HomeFragment;
import com.telvito.qyyz.ui.home.HomeFragmentTest;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.qyyz.ui.setting.StockActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.api.ApiServiceWrapper;
import app.util.CommonUtils;
import app.store.UserSession;

@RunWith(RobolectricTestRunner.class)
public class NewOpenBoxActivityTest {

    @Before
    public void setUp() {
        // The server is brought up before each test so that every app call the test makes has
        // something to answer it.
        AppDriver.server();
    }

    @After
    public void tearDown() {
        UserSession.getInstance().logout();
    }

    /** Buys and pays count boxes of box 2 through the app's own calls, then opens the cabinet's box page. */
    static StockActivity cabinetWithPaidBoxes(String count) {
        // A fresh account keeps this test's orders and cabinet goods apart from those of other
        // tests.
        AppDriver.newAccount();
        MainActivity main = AppDriver.startApp();
        ApiServiceWrapper api = App.getInstance().getDataManager();
        // saveBoxOrder takes the box id first and the count second, so this buys count boxes of
        // box 2, and payOrder then marks the order paid.
        SecResponse order = api.saveBoxOrder("2", count, null, "0").blockingFirst().getData();
        AppDriver.payOrder(order.getId());
        NavigationHelper.openStock(main, 1);
        StockActivity stock = Robolectric.buildActivity(StockActivity.class, AppDriver.started(StockActivity.class)).setup().get();
        // The pick button must be shown and not just laid out, which means the cabinet's box list
        // has loaded.
        AppDriver.waitUntil("the box", () -> stock.findViewById(R.id.btnPick) != null && stock.findViewById(R.id.btnPick).isShown());
        // the host has no sound: from here on its players play a short sound and report its end, as a phone
        // does (the home tab's looping music, made before, stays silent: the host's looping doubles its events)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        CommonUtils.lastTapTime = 0; // the app's tap throttle is static: a tap of the home popups must not drop the next one
        return stock;
    }

    /** Waits while the screen's clock runs on: its sounds and the goods strip move with the clock. */
    static void playUntil(String what, BooleanSupplier condition) {
        AppDriver.waitUntil(what, () -> {
            // Each check advances the main looper by 100 ms before testing the condition; without
            // this, delayed runnables such as the strip's scrolling and the sound-end callbacks
            // would never run, and the condition would never change.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    static void press(View button) {
        // The down and up events share one timestamp and the point (1, 1) inside the view, so the
        // gesture counts as a tap. Unlike performClick, it goes through the view's touch handling.
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void openingAPaidBoxFromTheCabinetShowsAPrizeOfThatBox() {
        StockActivity stock = cabinetWithPaidBoxes("1");
        stock.findViewById(R.id.btnPick).performClick();
        NewOpenBoxActivity open = Robolectric.buildActivity(NewOpenBoxActivity.class, AppDriver.started(NewOpenBoxActivity.class)).setup().get();
        RecyclerView strip = open.findViewById(R.id.autoPollRecyclerView);
        // More than 8 goods in the strip's adapter marks the strip as loaded.
        AppDriver.waitUntil("the goods strip", () -> strip.getAdapter().getItemCount() > 8);

        press(open.findViewById(R.id.openBox));
        TextView prize = open.findViewById(R.id.shopName);
        playUntil("the prize", () -> prize.getText().length() > 0);

        List<String> goods = new ArrayList<>();
        // Every level's goods are gathered because a paid open may draw from any level of box 2,
        // not only the top one.
        for (GiftEntity level : App.getInstance().getDataManager().getBoxList(2).blockingFirst().getData()) {
            for (GiftEntity.GoodsVosBean g : level.getGoodsVos()) {
                goods.add(g.getName());
            }
        }
        // On failure, the message shows the prize next to the whole list of goods it was checked
        // against.
        assertTrue(prize.getText() + " in " + goods, goods.contains(prize.getText().toString()));
    }

    /** The trial open of the box the home tab shows, started from home, with its goods strip loaded. */
    private static NewOpenBoxActivity openTrialFromHome(HomeFragment home) {
        // The home layout is toggled before the player is tapped.
        HomeFragmentTest.click(home.requireView().findViewById(R.id.layoutToggle));
        HomeFragmentTest.click(home.openPlayer);
        // The short sound is set only after the home clicks, so the home tab's looping player
        // stays silent.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        NewOpenBoxActivity open = Robolectric.buildActivity(NewOpenBoxActivity.class, AppDriver.started(NewOpenBoxActivity.class)).setup().get();
        RecyclerView strip = open.findViewById(R.id.autoPollRecyclerView);
        AppDriver.waitUntil("the goods strip", () -> strip.getAdapter().getItemCount() > 8);
        return open;
    }

    @Test
    @Config(qualifiers = "w1000dp-h800dp") // the slot the prize lands in is on screen when the prize comes
    public void theGoodsStripStopsOnTheGoodsThePrizeShows() {
        AppDriver.newAccount();
        HomeFragment home = HomeFragmentTest.startHome();
        // The box id is that of the page the home carousel currently shows, which is the box the
        // trial opens.
        int boxId = home.boxAdapter.getItem(home.vpBox.getCurrentItem()).getId();
        NewOpenBoxActivity open = openTrialFromHome(home);
        RecyclerView strip = open.findViewById(R.id.autoPollRecyclerView);
        // the trial's prize is a goods of the top level; the prize lands five slots past the first one
        // shown when the click sound ends: press while those slots show other goods
        List<String> top = new ArrayList<>();
        // Level 0 of the box list is the top level.
        App.getInstance().getDataManager().getBoxList(boxId).blockingFirst().getData().get(0).getGoodsVos().forEach(g -> top.add(g.getName()));
        playUntil("other goods where the prize may land", () -> {
            // For example, with the first visible position at 12, positions 17 to 22 are checked.
            // Any slot not yet laid out, or any slot already showing a top-level goods, fails the
            // check and the clock runs on.
            int first = ((LinearLayoutManager) strip.getLayoutManager()).findFirstVisibleItemPosition();
            for (int i = first + 5; i <= first + 10; i++) {
                View slot = strip.getLayoutManager().findViewByPosition(i);
                if (slot == null || top.contains(((TextView) slot.findViewById(R.id.title)).getText().toString())) {
                    return false;
                }
            }
            return true;
        });

        press(open.findViewById(R.id.openBox));
        // The stop layout is shown once the strip has come to rest and the prize is revealed.
        playUntil("the strip at rest", () -> open.findViewById(R.id.stopLayout).isShown());
        // the strip stops with the prize's slot a quarter of the screen from its left edge
        View stopped = strip.findChildViewUnder(strip.getWidth() / 4f + 1, strip.getHeight() / 2f);
        String prize = ((TextView) open.findViewById(R.id.shopName)).getText().toString();
        assertTrue(prize + " in " + top, top.contains(prize));
        // The slot under the stop point must carry the same title as the revealed prize, which
        // ties the strip's resting place to the draw.
        assertEquals(prize, ((TextView) stopped.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void theTrialOpenFromHomeSpinsToAGoodsOfTheTopLevel() {
        AppDriver.newAccount();
        HomeFragment home = HomeFragmentTest.startHome();
        int boxId = home.boxAdapter.getItem(home.vpBox.getCurrentItem()).getId();
        NewOpenBoxActivity open = openTrialFromHome(home);

        press(open.findViewById(R.id.openBox));
        TextView prize = open.findViewById(R.id.shopName);
        playUntil("the trial prize", () -> prize.getText().length() > 0);
        // the trial draws from the top level (星耀) alone
        GiftEntity top = App.getInstance().getDataManager().getBoxList(boxId).blockingFirst().getData().get(0);
        // The exact goods is checked, not just membership: the trial always yields the first goods
        // of the top level.
        assertEquals("星耀", top.getPrizeRank());
        assertEquals(top.getGoodsVos().get(0).getName(), prize.getText().toString());
    }

    @Test
    public void aDrawCardOpensAgainAndThe2To1PickKeepsTheChosenGoods() {
        StockActivity stock = cabinetWithPaidBoxes("1");
        // The card is claimed before the open screen starts, so the screen shows its redraw button
        // (iv_cong).
        App.getInstance().getDataManager().postCard(Arrays.asList(2)).blockingFirst(); // claims box 2's free-draw card
        stock.findViewById(R.id.btnPick).performClick();
        NewOpenBoxActivity open = Robolectric.buildActivity(NewOpenBoxActivity.class, AppDriver.started(NewOpenBoxActivity.class)).setup().get();
        View again = open.findViewById(R.id.iv_cong);
        RecyclerView strip = open.findViewById(R.id.autoPollRecyclerView);
        // a press before the goods strip has loaded closes the screen as offline
        AppDriver.waitUntil("the card's button and the goods strip", () -> again.isShown() && strip.getAdapter().getItemCount() > 8);
        press(open.findViewById(R.id.openBox));
        playUntil("the first prize", () -> open.findViewById(R.id.stopLayout).isShown());
        // The first prize is kept to compare with the pick dialog's left-hand goods later.
        String first = ((TextView) open.findViewById(R.id.shopName)).getText().toString();

        // The redraw button readies a second draw, and the next press spins the strip again.
        again.performClick();
        press(open.findViewById(R.id.openBox));
        // the pick is looked for among the shown dialogs: the latest one may be a loading dialog
        playUntil("the 2-to-1 pick", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.goodsName1) != null));
        // The dialog that holds goodsName1 is fetched.
        Dialog pick = AppDriver.shownDialog("the 2-to-1 pick", R.id.goodsName1);
        // The left side of the pick holds the first prize and the right side the fresh draw.
        assertEquals(first, ((TextView) pick.findViewById(R.id.goodsName1)).getText().toString());
        String fresh = ((TextView) pick.findViewById(R.id.goodsName2)).getText().toString();
        pick.findViewById(R.id.dialogEnter).performClick();
        // Confirming with nothing chosen only raises this toast; the dialog stays open.
        assertEquals("请选择物品", AppDriver.lastToast());
        // Choosing the right-hand side selects the fresh goods before confirming.
        pick.findViewById(R.id.rightLayout).performClick();
        pick.findViewById(R.id.dialogEnter).performClick();
        // Both conditions are needed: the dialog must be gone and the reveal shown, with the kept
        // goods in it.
        playUntil("the kept goods", () -> !pick.isShowing() && open.findViewById(R.id.stopLayout).isShown());
        assertEquals(fresh, ((TextView) open.findViewById(R.id.shopName)).getText().toString());
        // the cabinet holds the fresh goods; the first one is given up
        List<StockEntity.DataBean> cabinet = App.getInstance().getDataManager().getStock(goodsPage()).blockingFirst().getData().getData();
        // Exactly one entry is expected, since the two draws from one box and one card leave a
        // single goods in the cabinet.
        assertEquals(1, cabinet.size());
        assertEquals(fresh, cabinet.get(0).getName());
    }

    /**
     * Builds the first page of 20 cabinet goods, which is enough for the few goods these tests
     * win.
     */
    static Map<String, String> goodsPage() {
        Map<String, String> page = new HashMap<>();
        page.put("pageNo", "1");
        page.put("pageSize", "20");
        return page;
    }

    @Test
    public void aBoxNoLongerInTheCabinetFailsToOpenAndTheScreenCloses() {
        AppDriver.newAccount();
        MainActivity main = AppDriver.startApp();
        // the cabinet's open button for box 1, of which this account holds none (opened elsewhere meanwhile)
        NavigationHelper.openNewOpenBox(main, "1", -1, false, false);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // No box was bought, so the screen is opened for a box this account does not hold.
        NewOpenBoxActivity open = Robolectric.buildActivity(NewOpenBoxActivity.class, AppDriver.started(NewOpenBoxActivity.class)).setup().get();
        RecyclerView strip = open.findViewById(R.id.autoPollRecyclerView);
        AppDriver.waitUntil("the goods strip", () -> strip.getAdapter().getItemCount() > 8);

        press(open.findViewById(R.id.openBox));
        // The clock runs until the screen finishes itself after the server refuses the open.
        playUntil("the refusal", open::isFinishing);
        assertEquals("no unopened box 1", AppDriver.lastToast());
    }
}
