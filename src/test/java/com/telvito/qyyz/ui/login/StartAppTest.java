/*
 * Drives the app from its start screen into MainActivity under Robolectric and checks that three
 * of its tabs fill with server content. The test first reads the pager's page count and the first
 * attached fragment. It then waits on views the server fills: the flash-sale price text on the
 * home tab, a non-empty list inside the group-buy fragment after the welfare tab is tapped, and a
 * resumed SettingFragment after the settings tab is tapped. hasFilledList walks a fragment's view
 * tree looking for any list that has rows.
 */
package com.telvito.qyyz.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager2.widget.ViewPager2;

import com.telvito.qyyz.AppDriver;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.home.HomeFragment;
import com.telvito.qyyz.ui.home.HomeGroupFragment;
import com.telvito.qyyz.ui.setting.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void splashLeadsToMainWhoseThreeTabsFillFromTheServer() {
        MainActivity main = AppDriver.startApp();

        ViewPager2 pager = main.findViewById(R.id.vpContainer);
        // The adapter holds four pages, although the test visits only three tabs.
        assertEquals(4, pager.getAdapter().getItemCount());
        // This is checked before any tab is tapped, so the first attached fragment must already be
        // the home page.
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
        AppDriver.waitUntil("the flash-sale strip from the server", () -> {
            TextView price = main.findViewById(R.id.tvOriginal);
            return price != null && price.getText().length() > 0;
        });

        main.findViewById(R.id.layoutWelfare).performClick();
        // The group-buy fragment can have a view before its data arrives, so the wait needs a
        // RecyclerView with rows, not just a view.
        AppDriver.waitUntil("the group-buy list from the server", () -> main.getSupportFragmentManager()
                .getFragments().stream().anyMatch(f -> f instanceof HomeGroupFragment && f.getView() != null
                        && hasFilledList(f.getView())));

        main.findViewById(R.id.layoutSetting).performClick();
        AppDriver.waitUntil("the mine tab", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof SettingFragment && f.isResumed()));
    }

    /**
     * Depth-first search that returns true at the first RecyclerView whose adapter has at least
     * one item. It returns false for a leaf view or a tree with no such list. A RecyclerView with
     * no adapter or an empty one is still searched through its children as a ViewGroup.
     */
    private static boolean hasFilledList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasFilledList(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
