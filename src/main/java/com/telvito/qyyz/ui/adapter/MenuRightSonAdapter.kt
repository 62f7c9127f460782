/*
 * Binds sub-category tiles, each with a name and a 64dp thumbnail that uses zhanweifu_5 as its
 * placeholder. A tap checks connectivity with a ping on a new background thread. The result is
 * then posted back to the tapped view, which either opens the book screen for the item's id or
 * shows a network-error toast.
 */
package com.telvito.qyyz.ui.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.entity.MenuEntity
import com.telvito.qyyz.gdw.R
import app.util.AppManager
import app.util.ImageLoader

class MenuRightSonAdapter(list: MutableList<MenuEntity.SunTypesBean>) :
    BaseQuickAdapter<MenuEntity.SunTypesBean, BaseViewHolder>(R.layout.item_menu_right_son, list) {


    override fun convert(holder: BaseViewHolder, item: MenuEntity.SunTypesBean) {
        holder.setText(R.id.name, item.name)
        val image = holder.getView<ImageView>(R.id.image)
        ImageLoader.loadThumbnailContext(
            context,
            image,
            item.icon,
            R.drawable.zhanweifu_5,
            SizeUtils.dp2px(64f),SizeUtils.dp2px(64f)
        )
        holder.getView<View>(R.id.layout).setOnClickListener { v ->
            Thread {
                val available = NetworkUtils.isAvailableByPing()
                // Posting to the view returns to the main thread, where the navigation and the
                // toast run.
                v.post {
                    if (available)
                        // The item id is passed to openBook as a string.
                        NavigationHelper.openBook(context as Activity?, item.id.toString())
                    else
                        AppManager.getInstance().showToast(context.getString(R.string.text_network_error))
                }
            }.start()
        }
    }

}
