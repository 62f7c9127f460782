/*
 * Binds LuckyChallengeDialog's background image and close button into its fields and sends close
 * clicks to onViewClicked. unbind clears both fields and the listener, and may run only once.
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

public class LuckyChallengeDialog_ViewBinding implements Unbinder {
  private LuckyChallengeDialog target;

  /**
   * Kept only so unbind can remove the close button's listener.
   */
  private View viewCloseBtn;

  @UiThread
  public LuckyChallengeDialog_ViewBinding(LuckyChallengeDialog target, View source) {
    this.target = target;

    View view;
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.dlc_bg_image, "field 'bgImage'", ImageView.class);
    // The close view both fills a field and carries the click listener; the error text names both
    // uses.
    view = Utils.findRequiredView(source, R.id.dlc_close_btn, "field 'closeImage' and method 'onViewClicked'");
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
    LuckyChallengeDialog target = this.target;
    // Throws on a second call because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImage = null;
    target.closeImage = null;

    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
  }
}
