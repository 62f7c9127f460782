/*
 * Binds each problem entity into a row with a question title and an answer, and shows the answer
 * only while the entity's isOpen flag is set. Tapping the title goes through the companion
 * toggleOpen. It flips that flag, updates the indicator's selected state and the answer's
 * visibility in place without a rebind, and then reports the row's adapter position to the
 * constructor callback.
 */
package com.telvito.qyyz.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.entity.ProblemEntity
import com.telvito.qyyz.gdw.R

class ProblemAdapter(onClick: (position: Int) -> Unit) :
    BaseQuickAdapter<ProblemEntity, BaseViewHolder>(R.layout.item_problem_layout) {

    private var onItemClick = onClick
    override fun convert(holder: BaseViewHolder, item: ProblemEntity) {
        holder.setText(R.id.title, item.problem)
            .setText(R.id.content, item.answer)
            .setGone(R.id.content, !item.isOpen)
        val title = holder.getView<View>(R.id.title)
        val selectTitle = holder.getView<View>(R.id.selectTitle)
        val content = holder.getView<View>(R.id.content)
        // The selected state of selectTitle mirrors isOpen, so its look can switch between open
        // and closed.
        selectTitle.isSelected = item.isOpen
        title.setOnClickListener { toggleOpen(item, content, this, holder, selectTitle) }
    }

    companion object {
        fun toggleOpen(
            item: ProblemEntity,
            it: View,
            adapter: ProblemAdapter,
            holder: BaseViewHolder,
            view: View
        ) {
            // The flag lives on the entity, so the open state outlasts scrolling and later binds
            // read it back.
            item.isOpen = !item.isOpen
            view.isSelected = item.isOpen
            it.visibility = if (item.isOpen) View.VISIBLE else View.GONE
            // The callback runs after the view has changed, so the caller sees the new isOpen
            // value.
            adapter.onItemClick(holder.adapterPosition)
        }
    }
}
