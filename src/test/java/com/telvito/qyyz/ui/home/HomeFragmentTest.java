/*
 * Tests the home tab against the shared server: the header counts and balance, the box dialog's
 * count and agreement rules, the trial open, the phone-size layout, the guide video and the
 * downloaded home music. setUp and tearDown clear preferences and reset the session and
 * dialog-manager singletons, so each test starts as a first launch. The static helpers start the
 * app, wait for a toast, click and run the looper, and skip the permission request that the home
 * tab starts. Other test classes use them too.
 */
package com.telvito.qyyz.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.NotePostEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.KillerActivity;
import com.telvito.qyyz.ui.NewNoteActivity;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.qyyz.widget.dialog.BoxDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.store.AppPreferences;
import app.util.CacheManager;
import app.store.UserSession;
import com.liulishuo.filedownloader.services.FileDownloadService;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;
import app.util.HomeDialogManager;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * The server shared by the tests, returned by AppDriver.server().
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppDriver.server();
        SPUtils.getInstance().clear(true); // SPUtils keeps the previous test's preferences
        UserSession.getInstance().logout();
        // Clearing the singleton lets the home dialogs be shown again as on a first start.
        HomeDialogManager.instance = null;
    }

    @After
    public void tearDown() {
        SPUtils.getInstance().clear(true); // so later test classes see a first start again
        // The session singleton is dropped entirely, not just logged out, so the next class builds
        // a new one.
        UserSession.instance = null;
    }

    /** The app started to its home tab, once the box carousel is filled from the server. */
    public static HomeFragment startHome() {
        MainActivity main = AppDriver.startApp();
        // Fragment 0 of the main activity is the home tab.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        // A filled carousel shows that the server's boxes have arrived, which every test here
        // depends on.
        AppDriver.waitUntil("the box carousel", () -> home.boxAdapter.getItemCount() > 0);
        return home;
    }

    /** The text of the latest toast (the app's toasts carry their text in a custom view). */
    public static String toastText() {
        AppDriver.waitUntil("a toast", () -> AppDriver.lastToast() != null);
        return AppDriver.lastToast();
    }

    /** A click, then the main looper runs (the app's click listeners take one click per frame). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the app started, past the permission request the home tab makes on first open. */
    public static Intent startedScreen(String what) {
        Intent next = AppDriver.nextStarted(what);
        // An intent with no component is the permission request, so the one after it is taken. A
        // request followed by the purchase screen gives the purchase screen.
        return next.getComponent() != null ? next : AppDriver.nextStarted(what);
    }

    @Test
    public void openingTheShownBoxPicksACountAndGoesToThePurchaseScreen() {
        // Each test logs in with its own number, so counts and balances set up for one do not meet
        // another's.
        AppDriver.login("13800000071");
        HomeFragment home = startHome();
        AppDriver.waitUntil("the coupon and card counts and the balance", () -> home.tvCouponDot.getVisibility() == View.VISIBLE
                && home.tvDrawDot.getVisibility() == View.VISIBLE && home.tvBalance.getText().length() > 0);
        assertEquals("3", home.tvCouponDot.getText().toString());
        assertEquals("2", home.tvDrawDot.getText().toString());
        assertEquals("0", home.tvBalance.getText().toString());
        BoxEntity shown = home.boxAdapter.getItem(home.vpBox.getCurrentItem());

        click(home.openPlayer);
        AppDriver.waitUntil("the box dialog", () -> home.getChildFragmentManager().findFragmentByTag("BoxDialog") != null);
        BoxDialog dialog = (BoxDialog) home.getChildFragmentManager().findFragmentByTag("BoxDialog");
        RecyclerView params = dialog.requireView().findViewById(R.id.rvParam);
        AppDriver.waitUntil("the open options", () -> params.getChildCount() > 0);
        // The agreement must be off for the next tap to hit the user-notice toast, so a toggle
        // that is already on is turned off first.
        if (dialog.toggleAgree.isSelected()) {
            click(dialog.requireView().findViewById(R.id.layoutBox));
        }
        click(params.getChildAt(0));
        assertEquals(home.getString(R.string.hint_user_notice), toastText());

        // Now the agreement is turned on, and a single increase must bring the count to "2" before
        // the option is tapped again.
        click(dialog.requireView().findViewById(R.id.layoutBox));
        click(dialog.requireView().findViewById(R.id.layoutIncrease));
        assertEquals("2", ((EditText) dialog.requireView().findViewById(R.id.etCount)).getText().toString());
        click(params.getChildAt(0));

        Intent next = startedScreen("the purchase screen");
        assertEquals(NewNoteActivity.class.getName(), next.getComponent().getClassName());
        // The purchase screen's post must carry the box that was shown when the dialog opened, and
        // the chosen count.
        NotePostEntity post = (NotePostEntity) next.getSerializableExtra("POST_DATA");
        assertEquals(String.valueOf(shown.getId()), post.getBoxId());
        assertEquals("2", post.getCount());
    }

    @Test
    public void aCountTooLongForANumberIsRefusedAsOverTheLimit() {
        AppDriver.login("13800000074");
        HomeFragment home = startHome();
        BoxEntity shown = home.boxAdapter.getItem(home.vpBox.getCurrentItem());
        click(home.openPlayer);
        AppDriver.waitUntil("the box dialog", () -> home.getChildFragmentManager().findFragmentByTag("BoxDialog") != null);
        BoxDialog dialog = (BoxDialog) home.getChildFragmentManager().findFragmentByTag("BoxDialog");
        EditText count = dialog.requireView().findViewById(R.id.etCount);
        AppDriver.waitUntil("the count field", () -> count.getText().length() > 0);

        // 12345678901 is above the int maximum of 2147483647, so the field cannot keep it as an
        // int.
        count.setText("12345678901"); // past the int range
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("单次购买金额不能超过200元", toastText()); // the stand-in's limit is 200 yuan
        // as many of the shown box as 200 yuan buys, not the typed value
        long limit = (long) Math.floor(200 / Double.parseDouble(shown.getPrice()));
        assertEquals(String.valueOf(limit), count.getText().toString());
    }

    /** The view is drawn on the screen, not cut by its parents, with room for a finger. */
    static void assertOnScreen(String what, View view) {
        Rect shown = new Rect();
        // density turns dp into pixels, so at xhdpi (2.0) the 40 dp minimum is 80 px each way.
        float dp = view.getResources().getDisplayMetrics().density;
        // getGlobalVisibleRect returns false when no part of the view is visible, and otherwise
        // fills in the part that its parents do not clip.
        assertTrue(what + " on screen", view.getGlobalVisibleRect(shown));
        assertTrue(what + " with room: " + shown, shown.width() >= 40 * dp && shown.height() >= 40 * dp);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onAPhoneTheCarouselTheOpenButtonAndTheFlashSaleHaveTheirRoom() {
        AppDriver.login("13800000073");
        HomeFragment home = startHome();
        assertOnScreen("the box carousel", home.vpBox);
        assertOnScreen("the open button", home.openPlayer);
        AppDriver.waitUntil("the flash sale", () -> home.pointAdapter.getItemCount() > 0);
        if (!home.layoutRush.isSelected()) { // a first login slides it out by itself
            click(home.layoutKiller);
        }
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // the slide
        View first = home.rvRush.getChildAt(0);
        assertOnScreen("the flash sale's first item", first);
        // A click on the first flash-sale item must open the flash-sale screen.
        click(first);
        assertEquals(KillerActivity.class.getName(), startedScreen("the flash sale").getComponent().getClassName());
    }

    @Test
    public void loggedOutTheHeaderShowsNothingAndOpeningAsksForLogin() {
        // setUp logged out, so the header must show a zero balance and no coupon count.
        HomeFragment home = startHome();
        assertEquals("0", home.tvBalance.getText().toString());
        assertEquals(View.GONE, home.tvCouponDot.getVisibility());
        click(home.openPlayer);
        assertTrue(startedScreen("login").getComponent().getClassName().endsWith("LoginActivity"));
    }

    @Test
    public void withRealOpeningToggledOffTheBoxOpensAsATrial() {
        AppDriver.login("13800000072");
        HomeFragment home = startHome();
        BoxEntity shown = home.boxAdapter.getItem(home.vpBox.getCurrentItem());
        // The toggle turns real opening off, so the open button starts the trial screen with this
        // box's id and DEMO set to true.
        click(home.requireView().findViewById(R.id.layoutToggle));
        click(home.openPlayer);
        Intent next = startedScreen("the trial open");
        assertTrue(next.getComponent().getClassName().endsWith("NewOpenBoxActivity"));
        assertEquals(String.valueOf(shown.getId()), next.getStringExtra("BOXID"));
        assertEquals(true, next.getSerializableExtra("DEMO"));
    }

    @Test
    public void theHomeMusicIsDownloadedInTheAppsProcessAndPlaysFromTheNextStart() {
        // the downloads earlier tests' home tabs asked for wait, in the library's static state, for a
        // service no test started: drop them, or they run (and set the music path) once this test starts it
        try {
            // The library's private fields are reached by reflection; if one is missing, the test
            // fails with an AssertionError rather than running with the old downloads still
            // queued.
            Field lost = com.liulishuo.filedownloader.FileDownloader.class.getDeclaredField("mLostConnectedHandler");
            lost.setAccessible(true);
            Object handler = lost.get(com.liulishuo.filedownloader.FileDownloader.getImpl());
            if (handler != null) {
                Field waiting = handler.getClass().getDeclaredField("mWaitingList");
                waiting.setAccessible(true);
                ((List<?>) waiting.get(handler)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        HomeFragment home = startHome();
        Application app = RuntimeEnvironment.getApplication();
        // the system starts the download service the app asked for (in the app's own process)
        Intent[] asked = new Intent[1];
        // Started services are read one by one until the downloader's main-process service
        // appears, and any others are passed over.
        AppDriver.waitUntil("the download service", () -> (asked[0] = shadowOf(app).getNextStartedService()) != null
                && asked[0].getComponent().getClassName().equals(FileDownloadService.SharedMainProcessService.class.getName()));
        // The service is created and given a start command with flags 0 and start id 1, as the
        // system would after the app's request.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, asked[0]).create().startCommand(0, 1);
        AppDriver.waitUntil("the music downloaded", () -> { // the downloader reports in 10 ms batches
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            // The download counts as done when the saved music path equals the cache path for
            // "/music.mp3".
            return AppPreferences.getHomeMusicPath().equals(CacheManager.getInstance().getCacheFilePath("/music.mp3"));
        });
        File music = new File(AppPreferences.getHomeMusicPath());
        assertTrue(music.length() > 0);
        assertEquals(null, home.mediaPlayer); // this start had only the bundled track, which the host cannot decode

        // the host's media player knows the downloaded file
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(music)), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(music.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // A second start must find the saved path, play at once, and stop when the player button
        // is clicked.
        HomeFragment again = startHome();
        assertTrue(again.mediaPlayer.isPlaying());
        click(again.ivPlayer);
        assertTrue(!again.mediaPlayer.isPlaying());
    }

    @Test
    public void theGuideButtonShowsTheGuideVideo() {
        HomeFragment home = startHome();
        click(home.requireView().findViewById(R.id.layoutGuide));
        AppDriver.waitUntil("the guide", () -> home.getChildFragmentManager().findFragmentByTag("GuideDialog") != null);
        // The expected URL is built from the api.base.url system property with the guide's path
        // added.
        assertEquals(System.getProperty("api.base.url") + "img/media/guide.mp4", // the stand-in's guide (code "1")
                home.getChildFragmentManager().findFragmentByTag("GuideDialog").requireArguments().getString("guideUrl"));
    }
}
