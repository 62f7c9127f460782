/*
 * Builds the mall screen the way the app reaches it. It makes a fresh account, sets the SDKs and
 * preferences as the splash would leave them, and creates a plain MainActivity. From that activity
 * it follows the intent NavigationHelper.openMainWithMode starts into a second MainActivity.
 * Helpers find the first goods page (a ChildFragment inside MallFragment's child pager), read that
 * page's adapter rows, and check that a split price lays out on one line. The tests cover
 * server-fed type tabs and goods, the price-range popup before and after a recreate, and
 * tappability, tab colour and row navigation on a fixed 360x640 dp screen.
 */
package com.telvito.qyyz.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.entity.MallListEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import com.blankj.utilcode.util.SPUtils;

@RunWith(RobolectricTestRunner.class)
public class MallTest {

    /** The mall page of MainActivity, reached through the router's launch mode 6. */
    public static MainActivity openMall() {
        // The controller is dropped here; a test that needs to recreate the screen calls
        // mallController instead.
        return mallController().get();
    }

    /** The mall as openMall opens it, with its controller: a test may recreate the screen as a rotation does. */
    static ActivityController<MainActivity> mallController() {
        // Called only for its effect, before the account is made; the return value is unused.
        AppDriver.server();
        AppDriver.newAccount();
        // as the splash screen leaves them: SDKs started on consent, HOME_TAB from the config call
        App.getInstance().initThirdPartySdks();
        SPUtils.getInstance().put("HOME_TAB", true);
        SPUtils.getInstance().put("checkPermissionPs", true); // the home tab's storage question, asked on a first start
        // This first MainActivity only serves as the caller for the navigation; the screen under
        // test is the one built from the started intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationHelper.openMainWithMode(main, 6);
        ActivityController<MainActivity> mall = Robolectric.buildActivity(MainActivity.class, AppDriver.nextStarted("main, mode 6")).setup();
        // Returns only once the type tabs exist, which callers rely on before they look up page 0.
        AppDriver.waitUntil("the type tabs", () -> ((TabLayout) mall.get().findViewById(R.id.tabChild)).getTabCount() > 0);
        return mall;
    }

