/*
 * Checks the my-coupons screen: claimed coupons on the usable page, an empty used page, a tap
 * opening the coupon's box, and the show-only mode opened from an order's coupon picker. page()
 * selects a ViewPager2 page and waits until its fragment exists and has either items or a hidden
 * list. next() skips started intents meant for other screens.
 */
package com.telvito.qyyz.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class CouponActivityTest {

    @After
    public void reset() {
        MineTabTest.reset();
    }

    static CouponFragment page(CouponActivity screen, int position) {
        ((ViewPager2) screen.findViewById(R.id.vpCoupon)).setCurrentItem(position, false);
        // FragmentStateAdapter tags its fragments "f" plus the item id, which with default ids
        // equals the position, so page 1 is tagged "f1".
        AppDriver.waitUntil("page " + position, () -> screen.getSupportFragmentManager().findFragmentByTag("f" + position) != null);
        CouponFragment page = (CouponFragment) screen.getSupportFragmentManager().findFragmentByTag("f" + position);
        // A hidden list means the page settled on its empty state, and an adapter with one item or
        // more means it loaded; either ends the wait.
        AppDriver.waitUntil("the coupons of page " + position, () -> page.list.getVisibility() == View.GONE
                || page.listAdapter.getItemCount() > 0);
        return page;
    }

    /** The next start of this screen: the app's start may still be opening its login fallback. */
    static Intent next(String screen) {
        Intent next = AppDriver.nextStarted(screen);
        // A ComponentName's string ends in "/package.Class}", so "CommodityActivity" matches only
        // that class and an intent for a login screen is passed over.
        while (!String.valueOf(next.getComponent()).endsWith("." + screen + "}")) {
            next = AppDriver.nextStarted(screen);
        }
        return next;
    }

    @Test
    public void claimedCouponsAreUsableAndOpenTheirBox() throws InterruptedException {
        MainActivity main = MineTabTest.mine();
        // Claiming coupons 1 and 3 gives the usable page its two rows.
        App.getInstance().getDataManager().postCoupon(Arrays.asList(1, 3)).blockingFirst(); // claims two coupons
        MineTabTest.tile(main, main.getString(R.string.text_coupon));
        CouponActivity coupons = MineTabTest.open("my coupons");
        CouponFragment usable = page(coupons, 0);
        assertEquals(2, usable.listAdapter.getItemCount());
        assertEquals("2 off Starter box", ManageActivityTest.text(usable.list, 0, R.id.tvType));
        assertEquals("立即使用", ManageActivityTest.text(usable.list, 0, R.id.tvState));
        CouponFragment used = page(coupons, 1);
        assertEquals(View.VISIBLE, used.empty.getVisibility());

        // Tapping row 1 must start CommodityActivity with boxData whose id is 3, the box that
        // coupon belongs to.
        usable.list.getChildAt(1).performClick();
        Intent box = next("CommodityActivity");
        assertEquals(3, ((com.telvito.qyyz.entity.BoxEntity) box.getSerializableExtra("boxData")).getId());

        // opened from the order's coupon picker (type 1) the coupons are only shown
        NavigationHelper.openCoupon(coupons, 1);
        // next pops intents in start order, so it reaches the coupon screen just opened past any
        // earlier leftovers.
        CouponFragment shown = page(Robolectric.buildActivity(CouponActivity.class, next("CouponActivity")).setup().get(), 0);
        // Read only to force a layout so that row 0 exists; its value is not checked.
        ManageActivityTest.text(shown.list, 0, R.id.tvType);
        assertEquals(View.GONE, shown.list.getChildAt(0).findViewById(R.id.tvState).getVisibility());
        shown.list.getChildAt(0).performClick();
        Thread.sleep(500); // time for a box request, were one sent
        AppDriver.waitUntil("nothing opens", () -> true);
        // Every intent still queued is drained, and none may target CommodityActivity, because in
        // this mode a tap must not open a box.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(next.getComponent()).endsWith(".CommodityActivity}"));
        }
    }
}
