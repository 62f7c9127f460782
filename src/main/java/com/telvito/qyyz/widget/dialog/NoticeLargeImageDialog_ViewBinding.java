/*
 * Fills NoticeLargeImageDialog's two image fields from the layout and attaches no click listeners;
 * the dialog wires the close click itself.
 */
package com.telvito.qyyz.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvito.qyyz.gdw.R;

public class NoticeLargeImageDialog_ViewBinding implements Unbinder {
  private NoticeLargeImageDialog target;

  @UiThread
  public NoticeLargeImageDialog_ViewBinding(NoticeLargeImageDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not an ImageView.
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.dnli_image, "field 'bgImage'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeLargeImageDialog target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImage = null;
    target.ivClose = null;
  }
}
