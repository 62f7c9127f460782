/*
 * Builds and shows AnyLayer dialogs over a given Activity or Context and reports what the user did
 * through caller-supplied lambdas. Each method inflates one layout, fills its views inside
 * bindData, wires tap listeners that call the lambda and then dismiss the layer, and finally calls
 * show(). Results are integer codes (0 reject, 1 accept, 2 dismissed, 5 ad button, -1 closed) or,
 * for the input and list dialogs, strings. The join-team dialog also sends a network request
 * through the app's API component and navigates once that request succeeds.
 */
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

import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer

import io.reactivex.rxjava3.schedulers.Schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import per.goweii.anylayer.utils.AnimatorHelper

/**
 * Holds no fields, so one instance can show any number of dialogs, and each call builds an
 * independent layer.
 */
class DialogUtils {

    fun showConfirmDialog(
        activity: Activity,
        title: String,
        mContent: String,
        cancel: String,
        enter: String,
        onClick: (Int) -> Unit
    ) {
        // Two-button confirm: reject reports 0 and accept reports 1. The close area only dismisses
        // and never calls onClick, so callers get no result in that case.
        AnyLayer.dialog(activity).contentView(R.layout.dialog_del1).backgroundDimDefault()
            .gravity(Gravity.CENTER).bindData {
                val layer = it
                val btnReject = layer.getView<TextView>(R.id.btnReject)
                val btnAccept = layer.getView<TextView>(R.id.btnAccept)
                val content = layer.getView<TextView>(R.id.content)
                val layerTitle = layer.getView<TextView>(R.id.title)
                btnReject.text = cancel
                btnAccept.text = enter
                content.text = mContent
                layerTitle.text = title
                val layoutClose = layer.getView<View>(R.id.layoutClose)
                layoutClose.setOnClickListener {
                    layer.dismiss()
                }
                btnReject.setOnClickListener {
                    onClick(0)
                    layer.dismiss()
                }
                btnAccept.setOnClickListener {
                    onClick(1)
                    layer.dismiss()
                }
            }.show()
    }

    /**
     * Reuses the two-button layout but hides the reject button. With GONE the hidden button cannot
     * be tapped, so its 0 listener never fires.
     */
    fun showSingleConfirmDialog(
        activity: Activity,
        title: String,
        mContent: String,
        enter: String,
        onClick: (Int) -> Unit
    ) {
        // The dismiss listener runs after any dismissal, including the one a button starts. An
        // accept tap therefore reports 1 and then 2, and the close area reports only 2.
        AnyLayer.dialog(activity).contentView(R.layout.dialog_del1).backgroundDimDefault()
            .gravity(Gravity.CENTER).onDismissListener(DialogButtonCallback(onClick)).bindData {
                val layer = it
                val btnReject = layer.getView<TextView>(R.id.btnReject)
                val btnAccept = layer.getView<TextView>(R.id.btnAccept)
                val content = layer.getView<TextView>(R.id.content)
                val layerTitle = layer.getView<TextView>(R.id.title)
                btnAccept.text = enter
                content.text = mContent
                btnReject.visibility = View.GONE
                layerTitle.text = title
                val layoutClose = layer.getView<View>(R.id.layoutClose)
                layoutClose.setOnClickListener {
                    layer.dismiss()
                }
                btnReject.setOnClickListener {
                    onClick(0)
                    layer.dismiss()
                }
                btnAccept.setOnClickListener {
                    onClick(1)
                    layer.dismiss()
                }
            }.show()
    }

    /**
     * Maps one OnDismissListener event (onDismissed) to onClick(2); the other event
     * (onDismissing) is left empty.
     */
    class DialogButtonCallback(private val onClick: (Int) -> Unit) :
        Layer.OnDismissListener {
        override fun onDismissed(layer: Layer) {
            onClick(2)
        }

        override fun onDismissing(layer: Layer) {

        }
    }

