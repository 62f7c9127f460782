/*
 * Shows a mall screen with a tab strip over a pager of type pages, a coin balance and a range
 * selector popup. initView binds the views, fills selectTypes from the selector_range array,
 * installs the tab and page listeners and then asks the presenter for the type list. getTypeList
 * builds the pager adapter from that list and links it to the tab strip, while onErrors turns the
 * loading view into a retry button. Page changes, tab selection and the adapter's switch callback
 * all recolour the same tab strip, range bar and tabTextView. A range picked in the popup is
 * passed to the adapter with left and right bounds looked up by the same index.
 */
package com.telvito.qyyz.ui.mall

import android.annotation.SuppressLint
import android.animation.Animator
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import app.presenter.MallPresenter

import com.blankj.utilcode.util.BarUtils
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.base.fragment.BaseLazyLoadFragment
import com.telvito.qyyz.contract.MallContract
import com.telvito.qyyz.entity.SelectTypeEntity
import com.telvito.qyyz.entity.response.MallListTypeEntity
import com.telvito.qyyz.gdw.R
import com.telvito.qyyz.ui.adapter.MyPagerAdapter
import com.telvito.qyyz.ui.adapter.SelectorTabAdapter
import com.google.android.material.tabs.TabLayout

import app.store.UserSession

import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer

import per.goweii.anylayer.utils.AnimatorHelper
import per.goweii.anylayer.popup.PopupLayer

class MallFragment : BaseLazyLoadFragment<MallPresenter>(), MallContract.View {

    lateinit var titleBar: View
    private lateinit var searchView: View
    lateinit var selectMallTop: View
    private lateinit var viewPager: ViewPager
    lateinit var tabLayout: TabLayout
    lateinit var selectRangeLayout: View
    lateinit var selectInterval: TextView
    var totalBeans: TextView? = null
    private lateinit var loadingView: View
    /**
     * Created on the first showPPDialog call and then reused, so the popup keeps its adapter and
     * selection state between openings.
     */
    private var popupLayer: PopupLayer? = null

    /* 自定义 tab pagerView View */
    var tabTextView: TextView? = null

    var pagerAdapter: MyPagerAdapter? = null
    /**
     * Last page reported by onPageSelected; onResume uses it to refresh that page.
     */
    var currentPosition: Int = 0

    /**
     * Range options shared by reference with the popup adapter; the switch callback in getTypeList
     * also resets them, so both sides see the same selection flags.
     */
    val selectTypes = arrayListOf<SelectTypeEntity>()


