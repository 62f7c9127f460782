/*
 * Runs the screen that opens an order's blind boxes: it requests the result, waits for a
 * countdown, plays an animation for each item and then shows the result list. onClick asks the
 * presenter to open the boxes. openBox keeps the returned items and does nothing more until timeUp
 * is set, which happens in the open view's listener or in stopTime; either one then replays the
 * kept items. With more than one item, playBoxSequence chains one animation per item and ends in a
 * cheer step. Status 2 from the result list switches on repeat mode, so the next open goes through
 * repeatOpenBox with the saved card ids. Back presses are ignored until canFinish is set.
 */
package com.telvito.qyyz.ui.order

import android.graphics.Typeface
import android.os.Handler
import android.view.Gravity
import android.view.View
import app.presenter.OpenMoreBoxPresenter
import app.util.CommonUtils
import com.blankj.utilcode.util.BarUtils
import com.telvito.qyyz.gdw.R
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.base.activity.BaseActivity
import com.telvito.qyyz.contract.OpenMoreBoxContract
import com.telvito.qyyz.entity.OrderBoxEntity
import com.telvito.qyyz.entity.response.CaseEntity
import com.telvito.qyyz.widget.openBoxView.OpenBoxAddView
import com.telvito.qyyz.widget.openBoxView.OpenBoxListener
import com.telvito.qyyz.widget.plus.StatusBarPlus
import kotlinx.android.synthetic.main.activity_open_more_box.*
import per.goweii.anylayer.AnyLayer

class OpenMoreBoxActivity : BaseActivity<OpenMoreBoxPresenter>(), OpenMoreBoxContract.View {
    override fun getLayoutId()= R.layout.activity_open_more_box

    override fun initStatusBar() {
        StatusBarPlus.setTransparent(this)
        StatusBarPlus.setStatusBarMode(this, true)
    }

    override fun initInjector() {
        mActivityComponent.inject(this)
    }

    override fun initEvents() {
        //上个页面传来的盲盒数据
        mPresenter.getTitle(intent.getStringExtra("ORDER_CONT")!!.toInt())
        openViews.setIsEnabled(false)
        openViews.setClick(true)
        mPresenter.starTime()
        // Firing this listener ends the wait. In repeat mode it asks again for more boxes.
        // Otherwise it shows results that already arrived during the countdown, or sends the
        // request if none came.
        openViews.setListener {
            timeUp = true
            if (isRepeatMode) {
                mPresenter.stopTime()
                onClick()
            }else {
                mPresenter.stopTime()
                if (hasBoxData && boxData != null) {
                    boxData?.let { it ->
                        openBox(it, false)
                    }
                }else {

                    onClick()
                }
            }
        }
    }

    override fun attachView() {
        super.attachView()
        // Read before onClick so that the first request already carries the flag.
        isNew =  intent.getBooleanExtra("IS_NEW", false)
        onClick()
    }
    /**
     * Set only by setTitle and passed on to the single-item button and the list view, so it stays
     * null if no title has been set yet.
     */
    private var typeface: Typeface?=null
    private var canFinish = false
    override fun setTitle(title: String) {
        typeface = Typeface.createFromAsset(assets, "font/title.TTF")
        openViews.setTitle(title, typeface)
    }


    override fun setImage(img: Int) {
        // Skips the image update once the activity is closing.
        if (this.isFinishing) {
            return
        }
        openViews.setImage(img)
    }

    override fun onError(error: String?) {
        // Re-enables the open view so the user can try again. The dialog either goes to the stock
        // screen (tab 1) and closes this one, or just closes itself.
        openViews.setIsEnabled(true)
        val activity = this
        AnyLayer.dialog(activity)
                .contentView(R.layout.dialog_openbox_error)
                .backgroundDimDefault()
                .cancelableOnTouchOutside(false)
                .gravity(Gravity.CENTER)
                .bindData{ group ->
                    val myStock: View? = group.getView(R.id.myStock)
                    myStock!!.setOnClickListener{
                        NavigationHelper.openStock(activity, 1)
                        activity.finish()
                    }
                    val agin: View? = group.getView(R.id.agin)
                    agin!!.setOnClickListener {
                        run {
                            group.dismiss()
                        }
                    }
                }
                .show();
    }
    //打开盲盒列表
    private var boxAddView: OpenBoxAddView? = null
    private var isNew = false
    private var timeUp = false

