/*
 * Binds NoCouponsDialog's background image and close button into its fields and routes close
 * clicks to onViewClicked. unbind clears the fields and the listener and is allowed only once.
 */
package com.telvito.qyyz.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvito.qyyz.gdw.R;

public class NoCouponsDialog_ViewBinding implements Unbinder {
  private NoCouponsDialog target;

  /**
   * Kept only so unbind can take the listener off the close button.
   */
  private View viewCloseBtn;

  @UiThread
  public NoCouponsDialog_ViewBinding(NoCouponsDialog target, View source) {
    this.target = target;

    View view;
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.dnc_bg_image, "field 'bgImage'", ImageView.class);
    // findRequiredView throws if the close button is missing from the layout.
    view = Utils.findRequiredView(source, R.id.dnc_close_btn, "field 'closeImage' and method 'onViewClicked'");
    target.closeImage = view;
    viewCloseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoCouponsDialog target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImage = null;
    target.closeImage = null;

    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
  }
}
