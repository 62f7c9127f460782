/*
 * Binds a GiftDialog to its layout. The constructor fills tvGift and ivGift and sends clicks on
 * the take-award view to onViewClicked. unbind, allowed once, clears both fields and that
 * listener.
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

public class GiftDialog_ViewBinding implements Unbinder {
  private GiftDialog target;

  /**
   * Held only so that unbind can detach its click listener.
   */
  private View takeAwardView;

  @UiThread
  public GiftDialog_ViewBinding(GiftDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type.
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_award_name, "field 'tvGift'", TextView.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_award_icon, "field 'ivGift'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_take_award, "method 'onViewClicked'");
    takeAwardView = view;
    // Debounced, so a rapid double tap calls onViewClicked only once.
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
    GiftDialog target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGift = null;
    target.ivGift = null;

    takeAwardView.setOnClickListener(null);
    takeAwardView = null;
  }
}
