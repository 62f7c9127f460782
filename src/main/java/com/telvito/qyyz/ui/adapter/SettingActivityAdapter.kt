/*
 * Renders SettingEntity rows and routes taps by the entity's id. The row with id 9 shows layout0
 * with its tvSwitch view and reports switch taps through the constructor callback. Every other row
 * shows layout1 with a title, a subtitle and an optional right icon. A tap on the shared layout
 * view goes to a branch chosen by id, which navigates, clears the cache, dials a number or starts
 * PhoneStateActivity.
 */
package com.telvito.qyyz.ui.adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.PhoneUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.entity.SettingEntity
import com.telvito.qyyz.gdw.R
import com.telvito.qyyz.ui.PhoneStateActivity
import util.CacheUtils

class SettingActivityAdapter(
    private var onClick: (item: Int, isChecked: Boolean) -> Unit
) :
    BaseQuickAdapter<SettingEntity, BaseViewHolder>(R.layout.item_setting_layout) {

    override fun convert(holder: BaseViewHolder, item: SettingEntity) {
        // Id 9 uses showRightIcon as the switch state, and this adapter never flips it, so the
        // switch changes only after the caller updates the item and rebinds.
        if (item.id == 9) {
            val tvSwitch = holder.getView<View>(R.id.tvSwitch)
            tvSwitch.isSelected = item.showRightIcon
            holder.setGone(R.id.layout0, false)
            holder.setGone(R.id.layout1, true)
            tvSwitch.setOnClickListener {
                // The callback gets the state from before the tap and the current position, which
                // is -1 if the holder is no longer bound.
                onClick(holder.adapterPosition, item.showRightIcon)
            }
        } else {
            holder.setText(R.id.title, item.title)
            holder.setText(R.id.subtitle, item.subtitle)
            holder.setGone(R.id.right, !item.showRightIcon)
            holder.setGone(R.id.layout0, true)
            holder.setGone(R.id.layout1, false)
        }
        holder.getView<View>(R.id.layout).setOnClickListener {
            // Ids with no branch here, such as 1 and 9, do nothing on a layout tap, and each
            // Activity cast throws if the adapter's context is not an Activity.
            when (item.id) {
                0 -> {
                    NavigationHelper.openChangeName(context as Activity)
                }

                2 -> {
                    NavigationHelper.openWebModeWithoutUrl(context as Activity, 1)
                }

                3 -> {
                    NavigationHelper.openReset(context as Activity, 1)
                }

                4 -> {
                    NavigationHelper.openAccountCancellation(context as Activity)
                }

                5 -> {
                    // The new size is written only to this holder's view, not to item.subtitle, so
                    // a later rebind shows the stored subtitle again.
                    CacheUtils.clearAll(context)
                    holder.setText(R.id.subtitle, CacheUtils.getTotalCacheSize(context))
                }

                7 -> {
                    NavigationHelper.openWebModeWithoutUrl(context as Activity, 2)
                }

                8 -> {
                    PhoneUtils.dial(item.subtitle)
                }

                10 -> {
                    context.startActivity(Intent(context, PhoneStateActivity::class.java))
                }
            }
        }
    }

}
