/*
 * Renders settings groups, each with a title, an optional subtitle and a nested grid whose column
 * count comes from getNumber(). Each bind creates a SettListItemAdapter over the group's items and
 * passes the constructor callback down. Only the item taps that adapter routes back reach the
 * caller. Tapping a subtitle opens the order list with mode 0, whichever group it belongs to.
 */
package com.telvito.qyyz.ui.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.entity.SettingListEntity
import com.telvito.qyyz.gdw.R

class SettListAdapter(
    mutableList: MutableList<SettingListEntity>,
    onClick: (entity: SettingListEntity.SettingItemEntity) -> Unit
) :
    BaseQuickAdapter<SettingListEntity, BaseViewHolder>(R.layout.item_setting_item, mutableList) {
    private var onItemClick = onClick
    override fun convert(holder: BaseViewHolder, item: SettingListEntity) {
        val listView= holder.getView<RecyclerView>(R.id.list)
        // Column count comes from each group, so groups can lay out differently within one list.
        listView.layoutManager = GridLayoutManager(context, item.getNumber())
        // The nested adapter is replaced on every bind, so a recycled row shows the new group's
        // items.
        listView.adapter = SettListItemAdapter(item.getData(),onItemClick)
        holder.setText(R.id.title, item.title)
        holder.setText(R.id.subtitle, item.subTitle)
        // The subtitle is hidden when it is null or empty.
        holder.setGone(R.id.subtitle, TextUtils.isEmpty(item.subTitle))
        holder.getView<View>(R.id.subtitle).setOnClickListener {
            onSubtitleClick(this, it)
        }
    }

    companion object {
        fun onSubtitleClick(adapter: SettListAdapter, it: View) {
            // Mode 0 here, while the item cells for ids 1 to 3 open orders with modes 1 to 3.
            NavigationHelper.openOrder(
                adapter.context as Activity,
                0
            )
        }
    }
}
