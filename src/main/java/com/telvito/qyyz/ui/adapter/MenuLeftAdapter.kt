/*
 * Binds left-hand menu entries. The selected entry gets a bold 16sp title and a selected
 * indicator. Its neighbours just above and below, found through item.selectInt, get their own
 * backgrounds and are also marked selected. A tap reports the row position through onClick, unless
 * the entry's name is empty.
 */
package com.telvito.qyyz.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.entity.MenuEntity
import com.telvito.qyyz.gdw.R

class MenuLeftAdapter(var onClick: (Int) -> Unit) :
    BaseQuickAdapter<MenuEntity, BaseViewHolder>(R.layout.item_menu_left_layout) {


    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(holder: BaseViewHolder, item: MenuEntity) {
        holder.setText(R.id.tvTitle, item.name)
        val layout = holder.getView<LinearLayout>(R.id.layout)
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)

        // Resets the background on every bind, since a recycled row may still hold a neighbour
        // background.
        layout.background = context.resources.getDrawable(R.drawable.selector_menu_left1)
        layout.isSelected=item.isSelect

        // With selectInt 4, position 3 gets selector_menu_left3 and position 5 gets
        // selector_menu_left2. Each entry carries its own selectInt, so every entry must hold the
        // current value for the neighbours to restyle.
        if (holder.adapterPosition==(item.selectInt-1)){
            layout.background = context.resources.getDrawable(R.drawable.selector_menu_left3)
            layout.isSelected=true
        }

        if (holder.adapterPosition==(item.selectInt+1)){
            layout.background = context.resources.getDrawable(R.drawable.selector_menu_left2)
            layout.isSelected=true
        }


        holder.getView<View>(R.id.indicator).isSelected=item.isSelect
        tvTitle.isSelected=item.isSelect

        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (item.isSelect) 16f else 14f)
        if (item.isSelect){
            tvTitle.typeface = Typeface.DEFAULT_BOLD
        }else{
            tvTitle.typeface = Typeface.DEFAULT
        }
        if (item.isSelect){
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }else{
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }

        layout.setOnClickListener {
            // Entries with empty names ignore taps. bindingAdapterPosition is read at click time,
            // so the reported position tracks later list changes.
            if (!TextUtils.isEmpty(item.name)) onClick.invoke(holder.bindingAdapterPosition)
        }
    }


}
