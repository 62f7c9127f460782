/*
 * Password screen with two modes, chosen by the stepMode extra: modifying the password of the
 * logged-in account, or resetting it. initEvents sets the title and navigation for the mode, masks
 * both password fields and fills in the account from the session phone. It also attaches watchers
 * that enable confirm only while account, password, repeat and code all hold text. Submission
 * checks everything again, requires the two passwords to match, and calls the presenter's modify
 * or reset according to stepMode. A successful code send starts the same 60-tick countdown on the
 * auth button, and that countdown is cancelled on destroy.
 */
package com.telvito.qyyz.ui.login;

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

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.ResetPresenter;

import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.ResetContract;
import com.telvito.qyyz.gdw.R;

import java.util.concurrent.TimeUnit;

import app.util.FormatValidator;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.api2.BaseObserver;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.store.UserSession;

public class ResetActivity extends BaseActivity<ResetPresenter> implements ResetContract.View {

    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.tvStep)
    public TextView tvStep;
    @BindView(R.id.tvLogin)
    public TextView tvLogin;
    @BindView(R.id.etAccount)
    public EditText etAccount;
    @BindView(R.id.etPassword)
    public EditText etPassword;
    @BindView(R.id.ivEye)
    public ImageView ivEye;
    @BindView(R.id.ivClear)
    public ImageView ivClear;
    @BindView(R.id.etAgain)
    public EditText etAgain;
    @BindView(R.id.ivEyeAgain)
    public ImageView ivEyeAgain;
    @BindView(R.id.ivClearAgain)
    public ImageView ivClearAgain;
    @BindView(R.id.etCode)
    public EditText etCode;
    @BindView(R.id.btnAuth)
    public Button btnAuth;
    @BindView(R.id.btnConfirm)
    public Button btnConfirm;
    @BindView(R.id.boxCheck)
    public ImageView boxCheck;
    // 1 means modifying the password of the logged-in account, anything else means resetting it
    public int stepMode;
    /**
     * Set from the countdown's onSubscribe so cancelCountdown can stop it. It stays null before
     * the first send.
     */
    public Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset;
    }

    @Override
    public void initInjector() {
        mActivityComponent.injectReset(this);
    }

    @Override
    public void initEvents() {
        // A missing extra reads as 0, which takes the reset branch.
        stepMode = getIntent().getIntExtra("stepMode", 0);
        // Reset mode shows the login link and hides back; modify mode does the opposite.
        if (stepMode != 1) {
            tvStep.setText(R.string.text_account_reset);
            tvLogin.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
        } else {
            tvStep.setText(R.string.text_account_modify);
            tvLogin.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
        }

        // Each eye starts unselected with masked text. The click handler toggles from this pair,
        // so the two must begin in step.
        ivEye.setSelected(false);
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

        ivEyeAgain.setSelected(false);
        etAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // The account is filled in before the watchers are attached, so this setText does not run
        // checkResetInputs. Confirm's enabled state is first recomputed on the next edit.
        String phone = UserSession.getInstance().getLoginEntity().getPhone();
        etAccount.setText(phone);

        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkResetInputs();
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
                // Password edits also refresh the eye and clear icons for that field. The repeat
                // field has its own pair, handled by updateAgainIcons.
                checkResetInputs();
                updatePasswordIcons();
            }
        });

        etAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkResetInputs();
                updateAgainIcons();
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
                checkResetInputs();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any running countdown so its ticks no longer update the button.
        cancelCountdown();
    }

    @OnClick({R.id.ivBack, R.id.ivEye, R.id.ivClear, R.id.ivEyeAgain,
            R.id.ivClearAgain, R.id.btnAuth, R.id.btnConfirm, R.id.btnOneKey,
            R.id.tvLogin, R.id.tvAgreement, R.id.tvPrivacy})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.ivEye) {
            // Flips the selection first: selected shows plain text and unselected masks it.
            // ivEyeAgain below does the same for the repeat field.
            ivEye.setSelected(!ivEye.isSelected());
            if (ivEye.isSelected()) {
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        } else if (id == R.id.ivClear) {
            // Clearing the text fires the password watcher, which disables confirm and hides this
            // field's icons.
            etPassword.setText("");
        } else if (id == R.id.ivEyeAgain) {
            ivEyeAgain.setSelected(!ivEyeAgain.isSelected());
            if (ivEyeAgain.isSelected()) {
                etAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                etAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        } else if (id == R.id.ivClearAgain) {
            etAgain.setText("");
        } else if (id == R.id.btnAuth) {
            sendAuthCode();
        } else if (id == R.id.btnConfirm) {
            submitReset();
        } else if (id == R.id.btnOneKey) {
            mPresenter.aLiYunLogin();
        } else if (id == R.id.tvLogin) {
            // tvLogin is hidden in modify mode, and this check also ignores a click on it in that
            // mode.
            if (stepMode != 1) {
                NavigationHelper.openLoginNewTask(this);
            }
        } else if (id == R.id.tvAgreement) {
            NavigationHelper.openWebModeWithoutUrl(this, 1);
        } else if (id == R.id.tvPrivacy) {
            NavigationHelper.openWebModeWithoutUrl(this, 2);
        }
    }

    /**
     * Both icons hide when the trimmed password is empty, such as a field with only spaces, and
     * show otherwise.
     */
    public final void updatePasswordIcons() {
        if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
            ivEye.setVisibility(View.GONE);
            ivClear.setVisibility(View.GONE);
        } else {
            ivEye.setVisibility(View.VISIBLE);
            ivClear.setVisibility(View.VISIBLE);
        }
    }

    public final void updateAgainIcons() {
        if (TextUtils.isEmpty(etAgain.getText().toString().trim())) {
            ivEyeAgain.setVisibility(View.GONE);
            ivClearAgain.setVisibility(View.GONE);
        } else {
            ivEyeAgain.setVisibility(View.VISIBLE);
            ivClearAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Disables confirm at the first field that is empty after trim, in the order account,
     * password, repeat, code. Matching and format checks are left to submitReset, so an enabled
     * button can still end in a toast.
     */
    public final void checkResetInputs() {
        String account = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            btnConfirm.setEnabled(false);
            return;
        }

        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            btnConfirm.setEnabled(false);
            return;
        }

        String again = etAgain.getText().toString().trim();
        if (TextUtils.isEmpty(again)) {
            btnConfirm.setEnabled(false);
            return;
        }

        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            btnConfirm.setEnabled(false);
            return;
        }

        btnConfirm.setEnabled(true);
    }

    /**
     * Needs a non-empty account that passes the phone check. The button stays disabled until
     * sendSuccessful or sendFailed enables it.
     */
    public final void sendAuthCode() {
        String account = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            toast(R.string.hint_account);
            return;
        }
        if (!FormatValidator.isValidPhone(account)) {
            toast(R.string.text_format);
            return;
        }
        btnAuth.setEnabled(false);
        mPresenter.sendCode(account, "3");
    }

    /**
     * Shows only the first failing hint, in this order: empty account, bad phone format, empty
     * password, bad password format, empty repeat, repeat not equal to password, empty code. Both
     * passwords are compared after trim, so "abc123 " and "abc123" match.
     */
    public final void submitReset() {
        String account = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            toast(R.string.hint_account);
            return;
        }
        if (!FormatValidator.isValidPhone(account)) {
            toast(R.string.text_format);
            return;
        }

        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            toast(R.string.hint_password);
            return;
        }
        if (!FormatValidator.isValidPassword(password)) {
            toast(R.string.text_pwd_format);
            return;
        }

        String again = etAgain.getText().toString().trim();
        if (TextUtils.isEmpty(again)) {
            toast(R.string.hint_password);
            return;
        }
        if (!again.equals(password)) {
            toast(R.string.hint_different);
            return;
        }

        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            toast(R.string.hint_code);
            return;
        }

        // stepMode picks the presenter call, and either call receives the same three trimmed
        // values.
        if (stepMode != 1) {
            mPresenter.reset(account, password, code);
        } else {
            mPresenter.modify(account, password, code);
        }
    }

    @Override
    public void resetSuccessful() {
        NavigationHelper.openLoginNewTask(this);
    }

    @Override
    public void modifySuccessful() {
        NavigationHelper.openMainAfterLogout(this);
    }

    @Override
    public void loginSuccessful() {
        NavigationHelper.openMainWithMode(this, 4);
    }

    @Override
    public void sendSuccessful() {
        // Enabled here, but the countdown's onSubscribe disables it again at once, so the button
        // stays locked for the 60 ticks.
        btnAuth.setEnabled(true);
        toast(R.string.text_send);
        startCountdown();
    }

    @Override
    public void sendFailed() {
        btnAuth.setEnabled(true);
    }

    public final void startCountdown() {
        // Cancelling first keeps a resend from leaving two timers writing to btnAuth.
        cancelCountdown();
        // Emits 0 to 59 once a second with no initial delay, so the label counts down: 0 shows
        // "59秒" and 59 shows "0秒". onComplete then restores the hint text and enables the button.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(60L)
                .compose(bindToLife())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Long>() {
                    @Override
                    public void onSuccess(Long data) {
                        btnAuth.setText((59L - data) + "秒");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        btnAuth.setEnabled(true);
                        btnAuth.setText(R.string.hint_auth);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Keeps the handle so that onDestroy, or the next send, can stop this
                        // countdown.
                        disposable = d;
                        btnAuth.setEnabled(false);
                    }
                });
    }

    public final void cancelCountdown() {
        // Skips dispose when no countdown has started or the last one has already ended.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
