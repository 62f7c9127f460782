/*
 * Lets the user replace their avatar with a gallery image cropped in a 1:1 crop frame, preview it,
 * and upload it. The current headerUrl is shown first, with ic_logo as placeholder and fallback. A
 * picked image is kept in selectedMedia and swaps the visible views. The upload button tvMenu and
 * the layoutAvatar preview appear, while the original image and the pick button hide. tvMenu sends
 * the image through postHeaderUrl, and either contract callback closes the screen.
 */
package com.telvito.qyyz.ui.setting

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.presenter.ChangeNamePresenter
import com.bumptech.glide.Glide
import com.telvito.qyyz.gdw.R.id
import com.telvito.qyyz.base.activity.BaseActivity
import com.telvito.qyyz.contract.ChangeNameContract
import com.telvito.qyyz.gdw.R
import com.telvito.qyyz.widget.GlideEngine
import com.telvito.qyyz.widget.plus.StatusBarPlus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import app.store.UserSession

class ChangeHeaderUrlActivity : BaseActivity<ChangeNamePresenter>(),
    ChangeNameContract.View {
    private var selectedMedia: LocalMedia? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_change_headerurl
    }

    override fun initInjector() {
        mActivityComponent.inject(this)
    }

    override fun initStatusBar() {
        // Sets the status bar to black before the content is shown.
        StatusBarPlus.setColor(this, resources.getColor(R.color.black), true)
        StatusBarPlus.setStatusBarMode(this, false)
    }

    override fun initEvents() {
        Glide.with(this).load(UserSession.getInstance().loginEntity.headerUrl)
            .placeholder(R.drawable.ic_logo)
            .error(R.drawable.ic_logo).into(findViewById<ImageView>(id.headerUrl))
        findViewById<TextView>(id.enter).setOnClickListener {
            // Allows exactly one image, with compression, rotation, scaling and cropping. Crop
            // starts at a 1:1 ratio, but freeStyleCropEnabled lets the user resize the crop box.
            // The result arrives under request code 1.
            PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .maxSelectNum(1)
                .isCompress(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(1, object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: List<LocalMedia>?) {
                        // Takes the first entry of the result, which with maxSelectNum 1 is the
                        // only one.
                        setSelectedMedia(result!![0])
                        findViewById<TextView>(id.tvMenu).visibility = View.VISIBLE
                        findViewById<CardView>(id.layoutAvatar).visibility = View.VISIBLE
                        findViewById<ImageView>(id.headerUrl).visibility = View.GONE
                        findViewById<TextView>(id.enter).visibility = View.GONE
                        // Both image views load cutPath, the cropped file's path, so the hidden
                        // headerUrl view also shows the new picture.
                        Glide.with(this@ChangeHeaderUrlActivity)
                            .load(
                                selectedMedia!!.cutPath
                            )
                            .placeholder(R.drawable.ic_logo)
                            .error(R.drawable.ic_logo).into(findViewById<ImageView>(id.ivAvatars))
                        Glide.with(this@ChangeHeaderUrlActivity)
                            .load(selectedMedia!!.cutPath)
                            .placeholder(R.drawable.ic_logo)
                            .error(R.drawable.ic_logo).into(findViewById<ImageView>(id.headerUrl))
                    }

                    // Cancelling keeps the earlier selection and the current view state.
                    override fun onCancel() {}
                })
        }
        findViewById<TextView>(id.tvBack).setOnClickListener { view: View? -> finish() }
        findViewById<TextView>(id.tvMenu).setOnClickListener {
            // Tapping upload before any image is picked does nothing.
            selectedMedia?.let { mPresenter.postHeaderUrl(it) }
        }
    }

    fun getSelectedMedia(): LocalMedia? {
        return selectedMedia
    }

    fun setSelectedMedia(selectedMedia: LocalMedia?) {
        this.selectedMedia = selectedMedia
    }

    /**
     * Both contract results close the screen.
     */
    override fun setName(path: String?) {
        finish()
    }

    override fun setHeaderUrl(path: String?) {
        finish()
    }
}