    fun showJoinTeamDialog(context: Context, roomNo: String) {
        // Captured by the click lambda, so the tap throttle belongs to this dialog instance and
        // starts at 0, which lets the first tap through.
        var time: Long = 0
        AnyLayer.dialog(context).contentView(R.layout.dialog_fast_join_team)
            .backgroundDimDefault()
            .gravity(Gravity.CENTER).bindData {
                val layer = it
                val etInputRoomNo = layer.getView<EditText>(R.id.et_input_room_no)
                etInputRoomNo.setText(roomNo)
                val tvCancel = layer.getView<View>(R.id.tv_cancel)
                tvCancel.setOnClickListener {
                    layer.dismiss()
                }
                val tvJoinRoom = layer.getView<View>(R.id.tv_enter_room)
                tvJoinRoom.setOnClickListener {
                    // ignore repeated taps within 1.5 s
                    if (System.currentTimeMillis() - time > 1500) {
                        time = System.currentTimeMillis()
                        // This local shadows the roomNo parameter. Later code reads the EditText
                        // again rather than using the parameter, so edits the user makes are what
                        // get sent.
                        val roomNo = etInputRoomNo.text.toString()
                        if (TextUtils.isEmpty(roomNo)) {
                            AppManager.getInstance().showToast("请输入团队编号")
                            return@setOnClickListener
                        }
                        // Requests the group-booking detail for the typed number on the IO
                        // scheduler and delivers the result on the main thread, so the callbacks
                        // can touch views and show toasts.
                        App.instance.component.api().getGroupBookingDetail(
                            etInputRoomNo.text.toString()
                        ).compose(ResponseTransformer.transformer())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                                BaseObserver<GroupBookingDetailEntity>() {
                                // The returned entity is not used. Success only confirms that the
                                // number is valid, and then the booking screen opens with the
                                // typed number and an empty second argument.
                                override fun onSuccess(data: GroupBookingDetailEntity) {
                                    NavigationHelper.openGroupBooking(
                                        context,
                                        etInputRoomNo.text.toString(),
                                        ""
                                    )
                                    // Dismissed only on success. After an error the dialog stays
                                    // open so the user can correct the number and retry.
                                    layer.dismiss()
                                }

                                override fun onError(e: Throwable) {
                                    // The error is cast to ApiException to read its message for
                                    // the toast.
                                    val errMsg = (e as ApiException).errMsg
                                    AppManager.getInstance().showToast(errMsg)
                                }

                            })
                    }
                }
            }.show()
    }

    /**
     * Confirm dialog with an optional ad image. The ad button reports 5, reject reports 0, accept
     * reports 1, and the close area reports nothing.
     */
    fun showAdsDialog(
        activity: Activity,
        mContent: String,
        sendOutFullReturnImage: String,
        onClick: (Int) -> Unit
    ) {
        AnyLayer.dialog(activity).contentView(R.layout.dialog_del2).backgroundDimDefault()
            .gravity(Gravity.CENTER).bindData {
                val layer = it
                val btnReject = layer.getView<TextView>(R.id.btnReject)
                val btnAccept = layer.getView<TextView>(R.id.btnAccept)
                val content = layer.getView<TextView>(R.id.content)
                val adsLayout = layer.getView<View>(R.id.adsLayout)
                content.text = mContent
                // An empty image URL hides the whole ad area. Glide still loads the URL when the
                // view exists, but the image stays invisible.
                adsLayout.visibility =
                    if (TextUtils.isEmpty(sendOutFullReturnImage)) View.GONE else View.VISIBLE
                val adsImage = layer.getView<ImageView>(R.id.adsImage)
                // The view is checked for null before loading, so a layout without adsImage skips
                // the load instead of passing null to Glide.
                if (adsImage != null) {
                    Glide.with(activity).load(sendOutFullReturnImage).into(adsImage)
                }
                val layoutClose = layer.getView<View>(R.id.layoutClose)
                layoutClose.setOnClickListener {
                    layer.dismiss()
                }
                val adsButton = layer.getView<View>(R.id.adsButton)
                adsButton.setOnClickListener {
                    onClick(5)
                    layer.dismiss()
                }
                btnReject.setOnClickListener {
                    onClick(0)
                    layer.dismiss()
                }
                btnAccept.setOnClickListener {
                    onClick(1)
                    layer.dismiss()
                }
                btnAccept.setOnClickListener {
                    onClick(1)
                    layer.dismiss()
                }
            }.show()
    }


    /**
     * Collects a name, a phone number and free text. Because back and outside taps cannot cancel
     * it, the dialog closes only through the close area (no callback) or a valid submit.
     */
    fun showInputDialog(activity: Activity, onClick: (String, String, String) -> Unit) {
        // cancelableOnClickKeyBack(false) and cancelableOnTouchOutside(false) are set here only;
        // the other dialogs leave them at their defaults.
        AnyLayer.dialog(activity).contentView(R.layout.dialog_sliver).backgroundDimDefault()
            .gravity(Gravity.CENTER).cancelableOnClickKeyBack(false).cancelableOnTouchOutside(false)
            .bindData {
                val layer = it
                val tvContent = layer.getView<EditText>(R.id.tvContent)
                val edTel = layer.getView<EditText>(R.id.tvPhone)
                val edName = layer.getView<EditText>(R.id.tvName)
                val layoutClose = layer.getView<View>(R.id.layoutClose)
                layoutClose.setOnClickListener {
                    layer.dismiss()
                }
                val enter = layer.getView<View>(R.id.enter)
                //提交
                enter.setOnClickListener {
                    // Validation runs in order (name, phone present, phone format) and stops at
                    // the first failure with a toast, keeping the dialog open.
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
                    // A non-empty phone that fails RegexUtils.isMobileSimple gets the same toast
                    // as an empty one.
                    if (!RegexUtils.isMobileSimple(phone)) {
                        AppManager.getInstance().showToast("请填写您正确的手机号码")
                        return@setOnClickListener
                    }
                    // The free-text field is not validated and may be passed as an empty string.
                    onClick(
                        name, phone, tvContent.text.toString()
                    )
                    layer.dismiss()
                }
            }.show()
    }

    /**
     * Bottom-anchored list of the entries in R.array.selectTab. mConten is passed straight to the
     * adapter along with the row-tap callback.
     */
    fun showBottomListDialog(
        activity: Activity,
        mConten: String,
        onClick: (Int, String) -> Unit
    ) {
        // The animator provider makes the sheet slide in and out from the bottom, which matches
        // Gravity.BOTTOM.
        AnyLayer.dialog(activity).contentView(R.layout.dialog_bottom_list)
            .backgroundDimDefault()
            .gravity(Gravity.BOTTOM).contentAnimator(DialogAnimationProvider())
            .onDismissListener(DialogDismissCallback(onClick)).bindData {
                val layer = it
                val layoutClose = layer.getView<View>(R.id.layoutClose)
                layoutClose.setOnClickListener {
                    // The close area reports (-1, ""). Its dismiss then triggers
                    // DialogDismissCallback, which reports (-1, "") again.
                    onClick(-1, "")
                    layer.dismiss()
                }
                val rvlist = layer.getView<RecyclerView>(R.id.rvlist).apply {
                    layoutManager = LinearLayoutManager(activity)
                }
                // Copies the resource array into a mutable ArrayList, which is the form
                // ButtomListAdapter takes.
                val array = activity.resources.getStringArray(R.array.selectTab)
                val mDatas = arrayListOf<String>()
                for (item in array) {
                    mDatas.add(item)
                }
                // A row tap reports its position and label and then dismisses. The dismiss
                // listener follows with (-1, ""), so callers receive the selection before the -1.
                val adapter =
                    ButtomListAdapter(mConten, { position: Int, tab: String ->
                        onClick(position, tab)
                        layer.dismiss()
                    }, mDatas)
                rvlist.adapter = adapter
            }.show()
    }

    /**
     * Supplies enter and exit animators for the bottom sheet; createInAnimator is the enter one
     * and createOutAnimator the exit one.
     */
    class DialogAnimationProvider : Layer.AnimatorCreator {
        override fun createInAnimator(target: View): Animator {
            return AnimatorHelper.createBottomInAnim(target)
        }

        override fun createOutAnimator(target: View): Animator {
            return AnimatorHelper.createBottomOutAnim(target)
        }

    }

    /**
     * Dismiss listener for the bottom list: every completed dismissal, whatever caused it, is
     * reported as (-1, "").
     */
    class DialogDismissCallback(private val onClick: (Int, String) -> Unit) :
        Layer.OnDismissListener {
        /**
         * Sends (-1, "") and then calls dismiss() on the layer it was handed.
         */
        override fun onDismissed(layer: Layer) {
            onClick(-1, "")
            layer.dismiss()
        }

        /**
         * Left empty, so nothing is reported while the exit animation is still running. Reporting
         * happens only in onDismissed.
         */
        override fun onDismissing(layer: Layer) {

        }

    }
}
