/*
 * Supplies the four top-level pages of a FragmentActivity to a ViewPager2: home at 0, home group
 * at 1, settings at 2 and mall at 3. FragmentStateAdapter calls createFragment whenever a page
 * needs an instance, so each call builds a new fragment.
 */
package com.telvito.qyyz.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telvito.qyyz.ui.home.HomeFragment;
import com.telvito.qyyz.ui.home.HomeGroupFragment;
import com.telvito.qyyz.ui.mall.MallFragment;
import com.telvito.qyyz.ui.setting.SettingFragment;

public class PageAdapter extends FragmentStateAdapter {

    public PageAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        // Any position other than 0, 1 or 3 yields the settings page; with a count of 4 that is
        // position 2 only. Page 3 is the mall.
        switch (position) {
            case 0:
                fragment = HomeFragment.newInstance();
                break;

            case 1:
                fragment = new HomeGroupFragment();
                break;

            case 3:
                fragment = new MallFragment();
                break;

            default:
                fragment = SettingFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // Raising this count would send each added position to the default branch, which returns
        // another settings page.
        return 4;
    }
}
