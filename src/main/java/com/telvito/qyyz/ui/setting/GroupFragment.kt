/*
 * Shows one page of group activities for the type in the arguments, then keeps the rows redrawn
 * while the fragment lives. onFragmentFirst turns off change animations, starts the timer and asks
 * the presenter for the first page. setGroupListData passes the presenter's results to the base
 * list callback. The timer's Disposable is kept in timerDisposable through onSubscribe. stopTimer
 * disposes it before each restart and again in onDestroy.
 */
package com.telvito.qyyz.ui.setting

import android.os.Bundle

import androidx.recyclerview.widget.DefaultItemAnimator

import app.presenter.GroupPresenter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.base.fragment.BaseListFragment
import com.telvito.qyyz.contract.GroupContract
import com.telvito.qyyz.entity.GroupAwardListEntity
import com.telvito.qyyz.entity.MhGroupActivityVo
import com.telvito.qyyz.entity.local.CombinationEntity
import com.telvito.qyyz.gdw.R
import com.telvito.qyyz.ui.adapter.GroupListAdapter
import com.telvito.qyyz.ui.home.GroupChildFragment

import app.api2.BaseObserver

import io.reactivex.rxjava3.schedulers.Schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.core.Observable

import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * Group list screen for one type, read from the arguments under GroupChildFragment.typeKey; a
 * one-second timer keeps every row redrawn.
 */
class GroupFragment : BaseListFragment<MhGroupActivityVo, GroupPresenter>(), GroupContract.View {
	/**
	 * Null until the first interval subscription; stopTimer reads it to cancel the running timer.
	 */
	private var timerDisposable: Disposable? = null

	override fun initInjector() {
		mFragmentComponent.inject(this)
	}

	override fun getListAdapter(): BaseQuickAdapter<*, *> = GroupListAdapter()

	override fun initUrl() {
		// Bundle.getString gives null when the key is absent, so the presenter can receive a null
		// type.
		mPresenter.getMyGroupListData(pagerNumber, requireArguments().getString(GroupChildFragment.typeKey))
	}

	fun setTimerDisposable(RxDisposable: Disposable?) {
		timerDisposable = RxDisposable
	}

	override fun onDestroy() {
		super.onDestroy()
		stopTimer()
	}

	override fun onEmptyClick() {
		super.onEmptyClick()
		NavigationHelper.openMainWithMode(requireActivity(), 5)
	}

	/**
	 * Runs once: animations off, then timer, then data, so no tick ever animates a row.
	 */
	override fun onFragmentFirst() {
		super.onFragmentFirst()

		(list.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations =
				false
		startTimer()
		initUrl()
	}

	override fun setGroupListData(pagingEntity: List<MhGroupActivityVo>?) {
		// The cast expects the presenter to hand over an ArrayList.
		getCallBack().onNext(pagingEntity as ArrayList<MhGroupActivityVo>)
	}

	/**
	 * GroupContract.View requires this, but this screen ignores box results.
	 */
	override fun loadBoxList(responseOpenBoxEntity: CombinationEntity?) {
	}

	/**
	 * Award results are likewise ignored here.
	 */
	override fun awardList(awardList: ArrayList<GroupAwardListEntity>?, entity: MhGroupActivityVo?, isRefresh: Boolean) {
	}

	// Rebinds every item once a second while the fragment is alive.
	fun startTimer() {
		// Disposing the earlier subscription first stops a second call from leaving two timers
		// running.
		stopTimer()
		// The zero delay fires one tick at once and then one each second; results are observed on
		// the main thread because they touch the adapter.
		Observable.interval(0, 1, TimeUnit.SECONDS).compose(bindToLife()).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(object : BaseObserver<Long>() {
					public override fun onSubscribe(RxDisposable: Disposable?) {
						super.onSubscribe(RxDisposable)
						// Saving the disposable here is what lets stopTimer cancel this
						// subscription later.
						setTimerDisposable(RxDisposable)
					}

					public override fun onSuccess(value: Long?) {
						val adapter = listAdapter
						if (adapter != null) {
							val datas = adapter.data
							if (datas.size > 0) {
								// Each tick notifies every position, so ten rows give ten
								// notifyItemChanged calls per second; an empty list skips the
								// loop.
								for ((i, _) in datas.withIndex()) {
									listAdapter.notifyItemChanged(i)
								}
							}
						}
					}
				})
	}

	fun stopTimer() {
		// run on a null disposable does nothing, so stopTimer is harmless before any timer has
		// started.
		timerDisposable?.run {
			if (!isDisposed) {
				timerDisposable?.dispose()
			}
		}
	}

	override fun getLayoutId(): Int = R.layout.fragment_group

	override fun getEmptyImage(): Int = R.drawable.empty_group

	override fun getEmptyText(): Int = R.string.text_empty_group

	override fun getNextText(): String? = "去拼团"

	companion object GroupFragmentFactory {
		/**
		 * This is "TYPE"; initUrl reads GroupChildFragment.typeKey, so the two keys must hold the
		 * same string for the type to arrive.
		 */
		val typeKey: String
			get() = "TYPE"

		/**
		 * requireArguments throws when arguments are missing, so building through this factory
		 * keeps initUrl from failing.
		 */
		fun createWithType(type: String): GroupFragment =
				GroupFragment().apply {
					arguments = Bundle().apply {
						putString(typeKey, type)
					}
				}
	}
}
