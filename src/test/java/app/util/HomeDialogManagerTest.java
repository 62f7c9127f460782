/*
 * Robolectric tests of the home screen's popups, run against StubServer through AppDriver. Each
 * test starts the app or the home tab, waits until a popup field of the HomeDialogManager
 * singleton is set and shown, taps its controls, then checks the screen started, the server's
 * counts or the popup fields. setUp resets shared state first, and the helpers advance both the
 * looper's virtual clock and the wall clock, since popups show after a delay and their click
 * throttles read real time. Chain tests close each popup to get the next one, so their steps must
 * follow the chain's order.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.LuckyRouletteInfoEntity;
import com.telvito.qyyz.entity.event.HomeEvent;
import com.telvito.qyyz.entity.NotePostEntity;
import com.telvito.qyyz.entity.response.SecResponse;
import com.telvito.qyyz.ui.CommodityActivity;
import com.telvito.qyyz.ui.NewNoteActivity;
import com.telvito.qyyz.ui.home.HomeFragment;
import com.telvito.qyyz.ui.home.HomeFragmentTest;
import com.telvito.qyyz.entity.response.LoginEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.qyyz.ui.setting.MineTabTest;
import com.telvito.qyyz.widget.roulette.RouletteLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import app.api.ApiServiceWrapper;
import app.store.AppPreferences;
import app.store.UserSession;
import per.goweii.anylayer.dialog.DialogLayer;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeDialogManagerTest {

    private StubServer server;
    private HomeDialogManager popups;

    @Before
    public void setUp() {
        // AppDriver.server() also replaces the default EventBus and points api.base.url at the
        // server, so subscribers left by earlier tests' screens get no events here.
        server = AppDriver.server();
        UserSession.getInstance().logout();
        // Dropping the singleton makes getInstance build a new manager whose popup fields all
        // start null, so an assertNull cannot pass or fail on a popup left by another test.
        HomeDialogManager.instance = null;
        popups = HomeDialogManager.getInstance();
    }

    /** Lets the clock run (a popup shows 100 ms after it is asked for) until the popup is up. */
    static DialogLayer shown(String what, Supplier<DialogLayer> popup) {
        // The supplier is read on every pass, not once, because the manager assigns the popup
        // field only when it builds the popup; waitUntil also idles the looper and fails after 15
        // seconds.
        AppDriver.waitUntil(what, () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return popup.get() != null && popup.get().isShow();
        });
        return popup.get();
    }

    /** A tap a second after the last one (the popups' throttles, on the wall clock, let one through per 0.5-1 s). */
    static void click(View view) {
        try {
            // A real sleep, since the throttles compare wall-clock times; idling the looper alone
            // would not move them.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Advancing virtual time by a second lets delayed re-enables, such as a debouncer's, run
        // before the tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        // Runs what the click posted, so the caller sees its effects at once.
        ShadowLooper.idleMainLooper();
    }

    static void click(DialogLayer popup, int id) {
        click(popup.getView(id));
    }

    /** The row views of a list in a popup, once laid out. */
    static RecyclerView rows(DialogLayer popup, int id) {
        RecyclerView list = popup.getView(id);
        // Until the list is laid out it has no child rows, and reading getChildAt(0) would give
        // null.
        AppDriver.waitUntil("the popup's list", () -> list.getChildCount() > 0);
        return list;
    }

    /** The picture of a welfare list item: the list shows daily box, group buy, coupons, cards. */
    static View welfareItem(DialogLayer wool, int position) {
        RecyclerView list = rows(wool, R.id.rv_wool_welfare);
        // The item must be scrolled into view and the looper run, or
        // findViewHolderForAdapterPosition returns null for it. With every switch on, position 0
        // is the daily box and 2 the coupons; with coupons off, the list has 3 items and position
        // 2 is the draw cards.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return ((android.view.ViewGroup) list.findViewHolderForAdapterPosition(position).itemView).getChildAt(0);
    }

    /** The home tab of the app started logged out (so no popup chain), past the login screen that start opened. */
    private static HomeFragment homeLoggedOut() {
        HomeFragment home = HomeFragmentTest.startHome();
        // Empties the queue of started activities, so a later startedScreen or nextStarted sees
        // only the screens this test's taps start.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the one-click login the logged-out start asked for
        }
        return home;
    }

    /** The home tab started logged out, then a fresh account logged in (AppDriver.login keeps the switches the start set). */
    private static HomeFragment homeSignedIn() {
        HomeFragment home = homeLoggedOut();
        // Eight digits from the clock give a fresh number for each call: a remainder of 42 is
        // padded to "00000042", giving "13700000042".
        AppDriver.login("137" + String.format("%08d", System.nanoTime() % 100000000));
        return home;
    }

    @Test
    public void afterStartEachPopupOfTheChainFollowsTheOneClosedBefore() {
        LoginEntity me = AppDriver.newAccount();
        // Ten beans are sent before the start, so the wheel shows one spin left, as asserted
        // below.
        server.beans(me.getPhone(), 10); // one spin of the wheel
        AppDriver.startApp();
        DialogLayer notice = shown("the system notice", () -> popups.systemNoticeDialog);
        assertEquals(View.VISIBLE, notice.getView(R.id.iv_notice_img_small).getVisibility());
        // Closing each popup is what opens the next one: notice, daily box, full refund, coupons,
        // draw cards, then the wheel.
        click(notice, R.id.iv_close);
        click(shown("the daily box offer", () -> popups.newPlayerGiftAutoDialog), R.id.iv_close);
        click(shown("the full refund", () -> popups.allMoneyReturnAutoDialog), R.id.iv_close);
        click(shown("the coupons to claim", () -> popups.couponAutoDialog), R.id.iv_close);
        click(shown("the draw cards to claim", () -> popups.anewDrawCardAutoDialog), R.id.iv_close);
        DialogLayer wheel = shown("the lucky wheel", () -> popups.luckyRouletteDialog);
        TextView spinsLeft = wheel.getView(R.id.tv_surplus_times);
        assertEquals("1", spinsLeft.getText().toString());

        click(wheel, R.id.tv_draw_award);
        // The prize dialog is a plain Dialog, not a manager field, so the latest dialog is polled,
        // half a second of virtual time per pass, while the wheel turns.
        AppDriver.waitUntil("the prize", () -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return ShadowDialog.getLatestDialog().findViewById(R.id.tv_award_name) != null;
        });
        Dialog prize = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) prize.findViewById(R.id.tv_award_name)).getText().toString().startsWith("You got"));
        assertEquals("0", spinsLeft.getText().toString());
        click(prize.findViewById(R.id.tv_draw_award));
        // With the count at 0 the prize's button closes the wheel too, and the manager clears its
        // field.
        assertNull("no spin left: the wheel closes with the prize", popups.luckyRouletteDialog);
    }

    @Test
    @Config(qualifiers = "w360dp-h4000dp") // the mine tab's whole menu laid out
    public void theWeChatWelfareQrCodeOpensFromTheHomeButtonAndFromTheMineTab() {
        HomeFragment home = homeSignedIn();
        click(home.requireView().findViewById(R.id.iv_wx_welfare));
        DialogLayer qr = shown("the QR code", () -> popups.wxQrcodeDialog);
        assertEquals(View.VISIBLE, qr.getView(R.id.iv_icon).getVisibility());
        click(qr, R.id.iv_close);
        // Closing clears the field, so the second shown call below can only pass on a popup the
        // mine tab opens.
        assertNull(popups.wxQrcodeDialog);

        MainActivity main = (MainActivity) home.requireActivity();
        click(main.findViewById(R.id.layoutSetting));
        AppDriver.waitUntil("the mine tab", () -> MineTabTest.find(main.getWindow().getDecorView(), main.getString(R.string.text_add_wechat)) != null);
        MineTabTest.tile(main, main.getString(R.string.text_add_wechat));
        shown("the QR code from the mine tab", () -> popups.wxQrcodeDialog);
    }

    @Test
    public void aSecondStartTheSameDayPassesTheNoticeAndTheFullRefundBy() {
        AppDriver.newAccount();
        AppDriver.startApp();
        click(shown("the system notice", () -> popups.systemNoticeDialog), R.id.iv_close);
        click(shown("the daily box offer", () -> popups.newPlayerGiftAutoDialog), R.id.iv_close);
        click(shown("the full refund", () -> popups.allMoneyReturnAutoDialog), R.id.iv_close);
        click(shown("the coupons to claim", () -> popups.couponAutoDialog), R.id.iv_close);
        click(shown("the draw cards to claim", () -> popups.anewDrawCardAutoDialog), R.id.iv_close);

        // The same day's second start skips the notice and the full refund, so the daily box is
        // followed directly by the coupons.
        AppDriver.startApp();
        click(shown("the daily box offer again", () -> popups.newPlayerGiftAutoDialog), R.id.iv_close);
        shown("the coupons again", () -> popups.couponAutoDialog);
        assertNull(popups.systemNoticeDialog);
        assertNull(popups.allMoneyReturnAutoDialog);
    }

    @Test
    public void theWoolButtonsDailyBoxOffersTheFirstBoxAndItsBuyOpensTheBox() {
        HomeFragment home = homeSignedIn();
        click(home.requireView().findViewById(R.id.iv_wool));
        DialogLayer wool = shown("the welfare list", () -> popups.woolWelfareDialog);
        click(welfareItem(wool, 0));
        DialogLayer offer = shown("the daily box offer", () -> popups.newPlayerGiftDialog);
        click(offer, R.id.iv_immediately_buy);
        Intent next = AppDriver.nextStarted("the box detail");
        assertEquals(CommodityActivity.class.getName(), next.getComponent().getClassName());
        // Position 0 of the welfare list leads to the first box: the offer's buy passes the box
        // with id 1 and hides the offer.
        assertEquals(1, ((BoxEntity) next.getSerializableExtra("boxData")).getId());
        assertTrue(!offer.isShow());
    }

    @Test
    public void couponsAreClaimedOneThenAllAndAClaimedOneOpensItsBox() {
        HomeFragment home = homeSignedIn();
        click(home.requireView().findViewById(R.id.iv_wool));
        click(welfareItem(shown("the welfare list", () -> popups.woolWelfareDialog), 2));
        DialogLayer coupons = shown("the coupons", () -> popups.couponDialog);
        RecyclerView list = rows(coupons, R.id.rv_coupon_list);
        View claimAll = coupons.getView(R.id.iv_all_draw);
        assertTrue(claimAll.isEnabled());

        // A selected ivObtain marks a coupon not yet claimed; after the claim the first row turns
        // unselected while the second stays selected.
        click(list.getChildAt(0).findViewById(R.id.ivObtain));
        AppDriver.waitUntil("the first coupon claimed", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return !list.getChildAt(0).findViewById(R.id.ivObtain).isSelected();
        });
        assertEquals(home.getString(R.string.text_obtain_success), AppDriver.lastToast());
        assertTrue(list.getChildAt(1).findViewById(R.id.ivObtain).isSelected());
        // The count is read from the server through the app's API, blocking, and two coupons
        // remain after this claim.
        assertEquals(2, (int) App.getInstance().getDataManager().getCouponCount().blockingFirst().getData());

        click(claimAll);
        AppDriver.waitUntil("every coupon claimed", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The claim-all button turns disabled once nothing is left, and the server count drops
            // to 0.
            return !claimAll.isEnabled();
        });
        assertEquals(0, (int) App.getInstance().getDataManager().getCouponCount().blockingFirst().getData());

        // On a claimed coupon the same button no longer claims: it opens the coupon's box and
        // closes the popup.
        click(list.getChildAt(0).findViewById(R.id.ivObtain));
        Intent next = HomeFragmentTest.startedScreen("the coupon's box");
        assertEquals(CommodityActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(!coupons.isShow());
    }

    @Test
    public void drawCardsAreClaimedOneThenAll() {
        HomeFragment home = homeSignedIn();
        AppPreferences.setSwitchCoupon(false); // the coupon entry leaves the welfare list; the draw cards (picked switch) stay
        click(home.requireView().findViewById(R.id.iv_wool));
        DialogLayer wool = shown("the welfare list", () -> popups.woolWelfareDialog);
        assertEquals(3, rows(wool, R.id.rv_wool_welfare).getAdapter().getItemCount());
        click(welfareItem(wool, 2));
        DialogLayer cards = shown("the draw cards", () -> popups.anewDrawCardDialog);
        RecyclerView list = rows(cards, R.id.rv_card);
        View claimAll = cards.getView(R.id.iv_one_key_draw);

        click(list.getChildAt(0).findViewById(R.id.ivObtain));
        AppDriver.waitUntil("the first card claimed", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Both must hold: one card left on the server and claim-all enabled again, so the tap
            // below is not swallowed.
            return App.getInstance().getDataManager().getCardCount().blockingFirst().getData() == 1 && claimAll.isEnabled();
        });
        click(claimAll);
        AppDriver.waitUntil("every card claimed", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return !claimAll.isEnabled();
        });
        assertEquals(0, (int) App.getInstance().getDataManager().getCardCount().blockingFirst().getData());
    }

    @Test
    public void theNoticesPictureTakesItsRewardOnceAndOpensItsBox() {
        LoginEntity me = AppDriver.newAccount();
        AppDriver.startApp();
        DialogLayer notice = shown("the system notice", () -> popups.systemNoticeDialog);
        click(notice, R.id.iv_notice_img_small);
        Intent next = HomeFragmentTest.startedScreen("the notice's box");
        assertEquals(CommodityActivity.class.getName(), next.getComponent().getClassName());
        // The notice's picture leads to box 2, and the server then credits 10 beans to the
        // account.
        assertEquals(2, next.getIntExtra("boxId", 0));
        // Polled because the reward is sent by a separate request that answers after the box
        // screen starts.
        AppDriver.waitUntil("the reward", () -> server.beans(me.getPhone(), null) == 10);

    }

    @Test
    public void theFullRefundPictureOpensItsBox() {
        AppDriver.newAccount();
        AppDriver.startApp();
        click(shown("the system notice", () -> popups.systemNoticeDialog), R.id.iv_close);
        click(shown("the daily box offer", () -> popups.newPlayerGiftAutoDialog), R.id.iv_close);
        click(shown("the full refund", () -> popups.allMoneyReturnAutoDialog), R.id.iv_notice_img_small);
        Intent next = HomeFragmentTest.startedScreen("the full refund's box");
        assertEquals(CommodityActivity.class.getName(), next.getComponent().getClassName());
        // The full refund's picture leads to box 3, the same box the floating promo's refund opens
        // below.
        assertEquals(3, next.getIntExtra("boxId", 0));
    }

    @Test
    public void theFloatingPromoAsksALoggedOutUserToLogInAndOpensTheFullRefund() {
        HomeFragment home = homeLoggedOut();
        AppDriver.waitUntil("the floating promo", () -> home.floatWinImage.getVisibility() == View.VISIBLE);
        // The floating promo shows with its countdown even before login; a tap while logged out
        // starts only the login screen.
        assertEquals(View.VISIBLE, home.floatWinCountdown.getVisibility());
        click(home.floatWinImage);
        assertTrue(HomeFragmentTest.startedScreen("the login").getComponent().getClassName().endsWith("LoginActivity"));

        AppDriver.login("136" + String.format("%08d", System.nanoTime() % 100000000));
        click(home.floatWinImage);
        DialogLayer refund = shown("the full refund", () -> popups.allMoneyReturnDialog);
        click(refund, R.id.iv_notice_img_small);
        assertEquals(3, HomeFragmentTest.startedScreen("the full refund's box").getIntExtra("boxId", 0));
    }

    @Test
    public void afterAPaidDailyBoxTheRedRainLeadsToTheNextBoxsPurchase() {
        MainActivity main = (MainActivity) homeLoggedOut().requireActivity();
        AppDriver.login("135" + String.format("%08d", System.nanoTime() % 100000000));
        ApiServiceWrapper api = App.getInstance().getDataManager();
        // Creates an order for box 1, pays it, then sets the server back to unpaid, so the home
        // tab treats the daily box as bought once and offers the next box.
        SecResponse order = api.saveBoxOrder("1", "1", null, "0").blockingFirst().getData();
        AppDriver.payOrder(order.getId());
        server.setPaid(false);

        click(main.findViewById(R.id.layoutSetting));
        // Leaving the home tab and returning resumes it, and the resume is what triggers the red
        // rain and then the offer.
        click(main.findViewById(R.id.layoutHome)); // the home tab resumes
        DialogLayer offer = shown("the next box's offer after the red rain", () -> popups.systemNoticeDialog);
        // This offer has its close button hidden, so the only way out is its buy button.
        assertEquals(View.GONE, offer.getView(R.id.iv_close).getVisibility());
        click(offer, R.id.tv_go_buy);
        Intent next = HomeFragmentTest.startedScreen("the purchase");
        assertEquals(NewNoteActivity.class.getName(), next.getComponent().getClassName());
        // The purchase screen gets the next box through POST_DATA, with box id "1".
        assertEquals("1", ((NotePostEntity) next.getSerializableExtra("POST_DATA")).getBoxId());
    }

    @Test
    public void theCouponAndCardCountersOpenTheirClaimPopupsWhoseRowsStopRefreshingOnceClosed() {
        HomeFragment home = homeSignedIn();
        click(home.layoutCoupon);
        DialogLayer coupons = shown("the coupons to claim", () -> popups.couponDialog);
        RecyclerView couponRows = rows(coupons, R.id.rv_coupon_list);
        click(coupons, R.id.iv_close);
        // Checked right after close: a popup whose rows kept refreshing would still change its
        // list.
        assertNoRowRefreshFor2Seconds(couponRows);
        click(home.layoutDraw);
        DialogLayer cards = shown("the draw cards to claim", () -> popups.anewDrawCardDialog);
        RecyclerView cardRows = rows(cards, R.id.rv_card);
        click(cards, R.id.iv_close);
        assertNoRowRefreshFor2Seconds(cardRows);
    }

    /** The rows' once-a-second refresh (their countdowns) sends no change to the list of a closed popup. */
    private static void assertNoRowRefreshFor2Seconds(RecyclerView list) {
        int[] changes = new int[1];
        // Registered only after close, so only changes sent while closed are counted.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                changes[0]++;
            }
        });
        long end = System.currentTimeMillis() + 2000;
        // waitUntil idles the main looper on each pass, so any refresh the rows post in these two
        // real seconds would run and be counted.
        AppDriver.waitUntil("two seconds", () -> System.currentTimeMillis() > end);
        assertEquals(0, changes[0]);
    }

    /** The test's own subscriber: the home tab's popup chain goes on by these events. */
    public static class ChainSteps {
        /**
         * Filled on the main thread by EventBus and read there by waitUntil, in the order the
         * events were posted.
         */
        final List<HomeEvent> posted = new ArrayList<>();

        @Subscribe
        public void onStep(HomeEvent event) {
            posted.add(event);
        }
    }

    @Test
    public void withTheServerOutOfReachTheChainPassesTheFullRefundAndTheWheelsDrawGivesItsControlsBack() throws IOException {
        String reachable = System.getProperty("api.base.url");
        int closed;
        // Port 0 asks the system for a free port; closing the socket at the block's end leaves a
        // loopback port that nothing listens on, so connections to it are refused.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = free.getLocalPort();
        }
        try {
            // this app's first request fixes its base URL: a loopback port that refuses connections
            System.setProperty("api.base.url", "http://127.0.0.1:" + closed + "/");
            ChainSteps chain = new ChainSteps();
            // setUp gave a fresh default EventBus, so this subscriber sees only the events of this
            // test.
            EventBus.getDefault().register(chain);
            popups.loadAllMoneyReturn(RuntimeEnvironment.getApplication(), false);
            AppDriver.waitUntil("the step after the full refund", () -> chain.posted.size() == 1);
            // A failed load does not stop the chain: it posts exactly one event, of type 5, for
            // the next step.
            assertEquals(5, chain.posted.get(0).getType());

            // A plain activity gives the wheel and its controls a context without showing any
            // popup.
            Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
            RouletteLayout wheel = new RouletteLayout(screen);
            TextView draw = new TextView(screen);
            ImageView close = new ImageView(screen);
            // A single empty award is enough for the draw to start its request.
            popups.startRouletteAward(wheel, draw, close, Collections.singletonList(new LuckyRouletteInfoEntity.MhBigWheelAwardVoListBean()));
            // Both controls are disabled as soon as the draw starts, before any answer arrives.
            assertTrue(!draw.isEnabled() && !close.isEnabled());
            AppDriver.waitUntil("the wheel's controls back", () -> draw.isEnabled() && close.isEnabled());
            AppDriver.waitUntil("the network warning", () -> screen.getString(R.string.text_network_error).equals(AppDriver.lastToast()));
        } finally {
            // Restored even when an assertion fails, so later tests in the JVM reach the server
            // again; setUp set the property, so the saved value is not null.
            System.setProperty("api.base.url", reachable);
        }
    }
}
