/*
 * Binds UpdateDialog's two text views and close icon from the inflated view, and routes taps on
 * the close icon and the update button to onViewClicked. unbind, allowed once, sets the bound
 * fields to null and removes both listeners.
 */
package com.telvito.qyyz.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvito.qyyz.gdw.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View ivCloseView;

  private View ivUpdateView;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;

    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tvUpdate, "field 'tvUpdate'", TextView.class);
    View view;
    // The close icon is both a field and a click target: findRequiredView fetches it, castView
    // checks that it is an ImageView, and the same view gets the listener below.
    target.ivClose = Utils.castView(view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'"), R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    // The update button has no field; it is kept here only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ivUpdate, "method 'onViewClicked'");
    ivUpdateView = view;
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
    UpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpdate = null;
    target.ivClose = null;
    target.tvVersion = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivUpdateView.setOnClickListener(null);
    ivUpdateView = null;
  }
}
