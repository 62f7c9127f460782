/*
 * Two-page ViewPager2 adapter of StockFragments, each told its page index through the "INDEX"
 * argument and given the shared sell-dialog listener. The fragments map ties indices to live pages
 * so notifySelected can ask a page for its first item and, when the matching preference or
 * user-guide check passes, hand that item to the listener. Page 0 calls onBoxItemSelected and any
 * other index onGoodsItemSelected.
 */
package com.telvito.qyyz.ui.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telvito.qyyz.entity.StockEntity;
import com.telvito.qyyz.ui.setting.StockFragment;

import java.util.HashMap;

import app.store.AppPreferences;
import app.store.UserSession;

public class StockPageAdapter extends FragmentStateAdapter {

    public HashMap<Integer, StockFragment> fragments = new HashMap<>();
    public StockFragment.OnSellDialogListener listener;

    public StockPageAdapter(@NonNull FragmentActivity fragmentActivity, StockFragment.OnSellDialogListener listener) {
        super(fragmentActivity);
        this.listener = listener;
        // Replaces the field initialiser's map before the restore loop refills it.
        fragments = new HashMap<>();
        // Pages restored after the activity was recreated skip createFragment, so they are
        // registered and given the listener here.
        for (Fragment fragment : fragmentActivity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StockFragment) {
                ((StockFragment) fragment).setDialogListener(listener);
                // requireArguments throws if a restored StockFragment has no arguments; fragments
                // built by createFragment always carry INDEX.
                fragments.put(fragment.requireArguments().getInt("INDEX"), (StockFragment) fragment);
            }
        }
    }

    // page 0 holds boxes, the other page holds goods
    public void notifySelected(int index) {
        StockFragment stockFragment = fragments.get(index);
        if (null != stockFragment) {
            StockEntity.DataBean firstItem = stockFragment.getFirstItem();
            // Nothing fires until the page has a first item, so a call before its data loads does
            // nothing.
            if (null == firstItem) return;
            if (null != listener) {
                if (index == 0) {
                    if (AppPreferences.shouldShowFbDialog()) {
                        listener.onBoxItemSelected(firstItem);
                    }
                } else {
                    // getLoginEntity is dereferenced directly, so this path expects a logged-in
                    // session.
                    if (UserSession.getInstance().getLoginEntity().isNewUserGuide()) {
                        listener.onGoodsItemSelected(firstItem);
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        StockFragment fragment = new StockFragment();
        Bundle args = new Bundle();
        args.putInt("INDEX", position);
        fragment.setArguments(args);
        // The listener is attached before the fragment is returned, so a newly created page has it
        // from the start.
        fragment.setDialogListener(listener);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
