/*
 * Runs a product search list. The keyword starts from the "NAME" intent extra and the category
 * comes from the "ID" extra. Results show in a two-column grid or a single-column list. initUrl
 * reads the search box, saves the search to history, sets up the empty-state image, text and
 * optional wish button, then asks the presenter for the current page with the chosen sort value
 * and layout flag. The sort buttons and the search key change sortType or the keyword and then
 * call refreshLayout.autoRefresh, while the layout toggle only redraws the loaded rows. Presenter
 * results return through setListData and onErrors into the base list's callback.
 */
package com.telvito.qyyz.ui.mall

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.presenter.MallChildPresenter
import app.store.AppPreferences

import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telvito.qyyz.base.activity.BaseListActivity
import com.telvito.qyyz.contract.MallChildContract
import com.telvito.qyyz.db.DBHelp
import com.telvito.qyyz.entity.MallListEntity
import com.telvito.qyyz.gdw.R
import com.telvito.qyyz.ui.adapter.RecommendAdapter

import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer

import java.util.Objects

class BookActivity: BaseListActivity<MallListEntity, MallChildPresenter>(),MallChildContract.View  {
    /**
     * Sort value sent to the presenter: "1" from the zh button, "5" from xl, and "3" or "2" from
     * the price button depending on isUp.
     */
    private var sortType = "1"

    //价格排序
    private var isUp = false
    private var keyword = ""

    //是否进行通栏切换
    private var isSwitch = false
    public override fun initInjector() {
        mActivityComponent.inject(this)
    }


    override fun getListAdapter(): BaseQuickAdapter<*, *> {
        // Item callbacks from the adapter are ignored on this screen.
        return RecommendAdapter { _: Int, _: String -> }
    }

