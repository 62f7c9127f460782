/*
 * Shows one box order, loaded through the presenter using the "ORDERID" extra, and lets the user
 * cancel, pay or order again. setOrderDetails fills the views and stores the entity in boxDetails.
 * It also decides from orderStatus which bottom buttons appear, and onViewClicked then acts on
 * that stored entity. Cancelling posts EventBus message 4, and onGetMessage answers message 4 by
 * fetching the order again, so this screen refreshes itself while registered. Registration happens
 * in initEvents, guarded against registering twice, and ends in onDestroy.
 */
package com.telvito.qyyz.ui.order

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.base.activity.BaseActivity
import com.telvito.qyyz.contract.BoxContract
import com.telvito.qyyz.entity.BoxDetailsEntity
import com.telvito.qyyz.entity.EvenBusMessage
import com.telvito.qyyz.entity.response.CaseEntity
import com.telvito.qyyz.gdw.R
import com.telvito.qyyz.ui.adapter.OrderDetails
import kotlinx.android.synthetic.main.activity_box_details.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.presenter.BoxPresenter
import app.util.ImageLoader

class BoxDetailsActivity : BaseActivity<BoxPresenter>(), BoxContract.View {
    private var orderDetailsAdapter: OrderDetails? = null
    /**
     * Set only by setOrderDetails; the right-button path in onViewClicked reads it with !!.
     */
    private var boxDetails: BoxDetailsEntity? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_box_details
    }

    override fun initInjector() {
        mActivityComponent.inject(this)
    }

    override fun initEvents() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        orderList.layoutManager = LinearLayoutManager(this)
        orderDetailsAdapter = OrderDetails()
        orderList.adapter = orderDetailsAdapter

        text_server.setOnClickListener {

            NavigationHelper.openCustomerService(
                this,
                "",
                resources.getString(R.string.text_orderdetails)
            )
        }

        mPresenter.getOrderBoxDetails(intent.getStringExtra("ORDERID"))

    }


    fun onViewClicked(v: View) {

        if (v == left) {
            mPresenter?.postCancelOrder(intent.getStringExtra("ORDERID"), "1")
        } else if (v == right) {

            // Status "1" is the state in which setOrderDetails labels this button with the pay
            // text, so it opens the cashier. For other statuses it looks up the box for a new
            // order.
            if (boxDetails!!.orderStatus != null && "1" == boxDetails!!.orderStatus) {
                // Pay type is 3 by default and 6 when boxType is "3" or "4".
                var payType = 3
                if (boxDetails!!.boxType.equals("3")) payType = 6
                else if (boxDetails!!.boxType.equals("4")) payType = 6
                NavigationHelper.openCashierIndexed(
                    this,
                    payType,
                    boxDetails!!.orderPrice,
                    boxDetails!!.id!!.toInt(),
                    "",
                    boxDetails!!.orderType.toInt(),
                    boxDetails!!.orderTime,
                    boxDetails!!.isMultiOpen.equals("1"),
                    boxDetails!!.isDaydayOpenBox
                )
            } else {
                mPresenter?.getTargetBox(boxDetails)

            }
        }

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun setOrderDetails(item: BoxDetailsEntity, list: MutableList<BoxDetailsEntity>?) {
        boxDetails = item
        if (item.orderStatus.equals("5")) {
            orderState.setCompoundDrawablesRelativeWithIntrinsicBounds(
                resources.getDrawable(
                    R.drawable.wancheng_icon
                ), null, null, null
            )
        }
        if (item.orderStatus.equals("2")) {
            orderState.setCompoundDrawablesRelativeWithIntrinsicBounds(
                resources.getDrawable(
                    R.drawable.quxiao_icon
                ), null, null, null
            )
        }
        orderState.text = item.title
        orderUpDate.text = item.updateDate
        orderName.text = item.name
        orderPrice0.visibility = View.VISIBLE
        allPrice.text = getString(R.string.text_rmb, item.orderPrice)
        // Splits the price text at the dot. For example, 12.5 gives "12" in orderPrice and "5"
        // formatted through text_d in orderPrice1.
        if (item.boxPrice.toString().contains(".")) {
            val pri = item.boxPrice.toString().split(".")
            orderPrice.text = pri[0]
            orderPrice1.text = getString(R.string.text_d, pri[1])
        } else {
            orderPrice.text = item.boxPrice.toString()

        }

        orderNumber.text = resources.getString(
            R.string.text_x,

            item.count.toString()
        )
        ImageLoader.loadThumbnailActivity(
            this, ivThumb, item.boxIcon, 0, SizeUtils.dp2px(88F),
            SizeUtils.dp2px(88F)
        )

        orderDetailsAdapter!!.setNewInstance(list)
        // Both buttons are hidden first and only the statuses below show them again, so any other
        // status leaves none visible.
        left.visibility = View.GONE
        right.visibility = View.GONE
        textCoupon.text = item.userCouponDiscountType

        when (item.orderStatus) {
            "1" -> {
                left.visibility = View.VISIBLE
                right.visibility = View.VISIBLE
                right.text = getString(R.string.text_now_pay)
            }
            "5", "2" -> {

                // Hides the reorder button when boxType is a number above 1, such as "2"; an empty
                // boxType keeps it visible.
                right.visibility =
                    if (!TextUtils.isEmpty(item.boxType) && item.boxType.toInt() > 1)
                        View.GONE
                    else
                        View.VISIBLE
                right.text = getString(R.string.text_again)
            }
            else -> {
            }
        }

    }


    override fun loadTargetBox(entity: CaseEntity?, ds: BoxDetailsEntity) {
        dismiss()
        // Only a case with isOnSale equal to 1 is opened again, with the old order's count and
        // multi-open flag; otherwise a toast reports it offline.
        if (entity!!.isOnSale == 1) {
            NavigationHelper.openNewNote(
                this,
                entity.id.toString(),
                ds.count.toString(), ds.isMultiOpen.equals("1"), ""
            )
        } else {
            toast(getString(R.string.text_box_offline))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(message: EvenBusMessage) {
        // Message 4 is the one CancelOrder posts, so a cancel here reloads the details.
        if (message.id == 4)
            mPresenter.getOrderBoxDetails(intent.getStringExtra("ORDERID"))

    }

    /**
     * Refetches the order so the views reflect its new status.
     */
    override fun ConfirmReceive() {
        dismiss()
        mPresenter.getOrderBoxDetails(intent.getStringExtra("ORDERID"))
    }

    /**
     * Reloads indirectly: the posted message 4 reaches onGetMessage here and any other registered
     * subscriber.
     */
    override fun CancelOrder() {
        dismiss()
        EventBus.getDefault().post(EvenBusMessage(4))
    }
}
