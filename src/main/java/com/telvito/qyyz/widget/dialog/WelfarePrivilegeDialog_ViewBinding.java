/*
 * Wires a WelfarePrivilegeDialog to its layout. The constructor finds the banner and circle
 * indicator views and stores them in the dialog's fields. It then attaches a debounced click
 * listener to the close button that forwards to the dialog's OnClick. unbind undoes all of this,
 * once.
 */
package com.telvito.qyyz.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvito.qyyz.gdw.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public class WelfarePrivilegeDialog_ViewBinding implements Unbinder {
    private WelfarePrivilegeDialog target;
    private View view7f0a017f;

    @UiThread
    public WelfarePrivilegeDialog_ViewBinding(final WelfarePrivilegeDialog target, View source) {
        this.target = target;
        target.banner = Utils.findRequiredViewAsType(source, R.id.dwp_banner, "field 'banner'", Banner.class);
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.dwp_indicator, "field 'circleIndicator'", CircleIndicator.class);
        // Kept in a field so unbind can detach the listener later; findRequiredView throws if the
        // id is not found in source.
        view7f0a017f = Utils.findRequiredView(source, R.id.dwp_close_btn, "method 'OnClick'");
        view7f0a017f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WelfarePrivilegeDialog target = this.target;
        // A second unbind call fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.circleIndicator = null;

        view7f0a017f.setOnClickListener(null);
        view7f0a017f = null;
    }
}
