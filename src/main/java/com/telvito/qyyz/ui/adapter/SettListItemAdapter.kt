/*
 * Binds each settings entry into a cell and routes its taps by entry id. An id below 4 puts the
 * icon in itemImage and hides itemImage1; other ids do the reverse. settingName is parsed as HTML.
 * onSettingItemClick maps ids 1 to 17: ids 1 to 3 open the order list with the same number as
 * mode, 4 posts a HomeEvent, 15 hands the entry to the constructor callback, and the rest open
 * NavigationHelper screens. Any other id does nothing.
 */
package com.telvito.qyyz.ui.adapter

import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.entity.SettingListEntity
import com.telvito.qyyz.entity.event.HomeEvent
import com.telvito.qyyz.gdw.R
import org.greenrobot.eventbus.EventBus

class SettListItemAdapter(mutableList: MutableList<SettingListEntity.SettingItemEntity>,onClick: (entity: SettingListEntity.SettingItemEntity) -> Unit) :
    BaseQuickAdapter<SettingListEntity.SettingItemEntity, BaseViewHolder>(
        R.layout.item_setting_item1,
        mutableList
    ) {
    private var onItemClick = onClick
    override fun convert(helper: BaseViewHolder, item: SettingListEntity.SettingItemEntity) {
        // The tests id>3 and id<4 split the integers, so exactly one image view is visible. For
        // example, id 3 shows itemImage and id 4 shows itemImage1.
        helper.setGone(R.id.itemImage,item.id>3)
        helper.setGone(R.id.itemImage1,item.id<4)
       // HTML markup in settingName is turned into styled text rather than shown as raw tags.
       helper.setText(R.id.itemTitle,Html.fromHtml(item.settingName))
        // The red dot is driven through the selected state of itemRed.
        helper.getView<View>(R.id.itemRed).isSelected=item.isShowRed
        // Glide loads iconRes into whichever image view the same id<4 test left visible.
        Glide.with(context)
            .load(item.iconRes)
            .into(if(item.id<4){helper.getView<ImageView>(R.id.itemImage)}else{helper.getView<ImageView>(R.id.itemImage1)})

        helper.getView<View>(R.id.layout).setOnClickListener {
            onSettingItemClick(item, this,it)
        }
    }

    companion object {
        fun onSettingItemClick(
            item: SettingListEntity.SettingItemEntity,
            adapter: SettListItemAdapter,
            it: View
        ) {
            when (item.getId()) {
                1 -> NavigationHelper.openOrder(
                    adapter.context as Activity,
                    1
                )
                2 -> NavigationHelper.openOrder(
                    adapter.context as Activity,
                    2
                )
                3 -> NavigationHelper.openOrder(
                    adapter.context as Activity,
                    3
                )
                // Id 4 opens no screen. It posts HomeEvent(8, 0) on the default EventBus, so its
                // effect depends on the subscriber that receives it.
                4 -> EventBus.getDefault()
                    .post(HomeEvent(8, 0))
                5 -> NavigationHelper.openDailyTasks(
                    adapter.context as Activity
                )
                // This is the only branch that passes the context without an Activity cast.
                6 -> NavigationHelper.openLuckyRoulette(
                    adapter.context
                )
                7 -> NavigationHelper.openRedeemCoupons(
                    adapter.context as Activity
                )
                8 -> NavigationHelper.openManage(
                    adapter.context as Activity
                )
                9 -> NavigationHelper.openCollection(
                    adapter.context as Activity
                )
                // Coupon screen mode 0. The "more" link in SelectCouponAdapter uses mode 2.
                10 -> NavigationHelper.openCoupon(
                    adapter.context as Activity,
                    0
                )
                11 -> NavigationHelper.openMyCard(
                    adapter.context as Activity
                )
                12 -> NavigationHelper.openMatch(
                    adapter.context as Activity
                )
                13 -> NavigationHelper.openFeedback(
                    adapter.context as Activity
                )
                14 -> NavigationHelper.openProblem(
                    adapter.context as Activity
                )
                15 -> {
                    // This is the only id sent back to the caller through the callback that
                    // SettListAdapter passed down.
                    adapter.onItemClick(item)
                }
                16 -> {
                    NavigationHelper.openGroup(adapter.context as Activity)
                }
                17 -> {
                    // Opens the wish screen with "2" and an empty string as its arguments.
                    NavigationHelper.openWish(
                        adapter.context as Activity,
                        "2", ""
                    )
                }
            }
        }
    }
}
