/*
 * Connects PaymentActivity's public view fields to the inflated layout and wires the back button's
 * click to onViewClicked. unbind undoes both, and it can run only once.
 */
package com.telvito.qyyz.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvito.qyyz.gdw.R;

public class PaymentActivity_ViewBinding implements Unbinder {
    public PaymentActivity target;

    /**
     * Kept so that unbind can remove the click listener from the back button.
     */
    public View backView;

    @UiThread
    public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the view is missing or has the wrong type; the
        // quoted field name is used in that error message.
        target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
        target.layoutInformation = Utils.findRequiredView(source, R.id.layoutInformation, "field 'layoutInformation'");
        target.tvBuild = Utils.findRequiredViewAsType(source, R.id.tvBuild, "field 'tvBuild'", TextView.class);
        target.layoutGet = Utils.findRequiredView(source, R.id.layoutGet, "field 'layoutGet'");
        target.tvGet = Utils.findRequiredViewAsType(source, R.id.tvGet, "field 'tvGet'", TextView.class);
        target.ivOrder = Utils.findRequiredViewAsType(source, R.id.ivOrder, "field 'ivOrder'", ImageView.class);
        target.tvMall = Utils.findRequiredViewAsType(source, R.id.tvMall, "field 'tvMall'", TextView.class);
        target.ivOpen = Utils.findRequiredViewAsType(source, R.id.ivOpen, "field 'ivOpen'", ImageView.class);
        target.tvStock = Utils.findRequiredViewAsType(source, R.id.tvStock, "field 'tvStock'", TextView.class);
        target.tvHome = Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'tvHome'", TextView.class);
        target.ivHome = Utils.findRequiredViewAsType(source, R.id.ivHome, "field 'ivHome'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops clicks that arrive in rapid succession, so a double tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PaymentActivity target = this.target;
        // A second unbind call finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later unbind call sees the bindings as
        // gone.
        this.target = null;

        target.tvAction = null;
        target.tvState = null;
        target.layoutInformation = null;
        target.tvBuild = null;
        target.layoutGet = null;
        target.tvGet = null;
        target.ivOrder = null;
        target.tvMall = null;
        target.ivOpen = null;
        target.tvStock = null;
        target.tvHome = null;
        target.ivHome = null;

        // Removing the listener drops the anonymous listener's hold on the activity through the
        // captured target.
        backView.setOnClickListener(null);
        backView = null;
    }
}
