/*
 * Fragment for the user's account tab: avatar and name, box, bean and goods counts, a level logo
 * and a grouped settings list. Each onResume asks the presenter for user data, and the presenter
 * answers through setUserData, setUserTreasure, setOrderData or setEmpty. Those callbacks fill
 * views and edit adapter items found by their numeric id, then refresh the adapter. Views are
 * fetched through a per-id cache that is cleared in onDestroyView. Taps on registered views all go
 * to onViewClicked, which picks an action by comparing the tapped view with cached views.
 */
package com.telvito.qyyz.ui.setting

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.presenter.SettingFragmentPresenter
import app.store.AppPreferences
import app.store.UserSession
import app.util.ImageLoader
import app.util.TextFormatUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.telvito.qyyz.gdw.R.id
import com.telvito.qyyz.app.NavigationHelper
import com.telvito.qyyz.base.fragment.BaseFragment
import com.telvito.qyyz.contract.SettingFragmentContract
import com.telvito.qyyz.entity.EvenBusMessage
import com.telvito.qyyz.entity.SettingListEntity
import com.telvito.qyyz.entity.response.ByGoodsContEntity
import com.telvito.qyyz.entity.response.LoginEntity
import com.telvito.qyyz.entity.response.TreasureEntity
import com.telvito.qyyz.gdw.R
import com.telvito.qyyz.ui.adapter.SettListAdapter
import com.telvito.qyyz.utils.DialogUtils
import com.qiyukf.unicorn.api.Unicorn
import java.math.BigDecimal
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的tab 界面
 */
