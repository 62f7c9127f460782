/*
 * Runs a prize-opening screen in which a horizontal reel of goods auto-scrolls until the user
 * presses the open button, then stops on the item that was won. Intent extras choose demo or group
 * mode. The presenter fills the reel through loadBoxList and reports results through openBox or
 * openReBox. Each of these writes the won item into the slot `offset` past the first visible item
 * and stops the reel there. When the reel goes idle, the scroll listener uses isReady to choose
 * what happens next. isReady is false on the first spin and becomes true once prepareRound starts
 * a re-spin. After a result arrives, llBack is hidden, and that blocks the back key.
 */
package com.telvito.qyyz.ui.order

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.presenter.OpenBoxPresenter

import app.util.ImageLoader

import org.greenrobot.eventbus.EventBus

import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.base.activity.BaseActivity
import com.telvito.qyyz.contract.NewOpenBoxContract
import com.telvito.qyyz.entity.EvenBusMessage
import com.telvito.qyyz.entity.OrderBoxEntity
import com.telvito.qyyz.entity.event.CardEvent
import com.telvito.qyyz.entity.response.CaseEntity
import com.telvito.qyyz.entity.response.GiftEntity
import com.telvito.qyyz.gdw.R
import com.telvito.qyyz.ui.adapter.AutoPollRecyclerViewAdapter
import com.telvito.qyyz.ui.adapter.TopAdapter
import com.telvito.qyyz.widget.AutoPollRecyclerView
import com.telvito.qyyz.widget.AutoPollRecyclerViewLeft
import com.telvito.qyyz.widget.LooperLayoutManager
import com.telvito.qyyz.widget.SVGAImageViewS
import com.telvito.qyyz.widget.plus.StatusBarPlus

import java.math.BigDecimal
import java.util.Arrays

/**
 * Acts as the View side of NewOpenBoxContract. The injected presenter drives timers, sounds and
 * network calls and calls back into the overrides below.
 */
class NewOpenBoxActivity : BaseActivity<OpenBoxPresenter>(), NewOpenBoxContract.View{

    /**
     * This is the reel's manager. openBox and openReBox read the first visible position from it,
     * and prepareRound rewinds it to 0.
     */
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: AutoPollRecyclerViewAdapter? = null
    private var boxId = ""
    var orderId = ""
    /**
     * clickError sets this to true and prepareRound clears it. While it is true, a press on the
     * open button does not start the click animation again.
     */
    private var isBoxBusy = false //是否点击开始piu
    private var boxEntity: OrderBoxEntity? = null
    /**
     * Holds the adapter index that was overwritten with the last result: first visible position
     * plus offset.
     */
    private var position = 0
    /**
     * Starts at 0 for the first spin. prepareRound sets it to 1 (iv_cong) or 2 (iv_wan), and
     * clickError passes it to presenter.openBox.
     */
    private var openType = 0
    /**
     * When true, the idle branch of the scroll listener is chosen and the value is sent with
     * presenter.openBox.
     */
    private var isReady = false
    public var isDemo = false
    var isGroup = false
    // distance from the first visible item to the slot that receives the prize
    private var offset = 5
    override fun getLayoutId(): Int {
        return R.layout.activity_new_open_box
    }

    override fun initStatusBar() {
        StatusBarPlus.setTransparent(this)
        StatusBarPlus.setStatusBarMode(this, true)
    }

    override fun initInjector() {
        mActivityComponent.inject(this)
    }

