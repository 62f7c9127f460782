/*
 * Binds one order card per OrderEntity.DataBean: header texts, an amount shown as cash or as a
 * coin count depending on fbPricePayType, a thumbnail, and action buttons chosen by orderStatus.
 * Actions that need the host go through clickListener with a code: 1 pay now, 2 confirm receipt, 3
 * buy again, 4 delete. Opening details and logistics is done here through NavigationHelper.
 * Buttons are first hidden, then revealed per status, because holders are reused across orders.
 */
package com.telvito.qyyz.ui.adapter

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.entity.OrderEntity
import com.telvito.qyyz.gdw.R
import app.util.ImageLoader
import java.math.BigDecimal

class OrderAdapter(onClick: (Int, OrderEntity.DataBean) -> Unit) :
BaseQuickAdapter<OrderEntity.DataBean, BaseViewHolder>(R.layout.item_order) {
    /**
     * Nullable but set from the constructor. Every handler calls it with ?., so setting it to null
     * later just silences the actions.
     */
    var clickListener:((Int, OrderEntity.DataBean) -> Unit)?=null
    init {
        clickListener=onClick
    }
        override fun convert(holder: BaseViewHolder, item: OrderEntity.DataBean) {
            holder.setText(R.id.tvState, item.status) // 订单状态
                .setText(R.id.tvSerial, context.getString(R.string.text_serial) + item.orderNo)  // 编号
                .setText(R.id.title, item.name) // 商品名称
                .setText(R.id.tvDescription, item.skuValue) // 商品描述
                .setText(R.id.tvOrderCont, context.getString(R.string.text_x, item.count)) // 商品数量
                .setText(R.id.tvAmount,
                    if (item.fbPricePayType == "1") {
                        context.getString(R.string.text_rmb, item.price)
                    } else {
                        item.goodsFbCount.toString() + context.getString(R.string.text_sub)
                    }) // 单价RMB10
                .setText(R.id.tvShow, context.getString(R.string.text_allgoods, item.count.toString()))  // 共 1件商品 合计
            if (item.fbPricePayType == "1") {  // 现金购买
                // Truncates rather than rounds to two places. With scale 2 the string always has
                // exactly one dot, e.g. 12.349 becomes "12.34", which splits into "12" and "34".
                val money = BigDecimal(item.totalPrice.toString()).setScale(2, BigDecimal.ROUND_DOWN)
                    .toString()
                val s = money.split(".")
                holder.setText(R.id.tvPayment, s[0]) // 总价 10  .00元
                    .setText(R.id.tvPayment1, context.getString(R.string.text_d, s[1]))
                    .setGone(R.id.tvPayment1, false).setGone(R.id.tvPayment0, false)
            } else {  // 福币购买
                // Coin orders reuse tvPayment1 for the suffix text and hide tvPayment0.
                holder.setText(R.id.tvPayment, item.orderFbCount)
                    .setGone(R.id.tvPayment1, false)
                    .setText(R.id.tvPayment1, context.getString(R.string.text_sub))
                    .setGone(R.id.tvPayment0, true)
            }
            ImageLoader.loadThumbnailContext(
                context, holder.getView(R.id.ivThumb), item.icon, R.drawable.zhanweifu_5,
                SizeUtils.dp2px(68f),
                SizeUtils.dp2px(68f)
            )

            // Delete is wired on every bind but stays hidden unless status 2 or 5 reveals it.
            holder.getView<View>(R.id.btnDelete).setOnClickListener { onDeleteClick(this@OrderAdapter, item, it) }
            // Resets all optional buttons to hidden; otherwise a reused holder would keep the
            // buttons from the previous order's status.
            holder.setGone(R.id.btnDelete, true) // 删除按钮
            holder.setGone(R.id.tvLookup, true) // 查询快递
            holder.setGone(R.id.btnAgain, true) // 再拍一次
            // Any status other than 1, 2, 4 and 5 leaves all three buttons hidden.
            when (item.orderStatus) {
                1 -> {  //  待付款  去支付
                    holder.setGone(R.id.btnAgain, false)
                    holder.setText(R.id.btnAgain, context.getString(R.string.text_now_pay))
                    holder.getView<View>(R.id.btnAgain).setOnClickListener { onPayNowClick(this@OrderAdapter, item, it) }
                }
                2 -> {
                    holder.setGone(R.id.btnDelete, false)
                    if (item.boxType) {  // 盲盒不能再拍一次
                        holder.setGone(R.id.btnAgain, true)
                    } else {
                        // For orders that aren't boxes, buy-again is hidden when orderType is "1"
                        // and shown for any other value.
                        holder.setGone(R.id.btnAgain, item.orderType == "1")
                        holder.setText(R.id.btnAgain, context.getString(R.string.text_again))
                        holder.getView<View>(R.id.btnAgain).setOnClickListener { onAgainClick(this@OrderAdapter, item, it) }
                    }
                }
                4 -> {
                    holder.setGone(R.id.tvLookup, false)
                    holder.getView<View>(R.id.tvLookup).setOnClickListener { onLookupClick(this@OrderAdapter, item, it) }
                    // In status 4, btnAgain is relabelled as confirm receipt and reports code 2
                    // instead of 3.
                    holder.setText(R.id.btnAgain, context.getString(R.string.text_confirm_receipt))
                    holder.setGone(R.id.btnAgain, false)
                    holder.getView<View>(R.id.btnAgain).setOnClickListener {
                        onConfirmReceiptClick(
                            this@OrderAdapter,
                            item,
                            it
                        )
                    }
                }
                5 -> {
                    holder.setGone(R.id.btnDelete, false)
                    if (item.boxType) {
                        holder.setGone(R.id.btnAgain, true)
                    } else {
                        // Status 5 shows buy-again for every order that isn't a box, regardless of
                        // orderType, unlike status 2.
                        holder.setGone(R.id.btnAgain, false)
                        holder.setText(R.id.btnAgain, context.getString(R.string.text_again))
                        holder.getView<View>(R.id.btnAgain).setOnClickListener { onRepurchaseClick(this@OrderAdapter, item, it) }
                    }
                }
            }
            holder.getView<View>(R.id.layout).setOnClickListener { onOrderClick(item, this@OrderAdapter, it) }
        }
        companion object{

            /**
             * The adapter context must be an Activity, since it is cast before navigating.
             */
            private fun onOrderClick(item: OrderEntity.DataBean, adapter: OrderAdapter, v:View){
                // 订单详情，1是盲盒订单
                if (item.isBoxOrder == "1") {
                    NavigationHelper.openBoxDetails((adapter.context as Activity), item.id)
                } else {
                    NavigationHelper.openOrderDetails((adapter.context as Activity), item.id)
                }
            }
            /**
             * Sends the same code 3 as onAgainClick, so the host tells status 2 and status 5
             * repurchases apart only through the item.
             */
            private fun onRepurchaseClick(adapter: OrderAdapter, item: OrderEntity.DataBean, v:View){
                adapter.clickListener?.invoke(3,item)
            }
            private fun onConfirmReceiptClick(adapter: OrderAdapter, item: OrderEntity.DataBean, v:View){
                adapter.clickListener?.invoke(2,item)
            }
            private fun onLookupClick(adapter: OrderAdapter, item: OrderEntity.DataBean, v:View){ // 查询物流信息
                // The order id is passed as a string here, whereas the details screens take it
                // directly.
                NavigationHelper.openLogistics(adapter.context as Activity,item.id.toString())
            }
            private fun onAgainClick(adapter: OrderAdapter, item: OrderEntity.DataBean, v:View){
                adapter.clickListener?.invoke(3,item)
            }
            private fun  onPayNowClick(adapter: OrderAdapter, item: OrderEntity.DataBean, v:View){
                adapter.clickListener?.invoke(1,item)
            }
            private fun onDeleteClick(adapter: OrderAdapter, item: OrderEntity.DataBean, v:View){
                adapter.clickListener?.invoke(4,item)
            }
        }
    }
