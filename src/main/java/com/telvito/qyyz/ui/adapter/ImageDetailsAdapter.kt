/*
 * Declares a string-list adapter with layout id 0 and a protected constructor, whose convert binds
 * nothing.
 */
package com.telvito.qyyz.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ImageDetailsAdapter protected constructor() :
    BaseQuickAdapter<String, BaseViewHolder>(0) {
    override fun convert(holder: BaseViewHolder, item: String) {
    }
}
