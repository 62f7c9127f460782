/*
 * Binds SignActivity's views by id and routes clicks on the sign button, the close button and the
 * rule text to its onViewClicked, through debouncing listeners. Every lookup is a required one and
 * throws if the view is missing, so the layout must exist before construction. unbind nulls the
 * activity's bound fields and detaches all three listeners; a second unbind throws
 * IllegalStateException.
 */
package com.telvito.qyyz.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvito.qyyz.gdw.R;

public class SignActivity_ViewBinding implements Unbinder {
    public SignActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    public View viewImmediatelySign;
    public View viewClose;
    public View viewRule;

    @UiThread
    public SignActivity_ViewBinding(final SignActivity target, View source) {
        this.target = target;

        View view;
        target.rvSign = Utils.findRequiredViewAsType(source, R.id.rv_sign_list, "field 'rvSign'", RecyclerView.class);
        // The sign button is both a bound field and a click source, so it is looked up once, cast
        // for the field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.iv_immediately_sign, "field 'ivSign' and method 'onViewClicked'");
        target.ivSign = Utils.castView(view, R.id.iv_immediately_sign, "field 'ivSign'", ImageView.class);
        viewImmediatelySign = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.flyActionBar = Utils.findRequiredViewAsType(source, R.id.fly_action_bar, "field 'flyActionBar'", FrameLayout.class);
        target.tvContinuousSignDay = Utils.findRequiredViewAsType(source, R.id.tv_continuous_sign_day, "field 'tvContinuousSignDay'", TextView.class);

        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
        viewRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SignActivity target = this.target;
        // target doubles as the bound flag: it is nulled here, so a second call finds null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.rvSign = null;
        target.ivSign = null;
        target.flyActionBar = null;
        target.tvContinuousSignDay = null;

        viewImmediatelySign.setOnClickListener(null);
        viewImmediatelySign = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewRule.setOnClickListener(null);
        viewRule = null;
    }
}