    private var isRepeatMode = false
    private var hasBoxData = false
    private var boxData: List<OrderBoxEntity>? = null
    private var reVisible = false
    /**
     * Results are stored first. If the countdown is still running, the method returns here and the
     * stored list is replayed later with isRepeat set to false.
     */
    override fun openBox(json: List<OrderBoxEntity>, isRepeat: Boolean) {
        boxData = json
        hasBoxData = true
        if (!timeUp) {
            return;
        }
        if (isRepeat) {
            // For a one-item list only the single view is shown. For longer lists the sequence
            // starts at index 1, because item 0 is already on the single view.
            mSVGAKninghtood.star{
                    singleView.visibility = View.VISIBLE
                    if (json.size!=1){
                        playBoxSequence(json, 1)
                    }
            }
            // In repeat mode the old list views are cleared and rebuilt 500 ms later, and the
            // single view is filled with item 0.
            handler.postDelayed({
                addView.removeAllViews()
                addView.visibility=(View.GONE)
                openViews.setIsEnabled(false)
                json?.let { js ->
                    js[0].let { it ->
                        singleView.setData(it.icon, it.rankIcon, it.goodsName, it.priceCash)
                    }
                }
                addView.addView(createBoxAddView(json))
                if (json.size == 1) {
                    singleView.setButton(typeface)
                    canFinish = true
                }
            }, 500)

        }else {
            // canFinish stays false while a multi-item sequence plays, and becomes true once its
            // cheer step starts. A single item allows leaving at once.
            canFinish = false
            mSVGAKninghtood.star{
                singleView.visibility = View.VISIBLE
                if (json.size!=1){
                    playBoxSequence(json, 1)
                }
            }
            if (json.size == 1) {
                singleView.setButton(typeface)
                canFinish = true
            }else {
                addView.addView(createBoxAddView(json))
            }
            openViews.setIsEnabled(false)
            json?.let { js ->
                js[0].let { it ->
                    singleView.setData(it.icon, it.rankIcon, it.goodsName, it.priceCash)
                }
            }
        }
    }
    override  fun onBackPressed() {
        // Back presses do nothing until the results can be left.
        if (canFinish) {
            finish()
        }

    }
    fun onClick() {
        // A call within 1000 ms of the previous one is dropped without a request.
        if (CommonUtils.isRecentlyCalled(1000)) {
            return
        }
        if (isRepeatMode) {
            reVisible = false
            openViews.setIsEnabled(false)
            // Uses the card ids saved from the list view's status 2 callback. reVisible is cleared
            // so that showReBtn has to set it again for the next list.
            mPresenter.repeatOpenBox(cardIds,cancelCardId,isNew)
        }else {
            // A missing ORDER_ID becomes "0".
            mPresenter.openBox(intent.getIntExtra("ORDER_ID", 0).toString(), intent.getStringExtra("ORDER_BOXID"), isNew)
            mPresenter.getCardBoxId(intent.getStringExtra("ORDER_BOXID"))
        }

    }
    private var handler = Handler()
    /**
     * Example with 3 items whose last type is not "4": index 1 goes on to index 2, which ends with
     * runCheerNoRe. If the last type is "4", index 1 goes straight to runCheerWithRe, so the last
     * item gets no animation of its own. Each step waits 750 ms after its animation ends, and
     * shows item index 950 ms after the step starts.
     */
    private fun playBoxSequence(json: List<OrderBoxEntity>, index: Int) {

        // 播放当前动画
        mSVGAKninghtood.star("guochang.svga") {
            // 动画结束后，检查是否需要播放下一条数据的动画
            if (json.size == index + 2 && json[json.size - 1].type.equals("4")) {
                handler.postDelayed({
                    runCheerWithRe()
                }, 750)
            }else if (json.size == index + 1) {
                handler.postDelayed({
                    runCheerNoRe()
                }, 750)
            }  else {
                handler.postDelayed({
                    openNextBox(json, index)
                }, 750)
            }
        }
        // Called once for every item step.
        mPresenter.openGoods()
        handler.postDelayed({
            json[index]?.let { js ->
                singleView.setData(js.icon, js.rankIcon, js.goodsName, js.priceCash)
            }
        }, 950)

    }


    private fun runCheerWithRe(){
        // The boxAddView!! calls depend on createBoxAddView having run first, which both openBox
        // branches do for multi-item lists.
        canFinish = true
        mSVGAKninghtood.star ("guochang.svga"){
            boxAddView!!.showRe(true)
        }
        mPresenter.openCheer()
        handler.postDelayed({
            showAddViewRe()
        }, 950)

    }

