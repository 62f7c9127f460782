/*
 * Edits the user's display name. The field is prefilled with nickName, or with the phone number
 * when nickName is empty. The cursor goes to the end and the keyboard opens. Enter rejects empty
 * text with a toast and otherwise sends the text through postName. The setName callback closes the
 * screen. The finish override hides the keyboard on every exit, including back and after a save.
 */
package com.telvito.qyyz.ui.setting

import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import app.presenter.ChangeNamePresenter
import app.store.UserSession
import com.blankj.utilcode.util.KeyboardUtils
import com.telvito.qyyz.gdw.R.id
import com.telvito.qyyz.base.activity.BaseActivity
import com.telvito.qyyz.contract.ChangeNameContract
import com.telvito.qyyz.gdw.R

class ChangeNameActivity : BaseActivity<ChangeNamePresenter>(),
    ChangeNameContract.View {
    override fun getLayoutId(): Int {
        return R.layout.activity_change_name
    }

    override fun finish() {
        // Hides the keyboard before closing so it does not stay open over the previous screen.
        KeyboardUtils.hideSoftInput(this)
        super.finish()
    }

    override fun initInjector() {
        mActivityComponent.inject(this)
    }

    override fun initEvents() {

        findViewById<TextView>(id.back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(id.enter).setOnClickListener {
            if (TextUtils.isEmpty(findViewById<EditText>(id.changeName).text.toString())
            ) {
                toast(R.string.text_name)
                return@setOnClickListener
            }
            mPresenter.postName(findViewById<EditText>(id.changeName).text.toString())
        }

        val entity = UserSession.getInstance().loginEntity
        // For example, an empty nickName with phone "138..." puts the phone number in the field,
        // and the user can edit it into a name.
        findViewById<EditText>(id.changeName).setText(
            if (TextUtils.isEmpty(
                    entity.nickName
                )
            ) entity.phone else entity.nickName
        )
        // Places the cursor after the prefilled text, so typing appends to it.
        findViewById<EditText>(id.changeName).setSelection(findViewById<EditText>(id.changeName).text.length)
        KeyboardUtils.showSoftInput(findViewById<EditText>(id.changeName))
    }

    override fun setName(path: String?) {
        finish()
    }

    override fun setHeaderUrl(path: String?) {

    }
}
