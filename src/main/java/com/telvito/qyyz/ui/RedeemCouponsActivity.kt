/*
 * Shows a two-column grid of gifts that can be bought with beans, paged through the presenter's
 * getData. A tap passes a repeat-click guard and then a confirmation dialog showing the cost; only
 * confirming calls getCoupons. The presenter then calls setCouponsDialog with the chosen item and
 * the exchange result, which shows a success dialog whose enter button navigates by the result's
 * giftType.
 */
package com.telvito.qyyz.ui

import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.presenter.RedeemCouponsPresenter
import app.util.CommonUtils
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.base.activity.BaseListActivity
import com.telvito.qyyz.contract.RedeemCouponsContract
import com.telvito.qyyz.entity.BeanExchangeListEntity
import com.telvito.qyyz.entity.BoxEntity
import com.telvito.qyyz.entity.MhBeanExchangeEntity
import com.telvito.qyyz.gdw.R
import com.telvito.qyyz.ui.adapter.RedeemCouponsListAdapter
import com.telvito.qyyz.utils.DialogUtils
import com.telvito.qyyz.widget.plus.StatusBarPlus
import per.goweii.anylayer.AnyLayer

class RedeemCouponsActivity : BaseListActivity<BeanExchangeListEntity, RedeemCouponsPresenter>(),
    RedeemCouponsContract.View {

    override fun initInjector() {
        mActivityComponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_redeem_coupons

    override fun getLayoutLayoutManager(): androidx.recyclerview.widget.RecyclerView.LayoutManager? {
        // Two spans give two items per row.
        return GridLayoutManager(this, 2)
    }

    override fun initEvents() {
        super.initEvents()

        // Starts loading the first page as soon as events are set up.
        initUrl()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarPlus.setTransparent(this)
        StatusBarPlus.setStatusBarMode(this, true)
    }

    override fun getListAdapter(): BaseQuickAdapter<*, *>? {
        return RedeemCouponsListAdapter {
            // When isRecentlyCalled(1000) reports true, the tap is dropped before any dialog
            // opens, so rapid taps do not stack confirmations.
            if (CommonUtils.isRecentlyCalled(1000)) {
                return@RedeemCouponsListAdapter
            }
            DialogUtils().showConfirmDialog(
                this@RedeemCouponsActivity,
                "确定兑换吗？",
                "该商品会消耗${it.giftFb}奇豆",
                "取消",
                "确认",
            ) { result ->
                if (result == 1) {
                    // Only result 1 (the confirm button) triggers the exchange; cancel and other
                    // results do nothing.
                    mPresenter.getCoupons(it)
                }
            }
        }

    }

    override fun setData(data: List<BeanExchangeListEntity>) {

        // The cast requires an ArrayList; any other List type throws ClassCastException.
        getCallBack().onNext(data as ArrayList<BeanExchangeListEntity>)
    }

    override fun initUrl() {
        mPresenter.getData(pagerNumber)
    }

    /**
     * data supplies the image, name and cost shown. da, the exchange result, decides where the
     * enter button goes.
     */
    override fun setCouponsDialog(data: BeanExchangeListEntity, da: MhBeanExchangeEntity) {
        AnyLayer.dialog(this)
            .contentView(R.layout.dialog_redeem_coupons)
            .backgroundDimDefault()
            .gravity(Gravity.CENTER)
            .onInitialize { layer ->
                val title = layer.getView<TextView>(butterknife.R.id.title)
                val subtitle = layer.getView<TextView>(R.id.subtitle)
                ImageLoader.loadActivityImage(this, layer.getView<ImageView>(org.litepal.R.id.image), data.giftFrameImg)
                // `!!` requires these views to exist in dialog_redeem_coupons.
                subtitle!!.text = "本次消耗${data.giftFb}奇豆"
                title!!.text = "兑换成功 ${data.giftName}"

                layer.getView<View>(R.id.close)!!.setOnClickListener {
                    layer.dismiss()
                }
                layer.getView<View>(R.id.enter)!!.setOnClickListener {
                    // "1" and "2" open the stock screen with 1 and 0. "4" opens the note screen
                    // with boxId, multiCount and couponId, and the flag is multiCount > 1, so 3
                    // gives true and 1 gives false. "5" opens the commodity screen for a box built
                    // from da. "6" opens the more screen. Any other value only dismisses.
                    when (da.giftType) {
                        "1" -> {
                            NavigationHelper.openStock(this, 1)
                        }

                        "2" -> {
                            NavigationHelper.openStock(this, 0)
                        }

                        "4" -> {
                            NavigationHelper.openNewNote(
                                this,
                                da.boxId.toString(),
                                da.multiCount.toString(),
                                da.multiCount>1,
                                da.couponId.toString()
                            )
                        }

                        "5" -> {
                            NavigationHelper.openCommodityNewTask(
                                this,
                                BoxEntity(
                                    da.id, da.name,
                                    da.icon,
                                    da.price, da.levelList
                                )
                            )
                        }

                        "6" -> {
                            NavigationHelper.openMore(this, 0)
                        }
                    }

                    // Dismisses after navigating, for every giftType including unmatched ones.
                    layer.dismiss()
                }
            }
            .show()
    }

    override fun getEmptyImage(): Int {
        return R.drawable.icon_empty_shop
    }

    override fun getEmptyText(): Int {
        return R.string.text_empty_shop
    }
}
