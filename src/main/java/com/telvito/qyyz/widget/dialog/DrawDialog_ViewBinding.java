/*
 * Connects a DrawDialog to its inflated layout. The constructor looks up the four views the dialog
 * needs, stores them in its public fields, and routes clicks on ivAuto and ivClose to
 * onViewClicked. unbind undoes this once, clearing those fields and both click listeners.
 */
package com.telvito.qyyz.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvito.qyyz.gdw.R;

public class DrawDialog_ViewBinding implements Unbinder {
  private DrawDialog target;

  /**
   * Kept only so that unbind can remove the click listener from this view, as with ivCloseView.
   */
  private View ivAutoView;

  private View ivCloseView;

  @UiThread
  public DrawDialog_ViewBinding(DrawDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type, so a
    // layout mismatch fails during binding.
    target.rvDraw = Utils.findRequiredViewAsType(source, R.id.rvDraw, "field 'rvDraw'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivAuto, "field 'ivAuto' and method 'onViewClicked'");
    target.ivAuto = Utils.castView(view, R.id.ivAuto, "field 'ivAuto'", ImageView.class);
    ivAutoView = view;
    // The debouncing listener ignores further clicks until the main thread has run the re-enable
    // it posts, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tvChoose, "field 'tvChoose'", TextView.class);
    target.tvUniversal = Utils.findRequiredViewAsType(source, R.id.tvUniversal, "field 'tvUniversal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    ivCloseView = view;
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
    DrawDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDraw = null;
    target.ivAuto = null;
    target.tvChoose = null;
    target.tvUniversal = null;

    ivAutoView.setOnClickListener(null);
    ivAutoView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
