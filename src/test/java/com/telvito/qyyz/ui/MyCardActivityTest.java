/*
 * Drives the card bag screen with Robolectric. A logged-in user claims two draw cards through the
 * data manager, opens the bag from the mine tab, and checks the usable and used pages of its
 * pager. The page helper flips the ViewPager2, waits for the page fragment tagged "f" plus the
 * position, then lays the list out by hand so rows exist as child views. text reads one field from
 * one of those rows, and reset clears the state MineTabTest keeps between tests.
 */
package com.telvito.qyyz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.MyCardEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.MainActivity;
import com.telvito.qyyz.ui.setting.MineTabTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class MyCardActivityTest {

    @After
    public void reset() {
        MineTabTest.reset();
    }

    static MyCardFragment page(MyCardActivity screen, int position) {
        ((ViewPager2) screen.findViewById(R.id.vpCard)).setCurrentItem(position, false);
        // The page fragment is created asynchronously, so the test waits until the fragment
        // manager holds the tag "f" plus the position.
        AppDriver.waitUntil("page " + position, () -> screen.getSupportFragmentManager().findFragmentByTag("f" + position) != null);
        MyCardFragment page = (MyCardFragment) screen.getSupportFragmentManager().findFragmentByTag("f" + position);
        // This waits until the page's own request has filled its adapter, so a page with no cards
        // would never pass this wait.
        AppDriver.waitUntil("the cards of page " + position, () -> page.listAdapter != null && page.listAdapter.getItemCount() > 0);
        // Measuring and laying out by hand gives the list real child views, so getChildAt in text
        // can find a row.
        page.list.measure(0, 0);
        page.list.layout(0, 0, 1000, 2000);
        return page;
    }

    static String text(MyCardFragment page, int row, int id) {
        // row is a child index of the laid-out list, not an adapter position. The two agree only
        // while the rows fit from the top.
        return ((TextView) page.list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void claimedCardsAreUsableThenUsedAndOpenTheirBox() {
        MainActivity main = MineTabTest.mine();
        // The two cards are claimed before the bag opens, so the usable page loads both on its
        // first request.
        App.getInstance().getDataManager().postCard(Arrays.asList(1, 2)).blockingFirst(); // claims two draw cards
        MineTabTest.tile(main, main.getString(R.string.text_mycard));
        MyCardActivity bag = MineTabTest.open("the card bag");
        MyCardFragment usable = page(bag, 0);
        assertEquals(2, usable.listAdapter.getItemCount());
        assertEquals("Free draw: Starter box", text(usable, 0, R.id.title));
        assertTrue(text(usable, 0, R.id.time).startsWith("Expires in"));

        Map<String, Object> use = new HashMap<>();
        // Using the first card on box 1 through the order call moves it from usable to used. The
        // call is blocked on, so the used page sees the change when it first loads.
        use.put("cardId", ((MyCardEntity) usable.listAdapter.getItem(0)).getCardId());
        use.put("boxId", 1);
        App.getInstance().getDataManager().getOrderBoxesByFlag(use, true).blockingFirst();
        MyCardFragment used = page(bag, 1);
        assertEquals(1, used.listAdapter.getItemCount());
        // Used cards show a validity date instead of the expiry countdown that the usable ones
        // show.
        assertTrue(text(used, 0, R.id.time).startsWith("Valid until"));

        // The usable page is not reloaded after the first card is used, so row 1 is still the
        // second claimed card. Its button opens that card's box.
        usable.list.getChildAt(1).findViewById(R.id.btn).performClick();
        Intent box = AppDriver.nextStarted("the card's box");
        while (!String.valueOf(box.getComponent()).endsWith(".CommodityActivity}")) { // starts left from the app's start
            box = AppDriver.nextStarted("the card's box");
        }
        // The box travels as a serializable "boxData" extra, and id 2 ties the click to the second
        // claimed card.
        assertEquals(2, ((BoxEntity) box.getSerializableExtra("boxData")).getId());
    }
}
