/*
 * Lists the coupons valid for a box and count taken from the intent, in a single list without
 * paging. The companion exposes the extra keys so callers can build the intent. initEvents asks
 * the presenter once. loadAvailableCoupon passes the results to the list callback, and onErrors
 * reports a failure to it.
 */
package com.telvito.qyyz.ui.setting

import app.presenter.CouponSelectorPresenter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.telvito.qyyz.base.activity.BaseListActivity
import com.telvito.qyyz.contract.SelectorCouponContract
import com.telvito.qyyz.entity.CouponEntity
import com.telvito.qyyz.gdw.R
import com.telvito.qyyz.ui.adapter.SelectCouponAdapter

class SelectorCouponActivity : BaseListActivity<CouponEntity, CouponSelectorPresenter>(),
	SelectorCouponContract.View {

	companion object SelectorCouponExtras {
		private val boxDataKey: String = "boxData"
		private val itemDataKey: String = "ITEM_DATA"
		private val boxCountKey: String = "boxCount"

		fun getBoxCountKey(): String {
			return boxCountKey
		}

		fun getBoxDataKey(): String {
			return boxDataKey
		}

		fun getItemDataKey(): String {
			return itemDataKey
		}
	}

	override fun initEvents() {
		super<BaseListActivity>.initEvents()
		initUrl()
		// Load-more is turned off here and again when results arrive, so paging stays off either
		// way.
		setEnableLoadMore(false)
	}

	override fun initInjector() {
		mActivityComponent.inject(this)
	}

	override fun initUrl() {
		// When an extra is missing, the box defaults to -1 and the count to 0.
		mPresenter.getEffectiveCoupon(getIntent().getIntExtra(boxDataKey, -1),getIntent().getIntExtra(boxCountKey, 0))
	}

	override fun getListAdapter(): BaseQuickAdapter<*, *> {
		return SelectCouponAdapter()
	}

	public override fun loadAvailableCoupon(paging: List<CouponEntity>) {
		getCallBack().onNext(paging as ArrayList<CouponEntity>)
		setEnableLoadMore(false)
	}

	override fun onErrors() {
		// No cause is passed on; the Throwable has an empty message.
		getCallBack().onError(Throwable(""))
	}

	override fun getLayoutId(): Int = R.layout.activity_selector_coupon

	override fun getEmptyImage(): Int = R.drawable.icon_coupon_empty

	override fun getEmptyText(): Int = R.string.text_coupon_empty

}
