/*
 * Shows the wish list for one box and switches between an add mode and a manage mode, both held in
 * editMode. In add mode the enter button opens a dialog whose input goes to the presenter's
 * addItem, and onAddOk then reloads page one. In manage mode the items flagged isOnClick go to
 * delItem, and onDelOk removes them from the adapter. refreshEditState runs after each mode change
 * so that labels, item flags, paging and pull-to-refresh all match editMode.
 */
package com.telvito.qyyz.ui

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.presenter.WishPresenter
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telvito.qyyz.base.activity.BaseListActivity
import com.telvito.qyyz.contract.WishContract
import com.telvito.qyyz.entity.WishEntity
import com.telvito.qyyz.gdw.R
import com.telvito.qyyz.ui.adapter.WishAdapter
import com.telvito.qyyz.widget.plus.StatusBarPlus
import java.util.ArrayList
import java.util.HashMap

class WishActivity : BaseListActivity<WishEntity, WishPresenter>(), WishContract.View {

    /**
     * True means add mode and false means manage (selection) mode; the screen starts in add mode.
     */
    private var editMode = true

    override fun onClicks(view: View?) {
        super.onClicks(view)
        if (view == findViewById<TextView?>(R.id.tvPlus)) {
            // Manage mode is refused while the list is empty, since there would be nothing to
            // select.
            if (editMode && listAdapter.data.size == 0) {
                toast("请先添加心愿！")
                return
            }
            editMode = !editMode
            refreshEditState()
        } else if (view == findViewById<TextView?>(R.id.enter)) {
            if (editMode) {
                per.goweii.anylayer.AnyLayer.dialog(this).contentView(R.layout.dialog_add_wish)
                    .backgroundDimDefault().cancelableOnTouchOutside(false).gravity(Gravity.CENTER)
                    .bindData { layer ->
                        val close: View? = layer.getView(R.id.close)
                        val etBrand: EditText? = layer.getView(R.id.etBrand)
                        val etGoodName: EditText? = layer.getView(R.id.etGoodName)
                        val enter: View? = layer.getView(R.id.enter)
                        close!!.setOnClickListener {
                            layer.dismiss()
                        }
                        enter!!.setOnClickListener {
                            if (TextUtils.isEmpty(etGoodName!!.text.toString())) {
                                toast(R.string.text_input_goodname)
                                return@setOnClickListener
                            }
                            // The button is disabled before the call so repeated taps cannot queue
                            // several adds; only the good name is required, and the brand may be
                            // blank.
                            enter.isEnabled = false
                            mPresenter.addItem(
                                intent.getStringExtra("BOX_ID"),
                                etBrand!!.text.toString(),
                                etGoodName.text.toString(),
                                intent.getStringExtra("INDEX")
                            )
                            layer.dismiss()
                        }
                    }
                    .show()
            } else {
                // Collects the items the user has ticked; if there are none, a toast is shown and
                // no request is made.
                val selectWish = arrayListOf<WishEntity>()
                selectWish.addAll(listAdapter.data.filter {
                    it.isOnClick
                })
                if (selectWish.isEmpty()) {
                    toast(R.string.text_empty_select)
                    return
                }
                mPresenter.delItem(selectWish)
            }
        }
    }

    override fun initEvents() {
        super.initEvents()
        findViewById<TextView>(R.id.tvPlus).text = getString(R.string.text_administration)
        findViewById<TextView>(R.id.enter).text = getString(R.string.text_wish_1)
        findViewById<TextView>(R.id.enter).isSelected = editMode
        initUrl()
    }

    override fun initUrl() {
        mPresenter.getListData(pagerNumber)
    }

    override fun getEmptyImage(): Int = R.drawable.icon_empty_wish

    override fun setListData(data: MutableList<WishEntity>) {
        // The cast requires the presenter to pass an ArrayList.
        callBack.onNext(data as ArrayList<WishEntity>)
    }

    override fun getEmptyText(): Int = R.string.text_empty_wish

    override fun onAddOk() {
        // Resets to the first page so the newly added wish appears in a fresh load.
        pagerNumber = 1
        initUrl()
    }

    override fun onDelOk() {
        val data = listAdapter.data
        val toRemove = HashMap<Int, WishEntity>()
        for ((index, wishEntity) in data.withIndex()) {
            if (wishEntity.isOnClick) {
                toRemove[index] = wishEntity
            }
        }
        //一个一个移除它们
        for (index in toRemove.keys.sortedDescending()) {
            listAdapter.removeAt(index)
        }
        // When everything has been deleted, the screen returns to add mode and reloads page one,
        // since manage mode is refused on an empty list.
        if (listAdapter.data.size == 0) {
            pagerNumber = 1
            editMode = true
            refreshEditState()
            mPresenter.getListData(pagerNumber)
        }
    }


    fun refreshEditState() {
        findViewById<TextView>(R.id.tvPlus).text =
            getString(if (editMode) R.string.text_administration else R.string.text_enter)
        findViewById<TextView>(R.id.enter).text =
            getString(if (editMode) R.string.text_wish_1 else R.string.text_remove)
        listAdapter.data.forEach {
            it.isSelect = editMode
        }
        listAdapter!!.notifyDataSetChanged()
        // Paging and pull-to-refresh are turned off in manage mode so the list does not reload
        // under the user's selection.
        setEnableLoadMore(editMode)
        refreshLayout.setEnableRefresh(editMode)
        findViewById<TextView>(R.id.enter).isSelected = editMode
    }

    override fun initInjector() {
        mActivityComponent.inject(this)
    }

    override fun initStatusBar() {
        StatusBarPlus.setTransparent(this)
        StatusBarPlus.setStatusBarMode(this, true)
        val layoutParams = findViewById<TextView>(R.id.bar).layoutParams
        // The bar view is sized to the status bar height so content starts below the transparent
        // status bar.
        layoutParams.height = BarUtils.getStatusBarHeight()
        findViewById<TextView>(R.id.bar).layoutParams = layoutParams
    }

    override fun getListAdapter(): BaseQuickAdapter<WishEntity, *> = WishAdapter {

    }

    override fun getLayoutId(): Int = R.layout.activity_wish

    companion object
}
