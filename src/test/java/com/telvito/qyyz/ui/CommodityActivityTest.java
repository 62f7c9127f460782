/*
 * Tests for the box detail screen, reached from the home carousel, by box id through
 * NavigationHelper, or from a fresh account. open builds the screen with the Choreographer paused
 * and waitFor advances the clock a few frames at a time, since this screen's layout never lets the
 * looper go idle. The tests follow a user: view the prizes, switch to another box, open the buy
 * dialog and reach the purchase screen. They also check login for logged-out users, the server's
 * error for an unknown id, the wish dialog, and that the main controls are large enough to tap.
 */
package com.telvito.qyyz.ui;

import static com.telvito.qyyz.ui.home.HomeFragmentTest.click;
import static com.telvito.qyyz.ui.home.HomeFragmentTest.startHome;
import static com.telvito.qyyz.ui.home.HomeFragmentTest.startedScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.NotePostEntity;
import com.telvito.qyyz.entity.WishEntity;
import com.telvito.qyyz.entity.response.CaseEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.home.HomeFragment;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.qyyz.ui.mall.PreviewActivity;
import com.telvito.qyyz.widget.dialog.BoxDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;

import app.store.UserSession;

/** Box detail (CommodityActivity), opened from the home carousel. */
@RunWith(RobolectricTestRunner.class)
public class CommodityActivityTest {

    @Before
    public void setUp() {
        // Starts or reuses the shared server and clears EventBus subscribers from earlier tests'
        // screens.
        AppDriver.server();
    }

    @After
    public void tearDown() {
        frames(); // the frame lets the looper's plain messages through, ButterKnife's click re-enable among them
        // Logs out after running the frames, so the next test does not start with this test's
        // account.
        UserSession.getInstance().logout();
    }

    /**
     * Opens the box detail the app asked for. Its notarization badge sets its layout params on every
     * layout pass, so each layout asks for the next: with Robolectric's frames running at once the
     * looper never goes idle. With the Choreographer paused, a frame runs only as the clock moves (frames()).
     */
    public static CommodityActivity open(Intent detail) {
        // Fails at once if the intent is for another screen, rather than timing out later.
        assertEquals(CommodityActivity.class.getName(), detail.getComponent().getClassName());
        // From here on, frames run only when the clock is advanced, as frames() does.
        ShadowChoreographer.setPaused(true);
        CommodityActivity box = Robolectric.buildActivity(CommodityActivity.class, detail).setup().get();
        // laid out too: a row of a list whose answer is not laid out yet is missing, or has no position to tap
        waitFor("the prizes and the boxes", () -> laidOut(box.rvProduct) && laidOut(box.rvTurn));
        return box;
    }

    private static boolean laidOut(RecyclerView list) {
        // A list counts as ready only once it has rows and no adapter changes are waiting for a
        // layout.
        return list.getChildCount() > 0 && !list.hasPendingAdapterUpdates();
    }

