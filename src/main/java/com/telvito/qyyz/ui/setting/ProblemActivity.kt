/*
 * Shows problem entries as a list where opening one entry closes the others, with buttons for
 * customer service and feedback. Data loads once in initEvents and again on onReload. setListData
 * turns off load-more and pull-to-refresh because getListData takes no page number.
 */
package com.telvito.qyyz.ui.setting

import android.os.Handler
import android.view.View

import app.presenter.ProblemPresenter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.telvito.qyyz.gdw.R
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.base.activity.BaseListActivity
import com.telvito.qyyz.contract.ProblemContract
import com.telvito.qyyz.entity.ProblemEntity
import com.telvito.qyyz.ui.adapter.ProblemAdapter

import kotlinx.android.synthetic.main.activity_problem.*

class ProblemActivity : BaseListActivity<ProblemEntity, ProblemPresenter>(), ProblemContract.View {

	override fun initEvents() {
		super.initEvents()
		initUrl()
	}

	override fun initInjector() {
		mActivityComponent.inject(this)

	}

	override fun initUrl() {
		mPresenter.getListData()
	}

	// Shortly after an entry is toggled, every other open entry is collapsed.
	override fun getListAdapter(): BaseQuickAdapter<*, *> {
		return ProblemAdapter { position ->
			Handler().postDelayed({
				// The callback runs 200 ms later; position is the toggled row and is skipped. With
				// rows 0 and 2 open and row 2 toggled, only row 0 is closed and redrawn.
				for ((index, entity) in (listAdapter.data as ArrayList<ProblemEntity>).withIndex()) {
					if (index != position && entity.isOpen) {
						entity.isOpen = false
						listAdapter.notifyItemChanged(index)
					}
				}
			}, 200)
		}
	}

	override fun getEmptyImage(): Int = R.drawable.icon_empty_search

	override fun getEmptyText(): Int = R.string.text_empty_problem

	override fun onReload() {
		super<BaseListActivity>.onReload()
		initUrl()
	}

	override fun setListData(pagingEntity: List<ProblemEntity>?) {
		getCallBack().onNext(pagingEntity as ArrayList<ProblemEntity>)
		// Both are turned off after every load, so the list never asks for a second page.
		setEnableLoadMore(false)
		refreshLayout.setEnableRefresh(false)
	}

	override fun getLayoutId(): Int = R.layout.activity_problem

	override fun getTitles(): String = getString(R.string.app_customer_service)

	override fun onClicks(view: View?) {
		when (view) {
			openQy -> {
				// The first argument is passed empty and the title comes from the settings string.
				NavigationHelper.openCustomerService(this, "", getString(R.string.text_user_setting))
			}
			openFeedback -> {
				NavigationHelper.openFeedback(this)
			}

		}
	}

}
