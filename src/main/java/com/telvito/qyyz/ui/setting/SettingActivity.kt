/*
 * Builds the settings screen as a RecyclerView of SettingEntity rows and keeps the
 * push-notification switch row in step with both the system notification setting and a stored push
 * preference. initEvents builds the rows once, attaches the adapter and wires its toggle callback.
 * onResume refreshes the name row and the switch row each time the screen comes back. When system
 * notifications are off and the user tries to turn the switch on, EasyPermissions requests
 * permissions; its callbacks show either an app-settings dialog or a dialog whose button opens the
 * app details settings. The switch row is always reached by list position 2, so the add order in
 * initEvents fixes that index.
 */
package com.telvito.qyyz.ui.setting

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.OnClick
import com.telvito.qyyz.base.activity.BaseActivity
import com.telvito.qyyz.contract.NoteContract
import com.telvito.qyyz.entity.CouponEntity
import com.telvito.qyyz.entity.OpenBoxShowGoods
import com.telvito.qyyz.entity.Paging
import com.telvito.qyyz.entity.SettingEntity
import com.telvito.qyyz.entity.response.ConfigEntity
import com.telvito.qyyz.entity.response.PaymentEntity
import com.telvito.qyyz.gdw.R
import com.telvito.qyyz.ui.adapter.SettingActivityAdapter
import org.greenrobot.eventbus.EventBus
import kotlinx.android.synthetic.main.activity_setting.*
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import app.presenter.NotePresenter
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import app.store.AppPreferences
import app.store.UserSession
import util.CacheUtils
import app.util.NoOpHolder
import com.blankj.utilcode.util.PermissionUtils

class SettingActivity: BaseActivity<NotePresenter>(),NoteContract.View {

    /**
     * Stays null until initEvents assigns it, which is why onResume reaches it only through null
     * checks and safe calls.
     */
    var adapter: SettingActivityAdapter? = null

    /**
     * These NoteContract.View callbacks are empty, so the result of the getConfig call made in
     * initEvents is dropped on this screen.
     */
    override fun loadConfig(entity: ConfigEntity?) {
    }

    override fun getCouponFailed() {
    }

    override fun loadAvailableCoupon(paging: Paging<CouponEntity>?) {
    }

    override fun loadPaymentMethod(list: List<PaymentEntity>?) {
    }

