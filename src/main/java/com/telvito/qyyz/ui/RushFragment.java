/*
 * Shows the items of one sale segment in a list and lets the user open a box's contents, start a
 * purchase, or subscribe to a reminder. The segment comes in as a DurationEntity in the arguments
 * and is read in initEvents. Each onResume, or a later setDuration, sends its activity and segment
 * ids to the presenter, whose reply fills the adapter through loadRushData. The reminder path runs
 * from the ivNotify click through a login check and a storage-permission flow to subscribeNotify,
 * and success comes back as notifyChange.
 */
package com.telvito.qyyz.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.RushPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.base.fragment.BaseFragment;
import com.telvito.qyyz.contract.RushContract;
import com.telvito.qyyz.entity.local.CombinationEntity;
import com.telvito.qyyz.entity.response.DurationEntity;
import com.telvito.qyyz.entity.response.RushEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.RushAdapter;
import com.telvito.qyyz.widget.dialog.NotifyDialog;
import com.telvito.qyyz.widget.dialog.RushDialog;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import app.store.UserSession;

public class RushFragment
    extends BaseFragment<RushPresenter>
    implements RushContract.View {

    /**
     * The only permission this screen asks for. It is checked and requested as a whole array, and
     * the grant callback needs all of it.
     */
    public final String[] permissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
    /**
     * Request codes: 1 tags the runtime permission request and 2 tags the app-settings screen
     * opened by showSettingsDialog.
     */
    public final int permissionRequestCode = 1;
    public final int settingsRequestCode = 2;
    public boolean firstResume = true;
    /**
     * Current segment, null until the arguments are read or setDuration is called; onReload and
     * subscribeNotify return early while it is null.
     */
    public DurationEntity duration;
    /**
     * Time in epoch milliseconds of the last accepted item tap. It starts at 0, so the first tap
     * always passes.
     */
    public long lastClickTime = 0;

    @BindView(R.id.rvCommodity)
    public RecyclerView rvCommodity;
    @BindView(R.id.ivNotify)
    public ImageView ivNotify;

    public RushAdapter adapter;

    /**
     * Packs the segment under the "durationData" key that initEvents reads back.
     */
    public static RushFragment newInstance(DurationEntity duration) {
        Bundle args = new Bundle();
        args.putSerializable("durationData", duration);
        RushFragment fragment = new RushFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initEvents() {
        rvCommodity.setNestedScrollingEnabled(false);
        rvCommodity.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new RushAdapter(R.layout.item_rush);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads from the fragment's adapter field rather than the callback parameter, so
                // the item comes back typed as RushEntity.
                RushEntity rushEntity = RushFragment.this.adapter.getItem(position);
                // ignore repeated taps within 1.5 seconds
                if (new Date().getTime() - lastClickTime > 1500) {
                    // Only accepted taps move the timestamp. With a tap accepted at T, a tap at
                    // T+1200 ms is dropped because 1200 is not over 1500, while one at T+1600 ms
                    // goes through.
                    lastClickTime = new Date().getTime();
                    // The presenter answers with the box's combination through loadBoxList, which
                    // opens the box dialog.
                    mPresenter.getBoxList(rushEntity.getBoxId());
                }
            }
        });
        // The child-click listener below only fires for ids registered here, so the purchase icon
        // must be listed.
        adapter.addChildClickViewIds(R.id.ivPurchase);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.ivPurchase) {
                    // A purchase needs a signed-in user; otherwise the login screen opens as a new
                    // task and nothing else happens.
                    if (!UserSession.getInstance().isLoggedIn()) {
                        NavigationHelper.openLoginNewTask(mActivity);
                        return;
                    }
                    RushEntity entity = RushFragment.this.adapter.getItem(position);
                    // Stock of zero or below stops the purchase with a toast before any
                    // navigation.
                    if (entity.getCurrentCount() <= 0) {
                        toast("该商品已售完");
                        return;
                    }
                    // Opens the note screen with the whole row entity.
                    NavigationHelper.openNoteFromRush(mActivity, entity);
                }
            }
        });
        rvCommodity.setAdapter(adapter);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stays null when the arguments lack the key, and onReload then does nothing.
            duration = (DurationEntity) bundle.getSerializable("durationData");
        }
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rush;
    }

    @Override
    public void loadRushData(List<RushEntity> entityList) {
        // Replaces the adapter's list with the presenter's result instead of appending to it.
        adapter.setNewInstance(entityList);
    }

    @Override
    public void loadBoxList(CombinationEntity entity) {
        RushDialog.getInstance().setData(entity).show(getChildFragmentManager(), "RushDialog");
    }

    /**
     * Status "2" shows the reminder icon, "0" and "1" hide it, and any other value leaves its
     * visibility unchanged. The list is then requested again for the segment's activity and
     * segment ids.
     */
    @Override
    public void onReload() {
        if (duration == null) {
            return;
        }
        String condition = duration.getSalesStatus();
        if ("0".equals(condition)) {
            ivNotify.setVisibility(View.GONE);
        } else if ("1".equals(condition)) {
            ivNotify.setVisibility(View.GONE);
        } else if ("2".equals(condition)) {
            ivNotify.setVisibility(View.VISIBLE);
        }

        int activityId = duration.getActivityId();
        int segmentId = duration.getId();
        mPresenter.getRushData(activityId, segmentId);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        }
        // Runs on every resume, including the first, so the list is fetched again whenever the
        // fragment resumes.
        onReload();
    }

    /**
     * Lets a caller swap the segment. Before the views are bound only the field is stored and the
     * next onResume loads it; after binding, the icon and list refresh at once under the same
     * status rules as onReload.
     */
    public void setDuration(DurationEntity duration) {
        this.duration = duration;
        if (ivNotify == null) {
            return;
        }

        String condition = duration.getSalesStatus();
        if ("0".equals(condition)) {
            ivNotify.setVisibility(View.GONE);
        } else if ("1".equals(condition)) {
            ivNotify.setVisibility(View.GONE);
        } else if ("2".equals(condition)) {
            ivNotify.setVisibility(View.VISIBLE);
        }

        int activityId = duration.getActivityId();
        int segmentId = duration.getId();
        mPresenter.getRushData(activityId, segmentId);
    }

    @OnClick(R.id.ivNotify)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivNotify) {
            if (!UserSession.getInstance().isLoggedIn()) {
                NavigationHelper.openLoginNewTask(mActivity);
                return;
            }
            // Login is checked before any permission prompt appears.
            checkNotifyPermission();
        }
    }

    /**
     * Without storage permission, an explanatory dialog appears first and the system request
     * starts only once the user agrees. With the permission, disabled app notifications send the
     * user to settings, and the subscription goes out only when notifications are on.
     */
    public final void checkNotifyPermission() {
        if (!EasyPermissions.hasPermissions(mActivity, permissions)) {
            NotifyDialog.getInstance()
                    .setOnAgreeListener(new NotifyDialog.OnAgreeListener() {
                        @Override
                        public void onAgree() {
                            requestStoragePermission();
                        }
                    })
                    .show(getChildFragmentManager(), "NotifyDialog");
        } else {
            if (!NotificationManagerCompat.from(mActivity)
                    .areNotificationsEnabled()) {
                showSettingsDialog("去打开通知权限");
                return;
            }
            subscribeNotify();
        }
    }

    public final void requestStoragePermission() {
        // EasyPermissions shows the rationale and themed buttons when it decides an explanation is
        // needed before the system prompt.
        EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, permissionRequestCode, permissions)
                .setTheme(R.style.PermissionTheme)
                .setRationale("应用需要读写、定位权限来保证推送功能的正常使用")
                .setPositiveButtonText(R.string.text_permissions_apply)
                .setNegativeButtonText(R.string.text_permissions_cancel)
                .build());
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Acts only when every entry of permissions is in the granted list, and then only checks
        // whether notifications still need enabling.
        if (perms.containsAll(Arrays.asList(permissions))) {
            // 读写权限全部给予
            if (!NotificationManagerCompat.from(mActivity)
                    .areNotificationsEnabled()) {
                showSettingsDialog("去打开通知权限");
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // One check covers a denial that can still be asked again and the other a permanent
        // denial; both lead to the same settings dialog.
        if (EasyPermissions.somePermissionDenied(this, permissions)
                || EasyPermissions.somePermissionPermanentlyDenied(this, Arrays.asList(permissions))) {
            showSettingsDialog("去打开读写、定位权限");
        }
    }

    /**
     * Opens the EasyPermissions dialog that leads to the app's system settings page, tagged with
     * settingsRequestCode.
     */
    public final void showSettingsDialog(String desc) {
        new AppSettingsDialog
                .Builder(this)
                .setThemeResId(R.style.PermissionTheme)
                .setTitle(R.string.text_permissions_preference)
                .setRationale(desc)
                .setPositiveButton(R.string.text_permissions_apply)
                .setNegativeButton(R.string.text_permissions_cancel)
                .setRequestCode(settingsRequestCode)
                .build()
                .show();
    }

    public final void subscribeNotify() {
        if (duration == null) {
            return;
        }
        String condition = duration.getSalesStatus();
        // Only a segment with status "2", the one that shows the reminder icon, is subscribed;
        // other statuses return silently.
        if ("2".equals(condition)) {
            mPresenter.changeNotify(duration.getActivityId(), duration.getId());
        }
    }

    @Override
    public void notifyChange() {
        // Presenter callback that shows a confirmation toast.
        toast("设置成功");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results, including the one tagged with settingsRequestCode, are only passed on to the
        // base class.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
