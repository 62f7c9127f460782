/*
 * Connects a BoxDialog to its inflated layout. The constructor looks up each view by id, stores
 * seven in the dialog's public fields and routes clicks on five views to onViewClicked. Those five
 * clickable views are also kept here, so unbind can detach their listeners and clear the dialog's
 * fields, dropping the links between dialog and views. unbind may run only once per binding.
 */
package com.telvito.qyyz.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvito.qyyz.gdw.R;

public class BoxDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private BoxDialog target;

  private View decreaseClickView;

  private View increaseClickView;

  /**
   * ivClose, layoutBox and tvRule have no field in the dialog, so these references are the only
   * way unbind reaches them.
   */
  private View ivCloseView;

  private View layoutBoxView;

  private View tvRuleView;

  @UiThread
  public BoxDialog_ViewBinding(BoxDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the layout lacks the id or the view has
    // another type.
    target.ivBox = Utils.findRequiredViewAsType(source, R.id.ivBox, "field 'ivBox'", ImageView.class);
    target.tvBox = Utils.findRequiredViewAsType(source, R.id.tvBox, "field 'tvBox'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layoutDecrease, "field 'layoutDecrease' and method 'onViewClicked'");
    target.layoutDecrease = view;
    decreaseClickView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so quick repeat taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutIncrease, "field 'layoutIncrease' and method 'onViewClicked'");
    target.layoutIncrease = view;
    increaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etCount = Utils.findRequiredViewAsType(source, R.id.etCount, "field 'etCount'", EditText.class);
    target.rvParam = Utils.findRequiredViewAsType(source, R.id.rvParam, "field 'rvParam'", RecyclerView.class);
    target.toggleAgree = Utils.findRequiredViewAsType(source, R.id.toggleAgree, "field 'toggleAgree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBox, "method 'onViewClicked'");
    layoutBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRule, "method 'onViewClicked'");
    tvRuleView = view;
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
    BoxDialog target = this.target;
    // A second call throws IllegalStateException instead of reaching the view references that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBox = null;
    target.tvBox = null;
    target.layoutDecrease = null;
    target.layoutIncrease = null;
    target.etCount = null;
    target.rvParam = null;
    target.toggleAgree = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // dialog.
    decreaseClickView.setOnClickListener(null);
    decreaseClickView = null;
    increaseClickView.setOnClickListener(null);
    increaseClickView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    layoutBoxView.setOnClickListener(null);
    layoutBoxView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
  }
}
