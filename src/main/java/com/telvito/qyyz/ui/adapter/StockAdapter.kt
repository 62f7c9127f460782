/*
 * Lists StockEntity.DataBean entries with a thumbnail, a name and a count, and wires buttons by
 * the type fixed at construction. Type 0 offers selling and a preview tap, type 1 offers an
 * open-box button, and any other type binds only the shared fields. Each action runs only when
 * count is above 0 and otherwise shows a toast.
 */
package com.telvito.qyyz.ui.adapter

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.entity.StockEntity
import com.telvito.qyyz.gdw.R
import app.util.AppManager
import app.util.ImageLoader

class StockAdapter(
    private var type: Int, private var onClick: (
        item: StockEntity.DataBean,
        type: Int,
        ) -> Unit
) :
    BaseQuickAdapter<StockEntity.DataBean, BaseViewHolder>(R.layout.item_stock) {

    override fun convert(holder: BaseViewHolder, item: StockEntity.DataBean) {
        ImageLoader.loadThumbnailContext(
            context, holder.getView(R.id.ivThumb), item.icon,
            R.drawable.zhanweifu_5, SizeUtils.dp2px(68f), SizeUtils.dp2px(68f)
        )
        holder.setText(R.id.title, item.name)
        // The count is passed as a string into the text_order_number format.
        holder.setText(R.id.tvDescription, context.getString(R.string.text_order_number, item.count.toString()))
        when (type) {
            0 -> {
                holder.setVisible(R.id.btnSell, true)
                holder.setVisible(R.id.btnPick, true)
                holder.getView<View>(R.id.btnSell).setOnClickListener {
                    if (item.count > 0) {
                        // The second callback argument is an action code, -2 for sell here and -1
                        // for open box below, not the adapter's type.
                        onClick(item, -2)
                    } else {
                        AppManager.getInstance().showToast("数量不足")
                    }
                }
                holder.getView<View>(R.id.btnPick).setOnClickListener { }
                holder.getView<View>(R.id.ivCommodityLayout).setOnClickListener {
                    if (item.count > 0) {
                        // Opens the preview with the item's id converted to Int, and an item with
                        // count 0 gets a toast instead.
                        NavigationHelper.openPreviewMode((context as Activity), item.id.toInt(), 2, false)
                    } else {
                        AppManager.getInstance().showToast("数量不足")
                    }
                }
                holder.setGone(R.id.btnPick, true)
            }

            1 -> {
                holder.setVisible(R.id.btnPick, true)
                holder.setVisible(R.id.btnSell, false)
                // Type 1 reuses btnPick as the open-box button, relabelling it with text_open_box
                // and making it both visible and not gone.
                holder.setGone(R.id.btnPick, false)
                holder.setText(R.id.btnPick, context.getString(R.string.text_open_box))
                holder.getView<View>(R.id.btnSell).setOnClickListener { }
                holder.getView<View>(R.id.btnPick).setOnClickListener {
                    if (item.count > 0) {
                        onClick(item, -1)
                    } else {
                        AppManager.getInstance().showToast("数量不足")
                    }
                }
                holder.getView<View>(R.id.ivCommodityLayout).setOnClickListener { }
            }
        }
    }

}