    override fun getTypeList(data: List<MallListTypeEntity>) {

        // Hides the loading view, which onErrors may have turned into a retry button.
        loadingView.visibility = View.GONE

        // Passed to MyPagerAdapter as its switch callback. Tab position 1 toggles the range bar
        // and the dark/light tab colours from isSelected. Any other position hides the bar,
        // returns the options to the first entry and restores the default interval text.
        val onSwitch = { isSelected: Boolean, tabPosition: Int ->
            if (tabPosition == 1) {
                selectRangeLayout.visibility = if (isSelected) View.VISIBLE else View.GONE
                if (!isSelected) {
                    tabLayout.setTabTextColors(Color.WHITE, Color.WHITE)

                    tabLayout.setSelectedTabIndicatorColor(Color.WHITE)

                } else {
                    tabLayout.setTabTextColors(Color.BLACK, Color.BLACK)
                    tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.color_ff8827))
                }

                selectMallTop.isSelected = isSelected
                tabTextView!!.setTextColor(if (isSelected) resources.getColor(R.color.color_ff8827) else Color.WHITE)

            } else {
                // Clears the popup's choice so it shows index 0 as selected again, matching the
                // text reset below.
                selectTypes.apply {
                    forEachIndexed { index, selectTypeEntity ->
                        selectTypeEntity.isSelector = index == 0
                    }
                }

                selectRangeLayout.visibility = View.GONE

                tabLayout.setSelectedTabIndicatorColor(Color.WHITE)
                tabLayout.setTabTextColors(Color.WHITE, Color.WHITE)

                selectMallTop.isSelected = false
                tabTextView!!.setTextColor(Color.WHITE)
                selectInterval.text = getString(R.string.text_qd_qj)

            }
        }

        pagerAdapter = MyPagerAdapter(childFragmentManager, data, onSwitch)


        // Keeps every type page attached, e.g. 6 types give a limit of 6, so switching pages does
        // not recreate their fragments.
        viewPager.offscreenPageLimit = data.size
        viewPager.adapter = pagerAdapter
        // Builds the tabs from the adapter's pages, so this must follow setting the adapter.
        tabLayout.setupWithViewPager(viewPager)


        // Fewer than five types share the strip width; for example 4 tabs are fixed and 5 tabs
        // scroll.
        if (data.size < 5) {
            tabLayout.tabMode = TabLayout.MODE_FIXED

        } else {
            tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        }


    }


    override fun initInjector() {
        mFragmentComponent.inject(this)
    }


    @SuppressLint("CutPasteId")
    override fun initView(view: View) {
        // Runs the base setup first; everything below depends on the inflated view.
        super.initView(view)



        titleBar = view.findViewById(R.id.bar)
        loadingView = view.findViewById(R.id.tvLoad)

        searchView = view.findViewById(R.id.search)
        selectMallTop = view.findViewById(R.id.select_mall_top)
        tabLayout = view.findViewById(R.id.tabChild)
        selectRangeLayout = view.findViewById(R.id.select_range_layout)
        selectInterval = view.findViewById(R.id.select_interval)
        totalBeans = view.findViewById(R.id.totalBeans)

        // An empty listener still makes the range bar clickable, so taps on it are consumed and do
        // not reach the views behind it.
        selectRangeLayout.setOnClickListener {}
        viewPager = view.findViewById(R.id.vpPager)



        view.findViewById<View>(R.id.ivOption).setOnClickListener { NavigationHelper.openMenu(mActivity) }



        // Sizes the bar view to the status bar height so the content below starts under the system
        // bar.
        titleBar.apply {
            val params: ViewGroup.LayoutParams = layoutParams
            params.height = BarUtils.getStatusBarHeight()
            layoutParams = params

        }

        searchView.setOnClickListener { NavigationHelper.openHistory(activity) }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Uses the adapter's isPageReady state for the new page to choose between the range
            // bar layout with black text and an orange indicator, and the plain layout in white.
            override fun onPageSelected(position: Int) {
                currentPosition = position

                if (pagerAdapter == null) {
                    return
                }

                if (tabLayout == null) {
                    return
                }


                if (selectRangeLayout != null) {
                    selectRangeLayout.visibility =
                        if (pagerAdapter!!.isPageReady(position)) View.VISIBLE else View.GONE
                }


                if (!pagerAdapter!!.isPageReady(position)) {
                    tabLayout.setSelectedTabIndicatorColor(Color.WHITE)
                    tabLayout.setTabTextColors(Color.WHITE, Color.WHITE)

                } else {
                    tabLayout.setTabTextColors(Color.BLACK, Color.BLACK)
                    tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.color_ff8827))
                }


                if (selectMallTop != null) {
                    selectMallTop.isSelected = pagerAdapter!!.isPageReady(position)
                }

                tabTextView?.setTextColor(if (!pagerAdapter!!.isPageReady(position)) resources.getColor(R.color.color_ff8827) else Color.WHITE)

            }

        })


        // Each title becomes a SelectTypeEntity indexed by its position in the array, and only
        // index 0 starts selected. The mapped list itself is discarded; the entries reach
        // selectTypes through the add in apply.
        val tabTitles = resources.getStringArray(R.array.selector_range)

        // Fills the coin balance from the session right away; onResume refreshes it again later.
        totalBeans!!.text = getString(
            R.string.text_coin_s,
            UserSession.instance.loginEntity.accountVo.fbCount.toString()
        )

        tabTitles.mapIndexed { index, s ->
            SelectTypeEntity(
                s, index
            ).apply {
                isSelector = index == 0
                selectTypes.add(this)
            }
        }


        selectInterval.apply {

            // Marks the interval view as selected while the popup is open; PopupDismissListener
            // clears that mark on dismiss.
            setOnClickListener {
                it.isSelected = true
                showPPDialog(it)

            }
        }

        addTabSelectedListener()
        // Requests the type list last, after the tab listener is registered, so the tabs created
        // in getTypeList get the custom selected view.
        mPresenter.setTypeList()
    }


    fun showPPDialog(view: View) {

        if (popupLayer == null) {
            // AnyLayer builder anchored to the clicked view. The content is filled in the build
            // block, which sets up the option list once.
            popupLayer = AnyLayer.popup(view)
                .setContentView(R.layout.popup_mall_layout)
                .setAnimator(TopAnimationProvider())
                .setCancelableOnTouchOutside(true)
                .setGravity()
                .setCancelableOnKeyDown(true)
                .setDismissListener(PopupDismissListener(view))
                .build {

                    val selectedList = it.getView<RecyclerView>(R.id.selectedList)
                    // Declared before it is assigned so the click lambda can refer to the adapter
                    // it belongs to.
                    var selectorTabAdapter: SelectorTabAdapter? = null
                    selectorTabAdapter = SelectorTabAdapter(selectTypes) { poistion ->
                        selectorTabAdapter!!.data.apply {
                            // Clears every entry that is currently flagged and refreshes just
                            // those rows before flagging the clicked one, leaving exactly one
                            // selected entry.
                            forEachIndexed { index, selectTypeEntity ->
                                if (selectTypeEntity.isSelector) {
                                    selectTypeEntity.isSelector = false
                                    selectorTabAdapter!!.notifyItemChanged(index)
                                }
                            }

                            get(poistion).apply {
                                isSelector = true
                                selectorTabAdapter!!.notifyItemChanged(poistion)
                                selectInterval.text = title

                                it.dismiss()

                                // The left and right arrays are read at the clicked index, so they
                                // need at least as many entries as selector_range.
                                val leftRange =
                                    resources.getStringArray(R.array.selector_range_left)
                                val rightRange =
                                    resources.getStringArray(R.array.selector_range_right)


                                if (pagerAdapter == null) {
                                    return@apply
                                }

                                // For example, clicking option 2 sends position 2 with the third
                                // left and the third right range string to the adapter.
                                leftRange[poistion].apply {
                                    pagerAdapter?.updateFragments(
                                        poistion, this, rightRange[poistion]
                                    )
                                }
                            }


                        }
                    }

                    selectedList.apply {
                        layoutManager = LinearLayoutManager(activity)
                        adapter = selectorTabAdapter
                    }
                } as PopupLayer
        }

        // Shows the cached popup on every call, including the first.
        popupLayer!!.show()


    }

    /**
     * Gives only the selected tab a custom bold label: selecting a tab attaches a new TextView,
     * and unselecting removes it so the tab falls back to its default look.
     */
    fun addTabSelectedListener() {
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

                tab.customView = null

            }

            override fun onTabSelected(tab: TabLayout.Tab) {


                tabTextView = TextView(activity)

                // With COMPLEX_UNIT_PX this returns 18 unchanged, and the value is then applied as
                // SP, so the label is 18sp.
                val right = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_PX, 18f, resources.displayMetrics
                )

                tabTextView!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, right)
                tabTextView!!.text = tab.text
                tabTextView!!.gravity = Gravity.CENTER
                // The label turns orange when the adapter reports this tab's page as ready, and
                // stays white otherwise.
                tabTextView!!.setTextColor(if (pagerAdapter!!.isPageReady(tab.position)) resources.getColor(R.color.color_ff8827) else Color.WHITE)
                tabTextView!!.setTypeface(null, Typeface.BOLD)
                tab.customView = tabTextView


            }
        })
    }

    override fun getLayoutId(): Int = R.layout.fragment_mall

    override fun onErrors() {

        // Reuses the loading view as a retry target; each tap asks the presenter for the type list
        // again.
        loadingView.visibility = View.VISIBLE
        loadingView.setOnClickListener {
            mPresenter.setTypeList()
        }
    }


    override fun onResume() {
        super.onResume()

        // Reloads the coin count from the session each time the screen comes back, since it may
        // have changed while the user was away.
        totalBeans?.text = getString(
            R.string.text_coin_s,
            UserSession.instance.loginEntity.accountVo.fbCount.toString()
        )

        // Does nothing until getTypeList has created the adapter.
        pagerAdapter?.refreshPage(currentPosition)

    }


    companion object


    /**
     * Makes the popup slide in from the top and back out the same way.
     */
    class TopAnimationProvider : Layer.AnimatorCreator {
        override fun createInAnimator(target: View): Animator {
            return AnimatorHelper.createTopInAnim(target).apply {

            }
        }

        override fun createOutAnimator(target: View): Animator {
            return AnimatorHelper.createTopOutAnim(target).apply {

            }
        }
    }


    /**
     * Clears the selected state of the anchor view when the popup closes, whether the user picks
     * an option, taps outside or presses a key.
     */
    class PopupDismissListener(private val view: View) : Layer.OnVisibleChangeListener {
        override fun onDismiss(popup: Layer) {
            view.isSelected = false
        }

        override fun onShow(popup: Layer) {}
    }


}
