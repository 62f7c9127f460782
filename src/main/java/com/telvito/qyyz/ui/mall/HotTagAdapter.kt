/*
 * Builds one text tag per hot search entry for the flow layout: each tag is inflated from
 * R.layout.table_layout with the owning activity's inflater and shows the entry's content.
 */
package com.telvito.qyyz.ui.mall

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.telvito.qyyz.entity.HotSearchEntity
import com.telvito.qyyz.gdw.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

internal class HotTagAdapter constructor(
    list: List<HotSearchEntity>?,
    var activity: HistoryActivity
) :
    TagAdapter<HotSearchEntity>(list) {
    /**
     * The view is inflated with attachToRoot false, so it is returned without being added to
     * parent.
     */
    override fun getView(parent: FlowLayout, position: Int, entity: HotSearchEntity): View {
        val inflater: LayoutInflater = activity.getLayoutInflater()
        val view: View = inflater.inflate(R.layout.table_layout, parent, false)
        val name: TextView = view.findViewById<View>(R.id.name) as TextView
        name.text = entity.content
        return view
    }
}
