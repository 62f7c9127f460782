/*
 * Binds gift goods to rows that show the formatted cash price, the name and a thumbnail that is
 * requested from the image host already resized.
 */
package com.telvito.qyyz.ui.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.entity.response.GiftEntity
import com.telvito.qyyz.gdw.R
import java.math.BigDecimal

class AutoPollRecyclerViewAdapter() :
    BaseQuickAdapter<GiftEntity.GoodsVosBean, BaseViewHolder>(R.layout.item_new_openbox_layout) {

    override fun convert(holder: BaseViewHolder, item: GiftEntity.GoodsVosBean) {
        holder.setText(
            R.id.subtitle,
            context.getString(
                R.string.text_rmb,
                BigDecimal(item.priceCash).stripTrailingZeros().toPlainString()
            )
        )
        holder.setText(R.id.title, item.name)
        Glide.with(context)
            .load(item.icon + "?x-oss-process=image/resize,m_lfit,h_${SizeUtils.dp2px(100f)},w_${SizeUtils.dp2px(100f)}")
            .into(holder.getView<ImageView>(R.id.shopImage))
    }

}
