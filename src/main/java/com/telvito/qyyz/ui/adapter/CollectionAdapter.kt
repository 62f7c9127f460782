/*
 * Binds a multi-type collection list in which item.index picks the binding branch: 0 and 1 show a
 * product card, 3 shows an empty state with a button into the main screen, and 4 gets its layout
 * with no binding. Product cards with index 0 report taps to onClick, with isEnter false for the
 * cancel view and true for the card. Cards with index 1 open the preview screen directly.
 */
package com.telvito.qyyz.ui.adapter

import android.app.Activity
import android.view.View
import app.util.ImageLoader
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.entity.MallListEntity
import com.telvito.qyyz.gdw.R

/**************************
 * @Package: com.telvito.qyyz.ui.adapter
 * @description：藏品适配器
 */
class CollectionAdapter(var onClick: (pos: Int, item: MallListEntity, isEnter: Boolean) -> Unit) :
    BaseMultiItemQuickAdapter<MallListEntity, BaseViewHolder>() {
    init {
        addItemType(0, R.layout.item_recommend_collection)
        addItemType(1, R.layout.item_recommend)
        addItemType(4, R.layout.item_recommend_empty)
        addItemType(3, R.layout.item_collection_empty)
    }

    override fun convert(holder: BaseViewHolder, item: MallListEntity) {
        when (item.index) {
            0, 1 -> {
                // Index 0 loads a 128 by 128 dp thumbnail and index 1 loads a 343 by 165 dp one,
                // both converted to pixels and shown with a placeholder drawable.
                ImageLoader.loadThumbnailContext(context, holder.getView(R.id.ivThumb),
                    item.icon, R.drawable.zhanweifu_5,
                    SizeUtils.dp2px(if (item.index == 0) 128f else 343f),
                    SizeUtils.dp2px(if (item.index == 0) 128f else 165f))
                holder.setText(R.id.tvDescription, item.name)
                holder.setText(R.id.tvCoin, item.priceFb)
                // The coin price is hidden unless priceFbDouble is above zero.
                holder.setVisible(R.id.tvCoin, item.priceFbDouble > 0)
                // priceCash must hold at least two parts, which are shown in money and money1.
                val moneyTexts = item.priceCash
                holder.setText(R.id.money, moneyTexts[0])
                holder.setText(R.id.money1, moneyTexts[1])

                //跳转详情
                holder.getView<View>(R.id.layout).setOnClickListener {
                    NavigationHelper.openPreview(context as Activity, item.id)
                }
                if (item.index == 0) {
                    holder.getView<View>(R.id.tvCancel).setOnClickListener {
                        onClick(holder.adapterPosition, item, false)
                    }
                    // For index 0 this listener replaces the preview listener set just above, so a
                    // card tap goes to onClick instead.
                    holder.getView<View>(R.id.layout).setOnClickListener {
                        onClick(holder.adapterPosition, item, true)
                    }
                }
                if (item.index == 1) {
                    holder.getView<View>(R.id.layout).setOnClickListener {
                        NavigationHelper.openPreview(context as Activity, item.id)
                    }
                }
            }
            3 -> {
                holder.getView<View>(R.id.empty_enter).setOnClickListener {
                    NavigationHelper.openMainWithMode(context as Activity, 3)
                }
            }
        }

    }

}
