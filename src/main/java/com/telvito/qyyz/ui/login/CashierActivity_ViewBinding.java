/*
 * Connects a CashierActivity to the views of its layout and later disconnects it. The constructor
 * finds each required view by id inside source, casts it to the field's type and stores it on the
 * activity. The pay button and the back icon also get debounced click listeners, and both forward
 * to the activity's onViewClicked. unbind reverses this by nulling the activity's view fields and
 * removing those two listeners; it may run only once per binding.
 */
package com.telvito.qyyz.ui.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvito.qyyz.gdw.R;

public class CashierActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null value marks this binding as already
   * released.
   */
  public CashierActivity target;

  /**
   * Kept only so unbind can remove the pay button's click listener.
   */
  public View btnPayView;

  /**
   * The back icon has no field on the activity, so this is the only reference unbind has for
   * removing its listener.
   */
  public View ivBackView;

  @UiThread
  public CashierActivity_ViewBinding(final CashierActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view has another type, and the
    // quoted text names the field in that error.
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvCashier = Utils.findRequiredViewAsType(source, R.id.tvCashier, "field 'tvCashier'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvHalf = Utils.findRequiredViewAsType(source, R.id.tvHalf, "field 'tvHalf'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tvSub, "field 'tvSub'", TextView.class);
    target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tvMethod, "field 'tvMethod'", TextView.class);
    target.tvPostage = Utils.findRequiredViewAsType(source, R.id.tvPostage, "field 'tvPostage'", TextView.class);
    target.rvCashier = Utils.findRequiredViewAsType(source, R.id.rvCashier, "field 'rvCashier'", RecyclerView.class);
    target.layoutSecond = Utils.findRequiredView(source, R.id.layoutSecond, "field 'layoutSecond'");
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
    btnPayView = view;
    // The listener captures target, so the activity stays reachable from the button until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.market = Utils.findRequiredView(source, R.id.market, "field 'market'");
    target.ruler1 = Utils.findRequiredViewAsType(source, R.id.ruler1, "field 'ruler1'", WebView.class);
    target.openRuler = Utils.findRequiredViewAsType(source, R.id.openRuler, "field 'openRuler'", TextView.class);
    target.marketList = Utils.findRequiredViewAsType(source, R.id.marketList, "field 'marketList'", RecyclerView.class);
    // Only a click handler is bound here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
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
    CashierActivity target = this.target;
    // A second call fails here because the first call sets target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAction = null;
    target.webView = null;
    target.tvCashier = null;
    target.tvUnit = null;
    target.tvTotal = null;
    target.tvHalf = null;
    target.tvSub = null;
    target.tvMethod = null;
    target.tvPostage = null;
    target.rvCashier = null;
    target.layoutSecond = null;
    target.btnPay = null;
    target.market = null;
    target.ruler1 = null;
    target.openRuler = null;
    target.marketList = null;

    // Removing the listeners drops the anonymous classes that still hold the activity.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
