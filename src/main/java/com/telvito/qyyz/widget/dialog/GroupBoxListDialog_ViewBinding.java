/*
 * Binds a GroupBoxListDialog to its layout. The constructor fills rvType and rvProduct and sends
 * clicks on layoutClose to onViewClicked. unbind, allowed once, clears those fields and the
 * listener.
 */
package com.telvito.qyyz.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvito.qyyz.gdw.R;

public class GroupBoxListDialog_ViewBinding implements Unbinder {
  private GroupBoxListDialog target;

  /**
   * Held only so that unbind can remove its click listener.
   */
  private View layoutCloseView;

  @UiThread
  public GroupBoxListDialog_ViewBinding(GroupBoxListDialog target, View source) {
    this.target = target;

    // Both lookups throw when the id is absent or the view is not a RecyclerView.
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rvType, "field 'rvType'", RecyclerView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layoutClose, "method 'onViewClicked'");
    layoutCloseView = view;
    // Debounced listener, so a double tap on the close area calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBoxListDialog target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvType = null;
    target.rvProduct = null;

    layoutCloseView.setOnClickListener(null);
    layoutCloseView = null;
  }
}
