/*
 * Shows the result screen after a payment, a pick or a sale, set up from intent extras in
 * initEvents, where sourceState picks which texts and action views appear and 0 closes the screen
 * at once. On start it posts an EventBus message, posts a sticky DailyActivityEvent for new
 * orders, then asks the presenter for the full-return offer. The presenter answers through
 * setFirstLevel, which shows either an image dialog or a plain confirm dialog. Clicks route to
 * order, group-booking, stock, open-box or main screens. The back key and the back button both
 * reopen group booking first when IS_GROUP is set.
 */
package com.telvito.qyyz.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.PaymentPresenter;

import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.PaymentContract;
import com.telvito.qyyz.entity.EvenBusMessage;
import com.telvito.qyyz.entity.FreeExtractEntity;
import com.telvito.qyyz.entity.OrderBoxEntity;
import com.telvito.qyyz.entity.event.DailyActivityEvent;
import com.telvito.qyyz.entity.event.HomeEvent;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.utils.DialogUtils;

import app.util.ImageLoader;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;

/**
 * 描述 : 支付Activity
 */
public class PaymentActivity extends BaseActivity<PaymentPresenter> implements PaymentContract.View {

    @BindView(R.id.tvAction)
    public TextView tvAction;
    @BindView(R.id.tvState)
    public TextView tvState;
    @BindView(R.id.layoutInformation)
    public View layoutInformation;
    @BindView(R.id.tvBuild)
    public TextView tvBuild;
    @BindView(R.id.layoutGet)
    public View layoutGet;
    @BindView(R.id.tvGet)
    public TextView tvGet;
    @BindView(R.id.ivOrder)
    public ImageView ivOrder;
    @BindView(R.id.tvMall)
    public TextView tvMall;
    @BindView(R.id.ivOpen)
    public ImageView ivOpen;
    @BindView(R.id.tvStock)
    public TextView tvStock;
    @BindView(R.id.tvHome)
    public TextView tvHome;
    @BindView(R.id.ivHome)
    public ImageView ivHome;

    /**
     * Read once in initEvents from the "sourceState" extra, default 0; the ivOpen click checks it
     * again so that only state 2 can open boxes.
     */
    public int sourceState; //来源状态：0直接关闭，1-4显示不同结果
    /**
     * Also forwarded to the open-box screen when the user opens boxes from state 2.
     */
    public boolean orderIsNew; //是否为新订单
    /**
     * Matches the confirm-dialog callback shape, taking an Integer and returning Unit; it ignores
     * its argument and does nothing.
     */
    public static Unit onConfirmFirstLevel(Integer a) {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initEvents() {
        Intent intent = getIntent();
        // A missing extra gives 0, which takes the finish branch below.
        sourceState = intent.getIntExtra("sourceState", 0);
        orderIsNew = intent.getBooleanExtra("ORDER_IS_NEW", false); //是否为新订单
        // Posted before the state check, so it is sent even when the screen closes immediately.
        EventBus.getDefault().post(new EvenBusMessage(3));
        if (sourceState == 0) {
            // finish() does not return from this method, so the new-order event and the presenter
            // request below still run for state 0.
            finish();
        } else if (sourceState == 1) {
            tvAction.setText(R.string.text_pay_success);
            tvState.setText(R.string.text_pay_complete);
            ivOrder.setVisibility(View.VISIBLE);
            tvMall.setVisibility(View.VISIBLE);
        } else if (sourceState == 2) {
            tvAction.setText(R.string.text_pay_success);
            tvState.setText(R.string.text_pay_complete);
            ivOpen.setVisibility(View.VISIBLE);
            tvStock.setVisibility(View.VISIBLE);
        } else if (sourceState == 3) {
            tvAction.setText(R.string.text_pay_success);
            tvState.setText(R.string.text_pick_success);
            ivOrder.setVisibility(View.VISIBLE);
            tvStock.setVisibility(View.VISIBLE);
            tvHome.setVisibility(View.VISIBLE);
            layoutInformation.setVisibility(View.VISIBLE);
            String orderGet = intent.getStringExtra("orderGet");
            tvBuild.setText(orderGet);

            // Re-reads the launching intent; HomeEvent is sent only when SHOW001 is true.
            if (getIntent().getBooleanExtra("SHOW001", false)){
                EventBus.getDefault().post(new HomeEvent(0, 2));
            }

        } else if (sourceState == 4) {
            tvAction.setText(R.string.text_sale_success);
            tvState.setText(R.string.text_sale_success);
            ivHome.setVisibility(View.VISIBLE);
            layoutGet.setVisibility(View.VISIBLE);
            String orderGet = intent.getStringExtra("orderGet");
            tvGet.setText(orderGet + "奇豆");
        }
        if (orderIsNew) {
            // Sticky, so subscribers that register later still receive this event.
            EventBus.getDefault().postSticky(new DailyActivityEvent());
        }
        //全场返元气活动
        mPresenter.getFirstLevel();
    }

    @Override
    public void onClicks(View v) {
        super.onClicks(v);
        switch (v.getId()) {
            case R.id.ivOrder: //跳订单
                // Without IS_GROUP the order list opens with argument 0; with it, group booking
                // opens with orderId as text, "0" if the extra is absent.
                if (!getIntent().getBooleanExtra("IS_GROUP", false)) { //非拼团
                    NavigationHelper.openOrder(this, 0);
                } else {//拼团
                    NavigationHelper.openGroupBooking(this, "", String.valueOf(getIntent().getIntExtra("orderId", 0)));
                }
                finish();
                break;
            case R.id.tvMall:
                finish();
                break;
            case R.id.ivOpen:
                if (sourceState == 2) {
                    Intent intent = getIntent();
                    int orderId = intent.getIntExtra("orderId", 0);
                    // An orderId of 0 means the extra was absent; then nothing happens and the
                    // screen stays open.
                    if (orderId != 0) {
                        NavigationHelper.openOpenBoxByFlag(this, intent.getBooleanExtra("multipleOpen", false), intent.getStringExtra("boxCount"),
                                orderId, intent.getStringExtra("boxId"), intent.getBooleanExtra("IS_GROUP", false), orderIsNew);
                        // Finishes 200 ms later so the open-box screen starts first; finishIfAlive
                        // skips finish if the activity was destroyed in the meantime.
                        new Handler().postDelayed(() -> finishIfAlive(), 200);
                    }
                }
                break;
            case R.id.tvStock: //跳仓库
                NavigationHelper.openStock(this, 1);
                finish();
                break;
            case R.id.ivHome:
            case R.id.tvHome: //跳转主页
                // Unlike the other branches, this one does not finish the activity.
                NavigationHelper.openMainWithMode(this, 2);
                break;
        }
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivBack) {
            if (getIntent().getBooleanExtra("IS_GROUP", false)) {
                NavigationHelper.openGroupBooking(this, "", String.valueOf(getIntent().getIntExtra("orderId", 0)));
            }
            finish();
        }
    }

