/*
 * Attaches debounced click listeners to three views of SettingActivity, all routed to one
 * onViewClicked, and removes them again in unbind.
 */
package com.telvito.qyyz.ui.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Sends the clicks of ivBack, layoutPrivacy and btnExit to onViewClicked. The ids are the raw
 * numbers the activity's @OnClick names. unbind may run only once.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind finds it null and throws.
   */
  public SettingActivity target;

  public View ivBackView;

  public View layoutPrivacyView;

  public View btnExitView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is not under source. The quoted text
    // only names the method, for that message.
    view = Utils.findRequiredView(source, 2131362368, "method 'onViewClicked'");
    ivBackView = view;
    // The debounce is shared across all such listeners: after an accepted click, further clicks
    // are dropped until the main thread has run the posted re-enable step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view passed in is all onViewClicked has to tell the three views apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362553, "method 'onViewClicked'");
    layoutPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131362005, "method 'onViewClicked'");
    btnExitView = view;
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

    // Each listener captured the activity, so clearing it releases the activity from that view.
    // The view field is nulled afterwards.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layoutPrivacyView.setOnClickListener(null);
    layoutPrivacyView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
  }
}
