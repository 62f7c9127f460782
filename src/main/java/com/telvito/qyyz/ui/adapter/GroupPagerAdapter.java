/*
 * Feeds a ViewPager with the given lazy-load fragments, one page per list entry, handing back the
 * stored instances.
 */
package com.telvito.qyyz.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telvito.qyyz.base.fragment.BaseLazyLoadFragment;

import java.util.ArrayList;

public class GroupPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The empty list from the initializer is replaced by the constructor argument.
     */
    public ArrayList<BaseLazyLoadFragment> fragments = new ArrayList<>();

    public GroupPagerAdapter(@NonNull FragmentManager fm, ArrayList<BaseLazyLoadFragment> fragments) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED; the
        // other pages stay at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
