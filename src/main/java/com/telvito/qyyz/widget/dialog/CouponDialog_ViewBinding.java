/*
 * Connects a CouponDialog to its layout: rvCoupon and ivAuto go into the dialog's fields, and
 * clicks on ivAuto and ivClose go to onViewClicked through debouncing listeners. unbind clears
 * those fields and listeners once; a second call throws IllegalStateException.
 */
package com.telvito.qyyz.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvito.qyyz.gdw.R;

public class CouponDialog_ViewBinding implements Unbinder {
  private CouponDialog target;

  private View ivAutoView;

  /**
   * ivClose has no dialog field, so this reference is kept only for unbind to remove its listener.
   */
  private View ivCloseView;

  @UiThread
  public CouponDialog_ViewBinding(CouponDialog target, View source) {
    this.target = target;

    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rvCoupon, "field 'rvCoupon'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivAuto, "field 'ivAuto' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is stored in the dialog.
    target.ivAuto = Utils.castView(view, R.id.ivAuto, "field 'ivAuto'", ImageView.class);
    ivAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCoupon = null;
    target.ivAuto = null;

    ivAutoView.setOnClickListener(null);
    ivAutoView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
