/*
 * Shows the result of opening a box. initEvents first fills the name and two images from intent
 * extras. A presenter callback then either replaces them with OrderBoxEntity data through openBox
 * or turns the screen into a failure state through onError. The layout stays hidden until the
 * lambda given to mSVGAKninghtood.star runs, which also sets animationFinished to gate
 * onBackPressed.
 */
package com.telvito.qyyz.ui.order

import android.view.View
import app.presenter.OpenBoxPresenter2
import app.util.ImageLoader
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.telvito.qyyz.gdw.R
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.base.activity.BaseActivity
import com.telvito.qyyz.contract.OpenBoxContract
import com.telvito.qyyz.entity.EvenBusMessage
import com.telvito.qyyz.entity.OrderBoxEntity
import com.telvito.qyyz.widget.plus.StatusBarPlus
import kotlinx.android.synthetic.main.activity_open_box.*
import me.jessyan.autosize.utils.AutoSizeUtils

class OpenBoxActivity : BaseActivity<OpenBoxPresenter2>(), OpenBoxContract.View {
    // Back navigation is blocked until the opening animation has finished
    var animationFinished: Boolean = false
    companion object {
        /**
         * Intent extra keys read in initEvents; whoever starts this screen must put its values
         * under these same keys.
         */
        var goodsNameKey = "GOODS_NAME"
        var rankIconKey  = "RANK_ICON"
        var iconKey = "ICON"
    }
    override fun initEvents() {
        ImageLoader.loadThumbnailActivity(
                this,
                rankIcon,
                intent.getStringExtra(rankIconKey),
                R.drawable.zhanweifu_5,
                SizeUtils.dp2px(75f),
                SizeUtils.dp2px(49f))
        ImageLoader.loadThumbnailActivity(
                this,
                icon,
                intent.getStringExtra(iconKey),
                R.drawable.zhanweifu_5,
                SizeUtils.dp2px(205f),
                SizeUtils.dp2px(169f))
        name.text = intent.getStringExtra(goodsNameKey)
        // Sizes the bar view to the status bar height, so the content below starts beneath the
        // status bar that initStatusBar makes transparent.
        val params = bar.layoutParams
        params.height = BarUtils.getStatusBarHeight()
        bar.layoutParams = params
        // The lambda runs only when star calls back; until then layout stays hidden and back
        // presses are ignored.
        mSVGAKninghtood.star {
            animationFinished = true
            mSVGAKninghtood.visibility = View.GONE
            layout.visibility = View.VISIBLE
        }

        EventBus.getDefault().post(EvenBusMessage(3))
    }
    override fun initInjector() {
        mActivityComponent.inject(this)
    }
    override fun initStatusBar() {
        StatusBarPlus.setTransparent(this)
        StatusBarPlus.setStatusBarMode(this, true)
    }
    override fun onBackPressed() {
        // While animationFinished is false the press does nothing, so the activity stays open.
        if (animationFinished) {
            EventBus.getDefault().post(EvenBusMessage(3))
            super.onBackPressed()
        }
    }
    override fun onError(s: String?) {
        name.text = "开启失败"
        open.visibility = View.GONE
        agen.text = "返回"
        // Replaces any earlier click listener on agen with finish, so after an error the stock
        // navigation in onViewClicked no longer runs for it.
        agen.setOnClickListener { finish() }
    }

    fun onViewClicked(v: View) {
        // open posts message 1 and opens stock with index 0, agen posts 2 with index 1; both post
        // 3 first and then finish.
        if(v==open){
            EventBus.getDefault().post(EvenBusMessage(3))
            EventBus.getDefault().post(EvenBusMessage(1))
            NavigationHelper.openStock(this,0)
            finish()
        }else if(v==agen){
            EventBus.getDefault().post(EvenBusMessage(3))
            EventBus.getDefault().post(EvenBusMessage(2))
            NavigationHelper.openStock(this,1)
            finish()
        }
    }
    override fun openBox(entity: OrderBoxEntity?) {
        EventBus.getDefault().post(EvenBusMessage(3))
        // entity!! throws if the presenter passes null. This load passes no placeholder and sizes
        // with AutoSizeUtils on this context, unlike initEvents.
        ImageLoader.loadSizedImage(
                this,
                rankIcon,
                entity!!.rankIcon,
                AutoSizeUtils.dp2px(this, 75f),
                AutoSizeUtils.dp2px(this, 49f))
        ImageLoader.loadThumbnailActivity(
                this,
                icon,
                entity.icon,
                R.drawable.zhanweifu_5,
                SizeUtils.dp2px(205f),
                SizeUtils.dp2px(169f))
        name.text = entity.goodsName
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_open_box
    }
}
