package com.telvito.qyyz.utils

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.api2.BaseObserver
import app.api2.ResponseTransformer
import app.util.AppManager

import com.blankj.utilcode.util.RegexUtils
import com.bumptech.glide.Glide
import com.telvito.qyyz.app.App
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.core.http.ApiException
import com.telvito.qyyz.entity.response.GroupBookingDetailEntity
import com.telvito.qyyz.gdw.R
import com.telvito.qyyz.ui.adapter.ButtomListAdapter

import per.goweii.anylayer.a_2
import per.goweii.anylayer.d_2

import schedulers.IoScheduler

import mainthread.MainScheduler

import anim.LayerAnimations

class DialogUtils {

    fun showConfirmDialog(
        activity: Activity,
        title: String,
        mContent: String,
        cancel: String,
        enter: String,
        onClick: (Int) -> Unit
    ) {
        a_2.a(activity).B0(R.layout.dialog_del1).x0()
            .G0(Gravity.CENTER).j {
                val layer = it
                val btnReject = layer.r<TextView>(R.id.btnReject)
                val btnAccept = layer.r<TextView>(R.id.btnAccept)
                val content = layer.r<TextView>(R.id.content)
                val layerTitle = layer.r<TextView>(R.id.title)
                btnReject.text = cancel
                btnAccept.text = enter
                content.text = mContent
                layerTitle.text = title
                val layoutClose = layer.r<View>(R.id.layoutClose)
                layoutClose.setOnClickListener {
                    // Closing through the top area calls no onClick, so the caller hears nothing
                    // in this case.
                    layer.m()
                }
                btnReject.setOnClickListener {
                    onClick(0)
                    layer.m()
                }
                btnAccept.setOnClickListener {
                    onClick(1)
                    layer.m()
                }
            }.W()
    }

    fun showSingleConfirmDialog(
        activity: Activity,
        title: String,
        mContent: String,
        enter: String,
        onClick: (Int) -> Unit
    ) {
        a_2.a(activity).B0(R.layout.dialog_del1).x0()
            .G0(Gravity.CENTER).P(DialogButtonCallback(onClick)).j {
                val layer = it
                val btnReject = layer.r<TextView>(R.id.btnReject)
                val btnAccept = layer.r<TextView>(R.id.btnAccept)
                val content = layer.r<TextView>(R.id.content)
                val layerTitle = layer.r<TextView>(R.id.title)
                btnAccept.text = enter
                content.text = mContent
                // The reject button is hidden, so only the accept button and the close area
                // remain; its click handler below stays but cannot fire while hidden.
                btnReject.visibility = View.GONE
                layerTitle.text = title
                val layoutClose = layer.r<View>(R.id.layoutClose)
                layoutClose.setOnClickListener {
                    layer.m()
                }
                btnReject.setOnClickListener {
                    onClick(0)
                    layer.m()
                }
                btnAccept.setOnClickListener {
                    onClick(1)
                    layer.m()
                }
            }.W()
    }

    /**
     * Maps one d_2.n_2 event (b) to onClick(2); the other event (a) is left empty.
     */
    class DialogButtonCallback(private val onClick: (Int) -> Unit) :
        d_2.n_2 {
        override fun b(layer: d_2) {
            onClick(2)
        }

        override fun a(layer: d_2) {

        }
    }

    fun showJoinTeamDialog(context: Context, roomNo: String) {
        var time: Long = 0
        a_2.a(context).B0(R.layout.dialog_fast_join_team)
            .x0()
            .G0(Gravity.CENTER).j {
                val layer = it
                val etInputRoomNo = layer.r<EditText>(R.id.et_input_room_no)
                etInputRoomNo.setText(roomNo)
                val tvCancel = layer.r<View>(R.id.tv_cancel)
                tvCancel.setOnClickListener {
                    layer.m()
                }
                val tvJoinRoom = layer.r<View>(R.id.tv_enter_room)
                tvJoinRoom.setOnClickListener {
                    // ignore repeated taps within 1.5 s
                    if (System.currentTimeMillis() - time > 1500) {
                        time = System.currentTimeMillis()
                        val roomNo = etInputRoomNo.text.toString()
                        if (TextUtils.isEmpty(roomNo)) {
                            AppManager.getInstance().showToast("请输入团队编号")
                            return@setOnClickListener
                        }
                        // The room number is read again from the field rather than the local copy;
                        // a field edited between the tap and the reply changes what is sent and
                        // what is opened.
                        App.instance.component.api().groupBookingDetail(
                            etInputRoomNo.text.toString()
                        ).compose(ResponseTransformer.transformer())
                            .subscribeOn(IoScheduler.scheduler())
                            .observeOn(MainScheduler.scheduler()).subscribe(object :
                                BaseObserver<GroupBookingDetailEntity>() {
                                override fun onSuccess(data: GroupBookingDetailEntity) {
                                    NavigationHelper.openGroupBooking(
                                        context,
                                        etInputRoomNo.text.toString(),
                                        ""
                                    )
                                    // The dialog closes only on success; on error it stays open so
                                    // the user can correct the number and tap again.
                                    layer.m()
                                }

                                override fun onError(e: Throwable) {
                                    // The cast assumes every error reaching this observer is an
                                    // ApiException; any other Throwable throws here instead of
                                    // showing a toast.
                                    val errMsg = (e as ApiException).errMsg
                                    AppManager.getInstance().showToast(errMsg)
                                }

                            })
                    }
                }
            }.W()
    }

