/*
 * Checks the search screen reached from the mall's search button. Tapping a hot tag starts
 * BookActivity with the tag as its NAME extra, and the search then shows up in the LitePal history
 * read through DBHelp. A typed search starts nothing while the input is empty and passes the typed
 * text otherwise. Clear, once confirmed, empties the history and shows its empty view. names turns
 * a BookActivity adapter's rows into their names and is shared with BookActivityTest.
 */
package com.telvito.qyyz.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.db.DBHelp;
import com.telvito.qyyz.db.HistorySql;
import com.telvito.qyyz.entity.MallListEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.login.MainActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @SuppressWarnings("unchecked")
    static List<String> names(BookActivity book) {
        // Names come out in adapter order, so callers can compare sort orders; a list with no rows
        // gives an empty result.
        List<String> out = new ArrayList<>();
        for (MallListEntity row : (List<MallListEntity>) book.listAdapter.getData()) {
            out.add(row.getName());
        }
        return out;
    }

    @Test
    public void hotTagSearchesAndSavesTheHistory() {
        MainActivity mall = MallTest.openMall();
        // The history is cleared after openMall, so a new entry can be expected at index 0.
        LitePal.deleteAll(HistorySql.class);
        mall.findViewById(R.id.search).performClick();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, AppDriver.nextStarted("search")).setup().get();
        TagFlowLayout hot = history.findViewById(R.id.hotList);
        AppDriver.waitUntil("the hot tags", () -> hot.getChildCount() == 3);
        hot.getChildAt(0).performClick();

        Intent found = AppDriver.nextStarted("the results of the tag");
        assertEquals("figure", found.getStringExtra("NAME"));
        BookActivity book = Robolectric.buildActivity(BookActivity.class, found).setup().get();
        AppDriver.waitUntil("the figures", () -> names(book).size() == 2);
        // The history was emptied before the search, so the tag must be the newest entry.
        assertEquals("figure", DBHelp.getHistorySQL().get(0).title);

    }

    @Test
    public void typedSearchNeedsTextAndClearEmptiesTheHistory() {
        MainActivity mall = MallTest.openMall();
        LitePal.deleteAll(HistorySql.class);
        // One saved entry makes the history section show on opening.
        DBHelp.saveHistorySQL("robot", "");
        mall.findViewById(R.id.search).performClick();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, AppDriver.nextStarted("search")).setup().get();
        AppDriver.waitUntil("the history", () -> history.findViewById(R.id.addlayout).getVisibility() == View.VISIBLE);

        history.findViewById(R.id.search).performClick();
        // The input is still empty, so the search tap starts no activity.
        assertEquals(null, org.robolectric.Shadows.shadowOf(history).getNextStartedActivity());
        ((EditText) history.findViewById(R.id.search_input)).setText("speaker");
        history.findViewById(R.id.search).performClick();
        assertEquals("speaker", org.robolectric.Shadows.shadowOf(history).getNextStartedActivity().getStringExtra("NAME"));

        history.findViewById(R.id.clear).performClick();
        // Clear asks for confirmation in a dialog, and only the confirm button empties the
        // history.
        ShadowDialog.getLatestDialog().findViewById(R.id.enter).performClick();
        assertEquals(View.VISIBLE, history.findViewById(R.id.historyEmpty).getVisibility());
        assertTrue(DBHelp.getHistorySQL().isEmpty());
    }
}