class SettingFragment : BaseFragment<SettingFragmentPresenter?>(),
    SettingFragmentContract.View {

    /**
     * Created in initViews. setOrderData and setEmpty force-unwrap it, so those callbacks must not
     * arrive before initViews has run.
     */
    var adapter: SettListAdapter? = null

    /**
     * Holds views of the current view hierarchy only. It is cleared in onDestroyView so that a
     * recreated view is not served references to destroyed views.
     */
    val viewCache = mutableMapOf<Int, View?>()

    override fun getLayoutId() = R.layout.fragment_setting

    override fun initInjector() = mFragmentComponent.inject(this)


    /**
     * Returning true marks this fragment as an EventBus subscriber; onGetMessage is its handler.
     */
    override fun supportEventBus(): Boolean {
        return true
    }

    override fun initViews() {
        super.initViews()
        // Every view here is force-unwrapped, so the layout must contain all seven ids and the
        // fragment's view must already exist, or this throws.
        setClickListeners(
            getCachedView(R.id.ivPreference)!!,
            getCachedView(R.id.ivMessage)!!,
            getCachedView(R.id.ivAvatars)!!,
            getCachedView(R.id.layoutBox)!!,
            getCachedView(R.id.layoutBean)!!,
            getCachedView(R.id.layoutThing)!!,
            getCachedView(R.id.vipLayout)!!
        )
        //设置项列表
        (getCachedView(R.id.rvSetting) as RecyclerView?)!!.layoutManager = LinearLayoutManager(requireActivity())
        // Only the item with id 15 reacts to a tap, by opening the feedback form. Submissions are
        // throttled: one arriving within 1000 ms of the last accepted one is dropped.
        // lastClickTime starts at 0, so the first submit always passes.
        adapter = SettListAdapter(SettingListEntity().getSettingData()) { dataBean ->
            if (dataBean.id == 15) {
                //弹出表单意见
                DialogUtils().showInputDialog(requireActivity()) { name, phone, content ->
                    if ((System.currentTimeMillis() - lastClickTime) > 1000) {
                        mPresenter!!.commitSheet(name, phone, content)
                        // Set after commitSheet is called, so the 1000 ms window is measured from
                        // the last accepted submission.
                        lastClickTime = System.currentTimeMillis()
                    }
                }
            }
        }
        (getCachedView(R.id.rvSetting) as RecyclerView?)!!.adapter = adapter
        // Sets the initial visibility from a stored switch. onResume later overrides it from the
        // HOME_TAB preference.
        getCachedView(R.id.vipLayout)!!.visibility = if (AppPreferences.isWxflSwitch()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun initEvents() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(m: EvenBusMessage) {
        // Only message id 110 is handled. It lights the message indicator, and the null check
        // skips the change when the view is gone.
        if (m.id == 110) {
            if (getCachedView(R.id.message) != null) {
                getCachedView(R.id.message)?.setSelected(true)
            }
        }
    }

    override fun onErrors() {
    }


    override fun onResume() {
        super.onResume()
        // Reloads account data on every resume. The result comes back through the presenter
        // callbacks below.
        mPresenter!!.getUserData()
        val unreadCount = Unicorn.getUnreadCount()
        // The indicator is selected exactly when the customer-service unread count is above zero.
        getCachedView(R.id.message)!!.setSelected(unreadCount > 0)
        // SPUtils returns false when the key is missing, so both the VIP entry and the box layout
        // stay hidden until HOME_TAB is stored as true.
        if (SPUtils.getInstance().getBoolean("HOME_TAB")) {
            getCachedView(R.id.vipLayout)!!.visibility = View.VISIBLE
            (getCachedView(R.id.layoutBox) as LinearLayout).visibility = View.VISIBLE
        } else {
            getCachedView(R.id.vipLayout)!!.visibility = View.GONE
            (getCachedView(R.id.layoutBox) as LinearLayout).visibility = View.GONE
        }
    }


    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun setUserTreasure(entity: TreasureEntity) {
        (getCachedView(R.id.tvBox) as TextView).text = entity.boxCount.toString()
        (getCachedView(R.id.tvThing) as TextView).text = entity.goodsCount.toString()
        // Below 10000 the bean count is shown as is. Otherwise it is shown in units of 万 with two
        // decimals, rounded half up: 123456 becomes 12.35万 and 10000 becomes 1.00万.
        if (entity.fbCount < 10000) {
            (getCachedView(R.id.tvBean) as TextView).text = entity.fbCount.toString()
        } else {
            (getCachedView(R.id.tvBean) as TextView).text =
                BigDecimal(entity.fbCount).divide(BigDecimal("10000"), 2, BigDecimal.ROUND_HALF_UP)
                    .toString() + "万"
        }
        ImageLoader.loadContextImage(context, getCachedView(R.id.levelLogo) as ImageView, entity.levelLogo)
        (getCachedView(R.id.levelLogo) as ImageView).visibility = View.VISIBLE
        // Keeps the session's bean count in step with the value just displayed.
        UserSession.getInstance().updateFbCount(entity.fbCount)


        // Unlike setOrderData, a null adapter is skipped here without an error.
        adapter?.let {
            it.data.forEach { model ->
                (model as SettingListEntity).data.forEach { dataBean ->
                    var ms0 = getString(R.string.text_coupon)
                    // For the coupon item (id 10), the count is added in font markup only when it
                    // is above zero, e.g. 3 gives "优惠券" followed by an orange "(3)". A zero count
                    // keeps the plain string resource.
                    if (dataBean.id == 10) {
                        val ms = "优惠券<font color=\"#FF8827\">(${entity.couponCount})</font>"
                        if (entity.couponCount > 0) {
                            ms0 = ms
                        }
                        dataBean.settingName = ms0
                    }

                    var ms1 = getString(R.string.text_mycard)
                    // The card item (id 11) follows the same rule, using cardCount.
                    if (dataBean.id == 11) {
                        val ms = "我的卡包<font color=\"#FF8827\">(${entity.cardCount})</font>"
                        if (entity.cardCount > 0) {
                            ms1 = ms
                        }
                        dataBean.settingName = ms1
                    }
                }
            }
            // A full refresh is needed because items with ids 10 and 11 may sit in any group.
            it.notifyDataSetChanged()
        }
    }


    //订单角标 1-待支付 2-待发货 3-待收货
    override fun setOrderData(ds: ByGoodsContEntity) {
        // Order items 1, 2 and 3 show a red dot when their pending count (awaiting payment,
        // delivery or receipt) is above zero.
        adapter!!.data.forEach { model ->
            (model as SettingListEntity).data.forEach { dataBean ->
                if (dataBean.id == 1) {
                    dataBean.isShowRed = ds.waitobligation > 0
                }
                if (dataBean.id == 2) {
                    dataBean.isShowRed = ds.waitdeliver > 0
                }
                if (dataBean.id == 3) {
                    dataBean.isShowRed = ds.waitreceive > 0
                }
            }
        }
        // Only adapter position 0 is refreshed, so the new badges appear only for order items held
        // in the first list entry.
        adapter!!.notifyItemChanged(0)
    }

    /**
     * Shared throttle timestamp for feedback submissions, read and written in the callback set up
     * in initViews.
     */
    var lastClickTime: Long = 0

    override fun commitState() {
        toast("提交成功")
    }

    /**
     * 没有登入数据
     */
    override fun setEmpty() {
        (getCachedView(R.id.ivMessage) as ImageView).setSelected(false)
        // The same placeholder text fills all three counters while no user is logged in.
        val string = resources.getString(R.string.text_star)
        (getCachedView(R.id.tvBox) as TextView).text = string
        (getCachedView(R.id.tvBean) as TextView).text = string
        (getCachedView(R.id.tvThing) as TextView).text = string
        (getCachedView(R.id.tvAccount) as TextView).text = resources.getString(R.string.text_loginorrigest)
        (getCachedView(R.id.levelLogo) as ImageView).visibility = View.GONE
        // An empty URL makes the default head image show, sized 80dp square.
        ImageLoader.loadThumbnailActivity(
            activity,
            getCachedView(R.id.ivAvatars) as ImageView,
            "",
            R.drawable.icon_head_image,
            SizeUtils.dp2px(80F),
            SizeUtils.dp2px(80F)
        )
        (getCachedView(R.id.tvAccount) as TextView).setOnClickListener {
            // While logged out, tapping the account text opens login in a new task. setUserData
            // replaces this listener.
            NavigationHelper.openLoginNewTask(activity)
        }
        //重置红点
        adapter!!.data.forEach { model ->
            (model as SettingListEntity).data.forEach { dataBean ->
                if (dataBean.id < 4) {
                    // Ids below 4 cover the order badges, which are cleared. The coupon and card
                    // labels go back to their plain resources without counts.
                    dataBean.isShowRed = false
                }
                if (dataBean.id == 10) {
                    dataBean.settingName = getString(R.string.text_coupon)
                }
                if (dataBean.id == 11) {
                    dataBean.settingName = getString(R.string.text_mycard)
                }
            }
        }
        adapter!!.notifyDataSetChanged()
    }


    /**
     * 初始化账号信息
     */
    override fun setUserData(data: LoginEntity) {
        (getCachedView(R.id.tvAccount) as TextView).setOnClickListener {
        }
        (getCachedView(R.id.tvAccount) as TextView).text = if (TextUtils.isEmpty(UserSession.getInstance().getLoginEntity().nickName)) {
            // The masked phone from the response is used only when the session's nickname is
            // empty.
            TextFormatUtils.maskMiddleDigits(data.phone)
        } else {
            UserSession.getInstance().getLoginEntity().nickName
        }
        // Loads the avatar from headerUrl, falling back to the default head image, at the same
        // 80dp size used in setEmpty.
        ImageLoader.loadThumbnailActivity(
            activity, getCachedView(R.id.ivAvatars) as ImageView, data.headerUrl,
            R.drawable.icon_head_image, SizeUtils.dp2px(80F), SizeUtils.dp2px(80F)
        )
    }

    fun onViewClicked(view: View) {
        // Branches match by equality against cached views, which are the same instances registered
        // in initViews as long as the cache has not been cleared.
        when (view) {
            getCachedView(R.id.ivMessage) -> {
                //聊天信息列表
                NavigationHelper.openText(requireActivity())
            }
            getCachedView(R.id.ivPreference) -> {
                //点击设置
                if (UserSession.getInstance().isLoggedIn) {
                    // Settings open only for a logged-in user; otherwise login opens.
                    NavigationHelper.openSetting(activity)
                } else {
                    NavigationHelper.openLoginNewTask(activity)
                }
            }
            getCachedView(R.id.ivAvatars) -> {
                //头像
                NavigationHelper.openChangeHeader(requireActivity(), getCachedView(R.id.ivAvatars) as ImageView)
            }
            // The box layout opens stock with argument 1, while both the bean and goods layouts
            // pass 0.
            getCachedView(R.id.layoutBox) -> {
                //我的库存-盒柜
                NavigationHelper.openStock(activity, 1)
            }
            getCachedView(R.id.layoutBean) -> {
                NavigationHelper.openStock(activity, 0)
            }
            getCachedView(R.id.layoutThing) -> {
                NavigationHelper.openStock(activity, 0)
            }
            getCachedView(R.id.vipLayout) -> {
                //进入vip
                NavigationHelper.openWelfare(activity)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the view is destroyed, so later lookups cannot return views from the old
        // hierarchy.
        clearViewCache()
    }

    /**
     * 自定义的点击事件分发方法
     */
    fun setClickListeners(vararg views: View) {
        // Every registered view gets its own listener, and all of them route to onViewClicked.
        views.forEach {
            it.setOnClickListener { view ->
                onViewClicked(view)
            }
        }
    }

    /**
     * 通过ID获取缓存的View
     */
    fun getCachedView(viewId: Int): View? {
        // getOrPut recomputes when the stored value is null, so a missing view is looked up again
        // on each call. While the fragment has no view, this returns null.
        return viewCache.getOrPut(viewId) {
            view?.findViewById(viewId)
        }
    }

    /**
     * 可在onDestroyView中调用清除缓存
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    companion object {
        @JvmStatic
        fun newInstance(): SettingFragment {
            // The arguments bundle is empty; it only gives the fragment a non-null arguments
            // object.
            val args = Bundle()
            val fragment = SettingFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
