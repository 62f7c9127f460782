/*
 * Binds seckill boxes in a small grid: the price text is shown as given, and the box image is
 * loaded through ImageLoader at 68 by 45 dp. Tapping an item's view invokes the onClick callback
 * supplied by the owner.
 */
package com.telvito.qyyz.ui.adapter

import android.view.View
import android.widget.ImageView
import app.util.ImageLoader
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.entity.RecommendEntity
import com.telvito.qyyz.gdw.R

/**************************
 * @Package: com.telvito.qyyz.ui.adapter
 * @description：子grid适配器
 */
class ChildGridAdapter(
    data: MutableList<RecommendEntity.SeckillBoxVoListBean>,
    var onClick: (pos: Int, seckillId: String) -> Unit,
) :
    BaseQuickAdapter<RecommendEntity.SeckillBoxVoListBean, BaseViewHolder>(R.layout.item_childgrid_layout,
        data) {
    override fun convert(holder: BaseViewHolder, item: RecommendEntity.SeckillBoxVoListBean) {
        holder.setText(R.id.tvPrice, item.seckillPrice)
        // Both dimensions are converted from dp with SizeUtils, so the pixel values grow with
        // screen density.
        ImageLoader.loadCachedImage(context,
            holder.getView<ImageView>(R.id.boxImage),
            item.boxIcon,
            SizeUtils.dp2px(68F),
            SizeUtils.dp2px(45F),
            true)
        holder.getView<View>(R.id.item).setOnClickListener {
            onClick(0, "")
        }
    }
}