    @Override
    public void openSuccess(OrderBoxEntity orderEntity) {
        // Presenter callback: opens the box screen with the returned order and closes this one.
        NavigationHelper.openOpenBox(this, orderEntity);
        finish();
    }

    private void finishIfAlive() {
        if (!isDestroyed()) {
            finish();
        }
    }

    @Override
    public void onErrors() {
        // Errors only dismiss the base class's progress state through onDismiss.
        onDismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press is handled here; returning true consumes it, so
        // the default back handling never runs for it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (getIntent().getBooleanExtra("IS_GROUP", false)) {
                NavigationHelper.openGroupBooking(this, "", String.valueOf(getIntent().getIntExtra("orderId", 0)));
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 每日返元气活动
     *
     * @param imageUrl
     */
    @Override
    public void setDayDayImage(String imageUrl) {

        // The dialog cannot be closed by an outside touch or the back key; only its enter button
        // dismisses it.
        AnyLayer.dialog(this)
                .contentView(R.layout.dialog_receive_coupons)
                .backgroundDimDefault()
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .gravity(Gravity.CENTER)
                .bindData(anyLayer ->
                        bindDayDayDialog(imageUrl, anyLayer))
                .show();
    }

    private void bindDayDayDialog(String imageUrl, Layer anyLayer) {
        ImageView ivDayDayImage = (ImageView) anyLayer.getView(R.id.ivDayDayImage);
        ImageLoader.loadActivityImage(this, ivDayDayImage, imageUrl);
        anyLayer.getView(R.id.enter).setOnClickListener(v -> {
            onReceiveClicked(anyLayer, v);
        });

    }

    /**
     * Posts a sticky DailyActivityEvent, requests the full-return offer again, then dismisses the
     * daily dialog.
     */
    private void onReceiveClicked(Layer dialog, View v) {
        //发送每日活动事件
        EventBus.getDefault().postSticky(new DailyActivityEvent());
        //全场返元气活动
        mPresenter.getFirstLevel();
        dialog.dismiss();
    }

    /**
     * 全场返元气
     *
     * @param freeExtractEntity
     */
    @Override
    public void setFirstLevel(FreeExtractEntity freeExtractEntity) {
        // Full return is checked first, and canOpen is consulted here only when full return is
        // off. When full return is on, canOpen is checked after the user taps the dialog's button.
        // If both flags are false, nothing is shown.
        if (freeExtractEntity.getIsCanFullReturn()) {
            AnyLayer.dialog(this).contentView(R.layout.dialog_receive_coupons)
                    .backgroundDimDefault()
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .gravity(Gravity.CENTER)
                    .bindData(anyLayer -> {
                        bindFirstLevelDialog(freeExtractEntity, anyLayer);
                    })
                    .show();
        } else if (freeExtractEntity.getCanOpen()) {
            new DialogUtils().showSingleConfirmDialog(this, "恭喜", freeExtractEntity.getMsg(),
                    "知道了", PaymentActivity::onConfirmFirstLevel);
        }
    }

    /**
     * 全场返元气弹窗
     * @param freeExtractEntity
     * @param anyLayer
     */
    private void bindFirstLevelDialog(FreeExtractEntity freeExtractEntity, Layer anyLayer) {
        // Reuses the daily dialog layout, filled with the entity's image instead of a plain URL.
        ImageView ivDayDayImage = (ImageView) anyLayer.getView(R.id.ivDayDayImage);
        ImageLoader.loadActivityImage(this, ivDayDayImage, freeExtractEntity.getImage());
        anyLayer.getView(R.id.enter).setOnClickListener(v -> {
            onFullReturnClicked(anyLayer, freeExtractEntity, v);
        });

    }

    /**
     * 点击全场返元气
     *
     * @param dialog
     * @param freeExtractEntity
     * @param v
     */
    private void onFullReturnClicked(Layer dialog, FreeExtractEntity freeExtractEntity, View v) {
        // Closes the image dialog before any follow-up confirm dialog appears, so the two never
        // stack.
        dialog.dismiss();
        if (freeExtractEntity.getCanOpen()) {
            new DialogUtils().showSingleConfirmDialog(this, "恭喜", freeExtractEntity.getMsg(),
                    "知道了", PaymentActivity::onConfirmFullReturn);
        }
    }

    /**
     * Same no-op callback shape as onConfirmFirstLevel, used for the confirm dialog that follows a
     * full-return tap.
     */
    public static Unit onConfirmFullReturn(Integer a) {
        return null;
    }
}
