/*
 * Confirms and pays for a box order. It reads a NotePostEntity from the launching intent and has
 * the presenter load an order summary into a list, where the user picks a coupon and a pay method
 * before createOrder runs. The presenter answers through the NewNoteContract.View callbacks, which
 * start an Alipay SDK payment, a WebView pay page or a WeChat mini program. Payment outcomes come
 * back through onResume, loadQueryResult and loadBoxDetail, then getFirstLevel and setFirstLevel,
 * which end in startOpenBox. Flags such as orderPending, canGoBack, waitingWeixinReturn and
 * awaitingPayResult carry state between these callbacks, and finish is overridden so that leaving
 * with a pending order shows the goods dialog first.
 */
package com.telvito.qyyz.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.telvito.qyyz.app.App
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.base.activity.BaseActivity
import com.telvito.qyyz.contract.NewNoteContract
import com.telvito.qyyz.entity.BoxDetailsEntity
import com.telvito.qyyz.entity.BusinessEntity
import com.telvito.qyyz.entity.CouponEntity
import com.telvito.qyyz.entity.EvenBusMessage
import com.telvito.qyyz.entity.FreeExtractEntity
import com.telvito.qyyz.entity.NoteEntity
import com.telvito.qyyz.entity.NotePostEntity
import com.telvito.qyyz.entity.OpenBoxShowGoods
import com.telvito.qyyz.entity.VerificationEntity
import com.telvito.qyyz.gdw.R
import com.telvito.qyyz.ui.adapter.NoteListAdapter
import com.telvito.qyyz.ui.login.CashierActivity
import com.telvito.qyyz.ui.setting.SelectorCouponActivity
import com.telvito.qyyz.utils.DialogUtils
import com.reyun.tracking.sdk.Tracking
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.LogUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api2.BaseObserver
import per.goweii.anylayer.AnyLayer
import app.presenter.NewNotePresenter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.store.UserSession
import app.util.AppManager
import app.util.ImageLoader
import java.math.BigDecimal

class NewNoteActivity : BaseActivity<NewNotePresenter>(), NewNoteContract.View {

    /**
     * The order request read from the intent; setData, the adapter callback and coupon selection
     * update payMethod and couponId here before createOrder sends it.
     */
    private lateinit var postData: NotePostEntity
    /**
     * Set in initEvents and cleared by onErrors, onPayAborted, startOpenBox and the goods dialog's
     * cancel button; while it is true, finish shows the goods dialog instead of closing.
     */
    private var orderPending = false
    private var openGoodsOnFinish = true
    /**
     * Taken from the selected coupon and passed on to getFirstLevel and startOpenBox.
     */
    private var dayDayOpenBox = false
    /**
     * The rows last given to the adapter; onActivityResult walks them to find the coupon row, so
     * their order matches the adapter positions.
     */
    private var noteItems: ArrayList<NoteEntity>? = null
    /**
     * The latest pay response from the presenter; while it is null, onResume does no payment
     * checks.
     */
    private var businessEntity: BusinessEntity? = null
    private var waitingWeixinReturn = false
    /**
     * Set when a mini program or QR page pay flow starts; onResume clears it and asks the
     * presenter to query the payment.
     */
    private var awaitingPayResult = false
    private var canGoBack = true
    /**
     * The summary entity from setData; onActivityResult reads its price and count to work out the
     * total after a discount.
     */
    private lateinit var currentNote: NoteEntity
    private lateinit var noteListAdapter: NoteListAdapter

    override fun getLayoutId(): Int = R.layout.activity_note_new

    override fun initInjector() = mActivityComponent.inject(this)

    override fun initEvents() {
        // The cast throws if the launcher did not put a NotePostEntity under "POST_DATA".
        postData = intent.getSerializableExtra("POST_DATA") as NotePostEntity
        orderPending = true
        // Row callback from the adapter: type 1 opens the coupon selector with this row's box and
        // count, and type 2 stores the picked pay method. Other types are ignored.
        noteListAdapter = NoteListAdapter { type, data ->
            when (type) {
                1 -> NavigationHelper.openSelectorCoupon(this, data.boxId.toInt(), data.count.toInt(), CODE_COUPONS_SELECTOR)
                2 -> postData.payMethod = data.payData.dictLabel
            }
        }
        findViewById<RecyclerView>(com.telvito.qyyz.gdw.R.id.noteList).apply {
            layoutManager = LinearLayoutManager(this@NewNoteActivity)
            adapter = noteListAdapter
        }
        // Loads the summary; the result arrives in setData.
        this.mPresenter.getData(postData)
    }

