/*
 * Binds logistics trace entries into two layouts chosen by item.index. Index 0 is a header with
 * the carrier name and tracking code, the shipping address, a copy button and a dial button. Index
 * 1 is a timeline step with a title, time and station. Its marker is either a drawable loaded by
 * Glide or a text badge, and the connecting line is hidden on the last step.
 */
package com.telvito.qyyz.ui.adapter

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.PhoneUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.entity.KdStateEntity
import com.telvito.qyyz.gdw.R
import app.util.AppManager

class LogisticsAdapter : BaseMultiItemQuickAdapter<KdStateEntity.TracesBean, BaseViewHolder>(null) {

    init {
        addItemType(0,R.layout.item_logistics1_layout)
        addItemType(1,R.layout.item_logistics2_layout)
    }

    override fun convert(holder: BaseViewHolder, item: KdStateEntity.TracesBean) {
        when(item.index){
            0->{
                holder.setText(R.id.name, item.shipperName + " " + item.logisticCode)
                    .setText(R.id.address, context.getString(R.string.text_shapping_address, item.address))
                holder.getView<View>(R.id.copy).setOnClickListener {
                    // Copies only the tracking code, then confirms with a toast.
                    ClipboardUtils.copyText(item.logisticCode)
                    AppManager.getInstance().showToast(context.getString(R.string.text_clipboard_logis_hint))
                }
                // PhoneUtils.dial opens the dialer with the carrier's number.
                holder.getView<View>(R.id.callPhone).setOnClickListener { PhoneUtils.dial(item.shipperPhone) }

            }
            1->{
                holder.setText(R.id.title,item.actionName)
                    .setText(R.id.subtitle,item.acceptTime)
                    .setText(R.id.desc,item.acceptStation)
                // An icon of -1 means there is no drawable, so the image is hidden and the text
                // badge is shown. mIcon1 starts hidden on every bind.
                holder.setGone(R.id.icon,item.icon==-1)
                holder.setGone(R.id.mIcon,item.icon!=-1)
                holder.setGone(R.id.mIcon1,true)

                if (item.icon!=-1){
                    Glide.with(context).load(item.icon).into(holder.getView<ImageView>(R.id.icon))
                }else{
                    holder.setText(R.id.mIcon,item.getmIcon())
                    // When isShowLogo is true, mIcon1 replaces the text badge; for example, icon
                    // -1 with isShowLogo true leaves only mIcon1 visible.
                    holder.setGone(R.id.mIcon1,item.isShowLogo.not())
                    holder.setGone(R.id.mIcon,item.isShowLogo)
                }
                // isEnter drives the row's selector state.
                holder.getView<View>(R.id.layout).isSelected = item.isEnter
                // setVisible hides the line while keeping its space, so the last step stays
                // aligned with the others.
                holder.setVisible(R.id.line,item.isLast.not())

            }
        }
    }


}