    /** A few frames' time: lays the views out. */
    public static void frames() {
        for (int i = 0; i < 3; i++) {
            // 17 milliseconds is about one 60 Hz frame, so three steps move the clock 51
            // milliseconds and let each pending frame and its messages run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        }
    }

    /** AppDriver.waitUntil with frames: a pending layout holds the looper's plain messages back until its frame runs. */
    public static void waitFor(String what, java.util.function.BooleanSupplier condition) {
        // Runs frames before each check, because while the Choreographer is paused a waiting
        // layout holds back the looper's plain messages.
        AppDriver.waitUntil(what, () -> {
            frames();
            return condition.getAsBoolean();
        });
    }

    private static HomeFragment homeOpeningTheShownBox() {
        HomeFragment home = startHome();
        // The pager's first child is the RecyclerView inside it. The shown page is found by its
        // adapter position, because child indexes do not match pages.
        int position = home.vpBox.getCurrentItem();
        click(((RecyclerView) home.vpBox.getChildAt(0)).findViewHolderForAdapterPosition(position).itemView);
        return home;
    }

    @Test
    public void aCarouselBoxShowsItsPrizesSwitchesBoxAndBuys() {
        // A fresh, logged-in account, so the buy flow further on does not ask for login.
        AppDriver.newAccount();
        HomeFragment home = homeOpeningTheShownBox();
        // Read before the detail opens, so its name can be compared with the detail's title.
        BoxEntity shown = home.boxAdapter.getItem(home.vpBox.getCurrentItem());
        CommodityActivity box = open(startedScreen("the box detail"));
        assertEquals(shown.getName(), box.tvAction.getText().toString());
        assertEquals(box.productAdapter.getItem(0).getName(), box.tvCommodity.getText().toString());
        assertTrue(box.mBanner.getAdapter().getRealCount() > 0);

        // The first row of the prize list opens the preview for the first prize.
        click(box.rvProduct.getChildAt(0));
        Intent preview = startedScreen("the goods preview");
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(box.productAdapter.getItem(0).getId(), preview.getIntExtra("commodityId", 0));

        // Chooses a box other than the shown one: if the first box in the list is the shown box,
        // index 1 is used, otherwise index 0.
        int other = box.turnAdapter.getItem(0).getId() == shown.getId() ? 1 : 0;
        BoxEntity next = box.turnAdapter.getItem(other);
        String firstPrize = box.productAdapter.getItem(0).getName();
        // Called directly rather than through click, so the looper does not run before the title
        // is checked.
        box.rvTurn.getChildAt(other).performClick();
        assertEquals(next.getName(), box.tvAction.getText().toString()); // read before the looper runs: the first
        // box's details, asked for on resume, may answer after the switch's and write its name again
        waitFor("the other box's prizes", () -> !box.productAdapter.getItem(0).getName().equals(firstPrize));

        click(box.btnOpen);
        waitFor("the box dialog", () -> AppDriver.dialog(box, "BoxDialog") != null);
        BoxDialog dialog = (BoxDialog) AppDriver.dialog(box, "BoxDialog");
        RecyclerView params = dialog.requireView().findViewById(R.id.rvParam);
        waitFor("the open options", () -> params.getChildCount() > 1);
        // Selects the agreement toggle if it is off, because the open options below need it.
        if (!dialog.toggleAgree.isSelected()) {
            click(dialog.requireView().findViewById(R.id.layoutBox));
        }
        // The option at position 1 is expected to buy 3, as the POST_DATA count shows.
        click(params.getChildAt(1));
        Intent note = startedScreen("the purchase screen");
        assertEquals(NewNoteActivity.class.getName(), note.getComponent().getClassName());
        NotePostEntity post = (NotePostEntity) note.getSerializableExtra("POST_DATA");
        // The purchase is for the box switched to, not the one first opened.
        assertEquals(String.valueOf(next.getId()), post.getBoxId());
        assertEquals("3", post.getCount());
    }

    @Test
    public void loggedOutBuyingAsksForLogin() {
        // No account is made here and the previous test logged out in tearDown, so buying has to
        // ask for login.
        homeOpeningTheShownBox();
        CommodityActivity box = open(startedScreen("the box detail"));
        click(box.btnOpen);
        assertTrue(startedScreen("login").getComponent().getClassName().endsWith("LoginActivity"));
    }

    @Test
    public void openedByIdItLoadsTheBoxAndAnUnknownBoxShowsTheServersMessage() {
        MainActivity main = AppDriver.startApp();
        // Asks the server directly for box 3, so the checks below do not depend on fixed names or
        // prices.
        CaseEntity big = App.getInstance().getDataManager().getTargetBox(3).blockingFirst().getData();
        NavigationHelper.openCommodity(main, 3);
        CommodityActivity box = open(startedScreen("the box detail"));
        waitFor("the box's name", () -> big.getName().equals(box.tvAction.getText().toString()));
        // The amount shows the price followed by the suffix "/个".
        assertEquals(big.getPrice() + "/个", box.tvAmount.getText().toString());

        NavigationHelper.openCommodity(main, 99);
        // Built without open(), since an unknown box has no lists to wait for.
        Robolectric.buildActivity(CommodityActivity.class, startedScreen("the box detail")).setup();
        waitFor("the server's message", () -> "no such box: 99".equals(AppDriver.lastToast()));
    }

    @Test
    public void theWishButtonSendsAWishForTheBoxAndNeedsAGoodsName() {
        AppDriver.newAccount();
        homeOpeningTheShownBox();
        CommodityActivity box = open(startedScreen("the box detail"));
        box.btnDemo.performClick();
        // The wish dialog is a plain dialog, so it is taken from the shadow's latest dialog rather
        // than found by a fragment tag.
        android.app.Dialog wish = ShadowDialog.getLatestDialog();
        click(wish.findViewById(R.id.enter));
        // With an empty goods name, the dialog only shows a toast asking for one.
        assertEquals(box.getString(R.string.text_input_goodname), AppDriver.lastToast());

        ((EditText) wish.findViewById(R.id.etGoodName)).setText("Pocket camera");
        click(wish.findViewById(R.id.enter));
        waitFor("the answer", () -> "您的心愿我们已经收到".equals(AppDriver.lastToast()));
        // Reads back the first wish on the server's first page to check that the name was sent.
        WishEntity sent = App.getInstance().getDataManager().getWishPage(new HashMap<>()).blockingFirst().getData().getData().get(0);
        assertEquals("Pocket camera", sent.getGoodsName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theOpenButtonAndTheToolBarShowWithRoomAsTheDetailOpens() {
        MainActivity main = AppDriver.startApp();
        NavigationHelper.openCommodity(main, 3);
        CommodityActivity box = open(startedScreen("the box detail"));
        for (int id : new int[]{R.id.layoutBack, R.id.tvRule, R.id.btnTurn, R.id.btnOpen, R.id.layoutBox, R.id.layoutTurn}) {
            AppDriver.assertTappable(box.getResources().getResourceEntryName(id), box.findViewById(id));
        }
    }
}
