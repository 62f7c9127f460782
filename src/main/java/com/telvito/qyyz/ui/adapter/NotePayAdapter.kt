/*
 * Lists payment methods, each with an icon, a label and a selected toggle. Taps are reported
 * through the constructor callback with the tapped entry and its layout position. Selection state
 * lives in each entry's isSelect; this adapter only reads it, so the caller must update the
 * entries and redraw the rows.
 */
package com.telvito.qyyz.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.entity.SelectBoxConfirmEntity
import com.telvito.qyyz.gdw.R
import app.util.ImageLoader
import me.jessyan.autosize.utils.AutoSizeUtils

class NotePayAdapter(data: MutableList<SelectBoxConfirmEntity.PayListDTO>, onClick: (SelectBoxConfirmEntity.PayListDTO, Int) -> Unit) :
    BaseQuickAdapter<SelectBoxConfirmEntity.PayListDTO, BaseViewHolder>(R.layout.item_cashier, data) {
    private var clickListener:((SelectBoxConfirmEntity.PayListDTO,Int)->Unit)?=null
    override fun convert(baseViewHolder: BaseViewHolder, item: SelectBoxConfirmEntity.PayListDTO) {
        ImageLoader.loadSquareContextImage(context,baseViewHolder.getView(R.id.ivCashier),item.cssClass,AutoSizeUtils.dp2px(context,22f))
        baseViewHolder.setText(R.id.tvCashier,item.dictLabelValue)
        baseViewHolder.getView<View>(R.id.ivToggle).isSelected=item.isSelect
        baseViewHolder.getView<View>(R.id.layout).setOnClickListener { onPayItemClick(item, this@NotePayAdapter, baseViewHolder, it) } // 切换支付方式
    }
    companion object{
        private fun onPayItemClick(item: SelectBoxConfirmEntity.PayListDTO, adapter: NotePayAdapter, baseViewHolder: BaseViewHolder, v:View){
            // Tapping the method that is already selected is ignored, so the callback fires only
            // on a real change.
            if (!item.isSelect) {
                adapter.clickListener!!.invoke(item, baseViewHolder.layoutPosition)
            }
        }
    }

    /**
     * Runs after the null initializer of clickListener above, so the callback set here is the one
     * the click handler sees.
     */
    init {  // 第二个参数是一个Function类型的参数
        clickListener=onClick
    }
}
