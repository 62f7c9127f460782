/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each required view by id
 * and stores it in a fragment field. For clickable views it also registers a debouncing listener
 * that calls target.onViewClicked(v), so the fragment has to tell clicks apart by the View it
 * receives. Each clickable view is also kept in a field of this object so that unbind can detach
 * its listener. unbind clears both sets of references, and it may run only once after
 * construction.
 */
package com.telvito.qyyz.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvito.qyyz.gdw.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Acts as the bound or cleared flag: unbind sets it to null, and a later unbind call sees that
   * null and throws.
   */
  public HomeFragment target;

  /**
   * This field and the View fields below it exist only so unbind can remove the click listeners.
   * Each listener closes over target, so leaving one attached keeps the fragment reachable from
   * its view.
   */
  public View playerView;

  public View rushLayout;

  public View killerLayout;

  public View openPlayerView;

  public View signView;

  public View freeView;

  public View moreView;

  public View drawLayout;

  public View couponLayout;

  public View balanceLayout;

  public View beanLayout;

  public View guideLayout;

  public View clientLayout;

  public View leftView;

  public View rightView;

  public View woolView;

  public View ruleLayout;

  public View toggleLayout;

  public View wxWelfareView;

  public View notarizationView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for every clickable lookup; each value is copied into its own
    // field before the next lookup overwrites it.
    View view;
    // Any id missing from the layout makes the constructor throw IllegalStateException, so
    // removing a view from the XML also means removing its field here and its null-out in unbind.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.layoutProduct = Utils.findRequiredViewAsType(source, R.id.layoutProduct, "field 'layoutProduct'", ConstraintLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.vpLantern = Utils.findRequiredViewAsType(source, R.id.vpLantern, "field 'vpLantern'", ViewPager2.class);
    // The lookup and the cast are separate steps so the untyped View can be kept for the listener
    // while the fragment field gets the typed ImageView. The same View object ends up in both
    // fields.
    view = Utils.findRequiredView(source, R.id.ivPlayer, "field 'ivPlayer' and method 'onViewClicked'");
    target.ivPlayer = Utils.castView(view, R.id.ivPlayer, "field 'ivPlayer'", ImageView.class);
    playerView = view;
    // DebouncingOnClickListener ignores further clicks on any view until the main thread has run
    // its reset after the current click. A fast double tap therefore reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fragment field tvMessage is bound to the view whose id is ivMessage, as an ImageView, so
    // renaming either one has to be done on both sides.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.ivMessage, "field 'tvMessage'", ImageView.class);
    target.vpBox = Utils.findRequiredViewAsType(source, R.id.vpBox, "field 'vpBox'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.layoutRush, "field 'layoutRush' and method 'onViewClicked'");
    // The fragment gets an untyped View here with no cast, so only View methods are available on
    // layoutRush without a cast in the fragment.
    target.layoutRush = view;
    rushLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutKiller, "field 'layoutKiller' and method 'onViewClicked'");
    target.layoutKiller = view;
    killerLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvIndicator = Utils.findRequiredViewAsType(source, R.id.rvIndicator, "field 'rvIndicator'", RecyclerView.class);
    target.tvCouponDot = Utils.findRequiredViewAsType(source, R.id.tvCouponDot, "field 'tvCouponDot'", TextView.class);
    target.tvDrawDot = Utils.findRequiredViewAsType(source, R.id.tvDrawDot, "field 'tvDrawDot'", TextView.class);
    target.vpItem = Utils.findRequiredViewAsType(source, R.id.vpItem, "field 'vpItem'", ViewPager2.class);
    target.ivHand = Utils.findRequiredViewAsType(source, R.id.ivHand, "field 'ivHand'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.openPlayer, "field 'openPlayer' and method 'onViewClicked'");
    target.openPlayer = Utils.castView(view, R.id.openPlayer, "field 'openPlayer'", SVGAImageView.class);
    openPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layoutPopup and layoutTip are found without a type check, so any view class under those ids
    // binds successfully.
    target.layoutPopup = Utils.findRequiredView(source, R.id.layoutPopup, "field 'layoutPopup'");
    target.tvPopup = Utils.findRequiredViewAsType(source, R.id.tvPopup, "field 'tvPopup'", TextView.class);
    target.ivDiscount = Utils.findRequiredViewAsType(source, R.id.ivDiscount, "field 'ivDiscount'", ImageView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvLabelDiscount = Utils.findRequiredViewAsType(source, R.id.tv_label_discount, "field 'tvLabelDiscount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.layoutTip = Utils.findRequiredView(source, R.id.layoutTip, "field 'layoutTip'");
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivSign, "field 'ivSign' and method 'onViewClicked'");
    target.ivSign = Utils.castView(view, R.id.ivSign, "field 'ivSign'", SVGAImageView.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toggleAgree = Utils.findRequiredViewAsType(source, R.id.toggleAgree, "field 'toggleAgree'", ImageView.class);
    target.rvRush = Utils.findRequiredViewAsType(source, R.id.rvRush, "field 'rvRush'", RecyclerView.class);
    target.guideIcon = Utils.findRequiredViewAsType(source, R.id.fh_guide_icon, "field 'guideIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivFree, "field 'ivFree' and method 'onViewClicked'");
    target.ivFree = view;
    freeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = view;
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bannerKiller = Utils.findRequiredViewAsType(source, R.id.bannerKiller, "field 'bannerKiller'", Banner.class);
    view = Utils.findRequiredView(source, R.id.layoutDraw, "field 'layoutDraw' and method 'onViewClicked'");
    target.layoutDraw = view;
    drawLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCoupon, "field 'layoutCoupon' and method 'onViewClicked'");
    target.layoutCoupon = view;
    couponLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivHuawei = Utils.findRequiredViewAsType(source, R.id.ivHuawei, "field 'ivHuawei'", TextView.class);
    target.listStar = Utils.findRequiredViewAsType(source, R.id.listStar, "field 'listStar'", RecyclerView.class);
    // From here on the clickable views have no fragment field. They exist only through their click
    // listeners and this object's fields, so the fragment can only reach them through the View
    // passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.layoutBalance, "method 'onViewClicked'");
    balanceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBean, "method 'onViewClicked'");
    beanLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutGuide, "method 'onViewClicked'");
    guideLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutClient, "method 'onViewClicked'");
    clientLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "method 'onViewClicked'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wool, "method 'onViewClicked'");
    woolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutRule, "method 'onViewClicked'");
    ruleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutToggle, "method 'onViewClicked'");
    toggleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx_welfare, "method 'onViewClicked'");
    wxWelfareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notarization, "method 'onViewClicked'");
    notarizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run before the fragment drops its view hierarchy. After this call the fragment's bound
   * fields are null, so code touching them after unbind throws NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so even if a later line threw, a retry would stop at
    // the check above rather than run again.
    this.target = null;

    // Nulling the fragment's fields lets the old views be collected while the fragment object
    // itself stays alive, for example while it sits on the back stack.
    target.smartRefreshLayout = null;
    target.layoutProduct = null;
    target.tvBalance = null;
    target.vpLantern = null;
    target.ivPlayer = null;
    target.tvMessage = null;
    target.vpBox = null;
    target.layoutRush = null;
    target.layoutKiller = null;
    target.rvIndicator = null;
    target.tvCouponDot = null;
    target.tvDrawDot = null;
    target.vpItem = null;
    target.ivHand = null;
    target.openPlayer = null;
    target.layoutPopup = null;
    target.tvPopup = null;
    target.ivDiscount = null;
    target.tvAmount = null;
    target.tvLabelDiscount = null;
    target.tvPrice = null;
    target.layoutTip = null;
    target.tvTip = null;
    target.ivSign = null;
    target.toggleAgree = null;
    target.rvRush = null;
    target.guideIcon = null;
    target.ivFree = null;
    target.ivMore = null;
    target.bannerKiller = null;
    target.layoutDraw = null;
    target.layoutCoupon = null;
    target.ivHuawei = null;
    target.listStar = null;

    // Listeners are detached before the field is nulled. The anonymous listener holds target, so
    // removing it breaks the view-to-fragment reference and stops late clicks from calling
    // onViewClicked on a torn-down fragment.
    playerView.setOnClickListener(null);
    playerView = null;
    rushLayout.setOnClickListener(null);
    rushLayout = null;
    killerLayout.setOnClickListener(null);
    killerLayout = null;
    openPlayerView.setOnClickListener(null);
    openPlayerView = null;
    signView.setOnClickListener(null);
    signView = null;
    freeView.setOnClickListener(null);
    freeView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    drawLayout.setOnClickListener(null);
    drawLayout = null;
    couponLayout.setOnClickListener(null);
    couponLayout = null;
    balanceLayout.setOnClickListener(null);
    balanceLayout = null;
    beanLayout.setOnClickListener(null);
    beanLayout = null;
    guideLayout.setOnClickListener(null);
    guideLayout = null;
    clientLayout.setOnClickListener(null);
    clientLayout = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    woolView.setOnClickListener(null);
    woolView = null;
    ruleLayout.setOnClickListener(null);
    ruleLayout = null;
    toggleLayout.setOnClickListener(null);
    toggleLayout = null;
    wxWelfareView.setOnClickListener(null);
    wxWelfareView = null;
    notarizationView.setOnClickListener(null);
    // The fields here mirror those set in the constructor. Adding a clickable view there without a
    // matching detach here leaves its listener, and with it the fragment, reachable from that
    // view.
    notarizationView = null;
  }
}
