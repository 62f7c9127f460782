/*
 * Connects ProcessActivity's annotated fields to views found in the source hierarchy and sends
 * clicks on six views to onViewClicked. The constructor looks up each required view, casts it to
 * the field's type and stores it on the target. Views that also have a click handler are kept in
 * this class's own fields, so unbind can later detach their listeners. unbind is a one-time
 * teardown that nulls every target field and listener reference.
 */
package com.telvito.qyyz.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvito.qyyz.gdw.R;

/**
 * target becomes null after unbind, and that null marks the binding as already cleared.
 */
public class ProcessActivity_ViewBinding implements Unbinder {
  public ProcessActivity target;

  public View viewDecrease;

  public View viewIncrease;

  public View viewPostage;

  public View viewConfirm;

  public View viewBack;

  public View viewAddress;

  /**
   * Runs on the UI thread. A missing view or one of the wrong type makes the Utils lookups throw
   * an exception whose message includes the quoted field and method description.
   */
  @UiThread
  public ProcessActivity_ViewBinding(final ProcessActivity target, View source) {
    this.target = target;

    View view;
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tvReward, "field 'tvReward'", TextView.class);
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.ivCommodity, "field 'ivCommodity'", ImageView.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tvProduct, "field 'tvProduct'", TextView.class);
    target.tvParams = Utils.findRequiredViewAsType(source, R.id.tvParams, "field 'tvParams'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvHalf = Utils.findRequiredViewAsType(source, R.id.tvHalf, "field 'tvHalf'", TextView.class);
    target.layoutCount = Utils.findRequiredView(source, R.id.layoutCount, "field 'layoutCount'");
    // A view that is both a field and a click target is found once, cast for the field, remembered
    // for unbind, and given a debouncing listener that drops rapid repeat clicks before calling
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvDecrease, "field 'tvDecrease' and method 'onViewClicked'");
    target.tvDecrease = Utils.castView(view, R.id.tvDecrease, "field 'tvDecrease'", TextView.class);
    viewDecrease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIncrease, "field 'tvIncrease' and method 'onViewClicked'");
    target.tvIncrease = Utils.castView(view, R.id.tvIncrease, "field 'tvIncrease'", TextView.class);
    viewIncrease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPostage, "field 'tvPostage' and method 'onViewClicked'");
    target.tvPostage = Utils.castView(view, R.id.tvPostage, "field 'tvPostage'", TextView.class);
    viewPostage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutRemark = Utils.findRequiredView(source, R.id.layoutRemark, "field 'layoutRemark'");
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.layoutMethod = Utils.findRequiredView(source, R.id.layoutMethod, "field 'layoutMethod'");
    target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tvMethod, "field 'tvMethod'", TextView.class);
    target.layoutPlus = Utils.findRequiredView(source, R.id.layoutPlus, "field 'layoutPlus'");
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivBack and layoutAddress have no activity field, so only their listener and the reference
    // needed by unbind are kept.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAddress, "method 'onViewClicked'");
    viewAddress = view;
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
    ProcessActivity target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAction = null;
    target.tvHint = null;
    target.tvName = null;
    target.tvContact = null;
    target.tvAddress = null;
    target.tvReward = null;
    target.ivCommodity = null;
    target.tvProduct = null;
    target.tvParams = null;
    target.tvUnit = null;
    target.tvPrice = null;
    target.tvHalf = null;
    target.layoutCount = null;
    target.tvDecrease = null;
    target.tvIncrease = null;
    target.tvCount = null;
    target.tvPostage = null;
    target.layoutRemark = null;
    target.etRemark = null;
    target.layoutMethod = null;
    target.tvMethod = null;
    target.layoutPlus = null;
    target.tvRemind = null;
    target.btnConfirm = null;

    // The anonymous listeners capture target, so each one is removed to stop the views from
    // keeping a reference to the activity.
    viewDecrease.setOnClickListener(null);
    viewDecrease = null;
    viewIncrease.setOnClickListener(null);
    viewIncrease = null;
    viewPostage.setOnClickListener(null);
    viewPostage = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
  }
}
