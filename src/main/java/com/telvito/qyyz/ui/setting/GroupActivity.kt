/*
 * Shows two tabs of GroupFragment pages, created with types "1" and "2", inside a ViewPager2. The
 * tab titles come from the arrayGroup string array. GroupAdapter supplies the fragments to the
 * pager, and TabLayoutMediator keeps tab selection and pager page in step. The contract callbacks
 * loadBoxList, setGroupListData and awardList have empty bodies in this class.
 */
package com.telvito.qyyz.ui.setting

import androidx.viewpager2.widget.ViewPager2
import app.presenter.GroupPresenter
import com.telvito.qyyz.gdw.R.id
import com.telvito.qyyz.base.activity.BaseActivity
import com.telvito.qyyz.base.fragment.BaseLazyLoadFragment
import com.telvito.qyyz.contract.GroupContract
import com.telvito.qyyz.entity.GroupAwardListEntity
import com.telvito.qyyz.entity.MhGroupActivityVo
import com.telvito.qyyz.entity.local.CombinationEntity
import com.telvito.qyyz.gdw.R
import com.telvito.qyyz.ui.adapter.GroupAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class GroupActivity : BaseActivity<GroupPresenter>(), GroupContract.View {
    override fun getLayoutId(): Int {
        return R.layout.activity_assorted_list
    }

    override fun loadBoxList(combinationEntity: CombinationEntity?) {
    }

    override fun initInjector() {
        mActivityComponent.inject(this)
    }

    override fun initEvents() {
        // Tab titles are read by position, so arrayGroup needs at least as many entries as
        // fragmentList. For example, the second tab reads array[1].
        val array = resources.getStringArray(R.array.arrayGroup).toList()
        val fragmentList: ArrayList<BaseLazyLoadFragment<*>> = ArrayList()
        fragmentList.add(GroupFragment.createWithType("1"))
        fragmentList.add(GroupFragment.createWithType("2"))
        val fragmentAdapter = GroupAdapter(this, fragmentList)
        findViewById<ViewPager2>(id.vpPager).adapter = fragmentAdapter
        // The two true flags are autoRefresh, which rebuilds tabs when the adapter changes, and
        // smoothScroll, which animates page changes on tab taps. attach() has to run after the
        // pager's adapter is set.
        TabLayoutMediator(
            findViewById(id.tabLayout),
            findViewById<ViewPager2>(id.vpPager),
            true,
            true
        ) { tab: TabLayout.Tab, position: Int -> tab.text = array[position] }.attach()
    }

    override fun setGroupListData(it: List<MhGroupActivityVo>?) {

    }

    override fun awardList(
        awardList: ArrayList<GroupAwardListEntity>?,
        vo: MhGroupActivityVo?,
        isKeepOn: Boolean
    ) {
    }
}
