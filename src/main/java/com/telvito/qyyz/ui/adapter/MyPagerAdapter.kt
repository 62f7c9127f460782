/*
 * Supplies one ChildFragment page per MallListTypeEntity, titled by its name, and records each
 * page in a position-to-fragment map as it is instantiated so the host can query and poke single
 * pages. Each instantiated page gets a PositionListener. Refresh reports are forwarded to the
 * constructor callback, and a refresh from page 0 also resets the filter on every cached page.
 * Selecting a page asks the page to its right to load if it is empty.
 */
package com.telvito.qyyz.ui.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telvito.qyyz.entity.response.MallListTypeEntity
import com.telvito.qyyz.ui.mall.ChildFragment

/**
 * The manager must be non-null; a null one throws here, before any page exists.
 */
class MyPagerAdapter(manager: FragmentManager?, data: List<MallListTypeEntity>, onListener: (Boolean, Int) -> Unit) :
    FragmentPagerAdapter(manager!!) {
    private var typeList: List<MallListTypeEntity>
    val listener:(Boolean, Int) -> Unit
    /**
     * Filled only as instantiateItem creates or restores pages, so positions never created are
     * absent and lookups return null.
     */
    val fragments:HashMap<Int,ChildFragment> = HashMap()
    init {
        this.typeList=data
        this.listener=onListener
    }

    /**
     * Returns false until the page at this position has been instantiated; after that it returns
     * whatever the fragment reports as isTopShown.
     */
    fun isPageReady(position:Int):Boolean{
        val fragment = fragments[position]
        if (fragment==null)
            return false
        return fragment.isTopShown
    }

    fun refreshPage(position: Int) {
        val fragment = fragments[position]
        fragment?.markVisible()
    }

    override fun getCount(): Int {
        return typeList.size
    }

    override fun getItem(position: Int): Fragment{
        return ChildFragment.newInstance(typeList[position], position)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The superclass either builds a new fragment through getItem or reattaches one the
        // manager already holds. The map entry and listener are therefore set again on every call,
        // including after a restore.
        val fragment = super.instantiateItem(container, position) as ChildFragment
        fragments[position] = fragment
        fragment.setPositionListener(object : ChildFragment.PositionListener {
            override fun onRefreshState(refreshOperation: Boolean, position: Int) {
                listener.invoke(refreshOperation, position)
                if (position == 0) {
                        updateFragments(position,"","")
                }
            }

            override fun onPositionSelected(position: Int) {
                // Preloads the neighbour to the right. Nothing happens when that page hasn't been
                // instantiated or when this is the last page.
                fragments[position + 1]?.refreshIfEmpty()
            }
        })
        return fragment
    }

    /**
     * Applies the same filter to every page cached at call time; pages instantiated afterwards
     * don't receive it.
     */
    fun updateFragments(position: Int,star: String,enter: String){
        for (key in fragments.keys) {
            fragments[key]!!.setFilter(star, enter,position)
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return typeList[position].name
    }

}
