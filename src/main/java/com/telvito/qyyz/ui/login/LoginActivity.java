/*
 * Runs a login screen with a password mode (loginMode 0) and a code mode (loginMode 1). Text
 * watchers on the account, password and code fields keep the login button enabled only when the
 * fields the current mode needs are filled. Clicks validate input and pass requests to the
 * injected LoginPresenter, which reports back through the LoginContract.View callbacks in this
 * class. A successful code send starts a 60-tick countdown on btnAuth; its Disposable is kept so a
 * new countdown or onDestroy can stop it. loginSuccessful picks the next screen from type and the
 * returned entity.
 */
package com.telvito.qyyz.ui.login;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.LoginPresenter;

import com.telvito.qyyz.base.activity.BaseActivity;
import kotlin.Unit;
import com.telvito.qyyz.contract.LoginContract;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.telvito.qyyz.utils.DialogUtils;

import app.api2.BaseObserver;

import app.util.FormatValidator;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(com.telvito.qyyz.gdw.R.id.tvMethod)
    public TextView tvMethod;
    @BindView(com.telvito.qyyz.gdw.R.id.tvQuick)
    public TextView tvQuick;
    @BindView(com.telvito.qyyz.gdw.R.id.etAccount)
    public EditText etAccount;
    @BindView(com.telvito.qyyz.gdw.R.id.layoutPassword)
    public View layoutPassword;
    @BindView(com.telvito.qyyz.gdw.R.id.etPassword)
    public EditText etPassword;
    @BindView(com.telvito.qyyz.gdw.R.id.ivEye)
    public ImageView ivEye;
    @BindView(com.telvito.qyyz.gdw.R.id.ivClear)
    public ImageView ivClear;
    @BindView(com.telvito.qyyz.gdw.R.id.layoutCode)
    public View layoutCode;
    @BindView(com.telvito.qyyz.gdw.R.id.etCode)
    public EditText etCode;
    @BindView(com.telvito.qyyz.gdw.R.id.btnAuth)
    public Button btnAuth;
    @BindView(com.telvito.qyyz.gdw.R.id.tvReset)
    public TextView tvReset;
    @BindView(com.telvito.qyyz.gdw.R.id.btnLogin)
    public Button btnLogin;
    @BindView(com.telvito.qyyz.gdw.R.id.tvAgree)
    public View tvAgree;

    /**
     * Subscription of the running countdown, stored from onSubscribe so cancelCountdown can
     * dispose it.
     */
    public Disposable disposable;

    /**
     * Number of onStart calls so far; onStart uses it to tell the first show from later returns.
     */
    public int startCount = 0;

    /**
     * 0 for password login, 1 for code login; updateLoginButton and submitLogin branch on it, and
     * any other value leaves only the account check.
     */
    public int loginMode;

    /**
     * Read from the launching intent in initEvents; a value of 1 skips the automatic
     * aLiYunLogin(false) call.
     */
    public int launchMode;

    /**
     * Static bridges called from the anonymous text watchers in initEvents.
     */
    public static void onInputChanged(LoginActivity owner) {
        owner.updateLoginButton();
    }

    public static void onPasswordChanged(LoginActivity owner) {
        owner.updateEyeAndClearVisibility();
    }

    /**
     * Returns the value it stored so the call can be used as an expression.
     */
    public static Disposable setDisposable(LoginActivity owner, Disposable value) {
        owner.disposable = value;
        return value;
    }

    @Override
    public int getLayoutId() {
        return com.telvito.qyyz.gdw.R.layout.activity_login;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initEvents() {
        Intent intent = getIntent();
        // A missing extra yields 0, so only an explicit 1 changes later behaviour.
        launchMode = intent.getIntExtra("launchMode", 0);
        // This runs before the watchers are added, so clearing the password field here triggers
        // none of them.
        switchLoginMode(0);
        // An unselected eye pairs with masked text; the ivEye click flips both together.
        ivEye.setSelected(false);
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // Account and code changes only re-evaluate the login button; password changes also show
        // or hide the eye and clear icons.
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                LoginActivity.onInputChanged(LoginActivity.this);
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                LoginActivity.onInputChanged(LoginActivity.this);
                LoginActivity.onPasswordChanged(LoginActivity.this);
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                LoginActivity.onInputChanged(LoginActivity.this);
            }
        });

        // With launchMode 1, the aLiYunLogin flow starts only from the one-key button, which
        // passes true.
        if (launchMode != 1) {
            mPresenter.aLiYunLogin(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only notify the presenter when the page is shown again, not on the first start
        if (startCount > 0) {
            mPresenter.quitLoginPage();
        }
        // Incremented after the check, so the first onStart sees 0 and skips quitLoginPage.
        startCount++;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so its callbacks no longer touch btnAuth.
        cancelCountdown();
    }

    @Override
    public void sendSuccessful() {
        // sendVerificationCode disabled btnAuth before the request, so both outcomes re-enable it;
        // startCountdown then disables it again in onSubscribe until the 60 ticks end.
        btnAuth.setEnabled(true);
        toast(com.telvito.qyyz.gdw.R.string.text_send);
        startCountdown();
    }

    @Override
    public void sendFailed() {
        btnAuth.setEnabled(true);
    }

    @Override
    public void loginSuccessful(com.telvito.qyyz.entity.FreeExtractEntity entity, String type) {
        // Type "1" opens the stock screen with 100 and closes this page; any other type goes on to
        // check entity.getCanOpen.
        if (type.equals("1")) {
            com.telvito.qyyz.app.NavigationHelper.openStock(this, 100);
            finish();
            return;
        }

        if (entity.getCanOpen()) {
            DialogUtils dialogUtils = new DialogUtils();
            // The activity stays open while the dialog shows, and onDialogClicked receives the
            // chosen button index.
            dialogUtils.showSingleConfirmDialog(this, "恭喜", entity.getMsg(), "知道了", this::onDialogClicked);
        } else {
            finish();
            com.telvito.qyyz.app.NavigationHelper.openMainWithMode(this, 4);
        }
    }

    private Unit onDialogClicked(Integer index) {
        // Index 2 returns without navigating; every other index opens the main screen with mode 4,
        // whatever launchMode is.
        if (index == 2) {
            return null;
        }
        if (launchMode != 1) {
            com.telvito.qyyz.app.NavigationHelper.openMainWithMode(this, 4);
        } else {
            com.telvito.qyyz.app.NavigationHelper.openMainWithMode(this, 4);
        }
        return null;
    }

    @OnClick({com.telvito.qyyz.gdw.R.id.tvMethod, com.telvito.qyyz.gdw.R.id.tvQuick, com.telvito.qyyz.gdw.R.id.ivEye,
            com.telvito.qyyz.gdw.R.id.ivClear, com.telvito.qyyz.gdw.R.id.btnAuth, com.telvito.qyyz.gdw.R.id.btnLogin,
            com.telvito.qyyz.gdw.R.id.tvReset, com.telvito.qyyz.gdw.R.id.btnOneKey, com.telvito.qyyz.gdw.R.id.tvRegister,
            com.telvito.qyyz.gdw.R.id.layoutCheck,
            com.telvito.qyyz.gdw.R.id.tvAgree, com.telvito.qyyz.gdw.R.id.tvAgreement, com.telvito.qyyz.gdw.R.id.tvPrivacy})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.telvito.qyyz.gdw.R.id.tvMethod) {
            switchLoginMode(0);
        } else if (id == com.telvito.qyyz.gdw.R.id.tvQuick) {
            switchLoginMode(1);
        } else if (id == com.telvito.qyyz.gdw.R.id.ivEye) {
            // Toggle first, then read the new state: selected shows the password as plain text,
            // unselected masks it.
            ivEye.setSelected(!ivEye.isSelected());
            if (ivEye.isSelected()) {
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        } else if (id == com.telvito.qyyz.gdw.R.id.ivClear) {
            etPassword.setText("");
        } else if (id == com.telvito.qyyz.gdw.R.id.btnAuth) {
            sendVerificationCode();
        } else if (id == com.telvito.qyyz.gdw.R.id.tvReset) {
            com.telvito.qyyz.app.NavigationHelper.openReset(this, 0);
        } else if (id == com.telvito.qyyz.gdw.R.id.btnLogin) {
            submitLogin();
        } else if (id == com.telvito.qyyz.gdw.R.id.btnOneKey) {
            mPresenter.aLiYunLogin(true);
        } else if (id == com.telvito.qyyz.gdw.R.id.tvRegister) {
            com.telvito.qyyz.app.NavigationHelper.openRegister(this);
        } else if (id == com.telvito.qyyz.gdw.R.id.tvAgree) {
            // The selected state of tvAgree is the agreement flag that submitLogin requires before
            // any login request.
            tvAgree.setSelected(!tvAgree.isSelected());
        } else if (id == com.telvito.qyyz.gdw.R.id.tvAgreement) {
            com.telvito.qyyz.app.NavigationHelper.openWebModeWithoutUrl(this, 1);
        } else if (id == com.telvito.qyyz.gdw.R.id.tvPrivacy) {
            com.telvito.qyyz.app.NavigationHelper.openWebModeWithoutUrl(this, 2);
        }
    }

    public final void updateLoginButton() {
        // The view fields are null after unbinding, so a late watcher callback returns without
        // touching the button.
        if (etAccount == null) {
            return;
        }
        String account = etAccount.getText().toString().trim();
        // Blank account disables the button before any mode check. Example: in mode 0 with account
        // "abc" and an empty password the button is disabled; typing one password character
        // enables it.
        if (TextUtils.isEmpty(account)) {
            btnLogin.setEnabled(false);
            return;
        }
        if (etPassword == null) {
            return;
        }
        if (loginMode == 0) {
            String pwd = etPassword.getText().toString().trim();
            if (TextUtils.isEmpty(pwd)) {
                btnLogin.setEnabled(false);
                return;
            }
        } else if (loginMode == 1) {
            if (etCode == null) {
                return;
            }
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                btnLogin.setEnabled(false);
                return;
            }
        }
        // Reached only when every field the mode needs is non-blank after trimming.
        btnLogin.setEnabled(true);
    }

    public final void updateEyeAndClearVisibility() {
        if (etPassword == null) {
            return;
        }
        // Trimmed, so a password of only spaces hides both icons as if it were empty.
        String pwd = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ivEye.setVisibility(View.GONE);
            ivClear.setVisibility(View.GONE);
        } else {
            ivEye.setVisibility(View.VISIBLE);
            ivClear.setVisibility(View.VISIBLE);
        }
    }

    public final void switchLoginMode(int mode) {
        // Set before the fields are cleared so the watchers fired by setText evaluate the new
        // mode.
        loginMode = mode;
        // Style 1 is Typeface.BOLD and 0 is NORMAL; mode 1 uses INVISIBLE for tvReset so it keeps
        // its space in the layout.
        if (mode == 0) {
            tvMethod.setTextColor(ContextCompat.getColor(mActivity, com.telvito.qyyz.gdw.R.color.color_1a1a1a));
            tvMethod.setTypeface(Typeface.defaultFromStyle(1));
            tvQuick.setTextColor(ContextCompat.getColor(mActivity, com.telvito.qyyz.gdw.R.color.color_666666));
            tvQuick.setTypeface(Typeface.defaultFromStyle(0));
            layoutPassword.setVisibility(View.VISIBLE);
            tvReset.setVisibility(View.VISIBLE);
            layoutCode.setVisibility(View.GONE);
            // Clearing the field of the newly shown mode fires its watcher once watchers are
            // attached, which disables the login button again.
            etPassword.setText("");
        } else if (mode == 1) {
            tvMethod.setTextColor(ContextCompat.getColor(mActivity, com.telvito.qyyz.gdw.R.color.color_666666));
            tvMethod.setTypeface(Typeface.defaultFromStyle(0));
            tvQuick.setTextColor(ContextCompat.getColor(mActivity, com.telvito.qyyz.gdw.R.color.color_1a1a1a));
            tvQuick.setTypeface(Typeface.defaultFromStyle(1));
            layoutPassword.setVisibility(View.GONE);
            tvReset.setVisibility(View.INVISIBLE);
            layoutCode.setVisibility(View.VISIBLE);
            etCode.setText("");
        }
    }

    public final void sendVerificationCode() {
        if (etAccount == null) {
            return;
        }
        String account = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            toast(com.telvito.qyyz.gdw.R.string.hint_account);
            return;
        }
        // A failed check toasts and returns with btnAuth still enabled.
        if (!FormatValidator.isAccountValid(account)) {
            toast(com.telvito.qyyz.gdw.R.string.text_format);
            return;
        }
        // Stays disabled until sendSuccessful or sendFailed re-enables it, so taps during the
        // request are ignored.
        btnAuth.setEnabled(false);
        mPresenter.sendCode(account, "2");
    }

    // 60-second countdown before another code can be requested
    public final void startCountdown() {
        // Disposes any earlier countdown so two timers never write to btnAuth at once.
        cancelCountdown();
        // interval(0, 1, SECONDS) emits 0 at once and then one value per second; take(60) stops
        // after 0 to 59 and completes.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .compose(bindToLife())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Long>() {
                    @Override
                    public void onSuccess(Long aLong) {
                        // Counts down from 59: aLong 0 shows 59 and aLong 59 shows 0, after which
                        // onComplete restores the button.
                        long second = 60 - 1 - aLong;
                        btnAuth.setText(second + "秒");
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        LoginActivity.setDisposable(LoginActivity.this, disposable);
                        btnAuth.setEnabled(false);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Only completion re-enables the button; a disposed countdown leaves its
                        // text and enabled state as they were.
                        btnAuth.setEnabled(true);
                        btnAuth.setText(com.telvito.qyyz.gdw.R.string.hint_auth);
                    }
                });
    }

    public final void cancelCountdown() {
        // Null before the first countdown and skipped once disposed, so repeated calls do nothing
        // extra.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public final void submitLogin() {
        if (etAccount == null) {
            return;
        }
        String account = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            toast(com.telvito.qyyz.gdw.R.string.hint_account);
            return;
        }
        if (!FormatValidator.isAccountValid(account)) {
            toast(com.telvito.qyyz.gdw.R.string.text_format);
            return;
        }
        // Mode 0 checks password presence, then format, then agreement; mode 1 checks only code
        // presence and agreement. Example: mode 0, valid account and password but tvAgree
        // unselected gives the text_protocol toast and no request.
        if (loginMode == 0) {
            if (etPassword == null) {
                return;
            }
            String pwd = etPassword.getText().toString().trim();
            if (TextUtils.isEmpty(pwd)) {
                toast(com.telvito.qyyz.gdw.R.string.hint_password);
                return;
            }
            if (!FormatValidator.isPasswordValid(pwd)) {
                toast(com.telvito.qyyz.gdw.R.string.text_pwd_format);
                return;
            }
            if (!tvAgree.isSelected()) {
                toast(com.telvito.qyyz.gdw.R.string.text_protocol);
                return;
            }
            mPresenter.loginByPwd(account, pwd);
        } else if (loginMode == 1) {
            if (etCode == null) {
                return;
            }
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                toast(com.telvito.qyyz.gdw.R.string.hint_code);
                return;
            }
            if (!tvAgree.isSelected()) {
                toast(com.telvito.qyyz.gdw.R.string.text_protocol);
                return;
            }
            mPresenter.loginByCode(account, code);
        }
    }
}
