/*
 * Builds the right-hand menu from two item kinds chosen by item.index. Sections show a title over
 * a three-column grid of MenuRightSonAdapter built from sunTypes. A trailing spacer is sized from
 * parentHeight, which the caller sets through the constructor or setParentHeight before the spacer
 * is bound.
 */
package com.telvito.qyyz.ui.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.entity.MenuEntity
import com.telvito.qyyz.gdw.R

class MenuRightAdapter(@JvmField var parentHeight: Int) :
    BaseMultiItemQuickAdapter<MenuEntity, BaseViewHolder>(null) {

    init {
        //内容布局
        addItemType(0, R.layout.item_menu_right_layout)
        //追加空布局撑开高度
        addItemType(1, R.layout.empty_layout)
    }


    override fun convert(holder: BaseViewHolder, item: MenuEntity) {
        when (item.index) {
            0 -> {
                holder.setText(R.id.tvtitle, item.name)
                val recyclerView = holder.getView<RecyclerView>(R.id.rv_list)
                recyclerView.run {
                    // A new grid layout manager and child adapter are created on every bind of a
                    // section.
                    layoutManager = GridLayoutManager(this@MenuRightAdapter.context, 3)
                    adapter = MenuRightSonAdapter(item.sunTypes)

                }
            }

            1 -> {
                val layoutParams = holder.getView<View>(R.id.empty).layoutParams
                // The spacer height is parentHeight minus 60dp in pixels; for example, 1000px at
                // density 3 gives 1000 - 180 = 820px.
                layoutParams.height = parentHeight - SizeUtils.dp2px(60f)
                holder.getView<View>(R.id.empty).layoutParams = layoutParams

            }
        }

    }

    /**
     * Only stores the value, so a spacer that is already bound keeps its old height until it is
     * bound again.
     */
    fun setParentHeight(parentHeight: Int) {
        this.parentHeight = parentHeight
    }

}