    fun getPostData(): NotePostEntity = postData

    fun isDayDayOpenBox(): Boolean = dayDayOpenBox

    /**
     * Sets the default pay method and, when coupons exist, the first coupon's id and dayDayOpenBox
     * flag. The pay button layout only becomes visible here, so the user cannot pay before data
     * arrives.
     */
    override fun setData(dataList: ArrayList<NoteEntity>?, anonymous: Boolean, payType: Int, entity: NoteEntity) {
        postData.payMethod = payType
        if (entity.mhUserConuponVoList.size > 0) {
            postData.couponId = (entity.mhUserConuponVoList[0] as CouponEntity).id.toString()
            dayDayOpenBox = (entity.mhUserConuponVoList[0] as CouponEntity).isDayDayOpenBox
        }
        currentNote = entity
        noteItems = dataList
        noteListAdapter.setNewInstance(dataList)
        findViewById<ConstraintLayout>(com.telvito.qyyz.gdw.R.id.buttonLayout).visibility = View.VISIBLE
        findViewById<ImageView>(com.telvito.qyyz.gdw.R.id.showCard).visibility = if (anonymous) View.VISIBLE else View.GONE
        findViewById<TextView>(com.telvito.qyyz.gdw.R.id.allPrice).text = entity.discountPrice
    }

    override fun onClicks(v: View?) {
        super.onClicks(v)
        // The non-null assertion throws if a null view reaches this handler.
        when (v!!.id) {
            R.id.btnPay -> {
                // Pay methods 1, 5 and 7 need Alipay and 2 and 4 need WeChat. The check returns
                // before back is blocked or an order is made; other methods go straight to
                // createOrder.
                when (postData.payMethod) {
                    1, 5, 7 -> if (!CashierActivity.isAlipayInstalled(this)) {
                        toast("当前手机未安装支付宝")
                        return
                    }
                    2, 4 -> if (!AppManager.hasWeChat(this)) {
                        AppManager.getInstance().showToast("当前手机未安装微信")
                        return
                    }
                }
                // Back is blocked once the order is being made. It is unblocked only in
                // loadQueryError.
                canGoBack = false
                mPresenter.createOrder(postData)
            }
        }
    }

