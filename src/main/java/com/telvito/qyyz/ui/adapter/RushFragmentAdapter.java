/*
 * Feeds a ViewPager2 with one RushFragment page per duration and keeps a position-to-fragment map
 * so updateFragment can push a new duration into a live page. The map holds only fragments built
 * by createFragment in this adapter's lifetime; otherwise the page is looked up in the fragment
 * manager by its pager tag.
 */
package com.telvito.qyyz.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.blankj.utilcode.util.CollectionUtils;
import com.telvito.qyyz.entity.response.DurationEntity;
import com.telvito.qyyz.ui.RushFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RushFragmentAdapter extends FragmentStateAdapter {
    public List<DurationEntity> durations = new ArrayList<>();
    /**
     * Filled by createFragment keyed by position; an entry is overwritten when the pager builds
     * that page again.
     */
    public HashMap<Integer, RushFragment> fragments = new HashMap<>();
    private final FragmentManager fragmentManager;

    public RushFragmentAdapter(@NonNull FragmentActivity fragmentActivity, List<DurationEntity> durations) {
        super(fragmentActivity);
        this.fragmentManager = fragmentActivity.getSupportFragmentManager();
        this.durations = durations;
    }

    public void updateFragment(int index) {
        RushFragment fragment = fragments.get(index);
        // A page the pager restored after the activity was recreated is not in the map; it is
        // found by the tag the pager gives it.
        if (null == fragment) {
            // "f" plus the item id is the tag FragmentStateAdapter gives its pages; getItemId is
            // not overridden here, so the id equals the position.
            fragment = (RushFragment) fragmentManager.findFragmentByTag("f" + getItemId(index));
        }
        if (null != fragment) {
            // Reads durations at index, so index must lie within the current list.
            fragment.setDuration(durations.get(index));
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (CollectionUtils.isNotEmpty(durations)) {
            RushFragment fragment = RushFragment.newInstance(durations.get(position));
            fragments.put(position, fragment);
            return fragment;
        } else {
            RushFragment fragment = RushFragment.newInstance(null);
            fragments.put(position, fragment);
            return fragment;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty duration list yields zero pages.
        return CollectionUtils.isNotEmpty(durations) ? durations.size() : 0;
    }
}
