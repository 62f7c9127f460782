/*
 * Supplies four order-list pages to a ViewPager2. Each page is an OrderFragment built with a
 * status code that is mapped from the tab position.
 */
package com.telvito.qyyz.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telvito.qyyz.ui.order.OrderFragment;

public class OrderPageAdapter extends FragmentStateAdapter {

    public OrderPageAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        // Positions map to codes 0, 1, 3 and 4, so code 2 is skipped. For example, the third tab
        // (position 2) opens OrderFragment.create(3). The default branch passes the position
        // through and is reached only if the count below grows past 4.
        switch (position) {
            case 0:
                fragment = OrderFragment.create(0);
                break;

            case 1:
                fragment = OrderFragment.create(1);
                break;

            case 2:
                fragment = OrderFragment.create(3);
                break;

            case 3:
                fragment = OrderFragment.create(4);
                break;

            default:
                fragment = OrderFragment.create(position);
                break;
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // Must stay in step with the cases in createFragment.
        return 4;
    }
}
