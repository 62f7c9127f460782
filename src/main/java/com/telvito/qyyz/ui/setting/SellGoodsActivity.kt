/*
 * Sells a chosen quantity of one stock item taken from the intent. The add and del buttons keep
 * the quantity between 1 and the item's count. updatePriceDisplay redraws the total (quantity ×
 * csFb) and the button states after every change. enter sends the quantity and id to the
 * presenter. On success the activity opens the success screen with the shown total, posts an
 * EventBus message and finishes.
 */
package com.telvito.qyyz.ui.setting

import android.view.View

import app.presenter.SellGoodsPresenter

import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.base.activity.BaseActivity
import com.telvito.qyyz.contract.SellGoodsContract
import com.telvito.qyyz.entity.EvenBusMessage
import com.telvito.qyyz.entity.StockEntity
import com.telvito.qyyz.gdw.R

import app.util.ImageLoader

import org.greenrobot.eventbus.EventBus

import kotlinx.android.synthetic.main.activity_sell_goods.*

import me.jessyan.autosize.utils.AutoSizeUtils

class SellGoodsActivity : BaseActivity<SellGoodsPresenter>(), SellGoodsContract.View {
	/**
	 * Starts at 1; onViewClicked keeps it within 1..count.
	 */
	private var quantity = 1
	private var selectedItem: StockEntity.DataBean? = null

	override fun initEvents() {
		// Finishing early when the item is absent keeps the !! uses below from ever seeing null.
		if (intent.getSerializableExtra(dataKey) == null) {
			finish()
			return
		}
		selectedItem = intent.getSerializableExtra(dataKey) as StockEntity.DataBean
		ImageLoader.loadThumbnailActivity(
			this, ivThumb, selectedItem!!.icon, R.drawable.zhanweifu_5, AutoSizeUtils.dp2px(this, 68f),
			AutoSizeUtils.dp2px(this, 68f)
		)
		mtitle.setText(selectedItem!!.name)
		tvDescription.setText(selectedItem!!.csFb.toString())
		updatePriceDisplay()
	}


	override fun initInjector() {
		mActivityComponent.inject(this)
	}

	fun updatePriceDisplay() {
		// For example, quantity 3 and csFb 20 show 60.
		allPrice.setText((quantity * selectedItem!!.csFb).toString())
		number.setText(quantity.toString())
		// isSelected marks whether a button can still change the quantity; with count 5 and
		// quantity 5, add is unselected.
		del.isSelected = quantity > 1
		add.isSelected = selectedItem!!.count > quantity
	}

	override fun onSuccess() {
		dismiss()
		// The success screen gets the total exactly as displayed.
		NavigationHelper.openSuccessSellGoods(this, allPrice.text.toString())
		// Posts on the default bus so subscribers elsewhere can react to the sale.
		EventBus.getDefault().post(EvenBusMessage(3))
		finish()
	}

	fun onViewClicked(v: View) {
		when (v) {
			add -> {
				if (quantity < selectedItem!!.count) {
					++quantity
				}
				updatePriceDisplay()
			}

			del -> {
				if (quantity > 1) {
					--quantity
				}
				updatePriceDisplay()
			}

			enter -> {
				// The quantity is sent as a string together with the item's id.
				mPresenter.upData(quantity.toString(), selectedItem!!.id)
			}
		}
	}


	override fun getLayoutId(): Int =
		R.layout.activity_sell_goods

	companion object SellGoodsCompanion {
		/**
		 * Callers store the serialized StockEntity.DataBean under this key before opening the
		 * activity.
		 */
		var dataKey: String = "DATA"
	}
}
