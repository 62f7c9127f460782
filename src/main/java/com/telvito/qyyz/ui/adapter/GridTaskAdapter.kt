/*
 * Shows chess-task grid images loaded with Glide and forwards a tap to onClick only when the item
 * has isCan 1 and type 2; taps on any other item do nothing.
 */
package com.telvito.qyyz.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.entity.MhChessCombinationVoEntity
import com.telvito.qyyz.gdw.R

class GridTaskAdapter(var onClick: (item: MhChessCombinationVoEntity.MhPlayChessAndAwardVoListDTO) -> Unit) :
    BaseQuickAdapter<MhChessCombinationVoEntity.MhPlayChessAndAwardVoListDTO, BaseViewHolder>(R.layout.item_grid_tasks_layout) {
    override fun convert(
        holder: BaseViewHolder,
        item: MhChessCombinationVoEntity.MhPlayChessAndAwardVoListDTO,
    ) {
        holder.getView<ImageView>(R.id.gridImage).apply {
            // The listener is set on every bind, so a recycled view always reacts to its current
            // item.
            holder.getView<ImageView>(R.id.gridImage).setOnClickListener {
                if (item.isCan == 1 && item.type == 2) {
                    onClick(item)
                }
            }
            Glide.with(this@GridTaskAdapter.context)
                .load(item.icon)
                .into(this)
        }

    }

}
