/*
 * Backs a three-page ViewPager2 of CouponFragment pages, one for each position 0 to 2, each
 * created with the current enabled flag. Created fragments are recorded in a map by position so
 * that setEnabled can push a new flag to pages already alive.
 */
package com.telvito.qyyz.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telvito.qyyz.ui.setting.CouponFragment;

import java.util.HashMap;

public class CouponPageAdapter extends FragmentStateAdapter {

    public boolean enabled = true;

    /**
     * A later createFragment call for the same position replaces the earlier entry.
     */
    public HashMap<Integer, CouponFragment> fragments = new HashMap<>();

    private final FragmentManager fragmentManager;

    public CouponPageAdapter(@NonNull FragmentActivity fragmentActivity, boolean enabled) {
        super(fragmentActivity);

        this.fragmentManager = fragmentActivity.getSupportFragmentManager();
        this.enabled = enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;

        for (Integer position : fragments.keySet()) {
            fragments.get(position).setEnabled(enabled);
        }
        // Also reaches CouponFragments held by the activity's fragment manager that the map lacks,
        // skipping map entries so none gets a second call.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof CouponFragment && !fragments.containsValue(fragment)) {
                ((CouponFragment) fragment).setEnabled(enabled);
            }
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        CouponFragment fragment = CouponFragment.newInstance(position, enabled);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return 3;
    }

}
