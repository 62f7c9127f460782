/*
 * Shows a two-pane category menu whose left and right lists are kept in step by index. Data
 * arrives from the presenter's getAllType through setAllType into setupData, which fills both
 * adapters. Tapping a left item jumps the right list to the same index. Scrolling the right list
 * selects the left item matching its first visible row. selectMenu is the shared step that moves
 * the highlight and keeps the chosen left item on screen.
 */
package com.telvito.qyyz.ui.mall

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.base.activity.BaseActivity
import com.telvito.qyyz.contract.MenuContract
import com.telvito.qyyz.entity.MenuEntity
import com.telvito.qyyz.gdw.R
import com.telvito.qyyz.ui.adapter.MenuLeftAdapter
import com.telvito.qyyz.ui.adapter.MenuRightAdapter
import kotlinx.android.synthetic.main.activity_menu.*
import app.presenter.MenuPresenter

class MenuActivity : BaseActivity<MenuPresenter>(), MenuContract.View {
    private var isFirstSelect: Boolean = true
    /**
     * Index of the highlighted left item; it starts at 0 to match setupData marking the first
     * entry selected.
     */
    private var selectedPosition: Int = 0
    private var leftAdapter: MenuLeftAdapter? = null
    private var rightAdapter: MenuRightAdapter? = null

    private var leftLayoutManager: LinearLayoutManager? = null

    var startScroller: LinearSmoothScroller? = null
    /**
     * Snaps its target to the top of the left list; selectMenu reuses it with a new target each
     * time.
     */
    private var endScroller: LinearSmoothScroller? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_menu
    }

    override fun initInjector() {
        mActivityComponent.inject(this)
    }

    override fun initEvents() {
        // 初始化左侧列表
        leftLayoutManager = LinearLayoutManager(this)
        leftList.layoutManager = leftLayoutManager
        // 初始化右侧列表
        val rightLayoutManager = LinearLayoutManager(this)
        startScroller = object : LinearSmoothScroller(this) {
            override fun getVerticalSnapPreference(): Int {
                return LinearSmoothScroller.SNAP_TO_ANY
            }
        }
        startScroller!!.targetPosition = 0
        endScroller = object : LinearSmoothScroller(this) {
            override fun getVerticalSnapPreference(): Int {
                return LinearSmoothScroller.SNAP_TO_START
            }
        }
        endScroller!!.targetPosition = 0
        rightList.layoutManager = rightLayoutManager
        leftList!!.layoutManager!!.startSmoothScroll(endScroller)
        leftAdapter = MenuLeftAdapter { position ->
            selectMenu(position)
            val startScroller: LinearSmoothScroller = this@MenuActivity.startScroller!!
            startScroller.targetPosition = position
            // Puts the right item at the top with no offset; if this fires onScrolled, selectMenu
            // sees the same index and returns early.
            rightLayoutManager.scrollToPositionWithOffset(position, 0)
        }
        leftList.adapter = leftAdapter
        rightAdapter = MenuRightAdapter(layout.height)
        rightList.adapter = rightAdapter

        rightList.isSelected = true
        rightList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The first visible right row picks the left highlight, so each right item index
                // must match its left category index.
                val i: Int = rightLayoutManager.findFirstVisibleItemPosition()
                selectMenu(i)
            }
        })
        mPresenter.getAllType()

        etSearch.setOnClickListener {

            NavigationHelper.openHistory(this)
        }
    }

    /**
     * Marks the first entry selected before handing the list over; the extra MenuEntity(1) is
     * appended after the left adapter receives the list and before the right adapter does.
     */
    private fun setupData(data: MutableList<MenuEntity>) {
        if (data.size > 0) {
            data[0].setSelect(true)
            data[0].setSelectInt(0)
        }

        rightAdapter!!.setParentHeight(layout.height)
        leftAdapter!!.setNewInstance(data)
        data.add(MenuEntity(1))

        rightAdapter!!.setNewInstance(data)
    }

    /**
     * Returns at once for the current index. Otherwise it clears the old highlight and refreshes
     * neighbouring rows, stores the new index in every entry, and toggles the entry at position.
     * It then scrolls the left list when that entry is above the first visible row or at the last
     * one.
     */
    fun selectMenu(position: Int) {
        if (selectedPosition == position) {
            return
        }


        var leftListPos = 0
        leftAdapter!!.data.forEach { menu ->

            menu as MenuEntity

            leftListPos += 1

            if (menu.isSelect()) {
                menu.setSelect(false)
                leftAdapter!!.notifyItemChanged(leftListPos - 1)
                leftAdapter!!.notifyItemChanged(leftListPos)
                leftAdapter!!.notifyItemChanged(leftListPos - 2)

            }

            menu.setSelectInt(position)

        }
        (leftAdapter!!.data[position] as MenuEntity).setSelect(!(leftAdapter!!.data[position] as MenuEntity).isSelect())
        leftAdapter!!.notifyItemChanged(position + 1)
        leftAdapter!!.notifyItemChanged(position - 1)
        leftAdapter!!.notifyItemChanged(position)


        selectedPosition = position

        rightList.isSelected = position == 0
        val firstItem: Int = leftLayoutManager!!.findFirstVisibleItemPosition()
        val lastItem: Int = leftLayoutManager!!.findLastVisibleItemPosition()

        if (firstItem > position) {
            endScroller!!.targetPosition = position
            leftList!!.layoutManager!!.startSmoothScroll(endScroller)
        }

        // Example: with visible rows 3 to 9 and position 9, 8 < 9 holds, so the list scrolls to
        // put row 4 at the top, moving down one row.
        if (lastItem - 1 < position) {
            endScroller!!.targetPosition = firstItem + 1
            leftList!!.layoutManager!!.startSmoothScroll(endScroller)
        }


    }

    override fun setAllType(data: MutableList<MenuEntity>) {

        // Adapter updates must run on the main thread whichever thread the presenter answers on.
        runOnUiThread {
            setupData(data)
        }


    }

    override fun onReload() {
        mPresenter.getAllType()
    }

    override fun onErrors() {

    }

}
