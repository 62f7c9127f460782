/*
 * Attaches debounced click listeners to the back view and tvPlus of TextActivity, both routed to
 * onViewClicked, and removes them in unbind.
 */
package com.telvito.qyyz.ui.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Sends the clicks of ivBack and tvPlus to onViewClicked. The ids are the raw numbers the
 * activity's @OnClick names. unbind may run only once.
 */
public class TextActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind is detected and made to throw.
   */
  public TextActivity target;

  public View ivBackView;

  public View tvPlusView;

  @UiThread
  public TextActivity_ViewBinding(final TextActivity target, View source) {
    this.target = target;

    View view;
    // This uses the same id as SettingActivity's back view. findRequiredView throws
    // IllegalStateException if the id is not under source.
    view = Utils.findRequiredView(source, 2131362368, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvPlus gets only a listener and no activity field here, so no cast is done.
    view = Utils.findRequiredView(source, 2131363258, "method 'onViewClicked'");
    tvPlusView = view;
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
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners drops the views' references to the activity they captured. Each field
    // is nulled right after.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPlusView.setOnClickListener(null);
    tvPlusView = null;
  }
}
