/*
 * Confirmation screen shown after a sale: it puts the string extra stored under extraKey into the
 * number view. Both the back button and onViewClicked open main in mode 2 instead of just
 * finishing.
 */
package com.telvito.qyyz.ui.setting

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.telvito.qyyz.gdw.R.id
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.base.activity.BaseActivity
import com.telvito.qyyz.gdw.R
import app.presenter.MainPresenter

/**
 * 卖出商品
 */
class SuccessSellGoodsActivity : BaseActivity<MainPresenter?>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_success_sell_goods
    }

    override fun initInjector() {}

    @SuppressLint("SetTextI18n")
    override fun initEvents() {
        findViewById<TextView>(id.number).setText(intent.getStringExtra(extraKey))

        findViewById<View>(R.id.ivBack).setOnClickListener { v: View? -> onBackClick(this@SuccessSellGoodsActivity, v) }
    }


    fun onViewClicked(view: View) {
        NavigationHelper.openMainWithMode(this, 2)
    }

    companion object {
        /**
         * Callers can read this key but only this class can change it; a missing extra leaves the
         * number view empty.
         */
        var extraKey: String = "DATA"
            private set

        private fun onBackClick(activity: SuccessSellGoodsActivity, view: View?) {
            NavigationHelper.openMainWithMode(activity, 2)
        }
    }
}
