/*
 * Connects a LoginActivity to its layout views. The constructor finds each required view by id
 * under source, stores it in the matching activity field, and gives each clickable view a
 * debounced listener that forwards to the activity's onViewClicked, which dispatches on the view
 * id. Views that only receive clicks, such as btnOneKey, tvRegister, layoutCheck, tvAgreement and
 * tvPrivacy, get no activity field and are kept only here. unbind, allowed once, nulls the
 * activity fields and removes all thirteen listeners.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to reject a second call.
   */
  public LoginActivity target;

  /**
   * Each View field from here on holds a clicked view so unbind can remove its listener later.
   */
  public View tvMethodView;

  public View tvQuickView;

  public View ivEyeView;

  public View ivClearView;

  public View btnAuthView;

  public View tvResetView;

  public View btnLoginView;

  public View tvAgreeView;

  public View btnOneKeyView;

  public View tvRegisterView;

  public View layoutCheckView;

  public View tvAgreementView;

  public View tvPrivacyView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, and castView then throws if the
    // view is not of the field's type; the quoted text names the field in those errors.
    view = Utils.findRequiredView(source, R.id.tvMethod, "field 'tvMethod' and method 'onViewClicked'");
    target.tvMethod = Utils.castView(view, R.id.tvMethod, "field 'tvMethod'", TextView.class);
    tvMethodView = view;
    // The listener captures target, keeping the activity reachable from the view until unbind
    // removes it; debouncing collapses rapid repeat taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQuick, "field 'tvQuick' and method 'onViewClicked'");
    target.tvQuick = Utils.castView(view, R.id.tvQuick, "field 'tvQuick'", TextView.class);
    tvQuickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler are found and cast in a single call.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.layoutPassword = Utils.findRequiredView(source, R.id.layoutPassword, "field 'layoutPassword'");
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivEye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = Utils.castView(view, R.id.ivEye, "field 'ivEye'", ImageView.class);
    ivEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutCode = Utils.findRequiredView(source, R.id.layoutCode, "field 'layoutCode'");
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnAuth, "field 'btnAuth' and method 'onViewClicked'");
    target.btnAuth = Utils.castView(view, R.id.btnAuth, "field 'btnAuth'", Button.class);
    btnAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgree, "field 'tvAgree' and method 'onViewClicked'");
    // Stored as a plain View, so no cast is needed; its selected state is the agreement flag the
    // activity reads.
    target.tvAgree = view;
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only view: a missing id still throws, but nothing is stored on the activity.
    view = Utils.findRequiredView(source, R.id.btnOneKey, "method 'onViewClicked'");
    btnOneKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCheck, "method 'onViewClicked'");
    layoutCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgreement, "method 'onViewClicked'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacy, "method 'onViewClicked'");
    tvPrivacyView = view;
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
    LoginActivity target = this.target;
    // Throws on a second call, since the first call nulls target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these cleared, the activity's null checks in methods such as updateLoginButton and
    // submitLogin return early for callbacks that arrive after unbinding.
    target.tvMethod = null;
    target.tvQuick = null;
    target.etAccount = null;
    target.layoutPassword = null;
    target.etPassword = null;
    target.ivEye = null;
    target.ivClear = null;
    target.layoutCode = null;
    target.etCode = null;
    target.btnAuth = null;
    target.tvReset = null;
    target.btnLogin = null;
    target.tvAgree = null;

    // Removing each listener breaks the reference from the view back to the activity.
    tvMethodView.setOnClickListener(null);
    tvMethodView = null;
    tvQuickView.setOnClickListener(null);
    tvQuickView = null;
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    btnAuthView.setOnClickListener(null);
    btnAuthView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    btnOneKeyView.setOnClickListener(null);
    btnOneKeyView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    layoutCheckView.setOnClickListener(null);
    layoutCheckView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
  }
}