    override fun setOpenGoodsList(goods: OpenBoxShowGoods?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun initEvents() {
        // Read once here to set the switch row's first state; the callback and onResume read it
        // again later.
        val isNoticePermissionGranted = isNotificationEnabled(this)
        val list = arrayListOf<SettingEntity>()
        val rvList = rv_list.apply { layoutManager = LinearLayoutManager(this@SettingActivity) }

        // The first SettingEntity argument is a row id, not a list position. The subtitle is the
        // nickname, or the userName when TextUtils.isEmpty finds the nickname null or empty.
        list.add(SettingEntity(0, getString(R.string.text_nikename), if(TextUtils.isEmpty(UserSession.getInstance().getLoginEntity().nickName)) UserSession.getInstance().getLoginEntity().userName else UserSession.getInstance().getLoginEntity().nickName, true))
        list.add(SettingEntity(1, getString(R.string.text_phoen_number), UserSession.getInstance().getLoginEntity().phone, false))
        // Added third, so it sits at position 2. It shows the stored preference only while system
        // notifications are on; for example, a stored true with notifications blocked shows false.
        list.add(SettingEntity(9, "消息设置", "接受新消息提醒", if (isNoticePermissionGranted) {
            AppPreferences.isPushEnabled()
        } else {
            isNoticePermissionGranted // is false
        }))
        list.add(SettingEntity(2, getString(R.string.text_user_agrment), getString(R.string.text_open_read), true))
        list.add(SettingEntity(7, getString(R.string.hint_protocol), getString(R.string.text_open_read), true))
        list.add(SettingEntity(3, getString(R.string.text_change_pasww), getString(R.string.text_go_change), true))
        list.add(SettingEntity(4, getString(R.string.text_account_cancel), getString(R.string.text_go_cancel_account), true))
        // The cache size is computed only here; onResume does not refresh it.
        list.add(SettingEntity(5, getString(R.string.text_clear_size), CacheUtils.getTotalCacheSize(this), true))
        list.add(SettingEntity(6, getString(R.string.text_verion_name), "1.3.3", false))
        list.add(SettingEntity(8, getString(R.string.text_server_phone), getString(R.string.text_server_number), true))
        // When isChecked is true the stored preference is set to false. Otherwise it is set to
        // true only if system notifications are on, and if they are off a permission request is
        // made instead.
        adapter = SettingActivityAdapter{ page, isChecked ->
            if (isChecked) {
                AppPreferences.updatePushState(false)
                // Reads the system state again after the write, so the row shows the effective
                // state and not just the stored flag.
                val isNoticePermissionGranted = isNotificationEnabled(this)
                //如果没有权限，直接将开关置为关
                //如果有权限，状态取决于开关状态
                val newState = if (isNoticePermissionGranted) {
                    AppPreferences.isPushEnabled()
                } else {
                    isNoticePermissionGranted // is false
                }
                // The cast at position 2 relies on the add order above; if rows are reordered it
                // hits another entity or throws.
                adapter!!.data.apply {
                    (get(2) as SettingEntity).showRightIcon = newState
                }.also {
                    adapter!!.notifyItemChanged(2)
                }
            } else {
                if (isNotificationEnabled(this)) {
                    AppPreferences.updatePushState(true)
                    val isNoticePermissionGranted = isNotificationEnabled(this)
                    //如果没有权限，直接将开关置为关
                    //如果有权限，状态取决于开关状态
                    val newState = if (isNoticePermissionGranted) {
                        AppPreferences.isPushEnabled()
                    } else {
                        isNoticePermissionGranted // is false
                    }
                    adapter!!.data.apply {
                        (get(2) as SettingEntity).showRightIcon = newState
                    }.also {
                        adapter!!.notifyItemChanged(2)
                    }
                } else {
                    // Request code 1234 must match the when branches in both permission callbacks.
                    // The preference is left unchanged on this path.
                    EasyPermissions.requestPermissions(
                        PermissionRequest.Builder(
                            this,
                            1234,
                            *Array(permissions.size) { permissions[it] })
                            .setTheme(R.style.PermissionTheme)
                            .setRationale(R.string.text_permissions_setting)
                            .setPositiveButtonText(R.string.text_permissions_apply)
                            .setNegativeButtonText(R.string.text_permissions_cancel)
                            .build()
                    )
                }
            }
        }
        rvList.adapter = adapter
        // The list is handed over only after the adapter is attached, so the rows appear in the
        // order they were added.
        adapter!!.setNewInstance(list)
        mPresenter!!.getConfig()
    }

    override fun initInjector() {
        mActivityComponent.inject(this)
    }

    /**
     * Used both to build the request and to check the result, so the request and the checks stay
     * in step.
     */
    val permissions = arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE)

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        when (requestCode) {
            1234 -> {
                // If any listed permission is still missing, the settings dialog uses request code
                // 1234 again.
                if (EasyPermissions.somePermissionDenied(
                        this,
                        *Array(permissions.size) { permissions[it] })
                ) {
                    AppSettingsDialog.Builder(this)
                        .setThemeResId(R.style.PermissionTheme)
                        .setTitle(R.string.text_permissions_preference)
                        .setRationale(R.string.text_permissions_setting)
                        .setPositiveButton(R.string.text_permissions_apply)
                        .setNegativeButton(R.string.text_permissions_cancel)
                        .setRequestCode(1234)
                        .build()
                        .show()
                } else if (EasyPermissions.somePermissionPermanentlyDenied(
                        this,
                        permissions.toList()
                    )
                ) {                                                                     //拒绝了不在提示打开设置界面
                    AppSettingsDialog.Builder(this)
                        .setThemeResId(R.style.PermissionTheme)
                        .setTitle(R.string.text_permissions_preference)
                        .setRationale(R.string.text_permissions_setting)
                        .setPositiveButton(R.string.text_permissions_apply)
                        .setNegativeButton(R.string.text_permissions_cancel)
                        .setRequestCode(1234)
                        .build()
                        .show()
                }
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        when (requestCode) {
            1234 -> {
                // Acts only when every entry in permissions was granted in this callback.
                if (perms.containsAll(permissions.toList())) {
                    // Granting these permissions does not turn notifications on, so while they
                    // stay blocked a dialog offers the system settings.
                    if (!isNotificationEnabled(this)) {
                        AnyLayer.dialog(this)
                            .contentView(R.layout.dialog_notificationutils)
                            .backgroundDimDefault()
                            .gravity(Gravity.CENTER)
                            .bindData { layer -> bindLayerButtons(this, layer) }
                            .show()
                    }
                }
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Picks up a nickname changed on another screen, using the same fallback to userName as
        // initEvents.
        adapter?.apply {
            val datas = data
            (datas[0] as SettingEntity).subtitle = if(TextUtils.isEmpty(UserSession.getInstance().getLoginEntity().nickName)) UserSession.getInstance().getLoginEntity().userName else UserSession.getInstance().getLoginEntity().nickName
            notifyItemChanged(0)
        }

        if (adapter != null) {
            val isNoticePermissionGranted = isNotificationEnabled(this)
            //如果没有权限，直接将开关置为关
            //如果有权限，状态取决于开关状态
            val newState = if (isNoticePermissionGranted) {
                AppPreferences.isPushEnabled()
            } else {
                isNoticePermissionGranted // is false
            }
            adapter?.data?.apply {
                (get(2) as SettingEntity).showRightIcon = newState
            }?.also {
                adapter?.notifyItemChanged(2)
            }
        }
    }

    /**
     * The when below handles only ivBack and btnExit; a click on any other bound view matches no
     * branch and does nothing.
     */
    @OnClick(2131362368, 2131362553, 2131362005)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.ivBack -> finish()
            R.id.btnExit -> {
                // The event is posted before logout, so receivers run while the session still
                // holds the user.
                EventBus.getDefault().post(NoOpHolder())
                UserSession.getInstance().logout()
                finish()
            }
        }
    }

    /**
     * 通知栏权限是否开启
     * @return true 已开启，false 未开启
     */
    fun isNotificationEnabled(context: Context?): Boolean {
        return try {
            // A null context makes the !! throw; the catch turns that, and any other exception,
            // into false, so callers treat it as notifications off.
            NotificationManagerCompat.from(context!!).areNotificationsEnabled()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    companion object {
        fun bindLayerButtons(activity: SettingActivity, layer: Layer) {
            // The !! throws if the dialog layout lacks a cancel or enter view. Cancel only
            // dismisses.
            layer.getView<View>(R.id.cancel)!!
                .setOnClickListener { view ->
                    layer.dismiss()
                }
            layer.getView<View>(R.id.enter)!!
                .setOnClickListener { view ->
                    PermissionUtils.launchAppDetailsSettings()
                    layer.dismiss()
                }
        }
    }
}
