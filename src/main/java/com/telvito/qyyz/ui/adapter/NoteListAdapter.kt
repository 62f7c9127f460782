/*
 * Renders a list of mixed rows, choosing a layout per NoteEntity.itemType and binding each row
 * type in convert. Nested rows build fresh child adapters on every bind: a level grid, a
 * horizontal goods strip, and a NotePayAdapter whose instance is also kept in payAdapter. User
 * choices come back through the constructor callback with a code and the row item. Code 1 is sent
 * when a coupon row holding several coupons is tapped. Code 2 is sent after a payment method is
 * picked, with item.payData already set.
 */
package com.telvito.qyyz.ui.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.entity.NoteEntity
import com.telvito.qyyz.gdw.R
import app.util.CommonUtils
import app.util.ImageLoader
import app.util.TextFormatUtils
import me.jessyan.autosize.utils.AutoSizeUtils
import java.math.BigDecimal

class NoteListAdapter(onClick: (Int, NoteEntity) -> Unit) :
    BaseMultiItemQuickAdapter<NoteEntity, BaseViewHolder>() {
    /**
     * Shared with the companion's click handlers, which reach it through the adapter reference
     * passed to them.
     */
    val clickListener:(Int,NoteEntity)->Unit
    /**
     * Holds the adapter created by the most recent BOX_PAY bind. The selection callback reads this
     * field when a tap happens, not when the row was bound.
     */
    var payAdapter:NotePayAdapter?=null
    init {
        clickListener=onClick
        addItemType(NoteEntity.HEAD, R.layout.item_note_head_layout)
        addItemType(NoteEntity.BOX_STAR, R.layout.item_note_recycler) // 盲盒等级
        addItemType(NoteEntity.BOX_LIST, R.layout.item_note_box_list) // 推荐商品列表
        addItemType(NoteEntity.BOX_COUPON, R.layout.item_note_box_coupon) // 优惠券
        addItemType(NoteEntity.BOX_PAY, R.layout.item_note_pay_recycler) // 支付类型
        addItemType(NoteEntity.BOX_RULE, R.layout.item_note_box_rule) // 购买协议
        // No branch in convert handles this type, so its layout is shown exactly as inflated.
        addItemType(NoteEntity.BOX_EMPTY, R.layout.item_note_box_empty)
    }

    override fun convert(holder: BaseViewHolder, item: NoteEntity) {
        when (item.itemType) {
            NoteEntity.HEAD ->{
                val price = item.price
                ImageLoader.loadSquareImage(context as Activity,holder.getView(R.id.ivBox),item.boxIcon,AutoSizeUtils.dp2px(context,88f))
                holder.setText(R.id.tvBox, item.boxName)?.setText(R.id.tvCount, "x"+item.count)
                // With an empty price, neither price view is written.
                if (!TextUtils.isEmpty(price)){
                    // Multiplies the price string by count in exact decimal math, e.g. "9.9" × 3
                    // gives "29.7". The result is then formatted to two places and split between
                    // the integer and fractional views.
                    val money =BigDecimal(price).multiply(BigDecimal(item.count)).toString()
                    holder.setText(R.id.tvPositive,TextFormatUtils.getIntegerPart(TextFormatUtils.formatDecimal(money, 2)))
                    holder.setText(R.id.tvNegative,TextFormatUtils.getDecimalPart(TextFormatUtils.formatDecimal(money, 2)))
                }
            }
            NoteEntity.BOX_STAR ->{
                val itemList =holder.getView<RecyclerView>(R.id.itemList)
                // One grid column per level, so all levels share a single row; an empty list still gets
                // one span, since GridLayoutManager rejects zero.
                itemList.layoutManager= GridLayoutManager(context,maxOf(1, item.levelVoList.size))
                val typeAdapter=NoteTypeAdapter(R.layout.item_type)
                itemList.adapter=typeAdapter // 盲盒等级
                typeAdapter.setNewInstance(item.levelVoList)
            }
            NoteEntity.BOX_LIST ->{  // 推荐商品列表
                val itemBoxLis=holder.getView<RecyclerView>(R.id.itemBoxList)
                // Goods scroll sideways. A new NoteListItemAdapter is attached on each bind, so
                // the strip always shows this item's goodsVoList.
                itemBoxLis.layoutManager=LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
                val goodsVoList = item.goodsVoList
                itemBoxLis.adapter=NoteListItemAdapter(goodsVoList)
                // The same drawable serves as placeholder and error image, so a failed load still
                // shows it.
                Glide.with(context).load(item.goodsVoListTopImage)
                    .placeholder(R.drawable.icon_note_gz).error(R.drawable.icon_note_gz).into(holder.getView<ImageView>(R.id.goodsVoListTopImage))
            }
            NoteEntity.BOX_COUPON ->{ // 优惠券
                val coupons = item.mhUserConuponVoList
                val tvDiscount=holder.getView<TextView>(R.id.tvDiscount)
                // An empty list shows the no-discount text and clears any arrow drawable a reused
                // row may still carry.
                if (coupons.size==0){
                    tvDiscount.text="暂无优惠"
                    tvDiscount.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null)
                    holder.getView<View>(R.id.layoutDiscount).setOnClickListener { onEmptyDiscountClick(it) }
                }else{
                    // Only the first coupon in the list is displayed, with its discountVal
                    // formatted to two places.
                    tvDiscount.text = "-￥" + TextFormatUtils.formatDecimal(coupons[0].discountVal, 2) // -￥10.00
                    tvDiscount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        if (coupons.size > 1) context.getDrawable(R.drawable.icon_pointer) else null,
                        null
                    )
                    holder.getView<View>(R.id.layoutDiscount).setOnClickListener { onCouponClick(coupons, this@NoteListAdapter, item, it) }
                }
            }
            NoteEntity.BOX_PAY ->{
                val itemPayList=holder.getView<RecyclerView>(R.id.itemPayList)
                itemPayList.layoutManager=LinearLayoutManager(context) // 支付类型
                val payList = item.payList
                 // Keeps a single selection. Every selected entry is cleared and redrawn, then the
                 // tapped one is marked, stored as item.payData and reported with code 2. isSelect
                 // must be non-null on each entry, because it is force-unwrapped.
                 payAdapter = NotePayAdapter(payList) { data, position ->
                    for ((i, it) in item.payList.withIndex()){
                        if (it.isSelect!!){
                            it.isSelect = false
                            payAdapter!!.notifyItemChanged(i)
                        }
                    }
                    data.isSelect = true
                    payAdapter!!.notifyItemChanged(position)
                    item.payData=data
                    clickListener.invoke(2,item)
                }
                itemPayList.adapter=payAdapter
            }
            NoteEntity.BOX_RULE ->{
                // The asset is read on every bind, and its placeholder token is swapped for the
                // buyer agreement text before loading.
                val htmlModelText = CommonUtils.readAssetText(context, "web1.html")
                val viewById = holder.getView<WebView>(R.id.tvRemind1)
                val replace123 =
                    htmlModelText.replace(
                        "contentsss",
                        item.systemCofigVo.buyerAgreement
                    )
                // No base URL is given, so the HTML is loaded as a standalone document.
                viewById.loadDataWithBaseURL(
                    null,
                    replace123,
                    "text/html",
                    "UTF-8",
                    null
                )
            }
        }
    }

    companion object{
        /**
         * Attached only for non-empty lists. A single coupon still does nothing, so code 1 is sent
         * only when there is a choice to make.
         */
        private fun onCouponClick(coupons: List<Any>, adapter: NoteListAdapter, item: NoteEntity, v:View){
            if (coupons.size > 1) {  // 仅当有多张优惠券时才回调点击
                adapter.clickListener.invoke(1, item)
            }
        }
        private fun onEmptyDiscountClick(view:View){

        }
    }
}
