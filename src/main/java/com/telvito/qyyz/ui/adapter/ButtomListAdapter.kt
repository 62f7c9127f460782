/*
 * Lists strings as selectable rows, marks the row whose text equals mContent as selected, and
 * reports each tap with the row's current adapter position and its text.
 */
package com.telvito.qyyz.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.gdw.R
import java.util.ArrayList

class ButtomListAdapter(
    var mContent: String,
    var onClick: (pos: Int, content: String) -> Unit,
    da: ArrayList<String>,
) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_buttom_layout, da) {
    override fun convert(baseViewHolder: BaseViewHolder, s: String) {
        baseViewHolder.setText(R.id.subtitle, s)
        // A change to mContent only shows after the adapter rebinds the rows.
        baseViewHolder.getView<View>(R.id.subtitle).isSelected = mContent == s
        baseViewHolder.getView<View>(R.id.subtitle)
            .setOnClickListener {
                onClick(baseViewHolder.adapterPosition, s)
            }
    }
}
