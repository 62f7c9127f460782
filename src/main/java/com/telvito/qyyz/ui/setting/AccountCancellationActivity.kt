/*
 * Runs the account-cancellation screen. It shows the logged-in phone number, lets the user request
 * a verification code, and submits that code once the consent box is ticked. Clicks go through
 * onViewClicked to the presenter's getCode or cancelAccount. Results come back through the
 * AccountContract callbacks sendCode, CancelOk and onErrors. A successful sendCode starts a
 * countdown held in disposable, and any earlier countdown is disposed first.
 */
package com.telvito.qyyz.ui.setting

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.api2.BaseObserver
import app.presenter.AccountPresenter
import app.store.UserSession
import com.telvito.qyyz.gdw.R.id
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.base.activity.BaseActivity
import com.telvito.qyyz.contract.AccountContract
import com.telvito.qyyz.gdw.R
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class AccountCancellationActivity : BaseActivity<AccountPresenter>(),
    AccountContract.View {
    override fun getLayoutId(): Int {
        return R.layout.activity_account_cancellation
    }

    private var disposable: Disposable? = null

    override fun initEvents() {
        // The get-code button starts in its active look, and enter stays disabled until a code is
        // typed.
        findViewById<TextView>(id.getCode).isSelected = true
        findViewById<TextView>(id.enter).isEnabled = false
        findViewById<TextView>(id.phone).text = UserSession.getInstance().loginEntity.phone
        findViewById<EditText>(id.code).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Enter turns on only at two or more characters: typing "1" leaves it off and "12"
                // turns it on. Deleting back to one character turns it off again.
                findViewById<TextView>(id.enter).isSelected = s.toString().length > 1
                findViewById<TextView>(id.enter).isEnabled = s.toString().length > 1
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        findViewById<TextView>(id.details).setOnClickListener {
            NavigationHelper.openWebModeWithoutUrl(
                this,
                4
            )
        }
    }

    override fun initInjector() {
        mActivityComponent.inject(this)
    }

    /**
     * Matches the clicked view against the getCode and enter views and ignores any other view.
     * Enter is checked twice in order, first for an empty code and then for an unticked box. Each
     * failed check shows its own toast and returns before the presenter is called.
     */
    fun onViewClicked(v: View) {
        if (v == findViewById<TextView>(id.getCode)) {
            mPresenter.getCode()
        } else if (v == findViewById<TextView>(id.enter)) {
            if (TextUtils.isEmpty(findViewById<EditText>(id.code).text.toString())) {
                toast(getString(R.string.hint_code))
                return
            }
            if (!findViewById<CheckBox>(id.boxCheck).isChecked) {
                toast(getString(R.string.account_hint))
                return
            }
            mPresenter.cancelAccount(findViewById<EditText>(id.code).text.toString())
        }
    }

    // 60-second countdown on the "get code" button; it is disabled until the countdown ends
    fun startCountdown() {
        // Without this, repeated sendCode calls would run two timers writing to the same button.
        disposeCountdown()
        // An interval with zero initial delay emits 0, 1, 2 and so on each second. take(60) stops
        // it after the 60th value and then fires onComplete.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(60)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Long>() {
                override fun onSubscribe(d: Disposable?) {
                    super.onSubscribe(d)
                    // Stored so disposeCountdown can cancel this run; disposing it means
                    // onComplete never restores the button.
                    disposable = d
                    findViewById<TextView>(id.getCode).isEnabled = false
                    findViewById<TextView>(id.getCode).isSelected = false
                }

                override fun onSuccess(aLong: Long?) {
                    // Turns the tick into the seconds left: tick 0 shows "59秒" and tick 59 shows
                    // "0秒".
                    findViewById<TextView>(id.getCode).text = (59 - aLong!!).toString() + "秒"
                }

                override fun onComplete() {
                    super.onComplete()
                    // Re-enables the button, restores its active look and resets its label.
                    findViewById<TextView>(id.getCode).isEnabled = true
                    findViewById<TextView>(id.getCode).isSelected = true
                    findViewById<TextView>(id.getCode).setText(R.string.hint_auth)
                }
            })
    }

    fun disposeCountdown() {
        // Does nothing when no countdown has started or the current one is already disposed.
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
            }
        }
    }

    override fun sendCode() {
        dismiss()
        toast(R.string.text_send)
        // The countdown starts only after a code was sent, so a failed request leaves the button
        // usable.
        startCountdown()
    }

    override fun CancelOk() {
        toast(getString(R.string.cancel_ok))
        // After the success toast, leaves through openMainAfterLogout.
        NavigationHelper.openMainAfterLogout(this)
    }

    override fun onErrors() {
        dismiss()
    }
}
