/*
 * Binds gift-exchange entries as rows with an image, a name and a coin cost. A gift type "4" row
 * also shows a coupon layout with the box price and the discount price. The enter button is marked
 * selected when the entry is sold out or isFbCount is "1". Its click still passes the whole entity
 * to the callback, so the receiver has to check those flags itself.
 */
package com.telvito.qyyz.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.entity.BeanExchangeListEntity
import com.telvito.qyyz.gdw.R
import app.util.ImageLoader

class RedeemCouponsListAdapter(onClick: (position: BeanExchangeListEntity) -> Unit) :
    BaseQuickAdapter<BeanExchangeListEntity, BaseViewHolder>(R.layout.item_redeem_layout) {
    var onItemClick = onClick
    override fun convert(holder: BaseViewHolder, item: BeanExchangeListEntity) {

        ImageLoader.loadContextImage(
            context,
            holder.getView(R.id.bxoImage),
            item.giftImg
        )
        holder.setText(R.id.title, item.giftName)
        holder.setText(R.id.textPrice, item.giftFb.toString())
        // equals on these string fields is false for null, so a missing flag leaves the button
        // unselected.
        holder.getView<View>(R.id.enter).isSelected =
            item.isSellOut.equals("1") || item.isFbCount.equals(
                "1"
            )
        holder.getView<View>(R.id.enter).setOnClickListener { view ->
            onItemClick(item)
        }
        // Only gift type "4" shows the right image and the coupon price block. Every other type
        // hides both.
        val isCoupons = item.giftType.equals("4");
        holder.setGone(R.id.rightImage, !isCoupons).setGone(R.id.couponsLayout, !isCoupons)
            .setText(R.id.allPrice, item.boxPrice).setText(R.id.newPrice, item.discountPrice)
    }
}