    static ChildFragment page(MainActivity mall, int index) {
        // FragmentStateAdapter tags its fragments "f" plus the item id, so with default ids this
        // is page 3 of the main pager.
        MallFragment fragment = (MallFragment) mall.getSupportFragmentManager().findFragmentByTag("f3");
        // FragmentPagerAdapter tags each page "android:switcher:" plus the pager id plus the
        // position, so index picks the page by position. If that page was never made, the lookup
        // returns null.
        return (ChildFragment) fragment.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpPager + ":" + index);
    }

    /** A price split in two views reads whole part, then decimals, on one line. */
    public static void assertReadInOrder(View whole, View decimals) {
        // The decimals must start at or after the whole part's right edge, and their vertical
        // spans must overlap. For example, whole at left 10, right 40, top 0, bottom 20 with
        // decimals at left 40, top 5 passes; with decimals at top 20 it fails, since 20 < 20 is
        // false.
        assertTrue("the decimals follow the whole part on its line", decimals.getLeft() >= whole.getRight()
                && decimals.getTop() < whole.getBottom() && whole.getTop() < decimals.getBottom());
    }

    @SuppressWarnings("unchecked")
    static List<MallListEntity> rows(ChildFragment page) {
        return (List<MallListEntity>) page.listAdapter.getData();
    }

    /** Picks the range 0-50 in the price popup: the first page then holds only its head and empty-shop rows. */
    private static void pickTheFirstRangeAndSeeItFilter(MainActivity mall, ChildFragment first) throws InterruptedException {
        Thread.sleep(1100); // the page drops requests less than a second apart (by the wall clock)
        mall.findViewById(R.id.select_interval).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView ranges = popup.getContentView().findViewById(R.id.selectedList);
        // The popup's list is never laid out on its own, so it is measured and laid out by hand to
        // create its rows. Child 1 is the 0-50 range, as the assertion below on the button text
        // confirms.
        ranges.measure(0, 0);
        ranges.layout(0, 0, 400, 800);
        ranges.getChildAt(1).findViewById(R.id.tv_title).performClick();

        assertEquals("0-50", ((TextView) mall.findViewById(R.id.select_interval)).getText().toString());
        // no figure costs 50 beans or less: the head row and the empty-shop row stand in for the goods
        AppDriver.waitUntil("the goods of the range", () -> rows(first).size() == 2);
        // Row 1 is the empty-shop row, recognised by its item type.
        assertEquals(5, rows(first).get(1).getItemType());
    }

    @Test
    public void typeTabsAndGoodsFromTheServerAndThePriceRangePopup() throws InterruptedException {
        MainActivity mall = openMall();
        TabLayout tabs = mall.findViewById(R.id.tabChild);
        assertEquals("Figures", tabs.getTabAt(0).getText().toString());
        ChildFragment first = page(mall, 0);
        // More than one row means goods arrived beyond the head row.
        AppDriver.waitUntil("the goods of the first type", () -> rows(first).size() > 1);

        pickTheFirstRangeAndSeeItFilter(mall, first);
    }

    @Test
    public void thePriceRangeStillFiltersTheGoodsAfterTheScreenIsRecreated() throws InterruptedException {
        ActivityController<MainActivity> controller = mallController();
        // The page is looked up inside the lambda, so each check sees whatever fragment the
        // activity holds at that moment.
        AppDriver.waitUntil("the goods of the first type", () -> rows(page(controller.get(), 0)).size() > 1);

        controller.recreate(); // a rotation: the pager's pages come back from the saved state
        MainActivity mall = controller.get();
        AppDriver.waitUntil("the type tabs again", () -> ((TabLayout) mall.findViewById(R.id.tabChild)).getTabCount() > 0);
        // The page is looked up again from the new activity, because the one found before recreate
        // belonged to the destroyed screen.
        ChildFragment first = page(mall, 0);
        AppDriver.waitUntil("the goods of the first type again", () -> rows(first).size() > 1);
        pickTheFirstRangeAndSeeItFilter(mall, first);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theHeadAndAGoodsRowShowTheirControlsAndTheWhiteTabsStandOnADarkHead() {
        MainActivity mall = openMall();
        TabLayout tabs = mall.findViewById(R.id.tabChild);
        ChildFragment first = page(mall, 0);
        AppDriver.waitUntil("the goods of the first type", () -> rows(first).size() > 1);
        // the code writes the tabs white until the list scrolls past its head
        GradientDrawable head = (GradientDrawable) mall.findViewById(R.id.select_mall_top).getBackground().getCurrent();
        // Only checks that the tab text colour differs from the head's colour, not any particular
        // value.
        assertNotEquals(tabs.getTabTextColors().getDefaultColor(), head.getColor().getDefaultColor());
        AppDriver.assertTappable("search", mall.findViewById(R.id.search));
        AppDriver.assertTappable("menu", mall.findViewById(R.id.ivOption));
        for (int i = 0; i < tabs.getTabCount(); i++) {
            AppDriver.assertTappable("tab " + i, tabs.getTabAt(i).view);
        }

        first.list.scrollToPosition(1);
        // Idling the main looper lets the RecyclerView lay out after the scroll; without it,
        // position 1 may have no view holder yet.
        shadowOf(Looper.getMainLooper()).idle();
        View row = first.list.findViewHolderForAdapterPosition(1).itemView;
        AppDriver.assertTappable("a goods row", row.findViewById(R.id.layout));
        assertReadInOrder(row.findViewById(R.id.money), row.findViewById(R.id.money1));
        row.findViewById(R.id.layout).performClick();
        // Tapping the row's layout starts the goods detail screen.
        assertEquals(PreviewActivity.class.getName(), AppDriver.nextStarted("the goods detail").getComponent().getClassName());
    }
}
