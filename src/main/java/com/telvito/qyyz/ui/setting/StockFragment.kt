/*
 * Shows one page of the user's stock, either goods or boxes, chosen by the "INDEX" argument, and
 * lets the user sell goods, open boxes or check free extracts from it. initUrl asks the presenter
 * for the current page, and setGoodsPage or setBoxPage hands the result to the base list's
 * callBack. Adapter clicks carry a code that picks the action, and a confirmed sale comes back
 * through onSellGoodsOk, which edits the row at the adapter position passed along with the sale.
 * EventBus messages 1, 3 and 4 start a refresh. Many paths use the host with !!, so the fragment
 * must be attached to a StockActivity.
 */
package com.telvito.qyyz.ui.setting

import android.animation.Animator
import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import per.goweii.anylayer.utils.AnimatorHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telvito.qyyz.app.App
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.base.fragment.BaseListFragment
import com.telvito.qyyz.contract.StockContract
import com.telvito.qyyz.entity.BoxEntity
import com.telvito.qyyz.entity.EvenBusMessage
import com.telvito.qyyz.entity.FreeExtractEntity
import com.telvito.qyyz.entity.OrderBoxEntity
import com.telvito.qyyz.entity.StockEntity
import com.telvito.qyyz.entity.response.CaseEntity
import com.telvito.qyyz.gdw.R
import com.telvito.qyyz.ui.adapter.StockAdapter
import com.telvito.qyyz.utils.DialogUtils
import me.jessyan.autosize.utils.AutoSizeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import app.presenter.StockPresenter
import app.store.UserSession
import app.util.CommonUtils
import app.util.HomeDialogManager
import app.util.ImageLoader

/**
 * 仓库-Fragment
 */
class StockFragment : BaseListFragment<StockEntity.DataBean, StockPresenter>(), StockContract.View {

