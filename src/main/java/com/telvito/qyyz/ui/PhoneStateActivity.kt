/*
 * Lists device and system properties as label/value rows. Tapping a row's clickable view copies
 * its value to the clipboard and shows a toast. onCreate builds all rows in a fixed order and
 * gives them to the adapter once.
 */
package com.telvito.qyyz.ui

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.View
import app.util.AppManager
import com.blankj.utilcode.util.ClipboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telvito.qyyz.gdw.R
import com.reyun.tracking.sdk.Tracking
import kotlinx.android.synthetic.main.activity_phone_state.*
import java.util.Locale

class PhoneStateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_state)

        // 设置RecyclerView的LayoutManager
        rvlist.layoutManager = LinearLayoutManager(this)

        // 创建并设置适配器
        val adapter = Adapter()
        // The adapter is attached empty, and setNewData fills it after the list is built.
        rvlist.adapter = adapter

        // 创建数据列表
        val dataList = mutableListOf<InfoItem>()


        // 添加设备信息到列表
        dataList.add(InfoItem("OAID", Tracking.getDeviceId()))
        // The first two values come from the tracking SDK; the rest come from Build, Build.VERSION
        // and the default Locale.
        dataList.add(InfoItem("IMEI2", Tracking.getImei2()))
        dataList.add(InfoItem("厂商", Build.MANUFACTURER))
        dataList.add(InfoItem("产品名", Build.PRODUCT))
        dataList.add(InfoItem("手机品牌", Build.BRAND))
        dataList.add(InfoItem("手机型号", Build.MODEL))
        dataList.add(InfoItem("设备名", Build.DEVICE))
        dataList.add(InfoItem("硬件名", Build.HARDWARE))
        dataList.add(InfoItem("主机", Build.HOST))
        dataList.add(InfoItem("显示ID", Build.DISPLAY))
        dataList.add(InfoItem("手机用户名", Build.USER))
        dataList.add(InfoItem("硬件序列号", Build.SERIAL))
        dataList.add(InfoItem("系统SDK", Build.VERSION.SDK_INT.toString()))
        dataList.add(InfoItem("版本", Build.VERSION.RELEASE))
        dataList.add(InfoItem("系统语言", Locale.getDefault().language))


        // 提交数据到适配器
        adapter.setNewData(dataList)

    }

    // 适配器类
    class Adapter : BaseQuickAdapter<InfoItem, BaseViewHolder>(
        R.layout.item_phonestate_layout, null
    ) {
        override fun convert(holder: BaseViewHolder, item: InfoItem) = with(holder) {
            // Label goes into the title view and value into the subtitle view.
            setText(butterknife.R.id.title, item.label)
            setText(R.id.subtitle, item.value)

            getView<View>(R.id.clikc).setOnClickListener {
                // Copies the value only; the toast names the label that was copied.
                ClipboardUtils.copyText(item.value)
                AppManager.getInstance().showToast("已经复制" + item.label + "到粘贴板")
            }
        }
    }

    // 数据项类
    class InfoItem(t: String, s: String) {
        /**
         * The constructor takes non-null Strings, so a null from any Java source throws when the
         * row is created, before these fields are set.
         */
        var label: String = ""
        var value: String = ""

        init {
            this.label = t
            this.value = s
        }
    }
}
