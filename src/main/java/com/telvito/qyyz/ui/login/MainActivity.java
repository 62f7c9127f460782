/*
 * Hosts the main screen: a four-page ViewPager2 with a custom tab bar, whose highlight follows
 * page changes through pageChangeCallback. initEvents sets up the chat SDK, sharing and the pager,
 * prepares the one-tap login config for signed-out users, then calls onReload so the presenter
 * checks the version. The answer reaches loadVersion, which shows an update dialog or goes to
 * proceedToHome; closing that dialog also goes to proceedToHome, which opens the auth page or
 * posts a sticky HomeEvent. Launch intents choose a page by their launchMode extra, and the
 * storage permission flow under request code 100 hands downloadUrl to the presenter's download.
 */
package com.telvito.qyyz.ui.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import app.presenter.MainPresenter;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.MainContract;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.EvenBusMessage;
import com.telvito.qyyz.entity.FreeExtractEntity;
import com.telvito.qyyz.entity.event.HomeEvent;
import com.telvito.qyyz.entity.response.VersionEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.PageAdapter;
import com.telvito.qyyz.utils.DialogUtils;
import com.telvito.qyyz.widget.aliyunDialog.BaseUIConfig;
import com.telvito.qyyz.widget.plus.StatusBarPlus;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;

import java.util.Arrays;
import java.util.List;

import app.util.AppManager;
import app.util.DoubleClickGuard;
import app.util.WxShareHelper;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import org.greenrobot.eventbus.EventBus;

import app.store.UserSession;

import kotlin.Unit;

