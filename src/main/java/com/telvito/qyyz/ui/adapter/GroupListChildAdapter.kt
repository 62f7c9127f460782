/*
 * Binds group-activity entries into three layouts: a purchasable group card, a rule header, and a
 * "no more" footer. isPk sets the selected or activated state of the card and the join button, and
 * its inverse goes to the rule view. Card taps are handed back through onClick. The rule header
 * handles its own taps, opening the join-team dialog, the login screen or the rule image.
 */
package com.telvito.qyyz.ui.adapter

import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.entity.MhGroupActivityVo
import com.telvito.qyyz.gdw.R
import com.telvito.qyyz.utils.DialogUtils
import com.telvito.qyyz.widget.GroupBookingRuleView
import app.store.AppPreferences
import app.store.UserSession
import app.util.ImageLoader

/**
 * isPk drives the selected and activated states and is passed through to onClick. The first
 * onClick argument is 0 from the enter button and 1 from the card.
 */
class GroupListChildAdapter(var isPk:Boolean, var onClick: (Int, MhGroupActivityVo, Boolean) -> Unit) :
    BaseMultiItemQuickAdapter<MhGroupActivityVo, BaseViewHolder>(null) {

    /**
     * Registers the three view types; the mapping from each entry to its type comes from the
     * entity, while convert switches on item.index.
     */
    init {
        addItemType(0, R.layout.item_group_child_layout)
        addItemType(1, R.layout.layout_group_booking_rule1)
        addItemType(2, R.layout.layout_no_more)
    }

    override fun convert(holder: BaseViewHolder, item: MhGroupActivityVo) {

        // Only index 0 and 1 get bound, so a type-2 footer, or any other index, shows its layout
        // exactly as inflated.
        when (item.index) {
            0-> {
                holder.setText(R.id.boxName, item.groupBoxName)
                holder.setText(R.id.boxNum, item.groupBoxPrice)
                holder.setText(R.id.subtitle,  "最多" + item.userCount + "人团")
                holder.setText(R.id.price,  "原价:" + item.groupBoxOriginalPrice)
                holder.setText(R.id.allNumber, context.getString(R.string.text_all_number, item.purchaseCount))
                val tv = holder.getView<TextView>(R.id.price)
                tv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                val imageGroup1 = holder.getView<ImageView>(R.id.imageLogo1)
                ImageLoader.loadContextImage(context, imageGroup1, item.icon)
                val layout = holder.getView<View>(R.id.layout)
                // isSelected lets the card's selector background differ between the two isPk
                // modes.
                layout.isSelected = isPk

                holder.getView<View>(R.id.enter).setOnClickListener{
                    // The enter button reports 0 and the card body reports 1, and both also pass
                    // the adapter's current isPk.
                    onClick.invoke(0,item,isPk)
                }
                layout.setOnClickListener{
                    onClick.invoke(1,item,isPk)
                }
            }
            1->{
                val view = holder.getView<GroupBookingRuleView>(R.id.gbrv_group_booking_activity)
                // The rule view receives the opposite of isPk, while the join button just below
                // uses isPk itself for its activated state.
                view.setIsPkGroup(isPk.not())
                view.setAward(item.topAwardText)
                view.setIsActivityList(true)
                view.setRuleImgUrl(AppPreferences.getGroupBookingRule())
                holder.getView<View>(R.id.tv_fast_join_team).isActivated=isPk
                holder.getView<View>(R.id.tv_fast_join_team).setOnClickListener {
                    // A logged-in user gets the join-team dialog, opened with an empty string
                    // argument. Otherwise the login screen opens from the context.
                    if (UserSession.getInstance().isLoggedIn) {
                        DialogUtils().showJoinTeamDialog(context as Activity,"")
                    } else {
                        NavigationHelper.openLoginNewTaskFromContext(context)
                    }
                }
                // The rule image URL is read from AppPreferences again at click time.
                holder.getView<View>(R.id.tv_detail_rule).setOnClickListener {
                    NavigationHelper.openImage(context as Activity?,"拼团规则",
                        AppPreferences.getGroupBookingRule())
                }
            }
        }



    }
}
