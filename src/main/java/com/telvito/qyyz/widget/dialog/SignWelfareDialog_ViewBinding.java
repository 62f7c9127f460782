/*
 * Binds SignWelfareDialog's image, progress bar, two text views and content layout from the
 * inflated view, and routes close-button clicks to onViewClicked. Each lookup throws if its id is
 * missing, or for typed fields, if the view is of another class. unbind, allowed once, sets those
 * fields to null and removes the close listener.
 */
package com.telvito.qyyz.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvito.qyyz.gdw.R;

public class SignWelfareDialog_ViewBinding implements Unbinder {
  private SignWelfareDialog target;

  private View closeBtnView;

  @UiThread
  public SignWelfareDialog_ViewBinding(SignWelfareDialog target, View source) {
    this.target = target;

    target.bgImage = Utils.findRequiredViewAsType(source, R.id.dsw_bg_image, "field 'bgImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.dsw_progressBar, "field 'progressBar'", ProgressBar.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.dsw_pro_text, "field 'progressText'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.dsw_content, "field 'contentTv'", TextView.class);
    // contentLayout is looked up as a plain View, so any view type in the layout fits.
    target.contentLayout = Utils.findRequiredView(source, R.id.dsw_content_layout, "field 'contentLayout'");
    View view;
    view = Utils.findRequiredView(source, R.id.dsw_close_btn, "method 'onViewClicked'");
    closeBtnView = view;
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
    // Held locally because this.target is set to null first, which marks the bindings cleared,
    // before the fields are reset.
    SignWelfareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImage = null;
    target.progressBar = null;
    target.progressText = null;
    target.contentTv = null;
    target.contentLayout = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
