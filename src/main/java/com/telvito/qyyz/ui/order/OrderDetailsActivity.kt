/*
 * Shows the details of a single order. initEvents sets up the goods list, registers this screen on
 * EventBus and asks the presenter for the order named by the "ORDERID" intent extra. The presenter
 * answers through setOrderDetails, which stores the entity in boxDetails and shows or hides price,
 * shipping, logistics, address and button views according to orderStatus. onViewClicked branches
 * on the same status codes, so the button labels set there and the actions taken here must stay in
 * step. Confirm-receipt and cancel results post EvenBusMessage(4), and any subscriber receiving id
 * 4, this screen included, reloads its data.
 */
package com.telvito.qyyz.ui.order

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.presenter.BoxPresenter
import app.util.ImageLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.base.activity.BaseActivity
import com.telvito.qyyz.contract.BoxContract
import com.telvito.qyyz.entity.BoxDetailsEntity
import com.telvito.qyyz.entity.EvenBusMessage
import com.telvito.qyyz.entity.response.CaseEntity
import com.telvito.qyyz.gdw.R
import com.telvito.qyyz.ui.adapter.OrderDetails
import kotlinx.android.synthetic.main.activity_order_details.*
import me.jessyan.autosize.utils.AutoSizeUtils
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal

class OrderDetailsActivity : BaseActivity<BoxPresenter>(), BoxContract.View {
    /**
     * Latest order passed to setOrderDetails; it stays null until the first response, and
     * onViewClicked and the goods click listener dereference it with !!.
     */
    private var boxDetails: BoxDetailsEntity? = null

