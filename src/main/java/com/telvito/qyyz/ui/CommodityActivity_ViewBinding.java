/*
 * Connects a CommodityActivity to the views of its layout and forwards clicks from ten of them to
 * the activity's onViewClicked. The constructor looks each view up by id inside source, casts it
 * to the field's type and assigns it to the activity. For clickable views it also keeps its own
 * reference so the listener can be removed later. unbind reverses this once: it clears the
 * activity's view fields, detaches every listener and drops its references, and a second call
 * throws. Because the constructor writes straight into target's fields, those fields must be
 * visible from this package.
 */
package com.telvito.qyyz.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvito.qyyz.gdw.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

public class CommodityActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses its null value to detect a repeated
     * call.
     */
    public CommodityActivity target;

    /**
     * These ten fields exist so unbind can detach the click listeners. Five of the views,
     * layoutBack through tvRule, have no field on the activity, so these are the only references
     * to them.
     */
    public View layoutTurnView;
    public View btnTurnView;
    public View btnGetView;
    public View btnOpenView;
    public View noticeTitleView;
    public View layoutBackView;
    public View tvPlusView;
    public View layoutHeaderView;
    public View layoutBoxView;
    public View tvRuleView;


    /**
     * Every lookup is required. If an id is absent from source or the view has the wrong type, the
     * ButterKnife Utils call throws and binding stops partway, with the earlier fields already
     * set.
     */
    @UiThread
    public CommodityActivity_ViewBinding(CommodityActivity target, View source) {
        this.target = target;

        target.layoutNested = Utils.findRequiredViewAsType(source, R.id.layoutNested, "field 'layoutNested'", NestedScrollView.class);
        target.layoutTool = Utils.findRequiredView(source, R.id.layoutTool, "field 'layoutTool'");
        target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
        // The field name and the layout id differ here: mBanner is bound from preview_banner.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.preview_banner, "field 'mBanner'", Banner.class);
        target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tvOriginal, "field 'tvOriginal'", TextView.class);
        target.tvCommodity = Utils.findRequiredViewAsType(source, R.id.tvCommodity, "field 'tvCommodity'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
        target.rvTurn = Utils.findRequiredViewAsType(source, R.id.rvTurn, "field 'rvTurn'", RecyclerView.class);
        target.toggleAgree = Utils.findRequiredViewAsType(source, R.id.toggleAgree, "field 'toggleAgree'", ImageView.class);
        // The local view is reused for each clickable view: find it, cast it if the field needs a
        // narrower type, store it on the activity and in this object, then attach the listener.
        // layoutTurn is stored as a plain View, so it needs no cast.
        View view = Utils.findRequiredView(source, R.id.layoutTurn, "field 'layoutTurn' and method 'onViewClicked'");
        target.layoutTurn = view;
        layoutTurnView = view;
        // DebouncingOnClickListener ignores a click that comes while an earlier debounced click is
        // still being handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All ten listeners call the same method with the clicked view, so onViewClicked
                // must tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnTurn, "field 'btnTurn' and method 'onViewClicked'");
        target.btnTurn = Utils.castView(view, R.id.btnTurn, "field 'btnTurn'", ImageView.class);
        btnTurnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvType = Utils.findRequiredViewAsType(source, R.id.rvType, "field 'rvType'", RecyclerView.class);
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnGet, "field 'btnGet' and method 'onViewClicked'");
        target.btnGet = Utils.castView(view, R.id.btnGet, "field 'btnGet'", Button.class);
        btnGetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGetPopup = Utils.findRequiredViewAsType(source, R.id.tv_get_popup, "field 'tvGetPopup'", TextView.class);
        target.layoutPopup = Utils.findRequiredView(source, R.id.layoutPopup, "field 'layoutPopup'");
        target.tvPopup = Utils.findRequiredViewAsType(source, R.id.tvPopup, "field 'tvPopup'", TextView.class);
        target.ivDiscount = Utils.findRequiredViewAsType(source, R.id.ivDiscount, "field 'ivDiscount'", ImageView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.layoutTip = Utils.findRequiredView(source, R.id.layoutTip, "field 'layoutTip'");
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnOpen, "field 'btnOpen' and method 'onViewClicked'");
        // btnOpen must be an SVGAImageView in the layout, or castView throws here.
        target.btnOpen = Utils.castView(view, R.id.btnOpen, "field 'btnOpen'", SVGAImageView.class);
        btnOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three are bound without listeners, and huaweiRule must be a WebView in the layout.
        target.huaweilayout = Utils.findRequiredView(source, R.id.huaweilayout, "field 'huaweilayout'");
        target.btnDemo = Utils.findRequiredView(source, R.id.btnDemo, "field 'btnDemo'");
        target.huaweiRule = Utils.findRequiredViewAsType(source, R.id.huaweiRule, "field 'huaweiRule'", WebView.class);
        view = Utils.findRequiredView(source, R.id.noticeTitle, "field 'noticeTitle' and method 'onViewClicked'");
        target.noticeTitle = Utils.castView(view, R.id.noticeTitle, "field 'noticeTitle'", TextView.class);
        noticeTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivNotarization = Utils.findRequiredViewAsType(source, R.id.iv_notarization, "field 'ivNotarization'", ImageView.class);
        // From here on, views are found only to receive clicks. The description names just the
        // method, and nothing is written to target.
        view = Utils.findRequiredView(source, R.id.layoutBack, "method 'onViewClicked'");
        layoutBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPlus, "method 'onViewClicked'");
        tvPlusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutHeader, "method 'onViewClicked'");
        layoutHeaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutBox, "method 'onViewClicked'");
        layoutBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRule, "method 'onViewClicked'");
        tvRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this implementation.
     */
    @CallSuper
    @Override
    public void unbind() {
        CommodityActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared before the activity's fields, so this binding no longer holds the
        // activity.
        this.target = null;

        // After this, any use of these fields by the activity fails with a NullPointerException
        // instead of reaching views from the old layout.
        target.layoutNested = null;
        target.layoutTool = null;
        target.tvAction = null;
        target.mBanner = null;
        target.tvOriginal = null;
        target.tvCommodity = null;
        target.ivArrow = null;
        target.rvTurn = null;
        target.toggleAgree = null;
        target.layoutTurn = null;
        target.btnTurn = null;
        target.rvType = null;
        target.rvProduct = null;
        target.btnGet = null;
        target.tvGetPopup = null;
        target.layoutPopup = null;
        target.tvPopup = null;
        target.ivDiscount = null;
        target.tvAmount = null;
        target.tvPrice = null;
        target.layoutTip = null;
        target.tvTip = null;
        target.btnOpen = null;
        target.huaweilayout = null;
        target.btnDemo = null;
        target.huaweiRule = null;
        target.noticeTitle = null;
        target.ivNotarization = null;

        // Each listener holds target, so it is removed from its view before the reference is
        // dropped. All ten fields are non-null here, because the constructor either set every one
        // or threw.
        layoutTurnView.setOnClickListener(null);
        layoutTurnView = null;
        btnTurnView.setOnClickListener(null);
        btnTurnView = null;
        btnGetView.setOnClickListener(null);
        btnGetView = null;
        btnOpenView.setOnClickListener(null);
        btnOpenView = null;
        noticeTitleView.setOnClickListener(null);
        noticeTitleView = null;
        layoutBackView.setOnClickListener(null);
        layoutBackView = null;
        tvPlusView.setOnClickListener(null);
        tvPlusView = null;
        layoutHeaderView.setOnClickListener(null);
        layoutHeaderView = null;
        layoutBoxView.setOnClickListener(null);
        layoutBoxView = null;
        tvRuleView.setOnClickListener(null);
        tvRuleView = null;
    }
}
