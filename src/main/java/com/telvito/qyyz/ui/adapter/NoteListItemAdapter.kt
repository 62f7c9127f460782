/*
 * Binds each recommended goods entry in the horizontal strip: the thumbnail and level icon load
 * through ImageLoader, then the name and two price pieces are set as text.
 */
package com.telvito.qyyz.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.entity.SelectBoxConfirmEntity
import com.telvito.qyyz.gdw.R
import app.util.ImageLoader

class NoteListItemAdapter(data: MutableList<SelectBoxConfirmEntity.GoodsVoListDTO>) :
    BaseQuickAdapter<SelectBoxConfirmEntity.GoodsVoListDTO, BaseViewHolder>(R.layout.item_note_list_recommend, data) {
    override fun convert(baseViewHolder: BaseViewHolder, item: SelectBoxConfirmEntity.GoodsVoListDTO) {
        ImageLoader.loadImageWithListenerNull(context,baseViewHolder.getView(R.id.ivThumb),item.icon)
        ImageLoader.loadImageWithListenerNull(context,baseViewHolder.getView(R.id.shopSale),item.levelIcon)
        // priceCashs must hold at least two entries; index 0 fills money and index 1 fills money1.
        baseViewHolder.setText(R.id.tvDescription,item.name).setText(R.id.money, item.priceCashs[0]).setText(R.id.money1, item.priceCashs[1])
    }
}
