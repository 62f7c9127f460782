/*
 * Hosts two GroupChildFragment pages in a ViewPager, with type "2" at index 0 and type "1" at
 * index 1, and keeps a header of four tabs in step with the visible page. Tabs tab0 and tab1 show
 * while page 0 is active, and tab2 and tab3 show while page 1 is. Tab clicks and page swipes both
 * end in showFirstGroupTabs or showSecondGroupTabs, which set tab visibility and the pager
 * position. selectedIndex records the page last handled by the swipe listener.
 */
package com.telvito.qyyz.ui.home

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import app.presenter.MainPresenter
import app.store.UserSession

import com.blankj.utilcode.util.BarUtils
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.base.fragment.BaseLazyLoadFragment
import com.telvito.qyyz.gdw.R
import com.telvito.qyyz.ui.adapter.GroupPagerAdapter

class HomeGroupFragment : BaseLazyLoadFragment<MainPresenter?>() {
    /**
     * Index of the page last handled in onPageSelected; it starts at 0 to match the pager's first
     * page.
     */
    var selectedIndex = 0
    public override fun initInjector() {
        mFragmentComponent.inject(this)
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        val groupPager = rootView.findViewById<ViewPager>(R.id.groupPager)
        val fragments: ArrayList<BaseLazyLoadFragment<*>> = ArrayList()
        fragments.add(GroupChildFragment.newInstance("2"))
        fragments.add(GroupChildFragment.newInstance("1"))
        groupPager.adapter = GroupPagerAdapter(childFragmentManager, fragments)
        groupPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Skips a page that is already recorded, so the tab swap runs only when the page
                // really changes.
                if (selectedIndex == position) {
                    return
                }
                if (position == 0) {
                    showFirstGroupTabs()
                } else {
                    showSecondGroupTabs()
                }
                selectedIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }



    override fun initViews() {
        super.initViews()
        val layoutParams = requireView().findViewById<TextView>(R.id.bars).layoutParams
        // The spacer is sized to the status bar height less 10 pixels; for example, a 72 px status
        // bar gives a 62 px spacer.
        layoutParams.height = BarUtils.getStatusBarHeight() - 10
        requireView().findViewById<TextView>(R.id.bars).layoutParams = layoutParams
        val tab0 = requireView().findViewById<TextView>(R.id.tab0)
        val tab1 = requireView().findViewById<TextView>(R.id.tab1)
        val tab2 = requireView().findViewById<TextView>(R.id.tab2)
        val tab3 = requireView().findViewById<TextView>(R.id.tab3)
        setTabClickListeners(tab0, tab1, tab2, tab3)
        showFirstGroupTabs()
        // Logged-out users are sent to login instead; otherwise the context is cast to Activity,
        // and the !! throws if the fragment has no context.
        requireView().findViewById<ImageView>(R.id.MyGroup).setOnClickListener { view: View? ->
            if (!UserSession.getInstance().isLoggedIn) {
                NavigationHelper.openLoginNewTask(requireActivity())
                return@setOnClickListener
            }
            NavigationHelper.openGroup((context as Activity?)!!)
        }
    }

    fun showFirstGroupTabs() {
        // Returns without changes when there is no view or no tabLayout in it, so calls made
        // without a view do nothing.
        if (view?.findViewById<LinearLayout>(R.id.tabLayout) == null) return
        // tabLayout is unselected for the first tab pair and selected for the second;
        // showSecondGroupTabs sets the opposite state.
        requireView().findViewById<LinearLayout>(R.id.tabLayout).isSelected = false
        requireView().findViewById<TextView>(R.id.tab0).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tab1).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tab2).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tab3).visibility = View.GONE
        // Moving the pager here makes a tab click also switch the page; if the pager is already on
        // page 0, nothing changes.
        requireView().findViewById<ViewPager>(R.id.groupPager).currentItem = 0
    }

    fun showSecondGroupTabs() {
        // Same guard as above, but keyed on tab0 being present.
        if (view?.findViewById<TextView>(R.id.tab0) == null) return
        requireView().findViewById<TextView>(R.id.tab0).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tab1).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tab2).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tab3).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.tabLayout).isSelected = true
        requireView().findViewById<ViewPager>(R.id.groupPager).currentItem = 1
    }

    fun onViewClicked(v: View) {
        // Views are matched by identity: tab0 or tab2 leads to page 0, tab1 or tab3 to page 1, and
        // any other view is ignored.
        if (v === requireView().findViewById<TextView>(R.id.tab0) || v === requireView().findViewById<TextView>(
                R.id.tab2
            )
        ) {
            showFirstGroupTabs()
        } else if (v === requireView().findViewById<TextView>(R.id.tab1) || v === requireView().findViewById<TextView>(
                R.id.tab3
            )
        ) {
            showSecondGroupTabs()
        }
    }

    /**
     * Each given view forwards its clicks to onViewClicked.
     */
    fun setTabClickListeners(vararg ids: View) {
        for (id in ids) {
            id.setOnClickListener { view: View? -> onViewClicked(view!!) }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_group
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
