/*
 * Connects KillerActivity to its inflated layout by assigning each bound view field from the
 * source view and routing the back and share views to onViewClicked. unbind reverses this: it
 * nulls the fields and listeners so the activity no longer holds the views, and it throws if
 * called a second time.
 */
package com.telvito.qyyz.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvito.qyyz.gdw.R;
import com.google.android.material.tabs.TabLayout;

public class KillerActivity_ViewBinding implements Unbinder {
    public KillerActivity target;
    public View layoutBackView;
    public View ivShareView;

    @UiThread
    public KillerActivity_ViewBinding(final KillerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type. The
        // quoted text names the field in that error.
        target.tabDuration = Utils.findRequiredViewAsType(source, R.id.tabDuration, "field 'tabDuration'", TabLayout.class);
        target.vpKiller = Utils.findRequiredViewAsType(source, R.id.vpKiller, "field 'vpKiller'", ViewPager2.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
        target.layoutTimer = Utils.findRequiredView(source, R.id.layoutTimer, "field 'layoutTimer'");
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tvHour, "field 'tvHour'", TextView.class);
        target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tvMinute, "field 'tvMinute'", TextView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tvSecond, "field 'tvSecond'", TextView.class);

        layoutBackView = Utils.findRequiredView(source, R.id.layoutBack, "method 'onViewClicked'");
        // A debouncing listener drops a repeated tap that arrives right after the first, so one
        // tap cannot finish or open share twice.
        layoutBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        ivShareView = Utils.findRequiredView(source, R.id.ivShare, "method 'onViewClicked'");
        ivShareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        KillerActivity target = this.target;
        // target is nulled on the first call, and this check turns a second unbind into an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabDuration = null;
        target.vpKiller = null;
        target.tvState = null;
        target.layoutTimer = null;
        target.tvHour = null;
        target.tvMinute = null;
        target.tvSecond = null;

        // Clearing the listeners drops the inner classes that capture target, so the views no
        // longer keep the activity reachable.
        layoutBackView.setOnClickListener(null);
        layoutBackView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
    }
}