    override fun initEvents() {
        // A missing extra becomes the text "null" rather than a null value, because a nullable
        // String is concatenated with "".
        boxId = intent.getStringExtra("BOXID") + ""
        orderId = intent.getStringExtra("ORDERID") + ""
        isDemo = intent.getBooleanExtra("DEMO", false)
        isGroup = intent.getBooleanExtra("IS_GROUP", false)
        // The reel and its adapter are built before getBoxList is requested, so loadBoxList always
        // finds an adapter to fill.
        adjustStatusBarHeight()
        initAutoPollRecycler()
        bindClickListeners()
        mPresenter!!.getBoxList(boxId, isDemo)
        // Demo mode swaps the button row for a close-only image. Non-group, non-demo mode also
        // fetches the card box id. Group mode skips both.
        if(isDemo){
            showOpenNewBox()
        }else if(!isGroup){
            mPresenter!!.getCardBoxId(boxId)
        }
        // In group mode the bubble is hidden and the cancel view gets a back-style background.
        if(isGroup){
            findViewById<ImageView>(R.id.qipao).visibility = View.GONE
            findViewById<TextView>(R.id.cancel).background = getDrawable(R.drawable.icon_back_details)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindClickListeners() {
        // Both back buttons return to group booking first when the IS_GROUP extra is set. The
        // extra is read again here rather than from the isGroup field.
        findViewById<LinearLayout>(R.id.llBack).setOnClickListener {
            if(intent.getBooleanExtra("IS_GROUP", false)){
                NavigationHelper.openGroupBooking(this, "", orderId)
            }
            finish()
        }
        findViewById<LinearLayout>(R.id.llBack1).setOnClickListener {
            if(intent.getBooleanExtra("IS_GROUP", false)){
                NavigationHelper.openGroupBooking(this, "", orderId)
            }
            finish()
        }
        // The empty listener makes this view clickable, so taps on it are handled here instead of
        // reaching views behind it.
        findViewById<TextView>(R.id.tvBg).setOnClickListener {
        }
        // The listener returns false, so the button's normal click handling still runs after this
        // logic. ACTION_UP disables the button whether or not isBoxBusy is set.
        findViewById<Button>(R.id.openBox).setOnTouchListener { view, motionEvent ->
            if (!isBoxBusy && motionEvent.action == MotionEvent.ACTION_DOWN) {
                if (adapter != null) {
                    // A reel of 8 or fewer items is treated as a failed load. For example, with 8
                    // items the screen shows a toast and closes instead of spinning.
                    if (adapter!!.data.size > 8) {
                        findViewById<Button>(R.id.openBox).isSelected = true
                        mPresenter!!.tickLongStop()
                        mPresenter!!.clickStar(findViewById<SVGAImageViewS>(R.id.svgOpenBox))
                    }else{
                        toast("当前页面无网络")
                        finish()
                    }
                } else {
                    toast("当前页面无网络")
                    finish()
                }
            }
            if(motionEvent.action == MotionEvent.ACTION_UP){
                if (adapter != null) {
                    if (adapter!!.data.size > 8) {
                        findViewById<Button>(R.id.openBox).isEnabled = false
                        findViewById<Button>(R.id.openBox).isSelected = false
                    }
                }
            }
            false
        }
        // Asks for the target box with boxId parsed as an Int. The answer arrives in
        // loadTargetBox.
        findViewById<TextView>(R.id.bgAgain).setOnClickListener {
            mPresenter!!.getTargetBox(boxId.toInt(), 1)
        }
        // Group mode goes back to group booking. Otherwise the stock screen opens with tab 0.
        findViewById<TextView>(R.id.cancel).setOnClickListener {
            if(isGroup) {
                NavigationHelper.openGroupBooking(this, "", orderId)
                finish()
            }else{
                NavigationHelper.openStock(this, 0)
                finish()
            }
        }
        // These types match showReBtn: 2 is the wan button and 1 is the cong button.
        findViewById<ImageView>(R.id.iv_wan).setOnClickListener {
            prepareRound(2)
        }
        findViewById<ImageView>(R.id.iv_cong).setOnClickListener {
            prepareRound(1)
        }
    }

    fun initAutoPollRecycler() {
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<AutoPollRecyclerView>(R.id.autoPollRecyclerView).setLayoutManager(layoutManager)
        adapter = AutoPollRecyclerViewAdapter()
        findViewById<AutoPollRecyclerView>(R.id.autoPollRecyclerView).setAdapter(adapter)
        findViewById<AutoPollRecyclerView>(R.id.autoPollRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Runs on every stop of the reel. After a re-spin (isReady is true) it posts a
                // sticky CardEvent and calls show2to1. After the first spin it shows the result
                // layout, starts both marquee lists and calls towSecond.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isReady()) {
                        EventBus.getDefault().postSticky(CardEvent())
                        mPresenter!!.show2to1(this@NewOpenBoxActivity)
                    } else {
                        mPresenter!!.winningStar()
                        findViewById<FrameLayout>(R.id.stopLayout).visibility = View.VISIBLE
                        startTopLists()
                        mPresenter!!.towSecond()
                    }
                }

            }
        })
    }
    /**
     * Starts two looping lists, each backed by a two-item placeholder adapter. They are started
     * with 30 and -30, so they move in opposite directions.
     */
    fun startTopLists(){
        val topRecycler = findViewById<AutoPollRecyclerViewLeft>(R.id.topRecycler)
        topRecycler.setLayoutManager(LooperLayoutManager())
        topRecycler.adapter = TopAdapter(Arrays.asList("",""))
        topRecycler.start(30)

        val bottomList = findViewById<AutoPollRecyclerViewLeft>(R.id.bottomList)
        bottomList.setLayoutManager(LooperLayoutManager())
        bottomList.adapter = TopAdapter(Arrays.asList("",""))
        bottomList.start(-30)
    }

    /**
     * Resets the screen for another spin using card type `type`. The steps hide the result layout,
     * rewind and restart the reel, restart the presenter sounds and timer, and re-enable the
     * button. isReady is set last, so the next idle stop takes the CardEvent branch.
     */
    fun prepareRound(type: Int) {
        openType = type
        findViewById<FrameLayout>(R.id.stopLayout).visibility = View.GONE
        layoutManager!!.scrollToPosition(0)
        mPresenter!!.winningStop()
        mPresenter!!.tickLongStar()
        findViewById<AutoPollRecyclerView>(R.id.autoPollRecyclerView).start()
        isBoxBusy = false
        findViewById<Button>(R.id.openBox).isEnabled = true
        findViewById<Button>(R.id.openBox).isSelected = false
        findViewById<LinearLayout>(R.id.rePumping).visibility = View.GONE
        findViewById<FrameLayout>(R.id.flrepeat).visibility = View.GONE
        mPresenter!!.starTime()
        isReady = true

        // Both marquee lists started by startTopLists are stopped with -1.
        findViewById<AutoPollRecyclerViewLeft>(R.id.topRecycler).stop(-1)
        findViewById<AutoPollRecyclerViewLeft>(R.id.bottomList).stop(-1)
    }

    /**
     * Fills the reel, starts it scrolling and starts the presenter timer. This is the first point
     * at which the open button's size check can pass.
     */
    override fun loadBoxList(goodsVos: MutableList<GiftEntity.GoodsVosBean>?) {
        mPresenter!!.tickLongStar()
        adapter!!.setNewData(goodsVos)
        findViewById<AutoPollRecyclerView>(R.id.autoPollRecyclerView).start()
        mPresenter!!.starTime()
    }

    /**
     * Any error reported by the presenter shows its message and closes the screen.
     */
    override fun onError(msg: String?) {
        toast(msg)
        finish()
    }

    /**
     * Type "1" that is on sale opens the note screen with the case id and goodsId. Type "1" that
     * is off sale only shows a toast and stays open. Any other type opens stock tab 1. A null
     * caseEntity throws at the `!!`.
     */
    override fun loadTargetBox(caseEntity: CaseEntity?, goodsId: Int) {
        if (caseEntity!!.type.equals("1")) {
            if (caseEntity.isOnSale == 1) {
                NavigationHelper.openNewNote(mActivity, caseEntity.id.toString() + "", goodsId.toString(), false, "")
                finish()
            } else {
                toast(getString(R.string.text_box_offline))
            }
        } else {
            NavigationHelper.openStock(this, 1)
            finish()
        }
    }

    fun isReady(): Boolean {
        return isReady
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun openBox(boxEntity: OrderBoxEntity?, repeatType: Int, cardEntity: OrderBoxEntity) {
        if(repeatType > 0){
            findViewById<FrameLayout>(R.id.flrepeat).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.repeat).setImageDrawable(getDrawable(if (repeatType == 1) R.drawable.img_reselect else R.drawable.img_result_universal))
            findViewById<LinearLayout>(R.id.reCard).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.cardImage).setImageDrawable(getDrawable(if (repeatType == 1) R.drawable.icon_cong else R.drawable.img_result_universal))
            findViewById<LinearLayout>(R.id.reCard).setOnClickListener{}
            findViewById<TextView>(R.id.cardName).text = cardEntity.cardName
            Glide.with(this).load(cardEntity.cardBoxIcon).into(findViewById<ImageView>(R.id.boxImage))
            Glide.with(this).load(cardEntity.cardBoxIcon).into(findViewById<ImageView>(R.id.cardIcon))
        }else{
            findViewById<LinearLayout>(R.id.reCard).visibility = View.GONE
            findViewById<FrameLayout>(R.id.flrepeat).visibility = View.GONE
        }
        // The null check comes after the repeat panel, so the panel can already be visible when
        // the screen closes.
        if (boxEntity == null) {
            toast("数据错误")
            finish()
            return
        }
        // Hiding llBack disables the back key through onBackPressed and onKeyDown.
        findViewById<LinearLayout>(R.id.llBack).visibility = View.GONE
        this.boxEntity = boxEntity
        findViewById<Button>(R.id.openBox).isEnabled = false
        findViewById<Button>(R.id.openBox).isSelected = false
        val firstPosition = layoutManager!!.findFirstVisibleItemPosition()
        position = firstPosition + offset
        //开箱获取到数据
        val bean = GiftEntity.GoodsVosBean()
        bean.name = boxEntity.goodsName
        bean.icon = boxEntity.icon
        bean.priceCash = boxEntity.priceCash
        bean.prizeRank = boxEntity.prizeRank
        // The won item replaces whatever sat in that slot, so the reel comes to rest on it.
        adapter!!.data[position] = bean
        adapter!!.notifyItemChanged(position)
        val screenWith = window.decorView.display.width
        // The reel stops at `position` with a quarter of the display width passed along. On a
        // 1080-pixel display that value is 270.
        findViewById<AutoPollRecyclerView>(R.id.autoPollRecyclerView).stop(position, layoutManager, screenWith / 4)
        ImageLoader.loadActivityImage(this, findViewById<ImageView>(R.id.shopImage1), boxEntity.icon)
        ImageLoader.loadActivityImage(this, findViewById<ImageView>(R.id.rankIcon), boxEntity.rankIcon)
        findViewById<TextView>(R.id.shopName).text = boxEntity.goodsName
        // With a priceCash of 100.00 this shows "100", and 12.50 shows "12.5". toPlainString keeps
        // "100" from appearing as 1E+2.
        findViewById<TextView>(R.id.shopMoney).text = getString(R.string.text_rmb, BigDecimal(boxEntity.priceCash).stripTrailingZeros().toPlainString())
        mPresenter!!.tickLowStar()
        mPresenter!!.stopTime()
    }

    /**
     * Works like openBox, but cardEntity may be null and is only dereferenced when repeatType > 0.
     * It then shows the result layout straight away instead of waiting for the reel to go idle.
     */
    override fun openReBox(boxEntity: OrderBoxEntity?, repeatType: Int, cardEntity: OrderBoxEntity?){
        if(repeatType > 0){
            findViewById<FrameLayout>(R.id.flrepeat).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.repeat).setImageDrawable(getDrawable(if (repeatType == 1) R.drawable.img_reselect else R.drawable.img_result_universal))
            findViewById<LinearLayout>(R.id.reCard).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.cardImage).setImageDrawable(getDrawable(if (repeatType == 1) R.drawable.icon_cong else R.drawable.img_result_universal))
            findViewById<LinearLayout>(R.id.reCard).setOnClickListener{}
            findViewById<TextView>(R.id.cardName).setText(cardEntity!!.cardName)
            Glide.with(this).load(cardEntity.cardBoxIcon).into(findViewById<ImageView>(R.id.boxImage))
            Glide.with(this).load(cardEntity.cardBoxIcon).into(findViewById<ImageView>(R.id.cardIcon))
        }else{
            findViewById<LinearLayout>(R.id.reCard).visibility = View.GONE
            findViewById<FrameLayout>(R.id.flrepeat).visibility = View.GONE
        }
        if (boxEntity == null) {
            toast("数据错误")
            finish()
            return
        }
        findViewById<LinearLayout>(R.id.llBack).visibility = View.GONE
        this.boxEntity = boxEntity
        findViewById<Button>(R.id.openBox).isEnabled = false
        findViewById<Button>(R.id.openBox).isSelected = false
        val firstPosition = layoutManager!!.findFirstVisibleItemPosition()
        position = firstPosition + offset
        //开箱获取到数据
        val bean = GiftEntity.GoodsVosBean()
        bean.name = boxEntity.goodsName
        bean.icon = boxEntity.icon
        bean.priceCash = boxEntity.priceCash
        bean.prizeRank = boxEntity.prizeRank
        adapter!!.data[position] = bean
        adapter!!.notifyItemChanged(position)
        val screenWith = window.decorView.display.width
        findViewById<AutoPollRecyclerView>(R.id.autoPollRecyclerView).stop(position, layoutManager, screenWith / 4)
        ImageLoader.loadActivityImage(this, findViewById<ImageView>(R.id.shopImage1), boxEntity.icon)
        ImageLoader.loadActivityImage(this, findViewById<ImageView>(R.id.rankIcon), boxEntity.rankIcon)
        findViewById<TextView>(R.id.shopName).text = boxEntity.goodsName
        findViewById<TextView>(R.id.shopMoney).text = getString(R.string.text_rmb, BigDecimal(boxEntity.priceCash).stripTrailingZeros().toPlainString())
        mPresenter!!.tickLowStar()
        mPresenter!!.stopTime()

        // These are the same steps the scroll listener runs when the reel goes idle with isReady
        // false.
        mPresenter!!.winningStar()
        findViewById<FrameLayout>(R.id.stopLayout).visibility = View.VISIBLE
        startTopLists()
        mPresenter!!.towSecond()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun showReBtn(type: Int){
        findViewById<LinearLayout>(R.id.rePumping).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_cong).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_wan).visibility = View.GONE
        findViewById<TextView>(R.id.line).visibility = View.GONE
        when(type){
            1 -> {
                findViewById<ImageView>(R.id.iv_cong).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_cong).setImageDrawable(getDrawable(R.drawable.icon_use_l_cong))
            }
            2 -> {
                findViewById<ImageView>(R.id.iv_wan).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_wan).setImageDrawable(getDrawable(R.drawable.icon_use_l_wan))
            }
            3 -> {
                findViewById<ImageView>(R.id.iv_wan).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_cong).setImageDrawable(getDrawable(R.drawable.icon_use_cong))
                findViewById<ImageView>(R.id.iv_wan).setImageDrawable(getDrawable(R.drawable.icon_use_wan))
                findViewById<ImageView>(R.id.iv_cong).visibility = View.VISIBLE
                findViewById<TextView>(R.id.line).visibility = View.VISIBLE
            }
            else -> {
                findViewById<LinearLayout>(R.id.rePumping).visibility = View.GONE
            }
        }
    }

    /**
     * Sets the bar height to the status bar height. The same LayoutParams object is then assigned
     * to both bars.
     */
    fun adjustStatusBarHeight(){
        val layoutParams = findViewById<TextView>(R.id.bar).layoutParams
        layoutParams.height = BarUtils.getStatusBarHeight()
        findViewById<TextView>(R.id.bar).layoutParams = layoutParams
        findViewById<TextView>(R.id.bar1).layoutParams = layoutParams
    }
    /**
     * Repeats the press path of the open button. It needs only a non-empty adapter rather than
     * more than 8 items, and it leaves isBoxBusy unchanged.
     */
    override fun stopTime(){
        if (adapter != null) {
            if (adapter!!.data.size > 0) {
                mPresenter!!.tickLongStop()
                mPresenter!!.clickStar(findViewById<SVGAImageViewS>(R.id.svgOpenBox))
                findViewById<Button>(R.id.openBox).isEnabled = false
                findViewById<Button>(R.id.openBox).isSelected = false
            }
        }
    }
    /**
     * Used in demo mode: the open controls are replaced by an image whose only action is to close
     * the screen.
     */
    fun showOpenNewBox(){
        findViewById<ImageView>(R.id.openNewBox).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.showbtn).visibility = View.GONE
        findViewById<ImageView>(R.id.openNewBox).setOnClickListener {
            finish()
        }
    }
    /**
     * Returns early while the activity is finishing, so Glide is not started on it.
     */
    override fun setImage(resId: Int){
        if(isFinishing){
            return
        }
        Glide.with(this).load(resId).into(findViewById<ImageView>(R.id.countdown))
    }

    /**
     * The back key does nothing once a result has hidden llBack.
     */
    override fun onBackPressed() {
        if(findViewById<LinearLayout>(R.id.llBack).visibility != View.GONE){
            super.onBackPressed()
        }
    }

    /**
     * Hides the repeat-card panel that openBox or openReBox showed.
     */
    override fun towSecond() {
        findViewById<LinearLayout>(R.id.reCard).visibility = View.GONE
    }

    /**
     * Opens the sale success screen and posts message 3. finish then posts message 3 again unless
     * the screen is in demo mode.
     */
    override fun onSellGoodsData(sellGoodsId: String?) {
        NavigationHelper.openSuccessSellGoods(this, sellGoodsId + "")
        EventBus.getDefault().post(EvenBusMessage(3))
        finish()
    }

    /**
     * Marks the screen busy, then asks the presenter to open the box with the current isReady and
     * openType, and stops its timer. Nothing is requested while the reel is empty.
     */
    override fun clickError() {
        isBoxBusy = true
        if (adapter != null && adapter!!.data.size > 0) {
            mPresenter!!.openBox(boxId, orderId, isReady, openType)
            mPresenter!!.stopTime()
        }
    }

    /**
     * Every exit that goes through finish, except in demo mode, posts EvenBusMessage(3).
     */
    override fun finish() {
        if (!isDemo) {
            EventBus.getDefault().post(EvenBusMessage(3))
        }
        super.finish()
    }
    /**
     * The presenter is torn down first, then the activity, then the reel's own cleanup.
     */
    override fun onDestroy() {
        mPresenter!!.onDestroy()
        super.onDestroy()
        findViewById<AutoPollRecyclerView>(R.id.autoPollRecyclerView).onDestroy()
    }

    /**
     * Only the first back press (repeat count 0) counts, and only while llBack is visible. In
     * group mode it opens group booking before the default handling runs, which then goes through
     * onBackPressed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK
            && event.repeatCount == 0
            && findViewById<LinearLayout>(R.id.llBack).visibility != View.GONE) {
            if(isGroup) {
                NavigationHelper.openGroupBooking(this, "", orderId)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object

}
