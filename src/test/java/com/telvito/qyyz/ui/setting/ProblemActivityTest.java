/*
 * Opens the FAQ through the mine tab's contact-service tile and waits for its three questions to
 * arrive. It checks that the first answer starts hidden and becomes visible when its title is
 * tapped, and that the feedback button starts FeedbackActivity.
 */
package com.telvito.qyyz.ui.setting;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.FeedbackActivity;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class ProblemActivityTest {

    @After
    public void reset() {
        MineTabTest.reset();
    }

    @Test
    public void theFaqOpensAnAnswerAndLeadsToFeedback() {
        MainActivity main = MineTabTest.mine();
        MineTabTest.tile(main, main.getString(R.string.text_contact_service));
        ProblemActivity faq = MineTabTest.open("the FAQ");
        RecyclerView list = faq.findViewById(R.id.list);
        AppDriver.waitUntil("the questions", () -> list.getAdapter().getItemCount() == 3);
        // Measuring and laying out by hand makes the RecyclerView create its rows; without this
        // step getChildAt(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        assertEquals("How are prizes drawn?", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // The answer starts collapsed (GONE), and tapping the title on the next lines makes it
        // VISIBLE.
        assertEquals(View.GONE, row.findViewById(R.id.content).getVisibility());
        row.findViewById(R.id.title).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.content).getVisibility());

        faq.findViewById(R.id.openFeedback).performClick();
        // started() skips any other intents still queued and returns the first one aimed at
        // FeedbackActivity.
        SettingActivityTest.started("feedback", i -> i.getComponent() != null
                && i.getComponent().getClassName().equals(FeedbackActivity.class.getName()));
    }
}
