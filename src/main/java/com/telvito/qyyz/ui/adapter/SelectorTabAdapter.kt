/*
 * Shows selectable tab titles and marks each one selected from its entity's isSelector flag. A tap
 * goes through the companion onTabSelected to the constructor callback with the row's adapter
 * position. The adapter never changes any selection itself, so the caller must update isSelector
 * and refresh the list.
 */
package com.telvito.qyyz.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.entity.SelectTypeEntity
import com.telvito.qyyz.gdw.R

class SelectorTabAdapter(
    stringArray: MutableList<SelectTypeEntity>, onClick: (position: Int) -> Unit
) : BaseQuickAdapter<SelectTypeEntity, BaseViewHolder>(R.layout.item_selector_type, stringArray) {


    private var onTabClick = onClick

    override fun convert(holder: BaseViewHolder, item: SelectTypeEntity) {
        holder.setText(R.id.tv_title, item.title)
        // Selected state is set on every bind, so a recycled view takes the flag of its new item.
        holder.getView<View>(R.id.tv_title).isSelected = item.isSelector
        holder.getView<View>(R.id.tv_title).setOnClickListener {
            onTabSelected(this, holder, it)
        }
    }

    companion object {
        fun onTabSelected(adapter: SelectorTabAdapter, holder: BaseViewHolder, it: View) {
            adapter.onTabClick(holder.adapterPosition)
        }
    }
}