    /**
     * Disables the pay button and starts the payment the presenter chose: type 4 opens a WeChat
     * mini program, and types 5 and 7 load a pay page in the WebView. In both cases
     * awaitingPayResult is set, so the next onResume queries the result.
     */
    override fun cmbPayResult(businessEntity: BusinessEntity, type: Int) {
        this.businessEntity = businessEntity
        findViewById<TextView>(com.telvito.qyyz.gdw.R.id.btnPay).isEnabled = false
        when (type) {
            4 -> {
                if (!AppManager.hasWeChat(this)) {
                    AppManager.getInstance().showToast("当前手机未安装微信")
                    return
                }
                awaitingPayResult = true
                val cmbBody = businessEntity.zsPayEntity.url
                // The mini program path is the fixed page with the server-given url appended as
                // its query string.
                val s1 = "pages/pay/index?$cmbBody"
                val msgApi = WXAPIFactory.createWXAPI(App.getInstance(), "YOUR_WECHAT_APP_ID")
                val req = WXLaunchMiniProgram.Req()
                req.userName = businessEntity.zsPayEntity.cmbMiniAppId
                req.path = s1
                req.miniprogramType = 0
                msgApi.sendReq(req)
            }
            5, 7 -> if (!CashierActivity.isAlipayInstalled(this)) {
                toast("当前手机未安装支付宝")
                return
            } else {
                awaitingPayResult = true
                findViewById<WebView>(com.telvito.qyyz.gdw.R.id.webView).apply {
                    settings.apply {
                        javaScriptEnabled = true
                        allowFileAccess = true
                        setBuiltInZoomControls(true)
                        cacheMode = WebSettings.LOAD_NO_CACHE
                        domStorageEnabled = true
                        setGeolocationEnabled(true)
                    }
                    this.webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                            Log.e("TAG", "访问的url地址：$url")
                            if (isAppLaunchUrl(url)) {
                                try {
                                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                    // Clearing the component and selector together with the BROWSABLE
                                    // category means the parsed intent can only reach a browsable
                                    // activity, not one it names itself.
                                    intent.component = null
                                    intent.selector = null
                                    this@NewNoteActivity.startActivity(intent)
                                } catch (e: Exception) {
                                }
                            } else view.loadUrl(url)
                            return true
                        }
                    }
                    // Type 7 loads codeUrl and type 5 loads qrCode; the same type rule picks
                    // orderNo or orderId in onResume.
                    val qrCode = if (type == 7) businessEntity.getZsPayEntity().codeUrl else businessEntity.getZsPayEntity().qrCode
                    loadUrl(qrCode)
                    visibility = View.VISIBLE
                }
            }
        }
    }

    // Only Alipay launch links are handed to the system; "web-other" links stay in the WebView
    fun isAppLaunchUrl(url: String): Boolean {
        // A URL with "platformapi/startapp" returns true; every other URL returns false, whether
        // or not it contains "web-other".
        var launch = false
        if (url.contains("platformapi/startapp")) launch = true
        else if (url.contains("web-other")) launch = false
        return launch
    }

    /**
     * Fills up to three fixed goods slots from goodsDetailsVoList; any entries after index 2 are
     * not shown. The dialog cannot be dismissed by back or by tapping outside, so the user must
     * choose a button.
     */
    override fun setOpenGoodsList(goodsBody: OpenBoxShowGoods) {
        AnyLayer.dialog(this).contentView(R.layout.dialog_again_coupons).backgroundDimDefault().cancelableOnTouchOutside(false).cancelableOnClickKeyBack(false).gravity(Gravity.CENTER).onInitialize { layer ->
            val titles = layer.getView<TextView>(R.id.subtitles1)!!
            val title = layer.getView<TextView>(R.id.subtitles0)!!
            titles.text = goodsBody.official1
            title.text = goodsBody.official2
            for (index in 0 until goodsBody.goodsDetailsVoList.size) {
                when (index) {
                    0 -> {
                        val data = goodsBody.goodsDetailsVoList[index]
                        Glide.with(this).load(data!!.icon)
                            .into(layer.getView<ImageView>(R.id.goods0)!!)
                        Glide.with(this).load(data.levelIcon)
                            .into(layer.getView<ImageView>(R.id.prank0)!!)
                        layer.getView<TextView>(R.id.titles0)!!.text = data.name
                        layer.getView<TextView>(R.id.subtitle0)!!.text = "￥${data.priceCash}"
                    }
                    1 -> {
                        val data = goodsBody.goodsDetailsVoList[index]
                        Glide.with(this).load(data!!.icon)
                            .into(layer.getView<ImageView>(R.id.goods1)!!)
                        Glide.with(this).load(data.levelIcon)
                            .into(layer.getView<ImageView>(R.id.prank1)!!)
                        layer.getView<TextView>(R.id.titles1)!!.text = data.name
                        layer.getView<TextView>(R.id.subtitle1)!!.text = "￥${data.priceCash}"
                    }
                    2 -> {
                        val data = goodsBody.goodsDetailsVoList[index]
                        Glide.with(this).load(data!!.icon)
                            .into(layer.getView<ImageView>(R.id.goods2)!!)
                        Glide.with(this).load(data.levelIcon)
                            .into(layer.getView<ImageView>(R.id.prank2)!!)
                        layer.getView<TextView>(R.id.titles2)!!.text = data.name
                        layer.getView<TextView>(R.id.subtitle2)!!.text = "￥${data.priceCash}"
                    }
                }
            }
            // Clearing orderPending first makes the following finish() really close the activity
            // instead of requesting this dialog again.
            layer.getView<View>(R.id.cancel)!!.setOnClickListener {
                orderPending = false
                finish()
                layer.dismiss()
            }
            // Only closes the dialog and leaves the user on this screen with the order still
            // pending.
            layer.getView<View>(R.id.next)!!.setOnClickListener { layer.dismiss() }
        }.show()
    }

    fun setWaitingWeixinReturn(waiting: Boolean) {
        waitingWeixinReturn = waiting
    }

    /**
     * Asks the presenter for the order's box detail (answered in loadBoxDetail) and posts event
     * code 4, the same event sent after a confirmed Alipay success. orderType is not read.
     */
    private fun requestBoxDetail(orderType: String,orderId: String) {
        mPresenter.getBoxDetail(orderId)
        EventBus.getDefault().post(EvenBusMessage(4))
    }

    /**
     * Loads the server's payLicense page with a Referer header, then re-enables the pay button.
     */
    override fun wechatPayResult(businessBody: BusinessEntity) {
        this.businessEntity = businessBody
        findViewById<WebView>(com.telvito.qyyz.gdw.R.id.webView).apply {
            settings.javaScriptEnabled = true
            this.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return try {
                        if (url.startsWith("weixin://")) {
                            setWaitingWeixinReturn(true)
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            intent.data = Uri.parse(url)
                            startActivity(intent)
                            return true
                        } else if (url == "http://pre-admin.shop.example/Android/" || url == "http://admin.shop.example/Android/") return true
                        super.shouldOverrideUrlLoading(view, url)
                    } catch (e: Exception) {
                        toast("请先安装微信")
                        true
                    }
                }
            }
            val extraHeaders: MutableMap<String, String> = HashMap()
            extraHeaders["Referer"] = "http://shop.example/"
            loadUrl(businessBody.payLicense, extraHeaders)
        }
        findViewById<TextView>(com.telvito.qyyz.gdw.R.id.btnPay).isEnabled = true
    }

    /**
     * Does nothing when payLicense is empty. Otherwise PayTask.payV2 blocks, so it runs on an io
     * thread and its result map is handled on the main thread.
     */
    override fun alipayResult(businessBody: BusinessEntity) {
        val body = businessBody.payLicense
        if (!TextUtils.isEmpty(body)) {
            val orderType = businessBody.orderType
            Observable.just(body).subscribeOn(Schedulers.io()).map { s -> PayTask(mActivity).payV2(s, true) }.observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Map<String, String>>(this) {
                override fun onSuccess(parameters: Map<String, String>) {
                    when (parameters["resultStatus"]) {
                        "9000" -> {
                            val data = GsonUtils.fromJson(parameters["result"], VerificationEntity::class.java)
                            if (data != null && "10000" == data.alipay_trade_app_pay_response?.code) {
                                toast(R.string.text_pay_success)
                                EventBus.getDefault().post(EvenBusMessage(4))
                                if (orderType == 2 || orderType == 3) {
                                    if (!UserSession.getInstance().isNoticeChecked()) UserSession.getInstance().markNoticeChecked()
                                    // The price is rounded half up to two places before tracking;
                                    // for example "59.995" becomes 60.00, which is 60.0f.
                                    eventTracking(businessBody.orderId.toString(), "alipay_android", BigDecimal(businessBody.orderPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat())
                                    mPresenter.getFirstLevel(businessBody.orderId, businessBody.isMultipleOpen, businessBody.count, businessBody.boxId, dayDayOpenBox)
                                }
                            }
                        }
                        "8000" -> {
                            toast(R.string.text_pay_loading)
                            requestBoxDetail(orderType.toString(), businessBody.orderId.toString())
                        }
                        "4000" -> {
                            toast(R.string.text_pay_failed)
                            if (findViewById<TextView>(com.telvito.qyyz.gdw.R.id.btnPay) == null) return
                            findViewById<TextView>(com.telvito.qyyz.gdw.R.id.btnPay).isEnabled = true
                            return
                        }
                        "5000" -> {
                            toast(R.string.text_pay_twice)
                            if (findViewById<TextView>(com.telvito.qyyz.gdw.R.id.btnPay) == null) return
                            findViewById<TextView>(com.telvito.qyyz.gdw.R.id.btnPay).isEnabled = true
                            return
                        }
                        "6001" -> {
                            toast(R.string.text_pay_cancel)
                            if (findViewById<TextView>(com.telvito.qyyz.gdw.R.id.btnPay) == null) return
                            findViewById<TextView>(com.telvito.qyyz.gdw.R.id.btnPay).isEnabled = true
                            onPayAborted()
                            return
                        }
                        "6002" -> {
                            toast(R.string.text_pay_network)
                            if (findViewById<TextView>(com.telvito.qyyz.gdw.R.id.btnPay) == null) return
                            findViewById<TextView>(com.telvito.qyyz.gdw.R.id.btnPay).isEnabled = true
                            return
                        }
                        "6004" -> {
                            toast(R.string.text_pay_loading)
                            requestBoxDetail(orderType.toString(), businessBody.orderId.toString())
                            return
                        }
                        else -> {
                            toast(R.string.text_pay_failed)
                            if (findViewById<TextView>(com.telvito.qyyz.gdw.R.id.btnPay) == null) return
                            findViewById<TextView>(com.telvito.qyyz.gdw.R.id.btnPay).isEnabled = true
                            return
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {}
            })
        }
    }

    override fun onErrors() {
        orderPending = false
    }

    /**
     * Clears orderPending so that finish closes at once instead of showing the goods dialog, then
     * opens the order list with argument 1.
     */
    fun onPayAborted() {
        orderPending = false
        NavigationHelper.openOrder(this, 1)
        finish()
    }

    /**
     * Runs when the user comes back from WeChat, the mini program or the WebView pay page. The
     * first branch checks the box detail, and the second queries the payment using orderNo for
     * method 7 and orderId for the others.
     */
    override fun onResume() {
        super.onResume()
        if (businessEntity == null) return
        if (waitingWeixinReturn) {
            waitingWeixinReturn = false
            requestBoxDetail(businessEntity!!.orderType.toString(), businessEntity!!.orderId.toString())
        }
        if (awaitingPayResult) {
            awaitingPayResult = false
            val entity = businessEntity!!.getZsPayEntity()
            val orderId = if (postData.payMethod == 7) entity.orderNo else entity.orderId
            mPresenter.queryForPay(orderId, entity.orderType, postData.payMethod, true)
        }
    }

    override fun onBackPressed() {
        // While an order is being created or paid, back does nothing until loadQueryError sets
        // canGoBack again.
        if (!canGoBack) return
        super.onBackPressed()
    }

    /**
     * While an order is pending, the first finish call only requests the goods list, which opens
     * the dialog in setOpenGoodsList; the activity closes on a later call after orderPending is
     * cleared.
     */
    override fun finish() {
        if (orderPending && openGoodsOnFinish) {
            mPresenter.getOpenGoodsList(postData.boxId)
            return
        }
        super.finish()
    }

    /**
     * A null entity opens the box at once. Otherwise the receive-coupons dialog is shown first
     * when the full return flag is set, and then, when canOpen is set, a confirm dialog with the
     * message; both paths end in startOpenBox.
     */
    override fun setFirstLevel(entity: FreeExtractEntity?, orderId: Int, multipleOpen: Boolean, count: String, boxId: String) {
        if (entity == null) {
            startOpenBox(multipleOpen, count, orderId, boxId, 3 == postData.payMethod, dayDayOpenBox)
            return
        }
        if (entity.getIsCanFullReturn()) AnyLayer.dialog(this).contentView(R.layout.dialog_receive_coupons).backgroundDimDefault().cancelableOnTouchOutside(false).cancelableOnClickKeyBack(false).gravity(Gravity.CENTER).onInitialize { layer ->
            ImageLoader.loadActivityImage(this, layer.getView<ImageView>(R.id.ivDayDayImage), entity.image)
            layer.getView<View>(R.id.enter)!!.setOnClickListener {
                layer.dismiss()
                if (entity.canOpen) DialogUtils().showSingleConfirmDialog(
                    this, "恭喜", entity.msg, "知道了"
                ) { startOpenBox(multipleOpen, count, orderId, boxId, 3 == postData.payMethod, dayDayOpenBox) }
                else startOpenBox(multipleOpen, count, orderId, boxId, 3 == postData.payMethod, dayDayOpenBox)
            }
        }.show() else if (entity.canOpen) DialogUtils().showSingleConfirmDialog(
            this, "恭喜", entity.msg, "知道了"
        ) { startOpenBox(multipleOpen, count, orderId, boxId, 3 == postData.payMethod, dayDayOpenBox) }
        else startOpenBox(multipleOpen, count, orderId, boxId, 3 == postData.payMethod, dayDayOpenBox)
    }

    /**
     * The box type flag passed on comes from postData.type being 3 or 4. orderPending is cleared
     * first so that the finish call closes the activity.
     */
    fun startOpenBox(multipleOpen: Boolean,count: String,id: Int,boxId: String,isBoxType: Boolean,dayConvenient: Boolean) {
        orderPending = false
        NavigationHelper.openOpenBoxByFlag(this, multipleOpen, count, id, boxId, 3 == postData.type || 4 == postData.type, dayConvenient)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only coupons with discountType "1" and a non-empty discountVal change anything. Each
        // BOX_COUPON row gets the chosen coupon in slot 0 and is refreshed at its position.
        if (requestCode == CODE_COUPONS_SELECTOR && resultCode == Activity.RESULT_OK) {
            val couponEntity = data!!.getSerializableExtra(SelectorCouponActivity.getItemDataKey()) as CouponEntity
            if ("1" == couponEntity.discountType) {
                val discountVal = couponEntity.discountVal
                if (!TextUtils.isEmpty(discountVal)) {
                    var position = 0
                    for (index in noteItems!!) {
                        if (NoteEntity.BOX_COUPON == index.itemType) {
                            val couponidata = index.mhUserConuponVoList
                            couponidata[0] = couponEntity
                            currentNote.mhUserConuponVoList = couponidata
                            postData.couponId = couponEntity.id.toString()
                            dayDayOpenBox = couponEntity.isDayDayOpenBox
                            noteListAdapter.notifyItemChanged(position)
                        }
                        position++
                    }
                    // The total is price × count − discount; for example price "29.9", count "3"
                    // and discount "10" give 89.7 − 10 = 79.7.
                    findViewById<TextView>(com.telvito.qyyz.gdw.R.id.allPrice).text = BigDecimal(currentNote.price).multiply(BigDecimal(currentNote.count)).subtract(BigDecimal(discountVal)).toString()
                }
            }
        }
    }

    override fun payFailed() {
        findViewById<TextView>(com.telvito.qyyz.gdw.R.id.btnPay).isEnabled = true
    }

    override fun loadQueryError() {
        canGoBack = true
    }

    /**
     * On success the box detail is requested to confirm the order; on failure the user is sent to
     * the order list.
     */
    override fun loadQueryResult(success: Boolean, retry: Boolean) {
        awaitingPayResult = true
        if (success) requestBoxDetail(businessEntity!!.orderType.toString(), businessEntity!!.orderId.toString()) else onPayAborted()
    }

    /**
     * Order statuses "1" and "2" take the abort path; any other status counts as paid, so success
     * is shown, the event is posted, the payment is tracked and getFirstLevel runs with the
     * detail's order data.
     */
    override fun loadBoxDetail(data: BoxDetailsEntity?) {
        val payStatus = data!!.orderStatus
        if ("1" == payStatus || "2" == payStatus) {
            onPayAborted()
            return
        }
        toast(R.string.text_pay_success)
        EventBus.getDefault().post(EvenBusMessage(4))
        if (!UserSession.getInstance().isNoticeChecked()) UserSession.getInstance().markNoticeChecked()
        eventTracking(data.id.toString(),
            "android_",
            BigDecimal(if (TextUtils.isEmpty(data.orderPrice)) "0.11" else data.orderPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
        )
        mPresenter.getFirstLevel(data.id.toInt(), "1" == data.isMultiOpen, data.count, data.boxId.toString(), dayDayOpenBox)
    }

    /**
     * Reports only payments of at least 59. Below 301 it sends one payment; below 600 it sends two
     * halves with ids radio and "pay" + radio; from 600 up it sends three thirds. For example 120
     * sends 120, 450 sends two of 225, and 900 sends three of 300.
     */
    private fun eventTracking(radio: String, type: String, floatPrice: Float) {
        //支付成功(推广)
        LogUtils.d("----pushTracking--------- $floatPrice")
        if (floatPrice >= 59) LogUtils.d("----pushTracking----s----- $floatPrice")
        else return
        if (floatPrice < 301) {
            Tracking.setPayment(radio,type, "CNY", floatPrice)
            return
        } else {
            LogUtils.d("----pushTracking----ss----- $floatPrice")
            if (floatPrice < 600) {
                Tracking.setPayment(radio,type, "CNY", floatPrice / 2)
                Tracking.setPayment("pay"+radio, type, "CNY", floatPrice / 2)
                return
            }
            LogUtils.d("----pushTracking----sss----- $floatPrice")
            Tracking.setPayment(radio,type, "CNY", floatPrice / 3)
            Tracking.setPayment("pay0"+radio, type, "CNY", floatPrice / 3)
            Tracking.setPayment("pay1"+radio, type, "CNY", floatPrice / 3)
        }
    }

    companion object {
        /**
         * Request code passed to the coupon selector and matched in onActivityResult.
         */
        private const val CODE_COUPONS_SELECTOR = 1011
    }

}
