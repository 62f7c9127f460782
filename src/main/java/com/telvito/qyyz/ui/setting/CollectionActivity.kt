/*
 * Lists the user's collected goods in a paged grid built on BaseListActivity. initUrl loads page
 * pagerNumber, and setListData hands each result to callBack. Tapping an item remembers its entity
 * and position, then opens the preview. On every later onResume, getIsCollection re-checks that
 * remembered item. The adapter's other action calls cancelCommodity, and cancelSuccessful removes
 * the row. An emptied list triggers an automatic refresh.
 */
package com.telvito.qyyz.ui.setting

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.presenter.CollectionPresenter
import butterknife.OnClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telvito.qyyz.gdw.R.id
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.base.activity.BaseListActivity
import com.telvito.qyyz.contract.CollectionContract
import com.telvito.qyyz.entity.MallListEntity
import com.telvito.qyyz.gdw.R
import com.telvito.qyyz.ui.adapter.CollectionAdapter

class CollectionActivity : BaseListActivity<MallListEntity, CollectionPresenter>(),
    CollectionContract.View {
    override fun getLayoutId(): Int {
        return R.layout.activity_collection
    }

    private var selectedEntity: MallListEntity? = null
    /**
     * -1 means no item has been opened yet, so onResume skips the re-check.
     */
    private var selectedPosition = -1
    override fun setListData(data: List<MallListEntity>) {
        dismiss()
        // The cast requires the presenter to pass an ArrayList; any other List type throws a
        // ClassCastException here.
        callBack.onNext(data as ArrayList<MallListEntity>)
    }

    override fun getLayoutLayoutManager(): RecyclerView.LayoutManager {
        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Items whose index is 1 take one of the two columns, and every other item takes
                // the full row. Before the adapter exists, every position spans both columns.
                return if (listAdapter == null) 2 else {
                    if ((listAdapter.data[position] as MallListEntity).index == 1) 1 else 2
                }
            }
        }
        return layoutManager
    }

    override fun initEvents() {
        super.initEvents()
        initUrl()
        findViewById<ConstraintLayout>(id.layoutAction).visibility =
            View.VISIBLE
    }

    override fun getEmptyImage(): Int {
        return R.drawable.icon_empty_collection
    }

    override fun getEmptyText(): Int {
        return R.string.text_empty_collection
    }

    override fun initInjector() {
        mActivityComponent.inject(this)
    }

    override fun getNextText(): String {
        return getString(R.string.text_next_collection)
    }

    override fun getListAdapter(): BaseQuickAdapter<*, *> {
        // The adapter reports a position, the entity and whether the item body was tapped; false
        // means the cancel action.
        return CollectionAdapter { position: Int, entity: MallListEntity, isItem: Boolean ->
            if (isItem) {
                setSelectedEntity(entity)
                setSelectedPosition(position)
                NavigationHelper.openPreview(this, entity.goodsId)
            } else {
                mPresenter!!.cancelCommodity(
                    position,
                    entity
                )
            }
        }
    }

    override fun initUrl() {
        mPresenter!!.getCollectionData(pagerNumber)
    }

    override fun onResume() {
        super.onResume()
        // The selection is never cleared, so each resume after a preview re-queries the same item.
        if (selectedEntity != null && selectedPosition != -1) {
            mPresenter!!.getIsCollection(selectedPosition, selectedEntity)
        }
    }

    override fun cancelSuccessful(position: Int, entity: MallListEntity?) {
        dismiss()
        // Removes the entity by equality but animates at the given position, so the position must
        // still match that entity's row.
        listAdapter.data.remove(entity)
        listAdapter.notifyItemRemoved(position)
        // Removing the last row auto-refreshes the list, which reloads page data or shows the
        // empty state.
        if (listAdapter.data.size == 0) {
            refreshLayout.autoRefresh()
        }
    }

    override fun error() {
        dismiss()
        // Reports the failure through callBack with an empty message.
        callBack.onError(Throwable(""))
    }

    @OnClick(R.id.ivBack)
    fun onViewClicked(view: View) {
        if (view.id == R.id.ivBack) {
            finish()
        }
    }

    fun setSelectedEntity(selectedEntity: MallListEntity?) {
        this.selectedEntity = selectedEntity
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    /**
     * After the base handling, the empty-state button opens the main screen through
     * openMainWithMode.
     */
    override fun onEmptyClick() {
        super.onEmptyClick()
        NavigationHelper.openMainWithMode(this, 3)
    }
}
