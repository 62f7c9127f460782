/*
 * Connects WebActivity's annotated fields to views in its layout and wires layoutBack's click to
 * onViewClicked. The constructor looks each view up by id in source and writes it into the
 * activity's fields, and unbind clears those fields and the listener. target is non-null only
 * between construction and unbind.
 */
package com.telvito.qyyz.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvito.qyyz.gdw.R;

public class WebActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  public WebActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  public View viewLayoutBack;

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the layout lacks the id, and the error message names the field.
    target.layoutAction = Utils.findRequiredView(source, R.id.layoutAction, "field 'layoutAction'");
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    viewLayoutBack = Utils.findRequiredView(source, R.id.layoutBack, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = viewLayoutBack;
    ((View) viewLayoutBack).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAction = null;
    target.tvAction = null;
    // WebActivity.onBackPressed checks for this null.
    target.webView = null;
    target.layoutBack = null;

    ((View) viewLayoutBack).setOnClickListener(null);
    viewLayoutBack = null;
  }
}
