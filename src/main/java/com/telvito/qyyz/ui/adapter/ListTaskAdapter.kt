/*
 * Binds activity task entries into rows with an icon, name, description and progress, and
 * finishType picks each row's state. A finishType of 2 hides the progress and ignores taps. A
 * finishType of 1 shows "已完成", plays an SVGA animation from assets and sends taps straight to
 * onClick. Any other value shows the image from finishTypes, and a tap first navigates according
 * to jumpPage and then calls onClick.
 */
package com.telvito.qyyz.ui.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.entity.MhChessCombinationVoEntity
import com.telvito.qyyz.entity.event.HomeEvent
import com.telvito.qyyz.entity.response.ClockEntity
import com.telvito.qyyz.gdw.R
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import org.greenrobot.eventbus.EventBus

class ListTaskAdapter(var onClick: (MhChessCombinationVoEntity.ActivityTaskVoListDTO) -> Unit) :
    BaseQuickAdapter<MhChessCombinationVoEntity.ActivityTaskVoListDTO, BaseViewHolder>(R.layout.item_list_tasks_layout) {


    override fun convert(holder: BaseViewHolder, item: MhChessCombinationVoEntity.ActivityTaskVoListDTO) {
        Glide.with(context).load(item.taskSortIcon).into(holder.getView<ImageView>(R.id.listImage))
        // For unfinished tasks the progress reads, for example, finishCount 2 and
        // taskTargetQuantity 5 as "完成(2/5)". finishType 2 also hides this label through the
        // chained setGone.
        holder.setText(R.id.listTitle, item.taskName)
            .setText(R.id.listSubTitle, item.taskDescribe)
            .setText(
                R.id.listNumber,
                if (item.finishType==2||item.finishType==1) "已完成" else "完成(" + item.finishCount + "/" + item.taskTargetQuantity + ")"
            )
            .setGone(R.id.listNumber,item.finishType==2)
        val finishTypes =
            holder.getView<ImageView>(R.id.listEnter)
        val svgaImageView = holder.getView<SVGAImageView>(R.id.svga)
        // Both visibility branches set the image and the SVGA view explicitly, because recycled
        // rows may still carry the other state.
        if (item.finishType  != 1) {
            Glide.with(context).load(item.finishTypes).into(finishTypes)
            finishTypes.setVisibility(View.VISIBLE)
            svgaImageView.setVisibility(View.GONE)
        } else {
            finishTypes.setVisibility(View.GONE)
            svgaImageView.setVisibility(View.VISIBLE)
            svgaImageView.setVisibility(View.VISIBLE)
            // A fresh parser decodes the bundled asset on every bind. The callback sets the result
            // on this row's view and starts it once decoding completes.
            val parser = SVGAParser(context)
            svgaImageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
            parser.decodeFromAssets(
                "jiesuocang.svga",  //assets目录下的资源文件
                SvgaLoadCallback(svgaImageView),
                null
            )
        }
        holder.getView<View>(R.id.enterlayout)
            .setOnClickListener {
                // Completed tasks (finishType 2) return without calling onClick.
                if (item.finishType == 2){
                    return@setOnClickListener
                }else if(item.finishType == 1){
                    onClick(item)
                }else{
                    // jumpPage 1 posts HomeEvent(6, 0) before opening the main home. Pages 5, 8
                    // and any unlisted value only open the main home. Pages 2 and 6 open stock
                    // with 0, page 7 opens main with mode 3, and page 9 opens sign with a new
                    // ClockEntity and 1.
                    when (item.jumpPage) {
                        1 -> {
                            EventBus.getDefault().post(HomeEvent(6, 0))
                            NavigationHelper.openMainHomeNewTask(context)
                        }
                        2 -> {
                            //前往仓库页面
                            NavigationHelper.openStock(context,0)
                        }
                        3 -> {
                            //前往分享页面
                            NavigationHelper.openShareDefault(context as Activity?)
                        }
                        4 -> {
                            //前往卡券页面
                            NavigationHelper.openCoupon(context as Activity?, 0)
                        }
                        5 -> {
                            NavigationHelper.openMainHomeNewTask(context)
                        }
                        6 -> {
                            NavigationHelper.openStock(context,0)
                        }
                        7 -> {
                            NavigationHelper.openMainWithModeNewTask(context,3)
                        }
                        8 -> {
                            NavigationHelper.openMainHomeNewTask(context)
                        }
                        9 -> {
                            //前往签到页面
                            NavigationHelper.openSign(context as Activity,ClockEntity(),1)
                        }
                        else -> {
                            NavigationHelper.openMainHomeNewTask(context)
                        }
                    }
                    // onClick runs after the navigation, whatever jumpPage was.
                    onClick(item)
                }
            }
    }

    /**
     * Holds the target view so the decoded animation goes to the row that started the decode.
     * onError does nothing, so a failed decode leaves the SVGA view visible but empty.
     */
    internal class SvgaLoadCallback(private val svgaView: SVGAImageView) : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            svgaView.setVideoItem(videoItem)
            svgaView.startAnimation()
        }

        override fun onError() {}
    }

}
