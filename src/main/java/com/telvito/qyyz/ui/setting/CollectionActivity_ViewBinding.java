/*
 * Connects the back view of CollectionActivity to its onViewClicked through a debounced listener,
 * and takes that listener off again in unbind.
 */
package com.telvito.qyyz.ui.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvito.qyyz.gdw.R;

/**
 * Sends the back button's clicks to onViewClicked. unbind may run only once.
 */
public class CollectionActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind finds it null and throws.
   */
  public CollectionActivity target;

  public View ivBackView;

  @UiThread
  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout has no ivBack, so a missing button fails at bind
    // time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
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

    // Removing the listener drops the view's hold on the activity that the listener captured.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