    /**
     * Created in initEvents; setOrderDetails uses it with !!, so details must not arrive before
     * initEvents has run.
     */
    private var orderAdapter: OrderDetails? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_order_details
    }

    override fun initInjector() {
        mActivityComponent.inject(this)
    }

    override fun initEvents() {
        orderList.setLayoutManager(LinearLayoutManager(this))
        orderAdapter = OrderDetails()
        orderList.setAdapter(orderAdapter)

        // EventBus throws if the same subscriber registers twice, so registration only happens
        // when it is missing; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        text_server.setOnClickListener {
            NavigationHelper.openCustomerService(
                this,
                "", resources.getString(R.string.text_orderdetails)
            )
        }
        // First load of the details; the answer comes back through setOrderDetails.
        mPresenter.getOrderDetails(intent.getStringExtra("ORDERID"))
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(message: EvenBusMessage) {
        // Id 4 is the "order changed" event posted by ConfirmReceive and CancelOrder here and in
        // OrderFragment.
        if (message.id === 4) {
            mPresenter.getOrderDetails(intent.getStringExtra("ORDERID"))
        }
    }

    override fun loadTargetBox(entity: CaseEntity?, details: BoxDetailsEntity?) {

    }

    /**
     * Closes the progress dialog, tells other screens the order changed, then reloads this screen
     * directly.
     */
    override fun ConfirmReceive() {
        dismiss()
        EventBus.getDefault().post(EvenBusMessage(4))
        mPresenter.getOrderDetails(intent.getStringExtra("ORDERID"))
    }

    /**
     * There is no direct reload here; this screen refreshes only because it receives its own id 4
     * event through onGetMessage.
     */
    override fun CancelOrder() {
        dismiss()
        EventBus.getDefault().post(EvenBusMessage(4))
    }

    /**
     * Left button: status "1" cancels the order, "4" opens logistics. Right button: "1" opens the
     * cashier, "2" and "5" open the goods preview, "4" confirms receipt. Other statuses do
     * nothing.
     */
    fun onViewClicked(view: View) {
        if (view === left) {
            when (boxDetails!!.orderStatus) {
                "1" -> mPresenter.postCancelOrder(intent.getStringExtra("ORDERID"), "2")
                "4" -> NavigationHelper.openLogistics(this, intent.getStringExtra("ORDERID"))
            }
        } else if (view === right) {
            when (boxDetails!!.orderStatus) {
                "1" -> {
                    // Cashier type 4 is used for this screen; id and orderType are converted with
                    // toInt, so they must hold integer text.
                    NavigationHelper.openCashier(
                        this, 4,
                        boxDetails!!.totalPrice, boxDetails!!.id.toInt(),
                        boxDetails!!.orderFbCount, boxDetails!!.orderType.toInt(),
                        boxDetails!!.orderTime, boxDetails!!.isDaydayOpenBox
                    )
                }
                "2" -> NavigationHelper.openPreview(this, boxDetails!!.goodsId.toInt())
                "4" -> mPresenter.postConfirmReceive(intent.getStringExtra("ORDERID"), "2")
                "5" -> NavigationHelper.openPreview(this, boxDetails!!.goodsId.toInt())
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun setOrderDetails(item: BoxDetailsEntity, listData: MutableList<BoxDetailsEntity>) {
        // The screen reloads in place, so both buttons are hidden first and only the status branch
        // below shows the ones that apply; otherwise buttons from the previous status would
        // remain.
        noData.setVisibility(View.GONE)
        boxDetails = item
        right.setVisibility(View.GONE)
        left.setVisibility(View.GONE)
        orderState.setText(item.title)
        orderUpDate.setText(item.updateDate)
        orderName.setText(item.goodsName)
        kdPriceName.setText(item.kdPriceName)
        // Order types "3" and "1" are priced in money with a separate decimal part; every other
        // type shows a whole count followed by the text_sub unit.
        if (item.orderType.equals("3") || item.orderType.equals("1")) {
            price0.setVisibility(View.VISIBLE)
            // ROUND_DOWN truncates rather than rounds, and setScale(2) always gives a fraction
            // part, so split[1] exists. Example: 12.349 becomes "12.34", which splits into "12"
            // and "34"; 12 becomes "12.00", which splits into "12" and "00".
            val bigDecimal = BigDecimal(item.goodsPrice.toString())
            val decimal = bigDecimal.setScale(2, BigDecimal.ROUND_DOWN).toString() + ""
            val split = decimal.split(".")
            price.setText(split[0])
            price1.setText(getString(R.string.text_d, split[1] + ""))
            allPrice.setText(getString(R.string.text_rmb, item.totalPrice))
        } else {
            price.setText(item.goodsFbCount.toInt().toString())
            val str = getResources().getString(R.string.text_sub)
            price1.setText(str)
            allPrice.setText(item.orderFbCount + str)
        }
        orderNumber.setText(item.skuValue)
        ordercont.setText(resources.getString(R.string.text_x, item.count.toString()))
        ImageLoader.loadThumbnailActivity(
            this, ivThumb,
            item.goodsIcon, R.drawable.zhanweifu_5,
            AutoSizeUtils.dp2px(this, 88f), AutoSizeUtils.dp2px(this, 88f)
        )
        orderAdapter!!.setNewInstance(listData)
        // Shipping, logistics, address and the divider start hidden; statuses "3" and "4" show all
        // of them, status "5" shows only shipping, and status "1" shows shipping only when kdPrice
        // is set.
        yunfei.setVisibility(View.GONE)
        logisticsLayout.setVisibility(View.GONE)
        addressLayout.setVisibility(View.GONE)
        line.setVisibility(View.GONE)
        when (item.orderStatus) {
            "1" -> {
                left.setVisibility(View.VISIBLE)
                right.setVisibility(View.VISIBLE)
                // In status "1", kdPriceName is replaced with the currency-formatted text,
                // overriding the plain value set earlier.
                if (!TextUtils.isEmpty(item.kdPrice)) {
                    yunfei.setVisibility(View.VISIBLE)
                    kdPriceName.setText(getString(R.string.text_rmb, item.kdPriceName))
                }
            }
            "2" -> {
                // Status "2" offers "again" on the right button, except for order type "1".
                right.setText(getString(R.string.text_again))
                if (!item.orderType.equals("1")) {
                    right.setVisibility(View.VISIBLE)
                }
                orderState.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    this.resources.getDrawable(R.drawable.quxiao_icon), null, null, null

                )
            }
            "3" -> {
                // Status "3" shows shipping, address and the latest logistics entry, but no action
                // buttons, and it hides the star marker.
                orderState.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    this.resources.getDrawable(R.drawable.dengdai_icon), null, null, null

                )
                yunfei.setVisibility(View.VISIBLE)
                logisticsLayout.setVisibility(View.VISIBLE)
                line_layout.setVisibility(View.VISIBLE)
                addressLayout.setVisibility(View.VISIBLE)
                line.setVisibility(View.VISIBLE)
                right.setVisibility(View.GONE)
                star_logistics.setVisibility(View.GONE)
                // Latest tracking line, built as time, a space, then station.
                actionName.setText(item.kdState.acceptTime + " " + item.kdState.acceptStation)
                name.setText(item.contacts)
                phone.text = item.phone
                addressDel.text = item.addressOnly
            }
            "4" -> {
                // Status "4" labels match onViewClicked: the left button opens logistics and the
                // right button confirms receipt.
                right.setText(getString(R.string.text_confirm_receipt))
                left.setText(getString(R.string.text_lookup))
                left.setVisibility(View.VISIBLE)
                line_layout.setVisibility(View.VISIBLE)
                right.setVisibility(View.VISIBLE)
                star_logistics.setVisibility(View.VISIBLE)
                left.setBackgroundColor(this.resources.getColor(R.color.color_ffdb34))
                orderState.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    this.resources.getDrawable(R.drawable.dengdai_icon), null, null, null

                )
                yunfei.setVisibility(View.VISIBLE)
                logisticsLayout.setVisibility(View.VISIBLE)
                addressLayout.setVisibility(View.VISIBLE)
                line.setVisibility(View.VISIBLE)
                actionName.setText(item.kdState.acceptTime + " " + item.kdState.acceptStation)
                name.setText(item.contacts)
                phone.text = item.phone
                addressDel.text = item.addressOnly
                // Only status "4" attaches this listener; it opens logistics for the same ORDERID
                // extra used by the loads.
                logisticsLayout.setOnClickListener(View.OnClickListener {
                    NavigationHelper.openLogistics(
                        this,
                        intent.getStringExtra("ORDERID")
                    )
                })
            }
            "5" -> {
                right.setText(getString(R.string.text_again))
                right.setVisibility(View.VISIBLE)
                yunfei.setVisibility(View.VISIBLE)
                orderState.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    this.resources.getDrawable(R.drawable.wancheng_icon), null, null, null
                )
            }
        }
        // boxDetails is read when the click happens, so it opens the goods of the most recent
        // load.
        orderDetails.setOnClickListener(View.OnClickListener {
            NavigationHelper.openPreview(this, boxDetails!!.goodsId.toInt())
        })
        // Closes the progress dialog once every view is filled.
        dismiss()
    }
}
