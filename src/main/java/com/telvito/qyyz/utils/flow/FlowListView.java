/*
 * Fills a FlowLayout from a FlowAdapter. setAdapter registers this view as the adapter's listener
 * and builds at once, and every later change notice removes all children and recreates one view
 * per item.
 */
package com.telvito.qyyz.utils.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FlowListView extends FlowLayout implements FlowAdapter.DataChangedListener {

  public FlowAdapter adapter;

  public FlowListView(Context context) {
    super(context);
  }

  public FlowListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FlowListView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * 清除所有item，根据adapter重新设置item
   */
  public final void rebuildViews() {
    removeAllViews();
    if (adapter != null) {
      int size = adapter.getItemCount();
      for (int i = 0; i < size; i++) {
        View item = adapter.createView(this, adapter.getItem(i), i);
        // Each view's tag holds its item, so code handed only the view can recover the item.
        item.setTag(adapter.getItem(i));
        adapter.bindView(item, adapter.getItem(i), i);
        addView(item);
      }
    } else {
      // Calling rebuildViews before setAdapter throws here.
      throw new RuntimeException("adapter cannot be empty");
    }
  }

  @Override
  public void onChanged() {
    rebuildViews();
  }

  /**
   * 设置FlowAdapter
   */
  public void setAdapter(FlowAdapter adp) {
    adapter = adp;
    // Replaces any listener the adapter had, so one adapter drives only one view at a time.
    adp.setOnDataChangedListener(this);
    rebuildViews();
  }


}
