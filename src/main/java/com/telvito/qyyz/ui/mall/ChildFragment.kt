/*
 * Shows one mall category as a paged two-column grid, loading pages through the presenter and
 * handing results to the list base class through callBack. Date filters and a tab index arrive
 * through setFilter, and the visible and needLoad flags decide whether that reloads at once or on
 * the next onFragmentVisble. A scroll listener tracks whether the first row has scrolled under a
 * 36dp band and reports changes to the PositionListener as onRefreshState. Requests for list data
 * are made only in initUrl, which throttles them to one per second.
 */
package com.telvito.qyyz.ui.mall

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.base.fragment.BaseListFragment
import com.telvito.qyyz.contract.MallChildContract
import com.telvito.qyyz.entity.MallListEntity
import com.telvito.qyyz.entity.response.MallListTypeEntity
import com.telvito.qyyz.gdw.R
import com.telvito.qyyz.ui.adapter.RecommendAdapter
import app.presenter.MallChildPresenter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.util.HomeDialogManager
import java.util.Date

/**
 * Use the [ChildFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ChildFragment : BaseListFragment<MallListEntity, MallChildPresenter>(), MallChildContract.View {

    /**
     * Set by setFilter; 0 turns on first-row tracking in the scroll listener and a zero restore
     * offset, while other values treat the header as always passed.
     */
    var tabIndex = 0
        private set
    /**
     * Kept in step by onFragmentVisble and onFragmentInVisible; setFilter reloads at once only
     * while this is true.
     */
    private var visible = false
    /**
     * True once the first row has scrolled mostly out of view, or always on tabs other than 0; the
     * scroll listener uses it to suppress repeated true reports.
     */
    var atTop = false
    /**
     * False means a filter change is waiting, so the next onFragmentVisble calls initUrl; it is
     * set back to true whenever such a load starts.
     */
    private var needLoad = true
    /**
     * Set when a filter arrives before any data; the next setListData or onFragmentFirst restores
     * the scroll offset once and clears it.
     */
    private var firstLoad = false
    /**
     * Time in epoch milliseconds of the last request sent by initUrl, used for its one-second
     * throttle.
     */
    private var lastRequestTime: Long = 0
    var listener: PositionListener? = null
        private set

    /**
     * Both branches reset paging and store the dates and tab. Only a filter other than empty dates
     * on tab 0 also arms scroll restoration and, if visible, reloads. Example: ("", "", 0) while
     * tabIndex is 0 just stores state with needLoad false, so the reload waits for
     * onFragmentVisble.
     */
    fun setFilter(startFb: String, endFb: String, index: Int) {
        if (TextUtils.isEmpty(startFb) && TextUtils.isEmpty(endFb) && index == 0 && tabIndex == 0) {
            pagerNumber = 1
            fbDate = startFb
            feDate = endFb
            tabIndex = index
            needLoad = false
            atTop = tabIndex != 0
        } else {
            pagerNumber = 1
            fbDate = startFb
            feDate = endFb
            tabIndex = index
            needLoad = false
            atTop = tabIndex != 0
            firstLoad = true
            // With data already shown the offset is restored now; otherwise firstLoad defers it to
            // setListData.
            if (listAdapter.data.size > 0) {
                firstLoad = false
                scrollToSavedOffset()
            }
            // While hidden, needLoad stays false so that onFragmentVisble runs the reload later.
            if (visible) {
                needLoad = true
                initUrl()
            }
        }
    }

    /**
     * Host callbacks. onPositionSelected receives this tab's index argument. onRefreshState
     * receives atTop with 1 from scrolling, or false with 0 when onRefresh clears the date filter.
     */
    interface PositionListener {
        fun onPositionSelected(position: Int)
        fun onRefreshState(state: Boolean, startRefresh: Int)
    }

    /**
     * Date range sent to getData; an empty fbDate means no filter, and onRefresh uses that to
     * choose between clearing and reloading.
     */
    private var fbDate = ""
    private var feDate = ""
    /**
     * Lets the host mark the fragment visible before any visibility callback, so that setFilter
     * can reload right away.
     */
    fun markVisible() {
        visible = true
    }

    fun setPositionListener(listener: PositionListener) {
        this.listener = listener
    }

    /**
     * Items whose getIndex() is 0 span both columns and others take one; with no adapter every
     * position spans both.
     */
    override fun getLayoutLayoutManager(): RecyclerView.LayoutManager {
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val listAdapter = listAdapter ?: return 2
                val item = listAdapter.data[position] as MallListEntity
                return if (item.getIndex() == 0) 2 else 1
            }
        }
        return layoutManager
    }

    override fun getListAdapter(): BaseQuickAdapter<*, *> {
        // type 0 loads point data, any other type shows a notice for the given id
        return RecommendAdapter { type: Int, goodsId: String ->
            if (type == 0) {
                mPresenter.getPointData()
            } else {
                // Non-zero types with an empty id are ignored; the flag passed to showNoticeByText
                // is true only for type 1.
                if (TextUtils.isEmpty(goodsId)) return@RecommendAdapter
                HomeDialogManager.getInstance()
                    .showNoticeByText(mActivity, goodsId, type == 1)
            }
        }
    }

    override fun initInjector() {
        mFragmentComponent.inject(this)
    }

    /**
     * A call within 1000 ms of the last request only calls closeLoding. For example, a
     * pull-to-refresh 400 ms after a filter reload ends without a second request. The category id
     * comes from the ARG_IDS argument written by newInstance.
     */
    override fun initUrl() {
        val nowTime = Date().time
        if (nowTime - lastRequestTime > 1000) {
            lastRequestTime = nowTime
            mPresenter.getData(requireArguments().getString(ARG_IDS), pagerNumber, fbDate, feDate)
        } else {
            closeLoding()
        }
    }

    /**
     * true starts the refresh layout's auto refresh; false opens NavigationHelper.openKiller,
     * which requires the context to be an Activity.
     */
    override fun loadPointData(isCash: Boolean) {
        if (isCash) {
            refreshLayout!!.autoRefresh()
        } else {
            NavigationHelper.openKiller(context as Activity)
        }
    }

    /**
     * Reports failure to the base list callback as a Throwable with an empty message.
     */
    override fun onErrors() {
        callBack.onError(Throwable(""))
    }

    /**
     * One-time setup on first show: attaches the scroll listener, restores a pending offset, loads
     * if the list is empty, and reports this tab's index.
     */
    override fun onFragmentFirst() {
        super.onFragmentFirst()
        list!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // On tab 0 the header counts as passed when the first item's bottom is above 36dp. For
            // example, height 300 and top -280 give 20px, below 36dp, so atTop becomes true. Only
            // a repeated true is suppressed; false is reported on every scroll event while item 0
            // is visible.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (tabIndex == 0) {
                    val layoutManager = recyclerView.layoutManager as GridLayoutManager?
                    val first = layoutManager!!.findFirstVisibleItemPosition()
                    if (first == 0) {
                        val view = layoutManager!!.findViewByPosition(first)!!
                        val newTop = view.height + view.top < SizeUtils.dp2px(36f)
                        if (atTop && newTop) {
                            return
                        }
                        atTop = newTop
                        if (listener != null) {
                            listener!!.onRefreshState(atTop, 1)
                        }
                    } else {
                        if (!atTop && listener != null) {
                            listener!!.onRefreshState(true, 1)
                        }
                        atTop = true
                    }
                } else {
                    if (!atTop && listener != null) {
                        listener!!.onRefreshState(true, 1)
                    }
                    atTop = true
                }
            }
        })
        // The restore is posted 500 ms later instead of running during this setup.
        if (firstLoad) {
            firstLoad = false
            Handler().postDelayed({ scrollToSavedOffset() }, 500)
        }
        // Loads only when nothing is shown yet and the refresh layout exists.
        if (listAdapter.data.size == 0 && refreshLayout != null) {
            initUrl()
        }
        if (listener != null) {
            val index = requireArguments().getInt(ARG_INDEX)
            // Index 0 is reported after a 500 ms delay; every other index is reported immediately.
            if (index == 0) {
                Handler().postDelayed({ listener!!.onPositionSelected(index) }, 500)
            } else {
                listener!!.onPositionSelected(index)
            }
        }
    }

    override fun onFragmentInVisible() {
        super.onFragmentInVisible()
        visible = false
    }

    /**
     * A waiting filter (needLoad false) reloads. Otherwise, if the first entity's seckill list
     * ended its first segment more than one second ago, the list reloads from page 1.
     * getTimeSpanByNow with unit 1000 gives seconds, negative for past times; an end 5 s ago gives
     * -5, which triggers the reload.
     */
    override fun onFragmentVisble() {
        super.onFragmentVisble()
        visible = true
        if (!needLoad) {
            needLoad = true
            initUrl()
        } else if (listAdapter.data.size > 0) {
            val data = listAdapter.data[0] as MallListEntity
            val listBeans = data.seckillBoxVoListBeans
            if (listBeans != null && listBeans.size > 0) {
                val timeSpanByNow = TimeUtils.getTimeSpanByNow(
                        listBeans[0].segmentEndTime,
                        1000
                )
                if (timeSpanByNow < -1) {
                    needLoad = true
                    pagerNumber = 1
                    initUrl()
                }
            }
        }
    }

    /**
     * With an active date filter this clears the dates and calls onRefreshState(false, 0) instead
     * of requesting; without one it requests page 1 through initUrl.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pagerNumber = 1
        needLoad = true
        if (!TextUtils.isEmpty(fbDate)) {
            fbDate = ""
            feDate = ""
            if (listener != null) {
                listener!!.onRefreshState(false, 0)
            }
        } else {
            initUrl()
        }
    }

    /**
     * callBack.onNext receives the list cast to ArrayList, so any other List type fails here; a
     * pending offset restore runs after the first data arrives.
     */
    override fun setListData(list: List<MallListEntity>, show: Boolean) {
        callBack.onNext(list as ArrayList<MallListEntity>)
        if (firstLoad) {
            scrollToSavedOffset()
            firstLoad = false
        }
    }

    /**
     * Tabs other than 0 always report the header as passed.
     */
    val isTopShown: Boolean get() = if (tabIndex == 0) atTop else true
    /**
     * Requests data only when the refresh layout exists and the list is empty.
     */
    fun refreshIfEmpty() {
        if (refreshLayout != null && listAdapter.data.size == 0) {
            initUrl()
        }
    }

    /**
     * Tab 0 scrolls to item 0 with no offset; other tabs place item 1 at 36dp from the top. It
     * returns without scrolling when the list or its layout manager is not ready.
     */
    fun scrollToSavedOffset() {
        if (list == null) return
        if (list!!.layoutManager == null) return
        val layoutManager = list!!.layoutManager as GridLayoutManager?
        layoutManager!!.scrollToPositionWithOffset(
                if (tabIndex == 0) 0 else 1,
                SizeUtils.dp2px(if (tabIndex == 0) 0f else 36f)
        )
    }

    override fun getEmptyImage(): Int {
        return R.drawable.icon_empty_shop
    }

    override fun getEmptyText(): Int {
        return R.string.text_empty_shop
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_child
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        var ARG_IDS = "IDS"
        var ARG_INDEX = "INDEX"
        /**
         * Creates a fragment for the given type and tab index.
         */
        fun newInstance(type: MallListTypeEntity, index: Int): ChildFragment {
            val args = Bundle()
            val fragment = ChildFragment()
            // The type's id becomes the request id that initUrl reads; the index is what
            // onFragmentFirst passes to onPositionSelected.
            args.putString(ARG_IDS, type.getId())
            args.putInt(ARG_INDEX, index)
            fragment.arguments = args
            return fragment
        }
    }
}
