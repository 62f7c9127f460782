/*
 * Feeds a ViewPager2 from a caller-supplied list of MyCardFragment instances: the page count is
 * the list size and each page is the stored fragment at that index.
 */
package com.telvito.qyyz.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telvito.qyyz.ui.MyCardFragment;

import java.util.ArrayList;

public class CardPageAdapter extends FragmentStateAdapter {

    public ArrayList<MyCardFragment> fragments;

    public CardPageAdapter(@NonNull FragmentActivity fragmentActivity, ArrayList<MyCardFragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the stored instance rather than building one; an index past the list end
        // throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

}
