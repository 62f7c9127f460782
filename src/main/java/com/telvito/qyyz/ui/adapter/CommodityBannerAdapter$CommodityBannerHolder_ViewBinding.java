/*
 * Binds the CommodityBannerHolder's image field to the ImageView with id icb_image in the given
 * source view. Utils.findRequiredViewAsType fails if that view is absent or of another type.
 * unbind nulls both the field and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.telvito.qyyz.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvito.qyyz.gdw.R;

public class CommodityBannerAdapter$CommodityBannerHolder_ViewBinding implements Unbinder {
  public CommodityBannerAdapter.CommodityBannerHolder target;

  @UiThread
  public CommodityBannerAdapter$CommodityBannerHolder_ViewBinding(
      CommodityBannerAdapter.CommodityBannerHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.icb_image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityBannerAdapter.CommodityBannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
