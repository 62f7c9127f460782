/*
 * One callback carries every action of the result view. type picks the action and decides which of
 * the other arguments carry meaning.
 */
package com.telvito.qyyz.widget.openBoxView;

import android.view.View;

import java.util.ArrayList;

/**
 * Actions of the multi-box result view. type 0: the view was built (back is its back control, bar
 * its status-bar spacer); 1: go to the stock; 2: open again with the repeat card orderTribeId,
 * replacing the goods in ids; 3: buy this box again.
 */
public interface OpenBoxListener {
    void onView(View back, View bar, int type, ArrayList<Integer> ids, String orderTribeId);
}
