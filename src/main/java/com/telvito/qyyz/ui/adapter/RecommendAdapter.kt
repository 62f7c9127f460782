/*
 * Builds the mall recommendation list, with convert branching on each item's index. Index 0 is a
 * header with a banner, a five-column category grid, a three-column flash-sale grid and a
 * scrolling notice bar. Indexes 1 and 2 are product cards in a wide and a square size. The
 * constructor callback receives either a banner popup request (kind 1 or 2 with a picture) or (0,
 * "") for the flash-sale entry, and it is also handed to ChildGridAdapter. Every other tap goes
 * through NavigationHelper, which casts the adapter context to an Activity.
 */
package com.telvito.qyyz.ui.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.entity.MallListEntity
import com.telvito.qyyz.entity.RecommendEntity
import com.telvito.qyyz.gdw.R
import com.sunfusheng.marqueeview.MarqueeView
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener

class RecommendAdapter(onClick: (position: Int, gname: String) -> Unit) :
    BaseMultiItemQuickAdapter<MallListEntity, BaseViewHolder>() {
    private var onItemClick = onClick
    /**
     * Read-only access to the constructor callback for code outside the adapter.
     */
    val onClick: (position: Int, gname: String) -> Unit
        get() = onItemClick

    /**
     * Layouts are registered for item types 0, 1, 2 and 5, and only these are declared here.
     */
    init {
        addItemType(0, R.layout.item_mall_head)
        addItemType(1, R.layout.item_recommend)
        addItemType(2, R.layout.item_recommend_grid)
        addItemType(5, R.layout.item_empty_shoping)
    }

    override fun convert(holder: BaseViewHolder, item: MallListEntity) {
        // No branch handles index 5, so the empty-shopping layout is shown without any binding.
        when (item.index) {
            0 -> {
                // The header rebuilds its banner adapter, indicator, loop time and click listener
                // on every bind.
                val banner = holder.getView<Banner<RecommendEntity.BannerListBean, BannerImageAdapter<RecommendEntity.BannerListBean>>>(
                    R.id.banner
                )
                banner.setAdapter(
                    object : BannerImageAdapter<RecommendEntity.BannerListBean>(item.bannerList) {
                        override fun onBindView(
                            holder: BannerImageHolder?,
                            data: RecommendEntity.BannerListBean,
                            position: Int,
                            size: Int
                        ) {
                            // Each slide is loaded as a rounded image sized to 343 by 143 dp,
                            // converted to pixels, with the same placeholder drawable passed for
                            // both drawable arguments.
                            ImageLoader.loadRoundedImage(
                                this@RecommendAdapter.context,
                                holder!!.imageView,
                                data.picture,
                                R.drawable.zhanweifu_2,
                                R.drawable.zhanweifu_2,
                                10,
                                SizeUtils.dp2px(343f),
                                SizeUtils.dp2px(143f)
                            )
                        }
                    })
                // CircleIndicator draws the page dots, and the slides advance every 3000 ms.
                banner.setIndicator(CircleIndicator(context)).setLoopTime(3000L)
                banner.setOnBannerListener(object :
                    OnBannerListener<RecommendEntity.BannerListBean> {
                    override fun OnBannerClick(data: RecommendEntity.BannerListBean, position: Int) {
                        // Type "1" does nothing, "2" asks the caller to show a popup, and "3"
                        // opens a web page. Any other type is ignored.
                        when (data.type) {
                            "1" -> {}
                            "2" -> {
                                // A sizeType of "1" gives kind 1, and any other value, including
                                // null, gives 2. popPicture must be non-null, or the !! throws a
                                // NullPointerException.
                                onClick(
                                    if ("1".equals(data.sizeType)) 1 else 2,
                                    data.popPicture!!
                                )
                            }
                            "3" -> {
                                // This return leaves only OnBannerClick, so a banner with no
                                // contentId does nothing when tapped.
                                if (TextUtils.isEmpty(data.contentId)) return
                                NavigationHelper.openWebMode(
                                    this@RecommendAdapter.context as Activity,
                                    6,
                                    data.contentId.toString()
                                )
                            }
                        }
                    }
                });
                //轮播成员为空隐藏轮播图
                holder.setGone(
                    R.id.banner,
                    item.bannerList == null || item.bannerList?.size == 0
                )

                // Category grid with five columns. A new SubclassAdapter is created on each header
                // bind.
                val itemList = holder.getView<RecyclerView>(R.id.itemList)
                itemList.layoutManager =
                    GridLayoutManager(context, 5)
                itemList.adapter = SubclassAdapter(item.secondTypeList)

                val rvList = holder.getView<RecyclerView>(R.id.rvlist)
                rvList.layoutManager =
                    GridLayoutManager(context, 3)
                // This shares onItemClick with the rush-purchase header, so taps in the flash-sale
                // grid and on its header reach the same caller handler.
                rvList.adapter = ChildGridAdapter(item.seckillBoxVoListBeans, onItemClick)
                holder.getView<View>(R.id.rushPurchase)
                // 活动抢购为空隐藏抢购
                holder.setGone(
                    R.id.rushPurchase,
                    item.seckillBoxVoListBeans.size == 0
                )

                holder.getView<View>(R.id.rushPurchase).setOnClickListener {
                    // Kind 0 with an empty name marks a flash-sale tap. The banner popup uses
                    // kinds 1 and 2 with a picture.
                    onItemClick(0, "")
                }
                //通知为空隐藏通知
                holder.setGone(
                    R.id.noticeLayout,
                    item.sliderNotifyListString.size == 0
                )

                //设置跑马灯控件
                val marqueeView = holder.getView<MarqueeView>(R.id.imh_marqueeview)
                //设置跑马灯内容
                marqueeView.startWithList(item.sliderNotifyListString)
                //跑马灯子项点击事件
                marqueeView.setOnItemClickListener { position, textView ->
                    //如果item长度大于当前长度，则无需跳转到通知详情
                    if (position > item.sliderNotifyList.size) {
                        // This returns from the tap listener only and skips the navigation below.
                        return@setOnItemClickListener
                    }
                    // Opens web mode 7 with the notice entry at the tapped position.
                    NavigationHelper.openWebWithBusinessData(
                        this@RecommendAdapter.context as Activity,
                        7,
                        item.sliderNotifyList.get(position)
                    )
                }

                //跑马灯详情点击事件
                holder.getView<View>(R.id.imh_detail_btn).setOnClickListener {

                    //如果item长度大于当前长度，则无需跳转到通知详情
                    if (marqueeView.position > item.sliderNotifyList.size) {
                        return@setOnClickListener
                    }

                    NavigationHelper.openWebWithBusinessData(
                        this@RecommendAdapter.context as Activity,
                        7,
                        item.sliderNotifyList.get(marqueeView.position)
                    )
                }

            }
            1,
            2 -> {
                // Index 2 loads a square 124 by 124 dp thumbnail, and index 1 loads a 343 by 165
                // dp one.
                val imageView = holder.getView<ImageView>(R.id.ivThumb)
                // 加载图片
                ImageLoader.loadCachedImage(
                    context,
                    imageView,
                    item.icon,
                    SizeUtils.dp2px(if (2 == item.index) 124f else 343f),
                    SizeUtils.dp2px(if (2 == item.index) 124f else 165f),
                    true
                )
                holder.setText(R.id.tvDescription, item.name)
                holder.setText(R.id.tvCoin, item.priceFb)
                // The coin price is made invisible, keeping its space, unless priceFbDouble is
                // above zero.
                holder.setVisible(R.id.tvCoin, item.priceFbDouble > 0)
                // priceCash is read at indexes 0 and 1 into two text views, so it must hold at
                // least two entries.
                val price = item.priceCash
                holder.setText(R.id.money, price[0])
                holder.setText(R.id.money1, price[1])
                // The shop-sale badge appears only when isShowFbDiscount is true.
                holder.setGone(
                    R.id.shopSale,
                    !item.isShowFbDiscount
                )
                // The whole card opens the product preview for the item's id.
                holder.getView<View>(R.id.layout).setOnClickListener { v: View ->
                    NavigationHelper.openPreview(context as Activity, item.id)
                }
            }
        }
    }

}
