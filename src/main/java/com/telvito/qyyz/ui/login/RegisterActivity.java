/*
 * Phone sign-up screen. Three text watchers keep the register button enabled only while the
 * account, code and password fields all hold text, and one click handler routes every tappable
 * view to its action. Submission checks everything again, including the phone format, the password
 * format and the agreement toggle, before it passes account, password and code to the presenter.
 * The presenter answers through the contract callbacks. A successful code send starts a 60-tick
 * countdown on the auth button, and its Disposable is kept in a field so that a new countdown or
 * onDestroy can stop the old one.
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

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.RegisterPresenter;

import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.RegisterContract;
import com.telvito.qyyz.entity.FreeExtractEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.utils.DialogUtils;

import java.util.concurrent.TimeUnit;

import app.util.FormatValidator;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.api2.BaseObserver;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.etAccount)
    public EditText etAccount;
    @BindView(R.id.etPassword)
    public EditText etPassword;
    @BindView(R.id.ivEye)
    public ImageView ivEye;
    @BindView(R.id.ivClear)
    public ImageView ivClear;
    @BindView(R.id.etCode)
    public EditText etCode;
    @BindView(R.id.btnAuth)
    public Button btnAuth;
    @BindView(R.id.btnRegister)
    public Button btnRegister;
    @BindView(R.id.tvAgree)
    public View tvAgree;
    /**
     * Set in onSubscribe of the current countdown. It stays null until the first countdown starts.
     */
    public Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initInjector() {
        mActivityComponent.injectRegister(this);
    }

    @Override
    public void initEvents() {
        // An unselected eye goes with masked text. The eye click handler toggles from this
        // starting pair, so the two must begin in step.
        ivEye.setSelected(false);
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkRegisterInputs();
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
                // The password watcher also refreshes the eye and clear icons, so emptying the
                // field disables register and hides both icons.
                checkRegisterInputs();
                updatePasswordIcons();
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
                checkRegisterInputs();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so its ticks no longer write to the button once the screen is
        // destroyed.
        cancelCountdown();
    }

    @OnClick({R.id.btnAuth, R.id.ivEye, R.id.ivClear, R.id.btnRegister, R.id.tvLogin, R.id.btnOneKey,
            R.id.tvAgree, R.id.tvAgreement, R.id.tvPrivacy})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnAuth) {
            sendAuthCode();
        } else if (id == R.id.ivEye) {
            // Flips the selection first, then picks the transformation from the new state:
            // selected shows plain text and unselected masks it.
            ivEye.setSelected(!ivEye.isSelected());
            if (ivEye.isSelected()) {
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        } else if (id == R.id.ivClear) {
            // Clearing the text fires the password watcher, which disables register and hides the
            // eye and clear icons.
            etPassword.setText("");
        } else if (id == R.id.btnRegister) {
            submitRegister();
        } else if (id == R.id.tvLogin) {
            NavigationHelper.openLoginNewTask(this);
        } else if (id == R.id.btnOneKey) {
            // btnOneKey skips all local validation and goes straight to the presenter's
            // aLiYunLogin.
            mPresenter.aLiYunLogin();
        } else if (id == R.id.tvAgree) {
            // The selected state of tvAgree is the only record of agreement, and submitRegister
            // reads it before sending.
            tvAgree.setSelected(!tvAgree.isSelected());
        } else if (id == R.id.tvAgreement) {
            NavigationHelper.openWebModeWithoutUrl(this, 1);
        } else if (id == R.id.tvPrivacy) {
            NavigationHelper.openWebModeWithoutUrl(this, 2);
        }
    }

    /**
     * Checks account, code and password in that order and disables the button at the first field
     * that is empty after trim. For example, a password of "   " counts as empty. Format and
     * agreement are not checked here, so an enabled button can still end in a toast from
     * submitRegister.
     */
    public final void checkRegisterInputs() {
        String account = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            btnRegister.setEnabled(false);
            return;
        }

        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            btnRegister.setEnabled(false);
            return;
        }

        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            btnRegister.setEnabled(false);
            return;
        }

        btnRegister.setEnabled(true);
    }

    public final void updatePasswordIcons() {
        if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
            ivEye.setVisibility(View.GONE);
            ivClear.setVisibility(View.GONE);
        } else {
            ivEye.setVisibility(View.VISIBLE);
            ivClear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs a non-empty account that passes the phone check. The button is disabled before the
     * request so it can't be pressed again until sendSuccessful or sendFailed enables it.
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
        mPresenter.sendCode(account, "1");
    }

    /**
     * Shows only the first failing hint, in this order: empty account, bad phone format, empty
     * code, empty password, bad password format, agreement not selected. The trimmed values are
     * what get sent, so a password typed as "abc123 " goes to register as "abc123".
     */
    public final void submitRegister() {
        String account = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            toast(R.string.hint_account);
            return;
        }
        if (!FormatValidator.isValidPhone(account)) {
            toast(R.string.text_format);
            return;
        }

        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            toast(R.string.hint_code);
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
        if (!tvAgree.isSelected()) {
            toast(R.string.text_protocol);
            return;
        }

        mPresenter.register(account, password, code);
    }

    @Override
    public void registerSuccessful() {
        NavigationHelper.openMainWithMode(this, 4);
    }

    @Override
    public void registerFailed() {
    }

    @Override
    public void sendSuccessful() {
        // Enabled here, but onSubscribe of the new countdown disables it again at once, so the
        // button stays locked while the countdown runs.
        btnAuth.setEnabled(true);
        toast(R.string.text_send);
        startCountdown();
    }

    @Override
    public void sendFailed() {
        btnAuth.setEnabled(true);
    }

    @Override
    public void loginSuccessful(FreeExtractEntity freeExtractEntity, String msg) {
        // A msg equal to "1" opens the stock screen and closes this one. Any other msg depends on
        // getCanOpen: true shows a dialog with the entity's message, false goes straight to the
        // main screen.
        if (msg.equals("1")) {
            NavigationHelper.openStock(this, 100);
            finish();
        } else {
            if (freeExtractEntity.getCanOpen()) {
                new DialogUtils().showSingleConfirmDialog(this, "恭喜", freeExtractEntity.getMsg(), "知道了",
                        integer -> onDialogConfirm(integer));
            } else {
                NavigationHelper.openMainWithMode(this, 4);
            }
        }
    }

    public final void startCountdown() {
        // Cancelling first keeps two timers from writing to the same button when a code is sent
        // again.
        cancelCountdown();
        // interval with no initial delay emits 0, 1, 2 and so on once a second, and take(60) stops
        // after 60 values. The label therefore counts from 59 down to 0 before onComplete runs.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(60L)
                .compose(bindToLife())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Long>() {
                    @Override
                    public void onSuccess(Long data) {
                        // Worked example: the value 0 shows "59秒" and the value 59 shows "0秒".
                        btnAuth.setText((59L - data) + "秒");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // After the last tick the button is enabled again and gets its hint text
                        // back.
                        btnAuth.setEnabled(true);
                        btnAuth.setText(R.string.hint_auth);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Keeps the handle so that cancelCountdown can stop this subscription.
                        disposable = d;
                        btnAuth.setEnabled(false);
                    }
                });
    }

    public final void cancelCountdown() {
        // The field is null before any countdown and already disposed after completion or cancel;
        // both cases skip dispose.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private Unit onDialogConfirm(Integer type) {
        // Any dialog result other than 2 opens the main screen. A result of 2 leaves the user on
        // this screen.
        if (type != 2) {
            NavigationHelper.openMainWithMode(this, 4);
        }
        return null;
    }
}