    /**
     * Set through setDialogListener; onShowDialog dereferences it with !!, so it must be set
     * before that callback arrives.
     */
    private var dialogListener: OnSellDialogListener? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_stock
    }


    override fun initInjector() {
        mFragmentComponent.inject(this)
    }


    /**
     * A missing INDEX defaults to 0, the goods page; any other value means the box page. The same
     * test is repeated in the other INDEX-based methods.
     */
    override fun getEmptyText(): Int {
        return if (requireArguments().getInt("INDEX", 0) == 0) R.string.text_empty_shop else R.string.text_empty_box
    }

    override fun getEmptyImage(): Int {
        return if (requireArguments().getInt("INDEX", 0) == 0) R.drawable.icon_empty_shop else R.drawable.icon_empty_box
    }

    override fun onFragmentFirst() {
        super.onFragmentFirst()


        // The guard keeps this from registering twice if onFragmentFirst runs again, since
        // EventBus throws on a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        (list.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // Loads the first page as soon as the fragment is first shown.
        initUrl()
    }

    private var stockActivity: StockActivity? = null
    override fun onAttach(context: Activity) {
        super.onAttach(context)

        // Throws ClassCastException for any other host; getStockActivity and the !! calls on it
        // depend on this cast.
        stockActivity = context as StockActivity
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onErrors() {
        // Passes a failure with an empty message to the base list's callBack.
        callBack.onError(Throwable(""))
    }

    /**
     * 销毁
     */
    override fun onDestroy() {
        // Undoes the guarded registration from onFragmentFirst.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(message: EvenBusMessage) {
        // Ids 1, 3 and 4 all reload the list; other ids are ignored.
        when (message.id) {
            1,
                3,
                4 -> {
                refreshLayout?.autoRefresh()
            }
            else -> {}
        }
    }

    fun getStockActivity(): StockActivity? {
        return stockActivity
    }

    /**
     * i is the adapter position captured when the sell dialog opened, and num is the sold count as
     * a string. For example, count 5 and num "2" leave 3 and redraw the row, while count 2 and num
     * "2" leave 0 and remove the row.
     */
    override fun onSellGoodsOk(i: Int, num: String?) {
        getStockActivity()!!.loadUserTreasure()

        toast("兑换成功")
        val news: StockEntity.DataBean = listAdapter.data.get(i) as StockEntity.DataBean
        news.count -= num!!.toInt()
        if (news.count > 0) {
            listAdapter.notifyItemChanged(i)
        } else {
            listAdapter.data.remove(news)
            listAdapter.notifyItemRemoved(i)
        }

        //判断有没有可以出售的物品
        if (listAdapter.data.size == 0) {
          // Once the last row is sold, reloading lets the list show new data or its empty state.
          refreshLayout.autoRefresh()
        }

        // Runs only when the host's returnToHome flag is set.
        if (getStockActivity()!!.returnToHome) {
            HomeDialogManager.getInstance().checkAllMoneyReturn(requireActivity(),true)
        }
    }


    /**
     * 商品页
     */
    override fun setGoodsPage(list: MutableList<StockEntity.DataBean>?) {
        // The cast needs an ArrayList or null; any other MutableList type throws
        // ClassCastException. setBoxPage uses the same cast.
        callBack.onNext(list as java.util.ArrayList<StockEntity.DataBean>?)
    }

    /**
     * 盒子页
     */
    override fun setBoxPage(list: MutableList<StockEntity.DataBean>?) {
        callBack.onNext(list as java.util.ArrayList<StockEntity.DataBean>?)
    }

    /**
     * 是否可以免费开盒
     */
    override fun setCanFreeExtract(data: StockEntity.DataBean, news: FreeExtractEntity) {
        // If the box cannot be opened, the preview opens at once. If it can, a dialog opens first
        // and its result code picks the action: 1 opens main in mode 4 when returnToHome is set
        // and mode 2 otherwise, 5 fetches the box fullReturnBoxId, and any other code opens the
        // same preview. The preview's last flag is true only when sendOutFullReturnImage is
        // non-empty.
        if (news!!.canOpen) {
            DialogUtils().showAdsDialog(requireActivity(), news!!.msg!!, news!!.sendOutFullReturnImage) {
                when (it) {
                    1 -> {
                        getStockActivity()!!.let { activity ->
                            if (activity.returnToHome) {
                                NavigationHelper.openMainWithMode(requireActivity(), 4)
                            } else {
                                NavigationHelper.openMainWithMode(requireActivity(), 2)
                            }
                        }
                    }
                    5 -> {
                        mPresenter.getTargetBox(news!!.fullReturnBoxId)
                    }
                    else -> {
                        NavigationHelper.openPreviewMode(getContext() as Activity?, data.id.toInt(), 1, !TextUtils.isEmpty(news!!.sendOutFullReturnImage))
                    }
                }
            }
        } else {
            NavigationHelper.openPreviewMode(getContext() as Activity?, data.id.toInt(), 1, !TextUtils.isEmpty(news!!.sendOutFullReturnImage))
        }
    }

    override fun loadTargetBox(box: CaseEntity) {
        // Only isOnSale == 1 copies the case fields into a BoxEntity and opens the commodity
        // screen; any other value shows the offline toast.
        if (box.isOnSale == 1) {
            val boxEntity = BoxEntity(box.id, box.name, box.icon, box.price, box.levelList)

            NavigationHelper.openCommodityNewTask(mActivity, boxEntity)
        } else {
            toast(getString(R.string.text_box_offline))
        }
    }



    override fun box(data: OrderBoxEntity) {
        NavigationHelper.openOpenBox(requireActivity(), data)
        dismiss()
    }

    /**
     * The message is not shown; the only effect is dismiss().
     */
    override fun onErrors(msg: String) {
        dismiss()
    }

    override fun getListAdapter(): BaseQuickAdapter<*, *> {
        // The adapter receives INDEX, and its click callback passes the item and a code.
        return StockAdapter(requireArguments().getInt("INDEX", 0)) { item, i ->


            if (CommonUtils.isRecentlyCalled(1000)) return@StockAdapter

            // This is reached only when the isRecentlyCalled(1000) check above lets the tap
            // through.
            when (i) {
                -2 -> {
                    mPresenter.getCanFreeExtract(item)
                }
                -1 -> {
                    // Clears the new-user guide flag before opening the box screen with a -1
                    // argument.
                    UserSession.getInstance().clearNewUserGuide()
                    NavigationHelper.openNewOpenBox(requireActivity(), item.id, -1, false, false)
                }
                else -> {
                    // Any code other than -2 and -1, including 0, is taken as the adapter position
                    // and passed through the sale to onSellGoodsOk.
                    showSellDialog(item, i)
                }
            }
        }
    }

    override fun getNextText(): String? {
        // The goods page has an empty next-text and the box page uses text_next_box.
        return if (requireArguments().getInt("INDEX", 0) == 0) { "" } else { getString(R.string.text_next_box) }
    }

    override fun onEmptyClick() {
        super.onEmptyClick()
        // Only the box page goes on to open main in mode 2; the goods page keeps the base
        // behaviour.
        if (requireArguments().getInt("INDEX", 0) != 0) {
            NavigationHelper.openMainWithMode(requireActivity(), 2)
        }
    }

    override fun initUrl() {
        val index = requireArguments().getInt("INDEX", 0)

        // The host's loadUserTreasure is called only for the first page, so loading later pages
        // does not repeat it.
        if (pagerNumber == 1) {
            getStockActivity()!!.loadUserTreasure()
        }

        if (index == 0) {
            mPresenter.getGoodsPage(pagerNumber.toString())
        } else {
            mPresenter.getBoxPage(pagerNumber.toString())
        }
    }

    /**
     * Opens a bottom dialog that does not close on an outside tap. The sell count starts at 1 and
     * stays between 1 and item.count. For example, with count 3 and csFb 10 the total reads 10,
     * and two taps on add give 3 and 30; a third tap leaves it at 3 and add's selected state turns
     * off.
     */
    fun showSellDialog(item: StockEntity.DataBean, i: Int) {
        AnyLayer.dialog(requireActivity())
                .contentView(R.layout.dialog_sell_goods)
                .backgroundDimDefault()
                .contentAnimator(StockFragmentDialogAnimator())
                .cancelableOnTouchOutside(false)
                .gravity(Gravity.BOTTOM)
                .bindData { layer: Layer ->

                    val close: View = layer.getView(R.id.close)
                    close.setOnClickListener { layer.dismiss() }

                    ImageLoader.loadThumbnailContext(
                            context, layer.getView(R.id.logo), item.icon,
                            R.drawable.zhanweifu_5,
                            AutoSizeUtils.dp2px(App.getInstance(), 95f),
                            AutoSizeUtils.dp2px(App.getInstance(), 95f
                            ))

                    val mtitle = layer.getView<TextView>(R.id.mtitle)
                    val allPrice = layer.getView<TextView>(R.id.allPrice)
                    val number = layer.getView<TextView>(R.id.number)
                    val del = layer.getView<TextView>(R.id.del)
                    val add = layer.getView<TextView>(com.mobile.auth.R.id.add)

                    mtitle.text = item.name
                    val sellCount = intArrayOf(1)

                    // Redraws the total as count × csFb. The selected state of del and add shows
                    // whether each button can still change the count.
                    val updateData = {
                        allPrice.text = (sellCount[0] * item.csFb).toString()
                        number.text = sellCount[0].toString()
                        del.isSelected = sellCount[0] > 1
                        add.isSelected = item.count > sellCount[0]
                    }
                    updateData.invoke()

                    del.setOnClickListener {
                        if (sellCount[0] > 1) {
                            sellCount[0]--
                        }
                        updateData.invoke()
                    }

                    add.setOnClickListener {
                        if (item.count > sellCount[0]) {
                            sellCount[0]++
                        }
                        updateData.invoke()
                    }

                    val enter = layer.getView<View>(R.id.enter)
                    enter.setOnClickListener {
                        // The dialog closes before the request is sent. Passing i lets
                        // onSellGoodsOk update the row that was sold.
                        layer.dismiss()
                        mPresenter.sellGoods(item.id, sellCount[0].toString(), i, item.boxId)
                    }
                }.show()
    }

    /**
     * Position 0 goes to the goods callback and any other value to the box callback.
     */
    override fun onShowDialog(item: StockEntity.DataBean, position: Int) {
        if (position == 0) {
            dialogListener!!.onGoodsItemSelected(item)
        } else {
            dialogListener!!.onBoxItemSelected(item)
        }
    }

    fun getFirstItem(): StockEntity.DataBean? {
        // Returns null when the adapter or its data is null or the list is empty; otherwise
        // returns the row at index 0.
        val dataBeans = listAdapter?.data as ArrayList<StockEntity.DataBean>?
        return if (dataBeans != null && dataBeans.size > 0) {
            dataBeans[0]
        } else null
    }

    /**
     * Gives the sell dialog its bottom slide-in and slide-out animations.
     */
    class StockFragmentDialogAnimator : Layer.AnimatorCreator {
        override fun createInAnimator(target: View): Animator {
            return AnimatorHelper.createBottomInAnim(target)
        }

        override fun createOutAnimator(target: View): Animator {
            return AnimatorHelper.createBottomOutAnim(target)
        }
    }

    /**
     * Receives the item that onShowDialog selects, split into goods and box cases.
     */
    interface OnSellDialogListener {
        fun onGoodsItemSelected(item: StockEntity.DataBean)
        fun onBoxItemSelected(item: StockEntity.DataBean)
    }

    fun setDialogListener(dialogListener: OnSellDialogListener?) {
        this.dialogListener = dialogListener
    }


}
