/*
 * Shows an order's details as title and subtitle rows. Only the first row gets a copy button,
 * which puts that row's subtitle on the clipboard and confirms it with a toast.
 */
package com.telvito.qyyz.ui.adapter

import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.entity.BoxDetailsEntity
import com.telvito.qyyz.gdw.R
import app.util.AppManager

class OrderDetails : BaseQuickAdapter<BoxDetailsEntity, BaseViewHolder>(
    R.layout.item_order_detaisl_layout) {

    override fun convert(holder: BaseViewHolder, item: BoxDetailsEntity) {
        holder.setText(R.id.title, item.title)
        holder.setText(R.id.subtitle, item.subtitle)
        // setGone hides the view when its flag is true, so the button is visible only for the row
        // bound at position 0.
        holder.setGone(R.id.copy, holder.adapterPosition != 0)
        holder.getView<View>(R.id.copy).setOnClickListener { onCopyClick(item, this@OrderDetails, it) }
    }

    companion object{
        private fun onCopyClick(item: BoxDetailsEntity, adapter: OrderDetails, v:View){
            // Copies the subtitle of the item this row was bound with.
            ClipboardUtils.copyText(item.subtitle)
            AppManager.getInstance().showToast(adapter.context.getString(R.string.text_clipboard_hint))
        }
    }
}
