/*
 * Wires PreviewActivity to its layout. The constructor looks up each view under the given root,
 * stores it in the activity's field of the same name, and attaches debounced click listeners that
 * all call the activity's single onViewClicked. Views that carry a listener are also kept in this
 * object's own fields, so unbind can take the listeners off again. The activity's fields hold
 * views only between the constructor and unbind: afterwards they are null, and a second unbind
 * throws.
 */
package com.telvito.qyyz.ui.mall;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvito.qyyz.gdw.R;

/**
 * Binds PreviewActivity's views and sends the clicks of its buttons to onViewClicked. unbind may
 * run only once.
 */
public class PreviewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is what makes a second unbind
   * fail.
   */
  public PreviewActivity target;

  /**
   * Each xxxView field holds a view that was given a click listener, whether or not the activity
   * also keeps a field for it, so unbind can reach every listener it has to remove.
   */
  public View layoutBackView;

  public View tvBuyView;

  public View layoutCollectView;

  public View layoutServiceView;

  public View layoutParamsView;

  public View layoutContentView;

  public View layoutCloseView;

  public View tvSubtractView;

  public View tvPlusView;

  public View tvExchangeView;

  public View tvPayView;

  public View layoutCombinationView;

  public View layoutStickyView;

  /**
   * Must run on the main thread. source is the root under which every id below is searched, and
   * the activity's fields are filled only once this returns.
   */
  @UiThread
  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view in turn. Its value is copied into the matching
    // xxxView field before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is not of the given class, and the quoted text names the field in that message. A
    // layout that lacks any of these ids therefore fails here, at bind time, not later with a null
    // field.
    target.ivBox = Utils.findRequiredViewAsType(source, R.id.ivBox, "field 'ivBox'", ImageView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
    target.ivSticky = Utils.findRequiredViewAsType(source, R.id.ivSticky, "field 'ivSticky'", ImageView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.ivTip, "field 'ivTip'", ImageView.class);
    // These are typed as plain View, so whatever widget the layout puts under these ids passes the
    // class check; only a missing id fails.
    target.layoutAbility = Utils.findRequiredViewAsType(source, R.id.layoutAbility, "field 'layoutAbility'", View.class);
    target.layoutDetail = Utils.findRequiredViewAsType(source, R.id.layoutDetail, "field 'layoutDetail'", View.class);
    target.layoutIntroduction = Utils.findRequiredViewAsType(source, R.id.layoutIntroduction, "field 'layoutIntroduction'", View.class);
    // layoutNested must be a NestedScrollView and layoutRoot a ConstraintLayout. A different
    // container under either id makes the check throw.
    target.layoutNested = Utils.findRequiredViewAsType(source, R.id.layoutNested, "field 'layoutNested'", NestedScrollView.class);
    target.layoutPoint = Utils.findRequiredViewAsType(source, R.id.layoutPoint, "field 'layoutPoint'", View.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layoutPrice, "field 'layoutPrice'", View.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", ConstraintLayout.class);
    target.layoutStorage = Utils.findRequiredViewAsType(source, R.id.layoutStorage, "field 'layoutStorage'", View.class);
    target.layoutTool = Utils.findRequiredViewAsType(source, R.id.layoutTool, "field 'layoutTool'", View.class);
    target.rvIndicator = Utils.findRequiredViewAsType(source, R.id.rvIndicator, "field 'rvIndicator'", RecyclerView.class);
    target.rvParams = Utils.findRequiredViewAsType(source, R.id.rvParams, "field 'rvParams'", RecyclerView.class);
    target.textFree = Utils.findRequiredViewAsType(source, R.id.textFree, "field 'textFree'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
    target.tvCombination = Utils.findRequiredViewAsType(source, R.id.tvCombination, "field 'tvCombination'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    target.tvEqual = Utils.findRequiredViewAsType(source, R.id.tvEqual, "field 'tvEqual'", TextView.class);
    target.tvHalf = Utils.findRequiredViewAsType(source, R.id.tvHalf, "field 'tvHalf'", TextView.class);
    target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tvOriginal, "field 'tvOriginal'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tvProduct, "field 'tvProduct'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tvSales, "field 'tvSales'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvStorage = Utils.findRequiredViewAsType(source, R.id.tvStorage, "field 'tvStorage'", TextView.class);
    // vpPreview must be a ViewPager2 and webView a WebView, or the class check throws.
    target.vpPreview = Utils.findRequiredViewAsType(source, R.id.vpPreview, "field 'vpPreview'", ViewPager2.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // layoutBack gets a listener but no activity field, so findRequiredView alone is enough and no
    // cast is done. The quoted text names only the method, for the error message.
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'onViewClicked'");
    layoutBackView = view;
    // DebouncingOnClickListener drops any click, on any view bound this way, that arrives before
    // the main thread has run the re-enable step posted by the previous accepted click. A quick
    // double tap therefore runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same handler serves every view below, so the view passed in is the only way
        // onViewClicked can tell which one was tapped.
        target.onViewClicked(v);
      }
    });
    // tvBuy is both a field and a click target. One findRequiredView serves both, and the quoted
    // text names both for the error message.
    view = Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onViewClicked'");
    // castView does no second lookup: it checks that the view already found is a TextView and
    // throws IllegalStateException if it is not.
    target.tvBuy = Utils.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layoutCollect, layoutService, layoutParams, layoutCombination and layoutSticky are cast to
    // plain View, so for them the cast always passes once the view exists.
    view = Utils.findRequiredView(source, R.id.layoutCollect, "field 'layoutCollect' and method 'onViewClicked'");
    target.layoutCollect = Utils.castView(view, R.id.layoutCollect, "field 'layoutCollect'", View.class);
    layoutCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutService, "field 'layoutService' and method 'onViewClicked'");
    target.layoutService = Utils.castView(view, R.id.layoutService, "field 'layoutService'", View.class);
    layoutServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutParams, "field 'layoutParams' and method 'onViewClicked'");
    target.layoutParams = Utils.castView(view, R.id.layoutParams, "field 'layoutParams'", View.class);
    layoutParamsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layoutContent and layoutClose, like layoutBack, are click-only. The activity has no field
    // for them, so only the xxxView fields here keep them.
    view = Utils.findRequiredView(source, R.id.layoutContent, "method 'onViewClicked'");
    layoutContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutClose, "method 'onViewClicked'");
    layoutCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvSubtract, tvPlus, tvExchange and tvPay follow the tvBuy pattern: a TextView field on the
    // activity plus a listener kept in an xxxView field.
    view = Utils.findRequiredView(source, R.id.tvSubtract, "field 'tvSubtract' and method 'onViewClicked'");
    target.tvSubtract = Utils.castView(view, R.id.tvSubtract, "field 'tvSubtract'", TextView.class);
    tvSubtractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPlus, "field 'tvPlus' and method 'onViewClicked'");
    target.tvPlus = Utils.castView(view, R.id.tvPlus, "field 'tvPlus'", TextView.class);
    tvPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = Utils.castView(view, R.id.tvExchange, "field 'tvExchange'", TextView.class);
    tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCombination, "field 'layoutCombination' and method 'onViewClicked'");
    target.layoutCombination = Utils.castView(view, R.id.layoutCombination, "field 'layoutCombination'", View.class);
    layoutCombinationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last binding. Any view given a listener here also needs an xxxView field and a
    // matching release in unbind, or its listener stays attached after unbind.
    view = Utils.findRequiredView(source, R.id.layoutSticky, "field 'layoutSticky' and method 'onViewClicked'");
    target.layoutSticky = Utils.castView(view, R.id.layoutSticky, "field 'layoutSticky'", View.class);
    layoutStickyView = view;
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
    // The target is read into a local so the activity's fields can still be cleared after
    // this.target has been set to null.
    PreviewActivity target = this.target;
    // Guards against a second call: the first call leaves target null, so repeating unbind throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set first, so the binding is marked as spent before any field is touched.
    this.target = null;

    // Every field the constructor set on the activity is nulled, including click-bound ones such
    // as tvBuy. Activity code that reads them after unbind gets null.
    target.ivBox = null;
    target.ivCollect = null;
    target.ivSticky = null;
    target.ivThumb = null;
    target.ivTip = null;
    target.layoutAbility = null;
    target.layoutCollect = null;
    target.layoutCombination = null;
    target.layoutDetail = null;
    target.layoutIntroduction = null;
    target.layoutNested = null;
    target.layoutParams = null;
    target.layoutPoint = null;
    target.layoutPrice = null;
    target.layoutRoot = null;
    target.layoutService = null;
    target.layoutSticky = null;
    target.layoutStorage = null;
    target.layoutTool = null;
    target.rvIndicator = null;
    target.rvParams = null;
    target.textFree = null;
    target.tvAction = null;
    target.tvBuy = null;
    target.tvCoin = null;
    target.tvCombination = null;
    target.tvCount = null;
    target.tvDescription = null;
    target.tvEnd = null;
    target.tvEqual = null;
    target.tvExchange = null;
    target.tvHalf = null;
    target.tvOriginal = null;
    target.tvPay = null;
    target.tvPlus = null;
    target.tvPoint = null;
    target.tvPrice = null;
    target.tvProduct = null;
    target.tvSales = null;
    target.tvStart = null;
    target.tvStorage = null;
    target.tvSubtract = null;
    target.vpPreview = null;
    target.webView = null;

    // The anonymous listeners hold the final target parameter, so removing them is what drops each
    // view's reference to the activity. Each view field is nulled right after its listener is
    // removed.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    layoutCollectView.setOnClickListener(null);
    layoutCollectView = null;
    layoutServiceView.setOnClickListener(null);
    layoutServiceView = null;
    layoutParamsView.setOnClickListener(null);
    layoutParamsView = null;
    layoutContentView.setOnClickListener(null);
    layoutContentView = null;
    layoutCloseView.setOnClickListener(null);
    layoutCloseView = null;
    tvSubtractView.setOnClickListener(null);
    tvSubtractView = null;
    tvPlusView.setOnClickListener(null);
    tvPlusView = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    layoutCombinationView.setOnClickListener(null);
    layoutCombinationView = null;
    layoutStickyView.setOnClickListener(null);
    layoutStickyView = null;
  }
}
