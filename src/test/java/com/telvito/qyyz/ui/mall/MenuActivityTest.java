/*
 * Opens the mall's category menu and checks how it combines the server's categories with the cache
 * kept in LitePal. With an empty cache, the server list fills the left pane and is stored. With a
 * stale cached row, the screen shows the cache, and the server's answer only replaces the stored
 * rows. A Robolectric shadow replaces NetworkUtils.isAvailableByPing with a static flag, so a test
 * can turn the network off for one tap; it must turn it back on afterwards. firstSubType lays out
 * the right pane and its nested list by hand, so the first sub-type cell exists to be tapped.
 */
package com.telvito.qyyz.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.entity.MenuEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MenuActivityTest.ShadowNetworkUtils.class)
public class MenuActivityTest {

    /** The ping check runs a shell ping to a public address: here the network answers as the test says, sending nothing. */
    @Implements(NetworkUtils.class)
    public static class ShadowNetworkUtils {
        /**
         * Static and shared by every test in this class, which is why the offline test resets it
         * in a finally block.
         */
        static boolean online = true;

        @Implementation
        protected static boolean isAvailableByPing() {
            return online;
        }
    }

    @SuppressWarnings("unchecked")
    static List<MenuEntity> menu(MenuActivity screen) {
        RecyclerView left = screen.findViewById(R.id.leftList);
        // The adapter's data is the live list, so each call sees the menu's current rows.
        return ((BaseQuickAdapter<MenuEntity, ?>) left.getAdapter()).getData();
    }

    static MenuActivity open(MainActivity mall) {
        mall.findViewById(R.id.ivOption).performClick();
        return Robolectric.buildActivity(MenuActivity.class, AppDriver.nextStarted("the menu")).setup().get();
    }

    /** The sub-type cell of the first category in the right pane, laid out as a user sees it. */
    static View firstSubType(MenuActivity screen) {
        RecyclerView right = screen.findViewById(R.id.rightList);
        // Measuring and laying out with exact sizes makes the outer list create its rows. The
        // nested list can be laid out only after the outer list has bound its first row.
        right.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        right.layout(0, 0, 480, 800);
        RecyclerView sons = right.getChildAt(0).findViewById(R.id.rv_list);
        sons.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        sons.layout(0, 0, 480, 400);
        return sons.getChildAt(0);
    }

    @Test
    public void menuFromTheServerIsCachedAndASubTypeOpensItsGoods() {
        MainActivity mall = MallTest.openMall();
        // The cache is cleared after openMall and before the menu opens, so the menu starts from
        // the server's answer alone.
        LitePal.deleteAll(MenuEntity.class);
        MenuActivity menu = open(mall);
        AppDriver.waitUntil("the categories", () -> menu(menu).size() == 4); // three types and the filler
        assertEquals("Figures", menu(menu).get(0).getName());
        // Three stored rows, one per server category; the filler appears only in the adapter.
        AppDriver.waitUntil("the cached menu", () -> LitePal.findAll(MenuEntity.class).size() == 3);

        View son = firstSubType(menu);
        assertEquals("Figures", ((TextView) son.findViewById(R.id.name)).getText().toString());
        son.findViewById(R.id.layout).performClick();
        Intent book = AppDriver.nextStarted("the goods of the sub-type");
        assertEquals(BookActivity.class.getName(), book.getComponent().getClassName());
        // The sub-type's id travels as the "ID" extra; the first sub-type here has id 1.
        assertEquals("1", book.getStringExtra("ID"));
    }

    @Test
    public void theCacheShowsFirstAndOfflineTapsOnlyWarn() {
        MainActivity mall = MallTest.openMall();
        LitePal.deleteAll(MenuEntity.class);
        MenuEntity stale = new MenuEntity();
        stale.setName("Old figures");
        // The cached JSON holds one sub-type, with id 1 and the same name as its category.
        stale.setJson("[{\"id\":1,\"name\":\"Old figures\"}]");
        stale.save();

        MenuActivity menu = open(mall);
        // Two entries, the cached category plus the filler, just as three server categories gave
        // four.
        AppDriver.waitUntil("the cached category", () -> menu(menu).size() == 2);
        assertEquals("Old figures", menu(menu).get(0).getName());
        // the server's answer only refreshes the cache, for the next opening
        AppDriver.waitUntil("the refreshed cache", () -> LitePal.findAll(MenuEntity.class).size() == 3);
        // Read again after the cache refresh, to show that the list on screen did not change.
        assertEquals("Old figures", menu(menu).get(0).getName());

        ShadowNetworkUtils.online = false;
        try {
            firstSubType(menu).findViewById(R.id.layout).performClick();
            // the ping runs off the main thread and its answer is posted back
            AppDriver.waitUntil("the network warning",
                    () -> menu.getString(R.string.text_network_error).equals(AppDriver.lastToast()));
        } finally {
            ShadowNetworkUtils.online = true;
        }
        // Checked again after the flag is restored, so the toast comes from the offline tap.
        assertEquals(menu.getString(R.string.text_network_error), AppDriver.lastToast());
        // The offline tap started no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
