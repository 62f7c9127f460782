/*
 * Exercises the flash-sale screen reached from the home strip. openFromHome and page are
 * package-visible helpers for getting to a loaded session. The first test buys from the running
 * session and checks that the purchase screen receives the item. The second asks for a reminder on
 * the upcoming session: the first tap prompts for storage, the next tap after granting sets the
 * reminder, and a further tap is refused.
 */
package com.telvito.qyyz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.RushFragmentAdapter;
import com.telvito.qyyz.ui.login.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KillerActivityTest {

    /**
     * No window lays out the home strip, so it is measured and laid out by hand at exactly 1080 by
     * 600 px before its first item is clicked. The helper returns once all three session tabs
     * exist.
     */
    static KillerActivity openFromHome() {
        AppDriver.server();
        AppDriver.newAccount();
        MainActivity main = AppDriver.startApp();
        RecyclerView strip = main.findViewById(R.id.rvRush);
        main.findViewById(R.id.layoutKiller).performClick();
        // The strip is filled only after layoutKiller is clicked, so the wait comes after that
        // click.
        AppDriver.waitUntil("the flash-sale strip", () -> strip.getAdapter().getItemCount() > 0);
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1080, 600);
        strip.getChildAt(0).performClick();
        Intent intent = AppDriver.nextStarted("the flash sale");
        KillerActivity killer = Robolectric.buildActivity(KillerActivity.class, intent).setup().get();
        TabLayout tabs = killer.findViewById(R.id.tabDuration);
        AppDriver.waitUntil("the sessions", () -> tabs.getTabCount() == 3);
        return killer;
    }

    /**
     * Returns the session's fragment only when its view exists and it holds exactly two items, and
     * null otherwise, so waitUntil can poll on it.
     */
    static RushFragment page(KillerActivity killer, int position) {
        RushFragment page = ((RushFragmentAdapter) killer.vpKiller.getAdapter()).fragments.get(position);
        return page != null && page.rvCommodity != null && page.adapter.getData().size() == 2 ? page : null;
    }

    @Test
    public void sessionOnSaleListsItemsAndBuyingOpensThePurchaseScreen() {
        KillerActivity killer = openFromHome();
        RushFragment[] on = new RushFragment[1];
        // The one-slot array lets the lambda keep the fragment it found. activePosition is the
        // running session's tab.
        AppDriver.waitUntil("the running session's items", () -> (on[0] = page(killer, killer.activePosition)) != null
                && on[0].rvCommodity.getChildCount() > 0);
        // The remaining-stock label reads "仅剩50件" (only 50 left).
        assertEquals("仅剩50件", ((TextView) on[0].rvCommodity.getChildAt(0).findViewById(R.id.tvAllowance)).getText().toString());
        on[0].rvCommodity.getChildAt(0).findViewById(R.id.ivPurchase).performClick();
        Intent note = AppDriver.nextStarted("the purchase screen");
        assertEquals(NewNoteActivity.class.getName(), note.getComponent().getClassName());
        // The purchase intent carries the item as the POST_DATA serializable extra.
        assertNotNull(note.getSerializableExtra("POST_DATA"));
    }

    @Test
    public void reminderForTheUpcomingSessionAsksForStorageFirstAndIsSetOnce() {
        KillerActivity killer = openFromHome();
        ((TabLayout) killer.findViewById(R.id.tabDuration)).getTabAt(2).select();
        RushFragment[] next = new RushFragment[1];
        AppDriver.waitUntil("tomorrow's session", () -> (next[0] = page(killer, 2)) != null);
        next[0].ivNotify.performClick();
        // Without storage permission, the first tap opens the NotifyDialog prompt instead of
        // setting a reminder.
        AppDriver.waitUntil("the storage prompt", () -> next[0].getChildFragmentManager().findFragmentByTag("NotifyDialog") != null);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once storage is granted, the same tap sets the reminder.
        next[0].ivNotify.performClick();
        AppDriver.waitUntil("the reminder set", () -> "设置成功".equals(AppDriver.lastToast()));
        next[0].ivNotify.performClick();
        // A third tap on an already set reminder only gives the refusal toast.
        AppDriver.waitUntil("the second reminder refused", () -> "reminder already set".equals(AppDriver.lastToast()));
    }
}
