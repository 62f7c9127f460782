/*
 * Shows each GiftEntity's percent with a % sign appended, so a percent of 15 becomes "15%", next
 * to its rank icon loaded without a placeholder.
 */
package com.telvito.qyyz.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.entity.response.GiftEntity
import com.telvito.qyyz.gdw.R
import app.util.ImageLoader

class StarAdapter : BaseQuickAdapter<GiftEntity, BaseViewHolder>(R.layout.item_home_star_layout) {

    override fun convert(holder: BaseViewHolder, item: GiftEntity) {
        holder.setText(R.id.tvPercent, "${item.percent}%")
        ImageLoader.loadImageNoPlaceholder(
            context,
            holder.getView(R.id.imageStar),
            item.prizeRankIcon
        )
    }

}
