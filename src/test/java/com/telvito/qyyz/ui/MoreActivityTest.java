/*
 * Covers the more-boxes list. The first test opens it from the home tab and checks that it holds
 * as many rows as the server's box list for "0", that the first row reads price before half, and
 * that tapping the second row opens that box's detail. The second test points api.base.url at a
 * port with no listener and expects the error page in place of the list. It restores the property
 * afterwards.
 */
package com.telvito.qyyz.ui;

import static com.telvito.qyyz.ui.home.HomeFragmentTest.click;
import static com.telvito.qyyz.ui.home.HomeFragmentTest.startHome;
import static com.telvito.qyyz.ui.home.HomeFragmentTest.startedScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.home.HomeFragment;
import com.telvito.qyyz.ui.mall.MallTest;
import com.telvito.qyyz.ui.setting.MineTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.store.UserSession;

import java.io.IOException;
import java.net.ServerSocket;

/** The more-boxes list, opened from the home tab's more button. */
@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    @Test
    public void theMoreButtonListsEveryBoxAndOneOpensItsDetail() {
        HomeFragment home = startHome();
        click(home.ivMore);
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, startedScreen("the more list")).setup().get();
        AppDriver.waitUntil("the box list", () -> more.rvBox.getChildCount() > 0);
        assertEquals(more.getString(R.string.text_more), more.tvAction.getText().toString());
        // The row count must equal the size of the box list the API returns for "0".
        assertEquals(App.getInstance().getDataManager().getBox("0").blockingFirst().getData().size(), more.adapter.getItemCount());

        View first = more.rvBox.getChildAt(0);
        // The price view must read before the half view.
        MallTest.assertReadInOrder(first.findViewById(R.id.tvPrice), first.findViewById(R.id.tvHalf));

        // The second item is kept so its id can be compared with the one the detail screen
        // receives.
        BoxEntity second = more.adapter.getItem(1);
        click(more.rvBox.getChildAt(1));
        Intent detail = startedScreen("the box detail");
        assertEquals(CommodityActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(second.getId(), ((BoxEntity) detail.getSerializableExtra("boxData")).getId());
    }

    @Test
    public void aListThatCannotReachTheServerShowsTheErrorPage() throws IOException {
        int closed;
        // Port 0 takes a free port. The socket closes at once, leaving nothing listening there, so
        // app calls to it fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        UserSession.getInstance().logout(); // the session (and the preferences under it) first read on the main thread
        // The earlier value is kept so the finally block can put it back.
        String before = System.getProperty("api.base.url");
        System.setProperty("api.base.url", "http://localhost:" + closed + "/"); // read when this test's app first calls
        try {
            // The activity is built straight from an intent carrying modeUniversal 0, without the
            // home tab.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class).putExtra("modeUniversal", 0);
            MoreActivity more = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
            // The list is hidden once the error page replaces it.
            AppDriver.waitUntil("the error page", () -> !more.rvBox.isShown());
            // The error page shows "加载失败" (failed to load).
            assertTrue(MineTabTest.find(more.getWindow().getDecorView(), "加载失败").isShown());
        } finally {
            if (before != null) {
                System.setProperty("api.base.url", before);
            }
        }
    }
}
