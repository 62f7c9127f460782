/*
 * Lists wishes with their name, brand and date, and lets the user toggle a mark on each item.
 * Items with isSelect set show the right line, hide the selector and ignore taps. For other items
 * a tap calls onWishClick first, so the callback sees isOnClick before it flips. The new state is
 * stored on the item, so a rebind restores it.
 */
package com.telvito.qyyz.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.entity.WishEntity
import com.telvito.qyyz.gdw.R

class WishAdapter(
    private var onWishClick: (item: WishEntity) -> Unit
) :
    BaseQuickAdapter<WishEntity, BaseViewHolder>(R.layout.item_wish_layout) {

    override fun convert(holder: BaseViewHolder, item: WishEntity) {
        holder.setText(R.id.title, item.goodsName)
            .setText(R.id.marke, item.brand)
            .setText(R.id.time, item.createDate)
            .setGone(R.id.rightLine, !item.isSelect)
            .setGone(R.id.selectItem, item.isSelect)
        val selectImage: View = holder.getView(R.id.selectItem)
        selectImage.isSelected = item.isOnClick
        holder.getView<View>(R.id.layout).setOnClickListener {
            if (!item.isSelect) {
                onWishClick(item)
                item.isOnClick = !item.isOnClick
                selectImage.isSelected = item.isOnClick
            }
        }
    }

}
