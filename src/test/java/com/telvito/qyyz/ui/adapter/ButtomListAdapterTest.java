/*
 * Builds the bottom-list adapter with three strings and "B" as the current one, and puts it in a
 * RecyclerView laid out at a fixed 480 by 800 px. It checks each row's text, that only the current
 * row's subtitle is selected, and that a tap reports both the row's position and its text to the
 * callback.
 */
package com.telvito.qyyz.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvito.qyyz.gdw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ButtomListAdapterTest {

    @Test
    public void rowsShowTheirTextHighlightTheCurrentOneAndReportTaps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One-element arrays let the callback lambda record the tap; -1 and null show that no tap
        // has been reported yet.
        int[] tapped = {-1};
        String[] tappedText = {null};
        // The callback is a Kotlin function type, so the lambda must return Unit.INSTANCE.
        ButtomListAdapter adapter = new ButtomListAdapter("B", (pos, content) -> {
            tapped[0] = pos;
            tappedText[0] = content;
            return Unit.INSTANCE;
        }, new ArrayList<>(Arrays.asList("A", "B", "C")));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Exact measure specs give the list a definite size, so all three rows are created in the
        // layout pass that follows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(3, list.getChildCount());
        TextView first = list.getChildAt(0).findViewById(R.id.subtitle);
        TextView second = list.getChildAt(1).findViewById(R.id.subtitle);
        assertEquals("A", first.getText().toString());
        assertFalse(first.isSelected());
        // "B" is the second row, so only its subtitle is selected.
        assertTrue(second.isSelected());

        // The tap on the third row must report position 2 and its text "C".
        list.getChildAt(2).findViewById(R.id.subtitle).performClick();
        assertEquals(2, tapped[0]);
        assertEquals("C", tappedText[0]);
    }
}
