/*
 * Binds RegisterActivity's views from an inflated root view. Each required view is looked up, cast
 * to its field type where the activity has a field, and given a click listener that forwards to
 * onViewClicked. Each clickable view is also kept in a field here so that unbind can detach its
 * listener. unbind clears the activity's view fields and all listeners, and it can run only once
 * per binding.
 */
package com.telvito.qyyz.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvito.qyyz.gdw.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Its null state is how a second unbind is detected.
     */
    public RegisterActivity activity;
    public View ivEyeView;
    public View ivClearView;
    public View btnAuthView;
    public View btnRegisterView;
    public View tvAgreeView;
    public View tvLoginView;
    public View btnOneKeyView;
    public View tvAgreementView;
    public View tvPrivacyView;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity activity, View source) {
        this.activity = activity;
        // The required lookup fails if the id is missing from the layout or the view has the wrong
        // type. The description string names the field in that error.
        activity.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
        activity.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        // ivEye is both a field and a click target, so the view is found once, cast for the field
        // and kept uncast for later listener removal.
        View view = Utils.findRequiredView(source, R.id.ivEye, "field 'ivEye' and method 'onViewClicked'");
        activity.ivEye = Utils.castView(view, R.id.ivEye, "field 'ivEye'", ImageView.class);
        ivEyeView = view;
        // The listener calls the constructor's activity parameter rather than the field, and the
        // debouncing base class filters rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onViewClicked'");
        activity.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
        ivClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        activity.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnAuth, "field 'btnAuth' and method 'onViewClicked'");
        activity.btnAuth = Utils.castView(view, R.id.btnAuth, "field 'btnAuth'", Button.class);
        btnAuthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onViewClicked'");
        activity.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
        btnRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAgree, "field 'tvAgree' and method 'onViewClicked'");
        // The tvAgree field is declared as a plain View, so no cast is needed.
        activity.tvAgree = view;
        tvAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        // tvLogin, btnOneKey, tvAgreement and tvPrivacy have no activity field. Only a listener is
        // set on each, and the view is kept here so unbind can remove it.
        view = Utils.findRequiredView(source, R.id.tvLogin, "method 'onViewClicked'");
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnOneKey, "method 'onViewClicked'");
        btnOneKeyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAgreement, "method 'onViewClicked'");
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPrivacy, "method 'onViewClicked'");
        tvPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads and clears the activity reference first, so a second call finds null and throws
        // instead of clearing everything again.
        RegisterActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;
        // Only the eight views that the activity declares as fields are nulled on it.
        target.etAccount = null;
        target.etPassword = null;
        target.ivEye = null;
        target.ivClear = null;
        target.etCode = null;
        target.btnAuth = null;
        target.btnRegister = null;
        target.tvAgree = null;
        // Detaching each listener drops its reference to the activity, and each stored view is
        // then nulled as well.
        ivEyeView.setOnClickListener(null);
        ivEyeView = null;
        ivClearView.setOnClickListener(null);
        ivClearView = null;
        btnAuthView.setOnClickListener(null);
        btnAuthView = null;
        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;
        tvAgreeView.setOnClickListener(null);
        tvAgreeView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        btnOneKeyView.setOnClickListener(null);
        btnOneKeyView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
        tvPrivacyView.setOnClickListener(null);
        tvPrivacyView = null;
    }
}
