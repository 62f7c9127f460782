/*
 * Search screen where the user types a query, picks a hot tag, or browses and clears saved
 * history. Each search path opens a results screen with NavigationHelper.openBookForResult, and
 * any return triggers the presenter's getHistory again. The hot list arrives in setListData and is
 * shown as tags through HotTagAdapter. History arrives in setHistory and feeds foldAdapter, while
 * onEmpty hides the history block. initEvents builds foldAdapter before it starts the first
 * presenter request.
 */
package com.telvito.qyyz.ui.mall

import ui.adapter.FoldAdapter
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import com.blankj.utilcode.util.KeyboardUtils
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.base.activity.BaseActivity
import com.telvito.qyyz.contract.SearchContract
import com.telvito.qyyz.db.HistorySql
import com.telvito.qyyz.entity.HotSearchEntity
import com.telvito.qyyz.gdw.R
import kotlinx.android.synthetic.main.activity_history.*
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import app.presenter.SearchPresenter

class HistoryActivity : BaseActivity<SearchPresenter>(), SearchContract.View {
    override fun getLayoutId(): Int {
        return R.layout.activity_history
    }

    /**
     * The search key opens results only for non-empty text, always hides the keyboard, and returns
     * false so the action is not reported as handled.
     */
    override fun initEvents() {
        search_input!!.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(search_input!!.text.toString())) {
                    NavigationHelper.openBookForResult(
                            this@HistoryActivity,
                            "",
                            search_input!!.text.toString()
                    )
                }
                KeyboardUtils.hideSoftInput(v)
            }
            false
        }
        // FoldAdapter receives the display width in pixels.
        foldAdapter = FoldAdapter(this, windowManager.defaultDisplay.width)
        jdlayout!!.setAdapter(foldAdapter!!)
        jdlayout.setListener { }
        // The close button is visible only while the input has text.
        search_input!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                close!!.visibility = if (s!!.length > 0) View.VISIBLE else View.GONE
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Tapping close hides the button and empties the input.
        close.setOnClickListener(View.OnClickListener { v ->
            v.visibility = View.GONE
            search_input!!.setText("")
        })
        mPresenter!!.getListData()
    }

    /**
     * Every returned result refreshes the history, whatever the request and result codes are.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (mPresenter != null) {
            mPresenter!!.getHistory()
        }
    }

    /**
     * With no history, the history block and its clear button are hidden and the empty view is
     * shown.
     */
    override fun onEmpty() {
        historyEmpty!!.visibility = View.VISIBLE
        addlayout!!.visibility = View.GONE
        clear!!.visibility = View.GONE
    }

    override fun onReload() {
        super.onReload()
        mPresenter!!.getListData()
    }

    /**
     * Click handler for two views. clear opens a confirmation dialog in which only enter calls
     * clearHistory. search acts like the keyboard search action.
     */
    fun search(view: View) {
        if (view === clear) {
            AnyLayer.dialog(this).contentView(R.layout.dialog_cancel)
                    .backgroundDimDefault().gravity(Gravity.CENTER)
                    .bindData { dialog: Layer ->
                        val cancel: View = dialog.getView<View>(R.id.cancel)
                        cancel.setOnClickListener(View.OnClickListener { v1: View? -> dialog.dismiss() })
                        val enter: View = dialog.getView<View>(R.id.enter)
                        enter.setOnClickListener(View.OnClickListener { v1: View? ->
                            dialog.dismiss()
                            mPresenter!!.clearHistory()
                        })
                    }.show()
        } else if (view === search) {
            if (!TextUtils.isEmpty(search_input!!.text.toString())) {
                NavigationHelper.openBookForResult(
                        this@HistoryActivity,
                        "",
                        search_input!!.text.toString()
                )
            }
            KeyboardUtils.hideSoftInput(view)
        }
    }

    override fun setHistory(data: List<HistorySql>) {
        // Skips the update while addlayout is null.
        if (addlayout == null) return
        historyEmpty!!.visibility = View.GONE
        addlayout!!.visibility = View.VISIBLE
        clear!!.visibility = View.VISIBLE
        foldAdapter!!.setItems(data)
    }

    override fun setListData(list: List<HotSearchEntity>?) {
        // A tag click opens results with the entry's id as text and its content, and returns true
        // to consume the click.
        hotList!!.adapter = HotTagAdapter(list, this@HistoryActivity)
        hotList!!.setOnTagClickListener { view, position, parent ->
            NavigationHelper.openBookForResult(
                    this@HistoryActivity,
                    list!![position].id.toString(),
                    list[position].content
            )
            true
        }
    }

    /**
     * Created in initEvents; setHistory dereferences it with !!.
     */
    var foldAdapter: FoldAdapter? = null

    override fun onErrors() {}

    override fun initInjector() {
        mActivityComponent!!.inject(this)
    }
}
