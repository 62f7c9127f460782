/*
 * Binds views for ResetActivity in the ButterKnife pattern: the constructor looks up each required
 * view in source, casts it into the activity's field, and keeps its own reference to every
 * clickable view so unbind can detach its listener. A lookup throws at once if a view is missing
 * from the layout or has the wrong type. unbind clears the activity fields and listeners and may
 * be called only once.
 */
package com.telvito.qyyz.ui.login;

import android.view.View;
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
 * Connects the layout's views to ResetActivity's fields and sends every click to onViewClicked.
 */
public class ResetActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that to detect a second call.
     */
    public ResetActivity activity;
    /**
     * Kept apart from the activity's fields because btnOneKey, tvAgreement and tvPrivacy have no
     * field there, and because unbind nulls the activity fields before it removes listeners.
     */
    public View ivBackView;
    public View tvLoginView;
    public View ivEyeView;
    public View ivClearView;
    public View ivEyeAgainView;
    public View ivClearAgainView;
    public View btnAuthView;
    public View btnConfirmView;
    public View btnOneKeyView;
    public View tvAgreementView;
    public View tvPrivacyView;

    /**
     * Must run on the main thread, as it touches views and sets listeners.
     */
    @UiThread
    public ResetActivity_ViewBinding(ResetActivity activity, View source) {
        this.activity = activity;
        // Reused for every clickable view, holding the raw view between lookup and listener setup.
        View view;
        // The description names both the field and the method, so the error for a missing view
        // says what needed it.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        activity.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops clicks that follow one another too closely, so a double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All eleven click targets call this same method, so onViewClicked must branch on
                // the view's id.
                activity.onViewClicked(view);
            }
        });
        // Views that take no clicks are found and cast in one call, with no local reference kept.
        activity.tvStep = Utils.findRequiredViewAsType(source, R.id.tvStep, "field 'tvStep'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
        activity.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        // The input fields are plain references; reading their text is left to the activity.
        activity.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
        activity.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ivEye, "field 'ivEye' and method 'onViewClicked'");
        activity.ivEye = Utils.castView(view, R.id.ivEye, "field 'ivEye'", ImageView.class);
        ivEyeView = view;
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
        activity.etAgain = Utils.findRequiredViewAsType(source, R.id.etAgain, "field 'etAgain'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ivEyeAgain, "field 'ivEyeAgain' and method 'onViewClicked'");
        activity.ivEyeAgain = Utils.castView(view, R.id.ivEyeAgain, "field 'ivEyeAgain'", ImageView.class);
        ivEyeAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClearAgain, "field 'ivClearAgain' and method 'onViewClicked'");
        activity.ivClearAgain = Utils.castView(view, R.id.ivClearAgain, "field 'ivClearAgain'", ImageView.class);
        ivClearAgainView = view;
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
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
        activity.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        activity.boxCheck = Utils.findRequiredViewAsType(source, R.id.boxCheck, "field 'boxCheck'", ImageView.class);
        // btnOneKey only needs a click, so it is found but stored in no activity field.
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

    /**
     * Call only once, after which this binder holds nothing.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reading activity into a local first lets the field be nulled before the activity's views
        // are cleared.
        ResetActivity target = activity;
        if (target == null) {
            // A second unbind stops here instead of calling setOnClickListener on views already
            // set to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;
        // Nulls every field the constructor assigned, so the activity holds no views after its
        // layout is gone.
        target.ivBack = null;
        target.tvStep = null;
        target.tvLogin = null;
        target.etAccount = null;
        target.etPassword = null;
        target.ivEye = null;
        target.ivClear = null;
        target.etAgain = null;
        target.ivEyeAgain = null;
        target.ivClearAgain = null;
        target.etCode = null;
        target.btnAuth = null;
        target.btnConfirm = null;
        target.boxCheck = null;
        // Each listener captured the activity, so detaching it drops that reference before the
        // view itself is released.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        ivEyeView.setOnClickListener(null);
        ivEyeView = null;
        ivClearView.setOnClickListener(null);
        ivClearView = null;
        ivEyeAgainView.setOnClickListener(null);
        ivEyeAgainView = null;
        ivClearAgainView.setOnClickListener(null);
        ivClearAgainView = null;
        btnAuthView.setOnClickListener(null);
        btnAuthView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        btnOneKeyView.setOnClickListener(null);
        btnOneKeyView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
        tvPrivacyView.setOnClickListener(null);
        tvPrivacyView = null;
    }
}