/**
 * 描述:APP主页
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {
    /**
     * Main screen hosting four pages in a ViewPager2 with a custom bottom tab bar; tab index 0 is
     * home, 1 is welfare, 2 is settings, 3 is the mall, and launch modes, clicks and page callbacks
     * all rely on that order.
     */
    @BindView(R.id.vpContainer)
    @SuppressLint("NonConstantResourceId")
    public ViewPager2 vpContainer;
    /**
     * Home tab container; launch mode 2 switches to page 0 only while this view is visible.
     */
    @BindView(R.id.layoutHome)
    public View layoutHome;
    @BindView(R.id.tabLayout)
    public LinearLayout tabLayout;
    @BindView(R.id.layoutWelfare)
    public View layoutWelfare;
    @BindViews({R.id.ivHome, R.id.ivWelfare, R.id.ivSetting, R.id.ivMall})
    public List<ImageView> tabImageList;
    @BindViews({R.id.tvHome, R.id.tvWelfare, R.id.tvSetting, R.id.tvMall})
    public List<TextView> tabTextList;

    /**
     * Treated as a whole set: the download starts only when every entry is held, and the same
     * array drives the request, the denial check and the settings return under code 100.
     */
    public static final String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Cached HOME_TAB preference, read again on each handleLaunchIntent call; SPUtils returns
     * false for an unset key, so the reduced tab set is the default.
     */
    public boolean homeTab;
    /**
     * Set only by the update dialog's button before checkAndDownload; the permission callbacks
     * read it later, so it must be set before the request goes out.
     */
    public String downloadUrl;
    /**
     * Built lazily by initAuthHelper and kept for the activity's life; proceedToHome needs it
     * non-null after that call.
     */
    public BaseUIConfig uiConfig;
    /**
     * Updates the tab highlight on every page change, whether it comes from a tab click or a
     * launch intent; it is removed again in releaseEvents.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            updateTabSelection(position);
        }
    };
    // 2. 生命周期方法
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initStatusBar() {
        StatusBarPlus.setTransparent(this);
        StatusBarPlus.setStatusBarMode(this, true);
    }

    @Override
    public void initEvents() {
        // 初始化Unicorn
        Unicorn.initSdk();
        // 初始化微信分享
        WxShareHelper.register(this);
        // 初始化分页适配器
        PageAdapter pageAdapter = new PageAdapter(this);
        // The adapter must be set first, because the hidden-tab branch below looks for the pager's
        // inner RecyclerView, which is ViewPager2's first child.
        vpContainer.setAdapter(pageAdapter);
        // When HOME_TAB is false the home and welfare tabs are hidden and the app opens on page 1,
        // leaving the welfare page with the mall and settings tabs.
        homeTab = SPUtils.getInstance().getBoolean("HOME_TAB");
        if (!homeTab) {
            // Scrolling the inner layout manager moves straight to page 1 without setCurrentItem,
            // so the highlight for tab 1 is set by hand right after.
            View view = vpContainer.getChildAt(0);
            if (view instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) view;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int itemCount = linearLayoutManager.getItemCount();
                    // With fewer than two pages, for example itemCount 1, the pager stays on page
                    // 0 and no tab is highlighted here.
                    if (itemCount > 1) {
                        linearLayoutManager.scrollToPosition(1);
                        updateTabSelection(1);
                    }
                }
            }

            layoutHome.setVisibility(View.GONE);
            layoutWelfare.setVisibility(View.GONE);
            // Children 0 and 2 of tabLayout (home and welfare; the mall tab sits between them) are
            // hidden by position, so reordering the tab layout changes which tabs disappear.
            if (tabTextList != null) {
                tabLayout.getChildAt(0).setVisibility(View.GONE);
                tabLayout.getChildAt(2).setVisibility(View.GONE);
            }
        }
        // A limit of 3 keeps all four pages alive whichever page is selected, so tab switches do
        // not rebuild them; swipes are off, so pages change only through tab clicks and launch
        // intents.
        vpContainer.setOffscreenPageLimit(3);
        vpContainer.setUserInputEnabled(false);
        // Registered after the hidden-tab scroll, which is why that branch set its highlight
        // itself.
        vpContainer.registerOnPageChangeCallback(pageChangeCallback);
        // 初始化阿里云接口
        boolean logged = UserSession.getInstance().isLoggedIn();
        // Signed-out users get the auth config prepared now, so proceedToHome can show the auth
        // page once the version check answers.
        if (!logged) {
            initAuthHelper();
        }
        // 请求后台接口
        onReload();
        // 根据意图初始化不同状态页面
        Intent intent = getIntent();
        // Runs last, once the pager and its callback are ready, so any page switch here also
        // updates the tab bar.
        handleLaunchIntent(intent);
    }

    // 3. 意图处理
    public final void handleLaunchIntent(Intent intent) {
        // A missing extra gives 0, which leaves the page as it is; 1 opens login in a new task and
        // stops, 3 and 5 go to page 1, 6 to the mall page 3, and values above 6 do nothing.
        int launchMode = intent.getIntExtra("launchMode", 0);
        // Read again because onNewIntent reaches this method without passing through initEvents.
        homeTab = SPUtils.getInstance().getBoolean("HOME_TAB");
        if (launchMode == 1) {
            NavigationHelper.openLoginNewTask(this);
            return;
        }
        if (launchMode == 2) {
            BoxEntity boxEntity = (BoxEntity) intent.getSerializableExtra("targetBox");
            // 切换到首页
            if (layoutHome.getVisibility() == View.VISIBLE) {
                vpContainer.setCurrentItem(0, false);
                // A box sent while the home tab is hidden is dropped, as both the page switch and
                // the post sit inside the visibility check.
                if (boxEntity != null) EventBus.getDefault().post(boxEntity);
            }
        } else if (launchMode == 3) {
            vpContainer.setCurrentItem(1, false);
        } else if (launchMode == 4) {
            // Mode 4 goes home and re-runs the version check when HOME_TAB is on; otherwise it
            // falls back to page 1, the first visible page.
            if (homeTab) {
                vpContainer.setCurrentItem(0, false);
                onReload();
            } else {
                vpContainer.setCurrentItem(1, false);
            }
        } else if (launchMode == 5) {
            vpContainer.setCurrentItem(1, false);
        } else if (launchMode == 6) {
            vpContainer.setCurrentItem(3, false);
        }
    }

    @Override
    public void onResume() {
        // Each resume re-adds the unread listener and asks the presenter for the demo count; the
        // listener is one final instance, so the same object is passed every time.
        super.onResume();
        // 展示消息通知
        Unicorn.toggleNotification(true);
        // 添加未读消息通知
        registerUnreadListener(true);
        // 查询APP示例数据
        mPresenter.getDemoNumber();
    }

    @Override
    public void releaseEvents() {
        // Unregisters the page callback added in initEvents.
        super.releaseEvents();
        // 反注册ViewPager回调
        vpContainer.unregisterOnPageChangeCallback(pageChangeCallback);
    }

    @OnClick({R.id.layoutHome, R.id.layoutWelfare, R.id.layoutSetting, R.id.layoutMall})
    public void onViewClicked(View view) {
        // Tab ids map to pages 0 to 3 without animation; the page callback then updates the
        // highlight, and any other id does nothing.
        switch (view.getId()) {
            case R.id.layoutHome:// 首页
                vpContainer.setCurrentItem(0, false);
                break;
            case R.id.layoutWelfare:// 福利版
                vpContainer.setCurrentItem(1, false);
                break;
            case R.id.layoutSetting:// 设置
                vpContainer.setCurrentItem(2, false);
                break;
            case R.id.layoutMall:// 商城
                vpContainer.setCurrentItem(3, false);
                break;
        }
    }

    // 5. 权限相关
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        switch (requestCode) {
            case 100://存储权限
                // A partial grant that lacks any storage permission leaves the download unstarted.
                if (perms.containsAll(Arrays.asList(storagePermissions))) {
                    mPresenter.downLoad(this, downloadUrl, null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        switch (requestCode) {
            case 100://存储权限
                // If either check holds, the app-settings dialog opens with the same code 100, and
                // its return lands in onActivityResult.
                if (EasyPermissions.somePermissionDenied(this, storagePermissions)
                        || EasyPermissions.somePermissionPermanentlyDenied(MainActivity.this, Arrays.asList(storagePermissions))) {
                    new AppSettingsDialog.Builder(this).setThemeResId(R.style.PermissionTheme).setTitle(R.string.text_permissions_preference)
                            .setRationale(R.string.text_permissions_setting).setPositiveButton(R.string.text_permissions_apply)
                            .setNegativeButton(R.string.text_permissions_cancel).setRequestCode(100).build().show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100://存储权限
                // Back from the settings screen, permissions are checked again and the download
                // resumes with the saved downloadUrl.
                if (EasyPermissions.hasPermissions(this, storagePermissions)) {
                    mPresenter.downLoad(this, downloadUrl, null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The first press only shows a hint; a press that DoubleClickGuard counts as a double
        // click exits the whole app through AppManager.
        if (DoubleClickGuard.isDoubleClick()) {
            AppManager.getInstance().exitApp();
        } else {
            toast(R.string.hint_exit);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * @param intent 意图
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is handled at once, so launch modes work while the activity is already
        // running.
        handleLaunchIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    // 未读消息监听器
    public final UnreadCountChangeListener unreadListener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int count) {
            // Any change, whatever the count, posts message code 110; the count itself is not
            // passed on to subscribers.
            EventBus.getDefault().post(new EvenBusMessage(110));
        }
    };

    private Unit onFreeExtractDialogClosed(Integer which) {
        // Any button other than 2 re-runs the version check, which leads back through loadVersion
        // to proceedToHome; null is returned because the Kotlin Unit result is not used.
        if (which != 2) {
            onReload();
        }
        return null;
    }

    // 注册/反注册未读消息监听器
    public final void registerUnreadListener(boolean enable) {
        // True adds the listener and false removes it; this class passes only true.
        Unicorn.addUnreadCountChangeListener(unreadListener, enable);
    }

    // 检查权限并下载
    public final void checkAndDownload() {
        // With permission already held the download starts at once; otherwise the code-100 request
        // continues in onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(this, storagePermissions)) {
            mPresenter.downLoad(this, downloadUrl, null);
        } else {
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 100, storagePermissions)
                    .setTheme(R.style.PermissionTheme)
                    .setRationale(R.string.text_permisson_update)
                    .setPositiveButtonText(R.string.text_permissions_apply)
                    .setNegativeButtonText(R.string.text_permissions_cancel)
                    .build());
        }
    }

    // 初始化阿里云登录组件
    public final void initAuthHelper() {
        // Guarded so the config is built only once; later calls from initEvents and proceedToHome
        // reuse it.
        if (uiConfig == null) {
            uiConfig = BaseUIConfig.init(
                    MainActivity.this,
                    new BaseUIConfig.OnListener() {

                        @Override
                        public void change() {
                            // Choosing another login method opens the login screen with mode 1.
                            NavigationHelper.openLogin(MainActivity.this, 1);
                        }

                        @Override
                        public void onError(String msg) {
                            toast(msg);
                        }

                        @Override
                        public void succeed(String token, PhoneNumberAuthHelper phoneNumberAuthHelper) {
                            mPresenter.aliyunlogin(token, phoneNumberAuthHelper);
                        }

                        @Override
                        public void cancel() {
                        }
                    }
            );
        }
    }

    private void dismissUpdateDialog(Layer dialog, View v) {
        // Closing the dialog goes on to the normal flow, the same as when no update is needed.
        dialog.dismiss();
        proceedToHome();
    }

    // 绑定更新弹窗
    private void bindUpdateDialog(VersionEntity entity, Layer dialog) {
        TextView tvVersion = dialog.getView(R.id.tvVersion);
        TextView tvUpdate = dialog.getView(R.id.tvUpdate);
        ImageView close = dialog.getView(R.id.ivClose);
        // The close button is hidden when updateStatus is "2"; since loadVersion turns off
        // back-key and outside-touch cancel, that dialog can only be left by updating.
        close.setVisibility(!"2".equals(entity.getUpdateStatus()) ? View.VISIBLE : View.GONE);
        close.setOnClickListener(v -> dismissUpdateDialog(dialog, v));
        dialog.getView(R.id.ivUpdate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty URL stops here with a toast and leaves downloadUrl unchanged.
                if (TextUtils.isEmpty(entity.getDownloadUrl())) {
                    toast("下载地址错误");
                    return;
                }
                downloadUrl = entity.getDownloadUrl();
                checkAndDownload();
            }
        });
        tvVersion.setText(entity.getVersionName());
        tvUpdate.setText(Html.fromHtml(entity.getModifyContent()));
    }

    // 更新Tab选中状态
    public final void updateTabSelection(int position) {
        // Image and text lists are indexed together and must hold the same tab order; a position
        // outside 0 to 3 clears every tab.
        if (tabImageList != null && tabImageList.size() > 0) {
            // For position 2, index 2 gets the selected image and dark text, while 0, 1 and 3 get
            // the light colour.
            for (int i = 0; i < tabImageList.size(); i++) {
                if (i == position) {
                    tabImageList.get(i).setSelected(true);
                    tabTextList.get(i).setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                } else {
                    tabImageList.get(i).setSelected(false);
                    tabTextList.get(i).setTextColor(ContextCompat.getColor(mActivity, R.color.color_cccccc));
                }
            }
        }
    }

    // 未登录时拉起一键登录页，已登录时通知首页
    public final void proceedToHome() {
        // initAuthHelper runs before configAuthPage so uiConfig is non-null even when initEvents
        // ran while the user was signed in.
        boolean logged = UserSession.getInstance().isLoggedIn();
        if (!logged) {
            initAuthHelper();
            uiConfig.configAuthPage();
        } else {
            System.err.println("-----------------更新信息" + System.currentTimeMillis() / 1000);
            // sticky: the version answer can come before the home tab has subscribed
            EventBus.getDefault().postSticky(new HomeEvent(0, 3));
        }
    }


    @Override
    public void onReload() {
        // Sends a fixed app key with the installed version name; the version answer is handled in
        // loadVersion.
        mPresenter.checkVersion("qyyz", AppUtils.getAppVersionName());
    }

    // 8. 其它
    @Override
    public void loginSuccessful(FreeExtractEntity t, String openType) {
        // openType "1" opens the stock screen with request code 100; for other types canOpen true
        // shows the congratulation dialog, and false re-runs the version check.
        if (openType.equals("1")) {
            NavigationHelper.openStock(this, 100);
        } else {
            if (t.getCanOpen()) {
                new DialogUtils().showSingleConfirmDialog(
                        this,
                        "恭喜",
                        t.getMsg(),
                        "知道了",
                        which -> onFreeExtractDialogClosed(which)
                );
            } else {
                onReload();
            }
        }
    }

    @Override
    public void loadVersion(VersionEntity t) {
        // version_code  大于 APP versionCode  且更新状态是 updateStatus  非 0 的 需要更新
        if (t.getVersionCode() > 34 && !t.getUpdateStatus().equals("0")) {
            AnyLayer.dialog(this)
                    .contentView(R.layout.dialog_update)
                    .backgroundDimDefault()
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .gravity(Gravity.CENTER)
                    .bindData(layer -> bindUpdateDialog(t, layer))
                    .show();
        } else {
            proceedToHome();
        }
    }
}
