/*
 * Binds each group-activity record into an item_group_layout row showing the box, group number,
 * member count, the order price beside a struck-through box price, and a countdown. Tapping the
 * row opens group booking for the record's roomNo. A groupType of "1" shows the in-progress state
 * with a countdown from TextFormatUtils.formatCountdown. When that returns "已失效", or for any other
 * groupType, the row shows the ended state with a zeroed timer.
 */
package com.telvito.qyyz.ui.adapter

import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.entity.MhGroupActivityVo
import com.telvito.qyyz.gdw.R
import app.util.TextFormatUtils

class GroupListAdapter : BaseQuickAdapter<MhGroupActivityVo, BaseViewHolder>(R.layout.item_group_layout) {

    override fun convert(holder: BaseViewHolder, item: MhGroupActivityVo) {

        holder.setText(R.id.starTime, item.createDate)
        holder.setText(R.id.boxName, item.boxName)
        holder.setText(R.id.GroupNumber, item.groupNo)
        // %s accepts any userCount type, so 3 becomes "3人团".
        holder.setText(R.id.tv_join_people_num, String.format("%s人团", item.userCount))
        holder.setText(R.id.price, context.getString(R.string.text_rmb, item.orderPrice))
        holder.setText(R.id.price1, context.getString(R.string.text_rmb, item.boxPrice))

        val tv = holder.getView<TextView>(R.id.price1)
        // Replaces the TextView's paint flags with only the strike-through flag, crossing out
        // boxPrice as the former price.
        tv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)

        Glide.with(context).load(item.boxIcon).into(holder.getView<ImageView>(R.id.imageLogo))
        // The whole row is the click target, and an empty string is passed as the third argument.
        val finishTime1Format = holder.getView<View>(R.id.layout)
        finishTime1Format.setOnClickListener {
            NavigationHelper.openGroupBooking(
                context as Activity?,
                item.roomNo,
                ""
            )
        }

        //状态1表示拼团中
        if (item.groupType == "1") {

            holder.setText(R.id.state, "拼团中")
            holder.setText(R.id.openGroup, "详情")
            holder.setTextColor(
                R.id.openGroup, context.resources.getColor(
                    R.color.color_ff8827
                )
            )
            val finishTime = item.finishTime
            val finishTime1Format = TextFormatUtils.formatCountdown(finishTime)
            // formatCountdown's result is compared against the literal "已失效", so a countdown that
            // has run out switches the row to the ended state even while groupType is still "1".
            if (finishTime1Format == "已失效") {
                item.groupType = "1"
                holder.setText(R.id.state, "拼团结束")
                holder.setText(R.id.openGroup, "已开奖")
                holder.setTextColor(R.id.openGroup, context.resources.getColor(R.color.color_999999))
                // An expired countdown shows a fixed zero timer instead of the formatted text.
                holder.setText(R.id.GroupTime, "00:00:00")
            } else {
                holder.setText(R.id.GroupTime, finishTime1Format)
            }

        } else {
            // Every groupType other than "1", including null, lands here, and it gets the same
            // ended appearance as an expired countdown.
            holder.setText(R.id.state, "拼团结束")
            holder.setText(R.id.openGroup, "已开奖")
            holder.setTextColor(R.id.openGroup, context.resources.getColor(R.color.color_999999))
            holder.setText(R.id.GroupTime, "00:00:00")
        }
    }

}
