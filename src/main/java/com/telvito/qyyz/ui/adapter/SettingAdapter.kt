/*
 * Binds SettingFragmentEntity tiles with an icon and a label, and turns a tap into an action
 * chosen by the entity's ids. If the user is not logged in, a tap only opens login, so every
 * branch below runs only for a logged-in session. Id 8 hands off to onCallbackClick, which the
 * owner must assign first. Id 10 opens a stored URL in whatever app handles ACTION_VIEW.
 */
package com.telvito.qyyz.ui.adapter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.entity.SettingFragmentEntity
import com.telvito.qyyz.gdw.R
import app.store.AppPreferences
import app.store.UserSession

class SettingAdapter protected constructor() :
    BaseQuickAdapter<SettingFragmentEntity, BaseViewHolder>(0) {

    /**
     * It is lateinit with no default, so if the id 8 branch runs before it is assigned, it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onCallbackClick: () -> Unit

    override fun convert(holder: BaseViewHolder, item: SettingFragmentEntity) {
        holder.setBackgroundResource(R.id.ivSetting, item.iconRes)
        val textView = holder.getView<TextView>(R.id.tvSetting)
        // Labels with a line break are shown as plain text because HTML parsing would fold the
        // newline into a space, and all other labels go through Html.fromHtml, so they may carry
        // markup.
        if (item.settingName.contains("\n")) {
            textView.text = item.settingName
        } else {
            textView.text = Html.fromHtml(item.settingName)
        }
        holder.getView<View>(R.id.layout).setOnClickListener {
            // The login state is read on each tap rather than at bind time, so logging in later
            // takes effect without a rebind.
            if (!UserSession.instance.isLoggedIn) {
                NavigationHelper.openLoginNewTask(context as Activity)
                return@setOnClickListener
            }
            when (item.ids) {
                0 -> {
                    //管理
                    NavigationHelper.openManage(context as Activity)
                }

                1 -> {
                    //收藏
                    NavigationHelper.openCollection(context as Activity)
                }

                2 -> {
                    //问题件
                    NavigationHelper.openProblem(context as Activity)
                }

                3 -> {
                    //反馈
                    NavigationHelper.openFeedback(context as Activity)
                }

                4 -> {
                    //优惠券
                    NavigationHelper.openCoupon(context as Activity, 0)
                }

                5 -> {
                    //我的卡片
                    NavigationHelper.openMyCard(context as Activity)
                }

                6 -> {
                    //匹配
                    NavigationHelper.openMatch(context as Activity)
                }

                7 -> {
                    //心愿单
                    NavigationHelper.openWish(
                        context as Activity,
                        "2", ""
                    )
                }

                8 -> {
                    //消息
                    onCallbackClick()
                }

                9 -> {
                    //圈子群聊
                    NavigationHelper.openGroup(context as Activity)
                }

                10 -> {
                    //官方微信福利群
                    if (TextUtils.isEmpty(AppPreferences.getWxflUrl())) return@setOnClickListener
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    val content_url: Uri = Uri.parse(AppPreferences.getWxflUrl())
                    intent.data = content_url
                    context.startActivity(intent)
                }
            }
        }
    }
}
