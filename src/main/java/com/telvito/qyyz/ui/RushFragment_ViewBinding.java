/*
 * Wires RushFragment's layout views into its fields and the notify icon's click into
 * onViewClicked, and undoes both in unbind; unbind must come exactly once after construction.
 */
package com.telvito.qyyz.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvito.qyyz.gdw.R;

public class RushFragment_ViewBinding implements Unbinder {
  public RushFragment target;

  public View ivNotifyView;

  @UiThread
  public RushFragment_ViewBinding(final RushFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so a missing notify icon fails at bind
    // time rather than on first use.
    view = Utils.findRequiredView(source, R.id.ivNotify, "field 'ivNotify' and method 'onViewClicked'");
    target.ivNotify = Utils.castView(view, R.id.ivNotify, "field 'ivNotify'", ImageView.class);
    ivNotifyView = view;
    // ButterKnife's debouncing listener drops clicks until the main thread has run the reset it
    // posts after each click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.rvCommodity, "field 'rvCommodity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RushFragment target = this.target;
    // A second unbind throws, so it must be called once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNotify = null;
    target.rvCommodity = null;

    // Removing the listener stops the view from keeping the fragment reachable through the click
    // callback.
    ivNotifyView.setOnClickListener(null);
    ivNotifyView = null;
  }
}
