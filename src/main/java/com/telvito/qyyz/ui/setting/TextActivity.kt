/*
 * Customer-service entry screen that shows a preview of the latest Unicorn message, its time, and
 * a selected state on the server layout when unread messages exist. initEvents runs again from
 * onResume, so the preview and unread state are refreshed each time the screen comes back to the
 * front. Tapping the layout opens customer service.
 */
package com.telvito.qyyz.ui.setting

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.OnClick
import com.blankj.utilcode.util.TimeUtils
import com.telvito.qyyz.gdw.R.id
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.base.activity.BaseActivity
import com.telvito.qyyz.gdw.R
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.qiyukf.unicorn.api.Unicorn
import app.presenter.MainPresenter

/**
 * 在线客服
 */
class TextActivity : BaseActivity<MainPresenter?>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_text
    }

    override fun initInjector() {}

    override fun initEvents() {

        val lastMessage = Unicorn.queryLastMessage()
        val queryUnreadCountBlock: Int = Unicorn.getUnreadCount()
        // Selected only when the unread count is above zero.
        findViewById<LinearLayout>(id.server_layout).setSelected(queryUnreadCountBlock > 0)


        var content: String? = ""

        // Prefers the "content" field of the attachStr JSON and falls back to the message content.
        // For example, an attachStr of {"content":"hi"} shows "hi". attachStr must parse to a JSON
        // object, or asJsonObject throws.
        if (lastMessage != null) {
            if (!TextUtils.isEmpty(lastMessage.attachStr)) {
                val options: JsonElement? = JsonParser().parse(lastMessage.attachStr).asJsonObject.get("content")
                if (options != null) {
                    content = options.asString
                } else if (!TextUtils.isEmpty(lastMessage.content)) {
                    content = lastMessage.content
                }
            } else if (!TextUtils.isEmpty(lastMessage.content)) {
                content = lastMessage.content
            }

            // The time is set only when a last message exists; otherwise the view keeps its
            // current text.
            findViewById<TextView>(id.time).text = TimeUtils.millis2String(lastMessage.time)
        }

        // Empty or null content shows text_no_message instead.
        findViewById<TextView>(id.message).text = if ((TextUtils.isEmpty(content))) getString(R.string.text_no_message) else content

        //在线客服
        findViewById<LinearLayout>(id.server_layout).setOnClickListener { v: View? ->
            onServerLayoutClick(this@TextActivity, v)
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeating initEvents also sets the click listener again, replacing the earlier one.
        initEvents()
    }

    @OnClick(2131362368, 2131363258)
    fun onViewClicked(view: View) {
        // Of the views bound by @OnClick, only ivBack acts here, by finishing the screen.
        when (view.id) {
            R.id.ivBack -> finish()
        }
    }

    companion object {
        private fun onServerLayoutClick(activity: TextActivity, v: View?) {
            // Passes an empty string and the text_user_setting label to the customer-service
            // screen.
            NavigationHelper.openCustomerService(
                activity,
                "",
                activity.getString(R.string.text_user_setting)
            )
        }
    }
}
