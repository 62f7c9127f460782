/*
 * Binds RankActivity's list and header views from the source hierarchy and sends clicks on
 * layoutBack to onViewClicked through a debouncing listener. unbind clears those fields, detaches
 * the listener, and throws if it runs a second time.
 */
package com.telvito.qyyz.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvito.qyyz.gdw.R;

public class RankActivity_ViewBinding implements Unbinder {
  public RankActivity target;

  public View viewBack;

  @UiThread
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    View view;
    target.rvRank = Utils.findRequiredViewAsType(source, R.id.rvRank, "field 'rvRank'", RecyclerView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    // layoutBack has no activity field; its view is kept here only so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRank = null;
    target.tvRank = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
