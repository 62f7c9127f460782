/*
 * Binds the user's cards, choosing the box art by cardType (2 versus any other value) and the row
 * background, action icon and expiry text by status (1 versus any other value). Only usable cards
 * get a working tap on the action icon, which passes the card to onClick. The index string only
 * picks which icon an unusable card shows.
 */
package com.telvito.qyyz.ui.adapter

import android.annotation.SuppressLint
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.util.ImageLoader
import app.util.TextFormatUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.entity.MyCardEntity
import com.telvito.qyyz.gdw.R

/**************************
 * @Package: com.telvito.qyyz.ui.adapter
 * @description：我的卡包
 */
class CardAdapter(
    var index: String,
    var onClick: (
        item:
        MyCardEntity,
    ) -> Unit) :
    BaseQuickAdapter<MyCardEntity, BaseViewHolder>(R.layout.item_card_layout) {
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(holder: BaseViewHolder, item: MyCardEntity) {
        holder.getView<LinearLayout>(R.id.layout_bg)
        val box_bg = holder.getView<FrameLayout>(R.id.box_bg)
        val icon: ImageView = holder.getView(R.id.btn)
        val boxicon: ImageView = holder.getView(R.id.boxicon)
        // cardType 2 gets the universal-card box background; every other type gets the reselect
        // background and loads its own boxIcon.
        if (item.cardType == 2) {//万能卡,盒子背景
            box_bg.background = context.resources.getDrawable(R.drawable.img_result_universal)
            ImageLoader.loadContextImage(context, boxicon, "")
        } else {//再抽一次
            box_bg.background = context.resources.getDrawable(R.drawable.img_reselect)
            Glide.with(context).load(item.boxIcon).into(boxicon)
        }
        holder.setText(R.id.title, item.cardName)
            .setText(R.id.subtitle, item.cardRule)
        // Clears any listener left from a recycled row so an expired or used card never fires
        // onClick.
        icon.setOnClickListener { }
        // Usable rows pick the universal or reselect background and go icon by the same cardType 2
        // test used for the box art.
        if (item.status == 1) {//可用
            if (item.cardType == 2) {
                holder.getView<LinearLayout>(R.id.layout_bg)
                    .background = context.resources.getDrawable(R.drawable.img_bg_universal)
                icon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_go_universal))
                icon.setOnClickListener {
                    onClick(item)
                }
            } else {
                holder.getView<LinearLayout>(R.id.layout_bg)
                    .background = context.resources.getDrawable(R.drawable.img_bg_reselect)
                icon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_go_reselect))
                icon.setOnClickListener { onClick(item) }
            }
            holder.setText(R.id.time, TextFormatUtils.formatCountdown(item.endDate))
            // Usable cards show the countdown from endDate inside the expiration-date text.
            holder.setText(R.id.time,
                context.getString(R.string.text_expiration_date1,
                    TextFormatUtils.formatCountdown(item.endDate)))
        } else {//过期或者已使用
            holder.getView<LinearLayout>(R.id.layout_bg)
                .background = context.resources.getDrawable(R.drawable.img_bg_cardofftime)
            icon.setImageDrawable(context.resources.getDrawable(if (index == "0") R.drawable.ic_card_gone else R.drawable.ic_card_offtime))
            // Unusable cards show only the part of endDate before the first space; an endDate
            // without a space is shown whole.
            holder.setText(R.id.time,
                context.getString(R.string.text_expiration_date,
                    item.endDate.split(" ")[0]))
        }

    }

}