    override fun initEvents() {
        super.initEvents()
        val name = intent.getStringExtra("NAME")
        // Throws NullPointerException when the launching intent has no "NAME" extra, so the screen
        // needs that extra to open.
        Objects.requireNonNull(name)
        keyword = name!!
        findViewById<EditText>(R.id.search).setText(keyword)
        // The first load happens right away with the extra's keyword; zh then starts selected and
        // bold to match sortType "1".
        initUrl()
        findViewById<FrameLayout>(R.id.zh).isSelected = true
        findViewById<EditText>(R.id.search).setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search key only starts a refresh and hides the keyboard; returning false
                // leaves the event to the default handling.
                refreshLayout.autoRefresh()
                KeyboardUtils.hideSoftInput(v)
            }
            false
        }
        setBoldTypeface(true, findViewById(R.id.tvzh))
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initUrl() {
        // The keyword is re-read from the box on every call, so edits count even if search was not
        // pressed.
        keyword = findViewById<EditText>(R.id.search).text.toString()
        val classId = intent.getStringExtra("ID")
        // Each call saves the keyword with the "ID" extra, which may be null, to search history.
        DBHelp.saveHistorySQL(keyword, classId )
        emptyImage.setImageDrawable(
            resources.getDrawable(
                if (!keyword.isNullOrEmpty()) R.drawable.icon_empty_search else R.drawable.icon_empty_shop
            )
        )
        // The add-wish button appears only when the keyword is non-empty and
        // AppPreferences.isSwitchWish() is true; otherwise it is hidden.
        if (!keyword.isNullOrEmpty() && AppPreferences.isSwitchWish()) {
            emptyEnter.text = "添加心愿"
            emptyEnter.setOnClickListener { this.onEmptyClick() }
            emptyEnter.visibility = View.VISIBLE
        } else {
            emptyEnter.visibility = View.GONE
        }
        emptyText.text = getString(
            if (!keyword.isNullOrEmpty()) R.string.text_empty_search else R.string.text_empty_shop
        )
        // pagerNumber is sent as a string, along with sortType, the keyword and the layout flag.
        mPresenter.getListData(classId, pagerNumber.toString(), sortType, keyword,isSwitch)
    }

    override fun getLayoutLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(this, 2)
    }

    override fun onClicks(view: View) {
        super.onClicks(view)
        if (view === findViewById<ImageView>(R.id.ivOption)) {
            if (isSwitch) {
                // isSwitch still holds the old state here: true means the list goes back to a
                // two-column grid, false means it becomes a single column.
                list.layoutManager = GridLayoutManager(this, 2)
            } else {
                list.layoutManager = LinearLayoutManager(this)
            }
            isSwitch = !isSwitch
            findViewById<ImageView>(R.id.ivOption).isSelected = (isSwitch)
            // Each loaded item's index is rewritten to match the new layout and the whole list is
            // redrawn; this branch returns before autoRefresh, so no new request is made.
            val datas = listAdapter.data as List<MallListEntity?>
            for (data in datas) {
                Objects.requireNonNull(data)
                data!!.index = if (isSwitch) 2 else 1
            }
            listAdapter.notifyDataSetChanged()
            return
        } else if (view === findViewById<FrameLayout>(R.id.zh)) {
            // Picking zh or xl clears isUp, so the next price tap starts again at "3".
            isUp = false
            findViewById<FrameLayout>(R.id.zh).isSelected = true
            findViewById<FrameLayout>(R.id.xl).isSelected = false
            findViewById<FrameLayout>(R.id.jg).isSelected = false
            sortType = "1"
            setBoldTypeface(true, findViewById(R.id.tvzh))
            setBoldTypeface(false, findViewById(R.id.tvxl))
            setBoldTypeface(false, findViewById(R.id.tvPrice))
            (findViewById<View>(R.id.tvPrice) as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                resources.getDrawable(R.drawable.jiage_icon_n),
                null
            )
        } else if (view === findViewById<FrameLayout>(R.id.xl)) {
            isUp = false
            findViewById<FrameLayout>(R.id.xl).isSelected = true
            findViewById<FrameLayout>(R.id.zh).isSelected = false
            findViewById<FrameLayout>(R.id.jg).isSelected = false
            setBoldTypeface(false, findViewById(R.id.tvzh))
            setBoldTypeface(true, findViewById(R.id.tvxl))
            setBoldTypeface(false, findViewById(R.id.tvPrice))
            sortType = "5"
            (findViewById<View>(R.id.tvPrice) as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                resources.getDrawable(R.drawable.jiage_icon_n),
                null
            )
        } else if (view === findViewById<FrameLayout>(R.id.jg)) {
            findViewById<FrameLayout>(R.id.jg).isSelected = true
            findViewById<FrameLayout>(R.id.zh).isSelected = false
            findViewById<FrameLayout>(R.id.xl).isSelected = false
            setBoldTypeface(false, findViewById(R.id.tvzh))
            setBoldTypeface(false, findViewById(R.id.tvxl))
            setBoldTypeface(true, findViewById(R.id.tvPrice))
            // Worked case: with isUp false, the first price tap sets "3" and the jiang icon and
            // flips isUp to true; the second tap sets "2" and the sheng icon; a third tap goes
            // back to "3".
            if (isUp) {
                sortType = "2"
                (findViewById<View>(R.id.tvPrice) as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    resources.getDrawable(R.drawable.jiage_sheng_icon),
                    null
                )
            } else {
                sortType = "3"
                (findViewById<View>(R.id.tvPrice) as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    resources.getDrawable(R.drawable.jiage_jiang_icon),
                    null
                )
            }
            isUp = !isUp
        }
        // Starts a refresh with the new sortType in place.
        refreshLayout.autoRefresh()
    }

    override fun onEmptyClick() {
        super.onEmptyClick()
        // Opens a centred dialog that a tap outside cannot close; it collects a brand and a goods
        // name for a wish.
        AnyLayer.dialog(this)
            .contentView(R.layout.dialog_add_wish)
            .backgroundDimDefault()
            .gravity(Gravity.CENTER)
            .cancelableOnTouchOutside(false)
            .bindData { dialog: Layer ->
                dialog.getView<View>(R.id.close).setOnClickListener { dialog.dismiss() }
                val etBrand = dialog.getView<EditText>(R.id.etBrand)
                val etGoodName = dialog.getView<EditText>(R.id.etGoodName)
                dialog.getView<View>(R.id.enter).setOnClickListener { v: View ->
                    val name = etGoodName.text.toString()
                    // The goods name is required and the brand may be empty; an empty name shows a
                    // toast and keeps the dialog open.
                    if (TextUtils.isEmpty(name)){
                        toast(R.string.text_input_goodname)
                        return@setOnClickListener
                    }
                    // Disabling the button before the request stops a second submit from a double
                    // tap.
                    v.isEnabled = false
                    val brand = etBrand.text.toString()
                    // The wish is sent with an empty first argument and "2" as the last, and the
                    // dialog closes without waiting for the result.
                    mPresenter.addWish("",brand,name,"2")
                    dialog.dismiss()
                }
            }
            .show()
    }

    override fun onErrors() {
        // Errors reach the base list only as a generic Throwable; no detail from the presenter is
        // passed on.
        callBack.onError(Throwable(""))
    }

    override fun setListData(list: List<MallListEntity>, award: Boolean) {
        // The award flag is not used here; the list goes straight to the base list's callback.
        callBack.onNext(list as ArrayList<MallListEntity>)
    }

    override fun loadPointData(award: Boolean) {
        // ignore
    }
    fun setBoldTypeface(bold: Boolean, textView: TextView) {
        // Switches between Typeface.DEFAULT_BOLD and Typeface.DEFAULT, which marks the active sort
        // label.
        textView.setTypeface(if(bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
    }

    /**
     * These defaults match the search case; initUrl replaces the empty image and text on each
     * call, based on whether the keyword is empty.
     */
    override fun getEmptyImage(): Int {
        return R.drawable.icon_empty_search
    }

    override fun getEmptyText(): Int {
        return R.string.text_empty_search
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_book
    }
    companion object {
    }
}
