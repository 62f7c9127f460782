/*
 * Opens BookActivity the way the mall does, through NavigationHelper.openBookForResult, and checks
 * two kinds of result. In the first, a category's goods flip between dearest-first and
 * cheapest-first on repeated taps of the price sort. In the second, a name search with no hits
 * shows an empty view offering a wish form. That form rejects a submit without a goods name and
 * accepts a named one, which the test reads back from the server's first wish page.
 * SearchTest.names supplies the row names used throughout.
 */
package com.telvito.qyyz.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BookActivityTest {

    static BookActivity open(MainActivity mall, String id, String name) {
        NavigationHelper.openBookForResult(mall, id, name);
        // Robolectric records a started intent without launching it, so the intent is taken and
        // built into a fresh activity here.
        return Robolectric.buildActivity(BookActivity.class, AppDriver.nextStarted("the results")).setup().get();
    }

    /** A sort tap refreshes through the refresh layout's animation: let it run, then wait for the answer and the header to close. */
    static void sortBy(BookActivity book, int id, String first) throws InterruptedException {
        Thread.sleep(1000); // the screen takes one tap a second (by the wall clock)
        book.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The wait checks only the top name, so callers pass the name expected first in the new
        // order.
        AppDriver.waitUntil("the list sorted", () -> first.equals(SearchTest.names(book).get(0)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void categoryGoodsSortByPriceBothWays() throws InterruptedException {
        // Category id "2" with an empty search name; the server answers with five toys.
        BookActivity book = open(MallTest.openMall(), "2", "");
        AppDriver.waitUntil("the toys", () -> SearchTest.names(book).size() == 5);
        assertSame(book.refreshLayout, book.list.getParent()); // the list is the refresh layout's content

        sortBy(book, R.id.jg, "Drone"); // first tap: dearest first
        // The full order is checked once, after the first tap; after the second tap only the head
        // is checked.
        assertEquals(Arrays.asList("Drone", "Robot kit", "Racing car", "Building set", "Plush pendant"), SearchTest.names(book));
        sortBy(book, R.id.jg, "Plush pendant"); // second tap: cheapest first
    }

    @Test
    public void nothingFoundOffersAWishThatNeedsAGoodsName() {
        BookActivity book = open(MallTest.openMall(), "", "unicorn");
        AppDriver.waitUntil("the empty result", () -> book.empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, book.emptyEnter.getVisibility());

        book.emptyEnter.performClick();
        // getRootView from the enter button gives the dialog's whole view tree, which the steps
        // below reuse for its fields.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.enter).getRootView();
        dialog.findViewById(R.id.enter).performClick();
        // The same dialog view is used again below, so a rejected submit leaves the form open for
        // the second try.
        assertEquals(book.getString(R.string.text_input_goodname), AppDriver.lastToast());

        ((EditText) dialog.findViewById(R.id.etGoodName)).setText("Unicorn lamp");
        ((EditText) dialog.findViewById(R.id.etBrand)).setText("Moon");
        dialog.findViewById(R.id.enter).performClick();
        AppDriver.waitUntil("the wish received", () -> "您的心愿我们已经收到".equals(AppDriver.lastToast()));
        // The first page of ten is enough, because the new wish is expected at index 0.
        Map<String, String> page = new HashMap<>();
        page.put("pageNo", "1");
        page.put("pageSize", "10");
        // Reads through the data manager rather than the screen, so this checks what the server
        // kept.
        assertEquals("Unicorn lamp", App.getInstance().getDataManager().getWishPage(page).blockingFirst()
                .getData().getData().get(0).getGoodsName());
    }
}
