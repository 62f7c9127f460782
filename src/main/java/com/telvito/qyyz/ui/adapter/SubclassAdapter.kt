/*
 * Shows the second-level type list passed in at construction as cells with a name and an icon,
 * loading each icon at 69dp square with a placeholder. Tapping a cell opens the book screen
 * through NavigationHelper, passing the item's id as a string. The adapter's context must be an
 * Activity, or the cast throws.
 */
package com.telvito.qyyz.ui.adapter

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.entity.RecommendEntity
import com.telvito.qyyz.gdw.R
import app.util.ImageLoader

class SubclassAdapter(data: MutableList<RecommendEntity.SecondTypeListBean>) :
    BaseQuickAdapter<RecommendEntity.SecondTypeListBean, BaseViewHolder>(R.layout.item_child, data) {

    override fun convert(holder: BaseViewHolder, item: RecommendEntity.SecondTypeListBean) {
        holder.setText(R.id.tvChild, item.name)
        ImageLoader.loadPlaceholderSizedImage(context, holder.getView(R.id.ivChild),
            item.icon, R.drawable.zhanweifu_5,
            SizeUtils.dp2px(69f), SizeUtils.dp2px(69f), true)
        holder.getView<View>(R.id.layout).setOnClickListener {
            NavigationHelper.openBook((context as Activity), item.id.toString())
        }
    }

}
