/*
 * Wires MainActivity's bound views and click handlers from a root view and undoes that in unbind.
 * The constructor finds each required view by id, stores it on the target and attaches debounced
 * listeners that all forward to target.onViewClicked. The four clickable views are also kept here,
 * so unbind can detach their listeners after clearing the target's fields.
 */
package com.telvito.qyyz.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvito.qyyz.gdw.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  public MainActivity target;

  public View viewLayoutHome;

  public View viewLayoutWelfare;

  public View viewLayoutSetting;

  public View viewLayoutMall;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing, and the quoted text names the field or
    // method in the error message.
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vpContainer, "field 'vpContainer'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.layoutHome, "field 'layoutHome' and method 'onViewClicked'");
    target.layoutHome = view;
    viewLayoutHome = view;
    // The debounced listener ignores further clicks until it is re-enabled on the next main-thread
    // pass, then forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutWelfare, "field 'layoutWelfare' and method 'onViewClicked'");
    target.layoutWelfare = view;
    viewLayoutWelfare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The setting and mall views have no target field and are kept only here, so unbind can detach
    // their listeners.
    view = Utils.findRequiredView(source, R.id.layoutSetting, "method 'onViewClicked'");
    viewLayoutSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMall, "method 'onViewClicked'");
    viewLayoutMall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list order ivHome, ivWelfare, ivSetting, ivMall must match the page order used by
    // updateTabSelection.
    target.tabImageList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ivHome, "field 'tabImageList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ivWelfare, "field 'tabImageList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'tabImageList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ivMall, "field 'tabImageList'", ImageView.class));
    // Required lookups throw rather than return null, so both lists always hold four views in the
    // same order.
    target.tabTextList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'tabTextList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvWelfare, "field 'tabTextList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvSetting, "field 'tabTextList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvMall, "field 'tabTextList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContainer = null;
    target.layoutHome = null;
    target.tabLayout = null;
    target.layoutWelfare = null;
    target.tabImageList = null;
    target.tabTextList = null;

    // Detaching the listeners stops these views from holding the activity through their click
    // callbacks.
    viewLayoutHome.setOnClickListener(null);
    viewLayoutHome = null;
    viewLayoutWelfare.setOnClickListener(null);
    viewLayoutWelfare = null;
    viewLayoutSetting.setOnClickListener(null);
    viewLayoutSetting = null;
    viewLayoutMall.setOnClickListener(null);
    viewLayoutMall = null;
  }
}
