/*
 * Shows one page of group activities; the "TYPE" argument set by newInstance picks which kind of
 * page it is. Pages are loaded through the presenter, and the results go into the base list's
 * callback. Item taps in the adapter call the presenter, which answers through awardList or
 * loadBoxList to open a dialog. Each load first removes all footers, so a "no more" footer shows
 * only when the latest page came back empty.
 */
package com.telvito.qyyz.ui.home

import android.os.Bundle
import android.view.View

import app.presenter.GroupPresenter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.telvito.qyyz.base.fragment.BaseListFragment
import com.telvito.qyyz.contract.GroupContract
import com.telvito.qyyz.entity.GroupAwardListEntity
import com.telvito.qyyz.entity.MhGroupActivityVo
import com.telvito.qyyz.entity.local.CombinationEntity
import com.telvito.qyyz.gdw.R
import com.telvito.qyyz.ui.adapter.GroupListChildAdapter
import com.telvito.qyyz.widget.dialog.GroupBoxListDialog

import app.util.HomeDialogManager

class GroupChildFragment : BaseListFragment<MhGroupActivityVo, GroupPresenter>(), GroupContract.View {

    public override fun initInjector() {
        mFragmentComponent.inject(this)
    }

    /**
     * Presenter callback for a position-0 item tap; it passes the award list, the tapped activity
     * and the award flag straight to the shared dialog manager.
     */
    override fun awardList(data: ArrayList<GroupAwardListEntity>, d: MhGroupActivityVo, award: Boolean) {
        HomeDialogManager.getInstance().showGroupBookingDialog(
            requireContext(),
            data,
            d,
            award
        )
    }
    override fun getListAdapter(): BaseQuickAdapter<*, *> {
        // The adapter flag is true only when the type argument is exactly "1"; calling equals on a
        // nullable String gives false when the argument is absent.
        return GroupListChildAdapter(
            requireArguments().getString(typeKey).equals("1")
        ) { position, activity, award ->
            if (position == 0) {
                // Position 0 asks for the award list and position 1 for the box list; any other
                // position is ignored.
                mPresenter.getAwardList(activity, award)
            } else if (position == 1) {
                mPresenter.getBoxList(activity.groupBoxId.toInt())
            }

        }

    }

    override fun loadBoxList(entity: CombinationEntity) {
        GroupBoxListDialog.getInstance()
            .setData(entity)
            .show(childFragmentManager, "GroupBoxListDialog")
    }

    override fun initView(view: View) {
        super.initView(view)
        view.findViewById<View>(R.id.childLayout).isSelected =
            requireArguments().getString(typeKey).equals("1")
        // Resets to page 1 before the first request, so initUrl asks for the first page.
        pagerNumber = 1
        initUrl()
    }

    override fun initUrl() {
        // Removing footers first stops an earlier "no more" footer from staying under fresh
        // results.
        listAdapter?.removeAllFooterView()
        mPresenter?.getGroupListData(pagerNumber, requireArguments().getString(typeKey))
    }

    override fun setGroupListData(data: List<MhGroupActivityVo>) {
        if (callBack != null) {
            callBack.onNext(data as ArrayList<MhGroupActivityVo>)
        }
        // An empty page means there is nothing more to load, so a "no more" footer is added under
        // the list; initUrl removes it on the next request.
        if (data.isEmpty()) {
            listAdapter?.apply {
                val view = layoutInflater.inflate(R.layout.layout_no_more, null, false)
                addFooterView(view)
            }

        }
    }

    override fun getEmptyImage(): Int {
        return R.drawable.empty_group
    }

    override fun getEmptyText(): Int {
        return R.string.text_empty_group
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_group_child
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Argument key used by newInstance and by every read of the page type.
         */
        var typeKey: String = "TYPE"

        fun newInstance(type: String): GroupChildFragment {
            val fragment = GroupChildFragment()
            val bundle = Bundle()
            bundle.putString(typeKey, type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
