/*
 * Lists coupons as three row kinds. HEAD shows a subtitle with the coupon name, BODY rows show a
 * coupon card, and TAIL reuses the head layout to show only a "more" link. Tapping a body card
 * returns the chosen CouponEntity to the caller: it sets RESULT_OK with the entity under
 * SelectorCouponActivity's item data key and finishes, so the adapter context must be an Activity
 * started for a result. The tail link opens the coupon screen with mode 2.
 */
package com.telvito.qyyz.ui.adapter

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.entity.CouponEntity
import com.telvito.qyyz.gdw.R
import com.telvito.qyyz.ui.setting.SelectorCouponActivity
import java.math.BigDecimal

class SelectCouponAdapter() :
    BaseMultiItemQuickAdapter<CouponEntity, BaseViewHolder>() {
    init {
        // HEAD and TAIL share one layout, so convert sets the visibility of title, subtitle and
        // more for each kind.
        addItemType(CouponEntity.HEAD, R.layout.item_coupon_head)
        addItemType(CouponEntity.BODY, R.layout.item_coupon)
        addItemType(CouponEntity.TAIL, R.layout.item_coupon_head)
    }

    override fun convert(baseViewHolder: BaseViewHolder, item: CouponEntity) {
        when (item.index) {
            CouponEntity.HEAD -> {
                // Head: title and subtitle shown, the more link hidden.
                baseViewHolder.setGone(R.id.title, false)
                baseViewHolder.setGone(R.id.subtitle, false)
                baseViewHolder.setGone(R.id.more, true).setText(R.id.subtitle, item.couponName)
            }
            CouponEntity.BODY -> {
                // Body rows set every field on each bind, since holders are recycled between
                // coupons.
                baseViewHolder.setEnabled(R.id.layoutExpire, true)
                baseViewHolder.setText(R.id.tvType, item.couponName)
                baseViewHolder.setText(R.id.tvExpire, "有效期至 " + item.endDate)
                baseViewHolder.setVisible(R.id.ivPointer, true)
                baseViewHolder.setText(R.id.tvState, "立即使用")
                baseViewHolder.setTextColor(
                    R.id.tvState,
                    ContextCompat.getColor(this.context, R.color.color_1a1a1a)
                )

                val discountVal = item.discountVal
                // An empty discountVal is treated as "0", so the card shows 0 instead of failing
                // to parse.
                val value = if (TextUtils.isEmpty(discountVal)) "0" else discountVal

                // stripTrailingZeros removes the useless decimals, and toPlainString avoids
                // exponent form. For example, "10.50" becomes "10.5" and "100.00" becomes "100"
                // rather than "1E+2". A non-numeric string throws NumberFormatException.
                val de = BigDecimal(value).stripTrailingZeros().toPlainString()
                val textView = baseViewHolder.getView<TextView>(R.id.tvLimit)
                // The text shrinks as the value grows: up to 4 characters uses 20sp, 5 uses 18sp,
                // and 6 or more uses 16sp. For example, "12.5" shows at 20sp and "199.99" at 16sp.
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    if (de.length > 4) (if (de.length > 5) 16F else 18F) else 20F
                )
                textView.text = de

                baseViewHolder.getView<View>(R.id.item_card_view).setOnClickListener {
                    val intent = Intent()
                    // Intent extras need CouponEntity to be Parcelable or Serializable so the
                    // caller can read it back from the result.
                    intent.putExtra(
                        SelectorCouponActivity.SelectorCouponExtras.getItemDataKey(),
                        item
                    )
                    (this.context as Activity).setResult(Activity.RESULT_OK, intent)
                    (this.context as Activity).finish()
                }
            }
            CouponEntity.TAIL -> {
                // Tail: title and subtitle hidden, only the more link shown.
                baseViewHolder.setGone(R.id.title, true)
                baseViewHolder.setGone(R.id.subtitle, true)
                baseViewHolder.setGone(R.id.more, false)
                baseViewHolder.getView<View>(R.id.more).setOnClickListener {
                    NavigationHelper.openCoupon(
                        this.context as Activity,
                        2
                    )
                }
            }
        }
    }
}
