/*
 * Supplies a ViewPager2 with a fixed list of lazy-load fragments, one page per list entry.
 */
package com.telvito.qyyz.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telvito.qyyz.base.fragment.BaseLazyLoadFragment;

import java.util.ArrayList;

public class GroupAdapter extends FragmentStateAdapter {
    public ArrayList<BaseLazyLoadFragment> fragments;

    public GroupAdapter(@NonNull FragmentActivity fragmentActivity, ArrayList<BaseLazyLoadFragment> fragments) {
        super(fragmentActivity);
        // The list is kept by reference, not copied, so later changes to it show up in
        // getItemCount but still need a notify call from the owner.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the stored instance for the page rather than building a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