    fun showAdsDialog(
        activity: Activity,
        mContent: String,
        sendOutFullReturnImage: String,
        onClick: (Int) -> Unit
    ) {
        a_2.a(activity).B0(R.layout.dialog_del2).x0()
            .G0(Gravity.CENTER).j {
                val layer = it
                val btnReject = layer.r<TextView>(R.id.btnReject)
                val btnAccept = layer.r<TextView>(R.id.btnAccept)
                val content = layer.r<TextView>(R.id.content)
                val adsLayout = layer.r<View>(R.id.adsLayout)
                content.text = mContent
                // The ad area is hidden when no image URL is given, but Glide still gets the empty
                // string as its load target.
                adsLayout.visibility =
                    if (TextUtils.isEmpty(sendOutFullReturnImage)) View.GONE else View.VISIBLE
                val adsImage = layer.r<ImageView>(R.id.adsImage)
                if (adsImage != null) {
                    Glide.with(activity).load(sendOutFullReturnImage).into(adsImage)
                }
                val layoutClose = layer.r<View>(R.id.layoutClose)
                layoutClose.setOnClickListener {
                    layer.m()
                }
                val adsButton = layer.r<View>(R.id.adsButton)
                adsButton.setOnClickListener {
                    // 5 is the code for the ad button, apart from 0 (reject) and 1 (accept).
                    onClick(5)
                    layer.m()
                }
                btnReject.setOnClickListener {
                    onClick(0)
                    layer.m()
                }
                btnAccept.setOnClickListener {
                    onClick(1)
                    layer.m()
                }
                // This assignment replaces the listener set just above, so accept sends onClick(1)
                // once per tap.
                btnAccept.setOnClickListener {
                    onClick(1)
                    layer.m()
                }
            }.W()
    }


    fun showInputDialog(activity: Activity, onClick: (String, String, String) -> Unit) {
        // y0(false) and z0(false) are set here only; the other dialogs leave them at their
        // defaults.
        a_2.a(activity).B0(R.layout.dialog_sliver).x0()
            .G0(Gravity.CENTER).y0(false).z0(false)
            .j {
                val layer = it
                val tvContent = layer.r<EditText>(R.id.tvContent)
                val edTel = layer.r<EditText>(R.id.tvPhone)
                val edName = layer.r<EditText>(R.id.tvName)
                val layoutClose = layer.r<View>(R.id.layoutClose)
                layoutClose.setOnClickListener {
                    layer.m()
                }
                val enter = layer.r<View>(R.id.enter)
                //提交
                enter.setOnClickListener {
                    val name: String = edName.text.toString()
                    if (TextUtils.isEmpty(name)) {
                        AppManager.getInstance().showToast("请填写您的姓名")
                        return@setOnClickListener
                    }
                    val phone: String = edTel.text.toString()
                    if (TextUtils.isEmpty(phone)) {
                        AppManager.getInstance().showToast("请填写您正确的手机号码")
                        return@setOnClickListener
                    }
                    // Empty and badly formed numbers show the same message; both checks must pass
                    // before onClick runs.
                    if (!RegexUtils.isMobileSimple(phone)) {
                        AppManager.getInstance().showToast("请填写您正确的手机号码")
                        return@setOnClickListener
                    }
                    // The content field is optional and is passed as it stands, even when empty.
                    onClick(
                        name, phone, tvContent.text.toString()
                    )
                    layer.m()
                }
            }.W()
    }

    fun showBottomListDialog(
        activity: Activity,
        mConten: String,
        onClick: (Int, String) -> Unit
    ) {
        a_2.a(activity).B0(R.layout.dialog_bottom_list)
            .x0()
            .G0(Gravity.BOTTOM).A0(DialogAnimationProvider())
            .P(DialogDismissCallback(onClick)).j {
                val layer = it
                val layoutClose = layer.r<View>(R.id.layoutClose)
                layoutClose.setOnClickListener {
                    // -1 with an empty tab means no item was chosen; item positions from the
                    // adapter start at 0.
                    onClick(-1, "")
                    layer.m()
                }
                val rvlist = layer.r<RecyclerView>(R.id.rvlist).apply {
                    layoutManager = LinearLayoutManager(activity)
                }
                // The items come from the selectTab string array, copied into a mutable list for
                // the adapter; mConten is handed to the adapter as it stands.
                val array = activity.resources.getStringArray(R.array.selectTab)
                val mDatas = mutableListOf<String>()
                for (item in array) {
                    mDatas.add(item)
                }
                val adapter =
                    ButtomListAdapter(mConten, { position: Int, tab: String ->
                        onClick(position, tab)
                        // The layer is closed after onClick, so the caller sees the choice before
                        // the dismissal.
                        layer.m()
                    }, mDatas)
                rvlist.adapter = adapter
            }.W()
    }

    /**
     * Supplies enter and exit animators for the bottom sheet; a is the enter one and b the exit
     * one.
     */
    class DialogAnimationProvider : d_2.i_2 {
        override fun a(target: View): Animator {
            return LayerAnimations.enterAnimator(target)
        }

        override fun b(target: View): Animator {
            return LayerAnimations.exitAnimator(target)
        }

    }

    class DialogDismissCallback(private val onClick: (Int, String) -> Unit) :
        d_2.n_2 {
        /**
         * Sends (-1, "") and then calls m() on the layer it was handed.
         */
        override fun b(layer: d_2) {
            onClick(-1, "")
            layer.m()
        }

        override fun a(layer: d_2) {

        }

    }
}
