/*
 * Checks the favourites screen: listing, removal by each row's cancel control, refreshing on
 * return from an item's preview, and the empty page. Three goods are favourited through the API
 * before the screen opens. The removal checks show that row 0 holds the most recently favourited
 * item: 302 goes first, then 203, leaving 101.
 */
package com.telvito.qyyz.ui.setting;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.api.ApiServiceWrapper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class CollectionActivityTest {

    @After
    public void reset() {
        MineTabTest.reset();
    }

    @Test
    public void favouritesAreListedAndRemoved() throws InterruptedException {
        MainActivity main = MineTabTest.mine();
        ApiServiceWrapper api = App.getInstance().getDataManager();
        api.collectCommodity(101).blockingFirst();
        api.collectCommodity(203).blockingFirst();
        api.collectCommodity(302).blockingFirst();
        // no menu tile holds item 9: the router's method opens the screen
        NavigationHelper.openCollection(main);
        ActivityController<CollectionActivity> screen = Robolectric.buildActivity(CollectionActivity.class,
                AppDriver.nextStarted("the favourites")).setup();
        RecyclerView list = screen.get().findViewById(R.id.list);
        AppDriver.waitUntil("three favourites", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("Smart watch", ManageActivityTest.text(list, 0, R.id.tvDescription));

        // Removing row 0 drops item 302, so once the list shrinks to two, checkGoodsCollected
        // answers the string "false" for it.
        list.getChildAt(0).findViewById(R.id.tvCancel).performClick();
        AppDriver.waitUntil("two favourites", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("false", api.checkGoodsCollected(302).blockingFirst().getData());

        // an opened item dropped on its preview leaves the list on return
        list.getChildAt(0).findViewById(R.id.layout).performClick();
        // Row 0 is now item 203; tapping its body opens the preview screen instead of removing it.
        assertEquals("com.telvito.qyyz.ui.mall.PreviewActivity", AppDriver.nextStarted("the preview").getComponent().getClassName());
        // The favourite is cancelled through the API while the screen is in the background; pause
        // then resume makes the list reload, leaving only item 101, "Metal keyring".
        api.cancelCommodity(203).blockingFirst();
        screen.pause().resume();
        AppDriver.waitUntil("one favourite", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("Metal keyring", ManageActivityTest.text(list, 0, R.id.tvDescription));

        Thread.sleep(1100); // the screen takes one removal a second
        list.getChildAt(0).findViewById(R.id.tvCancel).performClick();
        AppDriver.waitUntil("none left", () -> list.getAdapter().getItemCount() == 0);
        assertEquals("false", api.checkGoodsCollected(101).blockingFirst().getData());

        NavigationHelper.openCollection(main);
        CollectionActivity none = MineTabTest.open("the favourites");
        AppDriver.waitUntil("the empty page", () -> none.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        none.findViewById(R.id.empty_enter).performClick();
        // The empty page's button must start the next screen with the int extra launchMode set to
        // 3; a missing extra would read as 0 and fail.
        assertEquals(3, AppDriver.nextStarted("the main screen").getIntExtra("launchMode", 0));
    }
}