    /**
     * Unlike showAddViewNoRe, this also hides the single-item view.
     */
    private fun showAddViewRe(){
        addView.visibility=(View.VISIBLE)
        singleView.visibility = View.GONE
        boxAddView!!.showRe(false)
    }

    private fun runCheerNoRe(){
        canFinish = true
        mSVGAKninghtood.star ("guochang.svga"){
            boxAddView!!.showRe(true)
        }
        mPresenter.openCheer()
        handler.postDelayed({
            showAddViewNoRe()
        }, 950)
    }

    private fun showAddViewNoRe(){
        addView.visibility=(View.VISIBLE)
        boxAddView!!.showRe(false)
    }

    private fun openNextBox(json: List<OrderBoxEntity>, index: Int) {
        // 累加逻辑（数据+1）并调用本函数播放下一条
        playBoxSequence(json, index + 1)
    }


    /**
     * The cast requires the caller's list to be an ArrayList at runtime. reVisible is read at the
     * moment the view is built.
     */
    private fun createBoxAddView(json: List<OrderBoxEntity>): OpenBoxAddView {
        boxAddView = OpenBoxAddView( this
            ,json as ArrayList<OrderBoxEntity>, typeface
            ,reVisible, intent.getStringExtra("ORDER_CONT")!!.toInt(),  object : OpenBoxListener {
            override fun onView(
                tips: View,
                statusLayer: View,
                status: Int,
                cardIds: ArrayList<Int>,
                cancelCardId: String
            ) {
                // Status 3 asks for the target box. Status 0 makes the tips view close the screen
                // and sizes the status layer to the status bar height. Status 1 stops the
                // presenter's cheer and goods calls, then opens stock tab 0 and closes.
                when (status) {
                        3 -> mPresenter.getTargetBox()
                        0 -> {
                            tips.setOnClickListener { finish() }
                            val layoutParams = statusLayer.getLayoutParams()
                            layoutParams.height = BarUtils.getStatusBarHeight()
                            statusLayer.setLayoutParams(layoutParams)
                        }
                        1 -> {
                            mPresenter.stopCheer()
                            mPresenter.stopGoods()
                            NavigationHelper.openStock(this@OpenMoreBoxActivity, 0);
                            finish()
                        }
                        2 -> {
                            // Switches to repeat mode: both result views are hidden, the countdown
                            // restarts and the chosen ids are kept for onClick.
                            isRepeatMode = true
                            canFinish = false
                            singleView.visibility = (View.GONE)
                            addView.visibility = (View.GONE)
                            openViews.setIsEnabled(true)
                            openViews.setBackGone()
                            mPresenter.starTime()
                            openViews.visibility = (View.VISIBLE)
                            this@OpenMoreBoxActivity.cardIds = cardIds
                            this@OpenMoreBoxActivity.cancelCardId = cancelCardId
                        }
                    }
            }
        })

        return boxAddView!!
    }

    private var cardIds = ArrayList<Int>()
    private var cancelCardId = ""

    override fun showReBtn() {
        // Only takes effect on the next createBoxAddView call.
        reVisible = true
    }

    override fun stopTime() {
        // Same branching as the open view's listener, except that it does not stop the timer
        // itself.
        timeUp = true
        if (isRepeatMode) {
            onClick()
            return
        }
        if (hasBoxData && boxData != null) {
            boxData?.let { it ->
                openBox(it, false)
            }
        }else {
            onClick()
        }
    }
    override fun loadTargetBox(entity: CaseEntity?) {



        dismiss()
        // The !! throws on a null entity. Type "1" opens the box page only when isOnSale is 1, and
        // closes this screen. Any other type opens stock tab 1 and leaves this screen open.
        if (entity!!.type.equals("1")) {
            if (entity.isOnSale==1) {
                NavigationHelper.openNewNote(mActivity, entity.id.toString(),intent.getStringExtra("ORDER_CONT"), true,"");
                finish()
            }else {
                toast(getString(R.string.text_box_offline))
            }
        } else {
            NavigationHelper.openStock(this, 1);
        }
    }


    override fun onDestroy() {
        // The presenter is torn down before the base class's own teardown.
        mPresenter.onDestroy()
        super.onDestroy()
    }

    companion object

}
