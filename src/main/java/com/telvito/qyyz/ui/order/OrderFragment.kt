/*
 * Shows one tab of the user's orders as a paged list. create stores the tab type under
 * "orderType", and initUrl sends that type together with pagerNumber to the presenter. Results go
 * through setOrderList into the base list callback. OrderAdapter reports row actions as integer
 * codes 1 to 4, which become payment, confirm receipt, "again" or delete. The fragment registers
 * on EventBus the first time it is shown, and an id 4 event, posted here or by the details screen,
 * refreshes the list.
 */
package com.telvito.qyyz.ui.order

import android.os.Bundle
import app.presenter.OrderPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.base.fragment.BaseListFragment
import com.telvito.qyyz.contract.OrderContract
import com.telvito.qyyz.entity.EvenBusMessage
import com.telvito.qyyz.entity.OrderEntity
import com.telvito.qyyz.entity.response.CaseEntity
import com.telvito.qyyz.gdw.R
import com.telvito.qyyz.ui.adapter.OrderAdapter
import com.telvito.qyyz.utils.DialogUtils
import org.greenrobot.eventbus.ThreadMode

class OrderFragment : BaseListFragment<OrderEntity.DataBean, OrderPresenter?>(), OrderContract.View {

    override fun getLayoutId(): Int {
        return R.layout.fragment_order
    }

    override fun getEmptyImage(): Int {
        return R.drawable.icon_empty_order
    }

    override fun getEmptyText(): Int {
        return R.string.text_empty_order
    }

    /**
     * Codes from the adapter: 1 pay, 2 confirm receipt, 3 buy again, 4 delete; any other code is
     * ignored.
     */
    override fun getListAdapter(): BaseQuickAdapter<*, *> {
        return OrderAdapter { view: Int, item: OrderEntity.DataBean ->
            when (view) {
                1 ->  //支付
                    if (item.isBoxOrder.equals("1")) {
                        // Box orders use cashier type 6 when boxTypes is 3 or 4 and type 3
                        // otherwise; other orders use type 4, as the details screen does.
                        NavigationHelper.openCashierIndexed(
                            getActivity(), if (item.boxTypes == 3
                                || item.boxTypes == 4
                            ) 6 else 3, item.orderPrice.toString(), item.id!!.toInt(), item.goodsFbCount,
                            item.orderType.toInt(), item.orderTime, item.isMultiOpen.equals("1"), item.getIsDaydayOpenBox
                        )
                    } else {
                        NavigationHelper.openCashierIndexed(
                            getActivity(), 4,
                            item.totalPrice.toString(), item.id.toInt(),
                            item.goodsFbCount, item.orderType.toInt(),
                            item.orderTime, item.isMultiOpen.equals("1"), false
                        )
                    }

                2 ->  //确认收货
                    mPresenter!!.postConfirmReceive(item.id, "2")

                //再来
                3 ->
                    if (item.isBoxOrder.equals("1")) {
                        // The dialog shown here is closed in loadTargetBox, where the box lookup
                        // result arrives.
                        showDialog()
                        mPresenter!!.getTargetBox(item)
                    } else {
                        NavigationHelper.openPreview(getActivity(), item.goodsId.toInt())
                    }

                4 -> {
                    DialogUtils().showConfirmDialog(
                        requireActivity(), "确认删除订单?",
                        "删除后不可恢复，请谨慎操作", "取消", "确定"
                    ) { which: Int ->
                        if (which == 1) {
                            // Only which == 1 deletes; any other value leaves the order untouched.
                            mPresenter!!.postDeleteOrder(item)
                        }
                    }
                }

                else -> {}
            }
        }
    }

    override fun initInjector() {
        mFragmentComponent.inject(this)
    }

    /**
     * 初始化数据
     */
    override fun initUrl() {
        // The tab type and page number are both sent as strings.
        mPresenter!!.getOrderList(requireArguments().getInt("orderType").toString() + "", pagerNumber.toString() + "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(message: EvenBusMessage) {
        if (message.id == 4) {
            // An id 4 event means some order changed, so the whole list reloads instead of
            // patching a single row.
            refreshLayout?.autoRefresh()
        }
    }

    override fun loadTargetBox(entity: CaseEntity?, databean: OrderEntity.DataBean) {
        dismiss()
        // The order is placed again only when the box is still on sale (isOnSale == 1); otherwise
        // an offline toast is shown.
        if (entity!!.isOnSale == 1) {
            NavigationHelper.openNewNote(
                mActivity, entity.id.toString() + "", databean.count,
                databean.isMultiOpen.equals("1"), ""
            )
        } else {
            toast(getString(R.string.text_box_offline))
        }
    }

    override fun ConfirmReceive() {
        dismiss()
        // Both this fragment and any other subscribed order screen receive this event and reload.
        EventBus.getDefault().post(EvenBusMessage(4))
    }

    override fun postDeleteOrder(bean: OrderEntity.DataBean?) {
        // Finds the row index by id so the adapter can animate the removal. If several rows match,
        // the last one wins; if none match, position stays 0. Example: ids [a, b, c] with b
        // deleted gives position 1.
        var position = 0
        var i = 0
        val iterator: Iterator<OrderEntity.DataBean> = listAdapter.data.iterator() as Iterator<OrderEntity.DataBean>
        while (iterator.hasNext()) {
            val id = iterator.next().id
            if (id.equals(bean!!.id)) {
                position = i
            }
            i++
        }
        // Removal relies on the entity's own equality, while the index above matches by id.
        listAdapter.data.remove(bean)
        listAdapter.notifyItemRemoved(position)
        // Once the last row is gone, a refresh runs so the list reloads or shows its empty state.
        if (listAdapter.data.size == 0) {
            refreshLayout.autoRefresh()
        }
    }

    /**
     * Registration and the first request wait until the tab is first shown, so tabs that have
     * never been opened neither load nor react to events.
     */
    override fun onFragmentFirst() {
        super.onFragmentFirst()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initUrl()
    }

    override fun onErrors() {
        getCallBack().onError(Throwable(""))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun setOrderList(list: List<OrderEntity.DataBean>?) {
        // The cast throws if the presenter passes null or a list that is not an ArrayList.
        getCallBack().onNext(list as ArrayList<OrderEntity.DataBean>)
    }

    companion object {
        /**
         * 创建该Fragment的方法
         *
         * @param id 每个tab对应传进来的type
         */
        @JvmStatic
        fun create(id: Int): OrderFragment {
            // initUrl reads "orderType" back with requireArguments, so this factory is the way to
            // build the fragment.
            val args = Bundle()
            args.putInt("orderType", id)
            val fragment = OrderFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
