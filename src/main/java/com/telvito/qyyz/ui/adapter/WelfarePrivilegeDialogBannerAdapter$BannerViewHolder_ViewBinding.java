/*
 * Binds the image, title and description views of one banner page into its holder by looking each
 * id up in the item view, and unbind clears them again; unbind works once, and a second call
 * throws IllegalStateException.
 */
package com.telvito.qyyz.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvito.qyyz.gdw.R;

public class WelfarePrivilegeDialogBannerAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  public WelfarePrivilegeDialogBannerAdapter.BannerViewHolder target;

  @UiThread
  public WelfarePrivilegeDialogBannerAdapter$BannerViewHolder_ViewBinding(
      WelfarePrivilegeDialogBannerAdapter.BannerViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, and it puts the quoted field text into that error message.
    target.image = Utils.findRequiredViewAsType(source, R.id.iwpdb_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.iwpdb_title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.iwpdb_desc, "field 'desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfarePrivilegeDialogBannerAdapter.BannerViewHolder target = this.target;
    // Because target is set to null right after this check, a second unbind call fails here
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.desc = null;
  }
}
