/*
 * Runs the checkout screen that takes payment for several kinds of orders. initEvents reads the
 * launch mode and order extras from the intent, closes the screen when a mode's required values
 * are missing, and asks the presenter for the list of payment methods. A pay tap sends the chosen
 * method to a presenter call that depends on the mode. The presenter answers through the view
 * callbacks, which run the Alipay SDK or hand off to WeChat or Alipay through a WebView or a mini
 * program. The flags pendingLaunch and payStarted make onResume query the order once the user
 * comes back from that app, and the detail callbacks then send the user to the order list, a
 * payment result screen or the box-opening screen.
 */
package com.telvito.qyyz.ui.login;

import io.reactivex.rxjava3.functions.Function;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.CashierPresenter;

import app.api2.BaseObserver;
import app.store.AppPreferences;
import app.store.UserSession;
import app.util.AppManager;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.TextFormatUtils;

import com.blankj.utilcode.util.LogUtils;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.CashierContract;
import com.telvito.qyyz.entity.BoxDetailsEntity;
import com.telvito.qyyz.entity.BusinessEntity;
import com.telvito.qyyz.entity.EvenBusMessage;
import com.telvito.qyyz.entity.FreeExtractEntity;
import com.telvito.qyyz.entity.VerificationEntity;
import com.telvito.qyyz.entity.ZSPayEntity;
import com.telvito.qyyz.entity.event.DailyActivityEvent;
import com.telvito.qyyz.entity.response.ConfigEntity;
import com.telvito.qyyz.entity.response.GiftEntity;
import com.telvito.qyyz.entity.response.PayEntity;
import com.telvito.qyyz.entity.response.PaymentEntity;
import com.telvito.qyyz.entity.response.RushEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.CashierAdapter;
import com.telvito.qyyz.ui.adapter.TypeAdapter;
import com.telvito.qyyz.utils.DialogUtils;
import com.reyun.tracking.sdk.Tracking;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.disposables.Disposable;

import per.goweii.anylayer.Layer;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

/**
 * Implements the contract's view side: the presenter injected in initInjector calls back into
 * payResult, alipayResult, wechatPayResult, cmbPayResult, loadPaymentMethod, the detail loaders
 * and setFirstLevel.
 */
public class CashierActivity extends BaseActivity<CashierPresenter> implements CashierContract.View {

    /**
     * 支付方式列表
     */
    @BindView(R.id.rvCashier)
    public RecyclerView rvCashier;
    /**
     * 操作
     */
    @BindView(R.id.tvAction)
    public TextView tvAction;
    /**
     * 收银台
     */
    @BindView(R.id.tvCashier)
    public TextView tvCashier;
    /**
     * 实付
     */
    @BindView(R.id.tvTotal)
    public TextView tvTotal;
    /**
     * 操作
     */
    @BindView(R.id.btnPay)
    public Button btnPay;

    /**
     * 适配器
     */
    public CashierAdapter cashierAdapter;

    /**
     * 计数
     */
    public int orderCount;

    /**
     * 地址id
     */
    public int addressId;

    /**
     * 商品id
     */
    public long skuId;

    /**
     * 支付方式
     */
    public int paymentType;

    /**
     * 订单id
     */
    public int orderId;

    /**
     * Shown only where an order is paid with a coin amount (paymentType 4); other set-ups hide it.
     */
    @BindView(R.id.tvSub)
    public TextView tvSub;
    @BindView(R.id.tvMethod)
    public TextView tvMethod;
    @BindView(R.id.tvPostage)
    public TextView tvPostage;
    @BindView(R.id.tvUnit)
    public TextView tvUnit;
    @BindView(R.id.tvHalf)
    public TextView tvHalf;

    /**
     * 附加：订单
     */
    public String orderAmount;
    /**
     * Epoch milliseconds of the last pay tap that got past the 3000 ms guard in onViewClicked; 0
     * lets the first tap through.
     */
    public long lastClickTime = 0L;

    /**
     * 附加:盒子
     */
    public int boxId;
    /**
     * Sent to getCreateBoxOrder as the string "1" when true and "0" when false.
     */
    public boolean multipleOpen;

    /**
     * 秒杀
     */
    public int activityId;
    public int segmentId;

    /**
     * 拼团
     */
    public RushEntity rushData;


    /**
     * 来源
     */
    public int launchMode;
    /**
     * 未实现
     */
    public final int modeInvalid = 0;
    /**
     * Values compared with launchMode; the modes 3, 4 and 6 are written as bare numbers in the
     * branches below.
     */
    public final int modeBox = 1;
    /**
     * 线上订单支付
     */
    public final int modeOrderPay = 2;
    /**
     * 免费提取
     */
    public final int modeFreeBox = 4;
    public final int modeSecBox = 5;
    public final int modeGroup = 7;

    /**
     * 支付方式
     */
    public int selectedMethod = 0;

    /**
     * 是否立即上报支付
     */
    public boolean trackEnabled = true;

    /**
     * Read from the intent once and passed on to openPaymentOrder wherever that screen is opened.
     */
    public boolean showBanner = false;

    /**
     * Holds the subscription of the Alipay SDK call so it is reachable outside the observer.
     */
    public Disposable disposable;
    /**
     * Passed unchanged to queryForPay in onResume.
     */
    public boolean queryFlag = true;
    /**
     * When true, finishBoxPay posts a sticky DailyActivityEvent, and the value is passed on to the
     * result screens.
     */
    public boolean isNewOrder;
    public boolean pendingLaunch;
    /**
     * Set when a cmbPayResult hand-off starts, so that onResume queries the payment when the user
     * comes back.
     */
    public boolean payStarted;
    /**
     * The last payment response from wechatPayResult or cmbPayResult; onResume does nothing while
     * it is null, and its ids are used for the queries.
     */
    public BusinessEntity businessEntity;


    @Override
    public int getLayoutId() {
        return R.layout.activity_cashier;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    /**
     * Checks each mode's required extras and finishes early when one is 0 or empty. It then builds
     * the payment method list and sets which amount labels show for the mode. Most paths end in
     * onReload, which asks the presenter for payment methods.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initEvents() {
        tvAction.setText(R.string.text_cashier);

        Intent intent = getIntent();

        // A missing extra gives modeInvalid (0), which closes the screen at once. Any other value
        // not matched below, such as 7, skips the extra parsing and goes straight on to the list
        // set-up.
        launchMode = intent.getIntExtra("launchMode", modeInvalid);
        isNewOrder = intent.getBooleanExtra("IS_NEW", false);
        showBanner = intent.getBooleanExtra("SHOW_001", false);
        // Back is allowed until a pay tap sets this to false.
        canGoBack = true;

        if (launchMode == modeInvalid) {
            finish();
            return;
        } else if (launchMode == modeBox) {

            //模式验证
            orderCount = intent.getIntExtra("orderCount", 0);
            boxId = intent.getIntExtra("boxId", 0);
            multipleOpen = intent.getBooleanExtra("multipleOpen", false);
            // Box purchases default to paymentType 3 when the extra is absent; the pay tap closes
            // the screen for any other value.
            paymentType = intent.getIntExtra("orderPayment", 3);
            orderAmount = intent.getStringExtra("orderAmount");

            ConfigEntity data = (ConfigEntity) intent.getSerializableExtra("MARKETST");
            // The market section is built only when this preference is on and the ConfigEntity
            // extra has a non-empty buyer agreement. It is set up before the boxId check, so it is
            // built even when the screen then closes.
            if (AppPreferences.isSwitchLevel()) {
                if (data == null || TextUtils.isEmpty(data.getBuyerAgreement())) {
                    market.setVisibility(View.GONE);
                } else {
                    market.setVisibility(View.VISIBLE);
                    String res = CommonUtils.readAssetText(mActivity, "web1.html");
                    // Puts the agreement text in place of the marker token "contentsss" in the
                    // asset HTML, then loads the result with no base URL.
                    res = res.replace("contentsss", data.getBuyerAgreement());
                    ruler1.loadDataWithBaseURL(null, res, "text/html", "UTF-8", null);

                    openRuler.setOnClickListener(v -> NavigationHelper.openWebModeWithoutUrl(mActivity, 0));
                    // Uses one grid column per level, with a floor of 1: GridLayoutManager rejects
                    // a span count below 1, so an empty level list still gives a one-column grid.
                    marketList.setLayoutManager(new GridLayoutManager(this, Math.max(1, data.getLevelList().size())));
                    BaseQuickAdapter<GiftEntity, BaseViewHolder> adapter = new TypeAdapter(R.layout.item_type);
                    marketList.setAdapter(adapter);
                    adapter.setNewInstance(data.getLevelList());
                }
            }

            // A box purchase needs a box, a count and an amount; for example, orderCount 0 closes
            // the screen before any network call.
            if (boxId == 0 || orderCount == 0 || TextUtils.isEmpty(orderAmount)) {
                finish();
                return;
            }
        } else if (launchMode == modeOrderPay) {

            //模式验证
            addressId = intent.getIntExtra("orderAddress", 0);
            orderCount = intent.getIntExtra("orderCount", 0);
            skuId = intent.getLongExtra("orderSku", 0);
            paymentType = intent.getIntExtra("orderPayment", 0);
            orderAmount = intent.getStringExtra("orderAmount");

            // An online order needs an address, a count, a SKU and a payment type. orderAmount is
            // not checked here, because the coin branch below handles an empty amount.
            if (addressId == 0 || orderCount == 0 || skuId == 0 || paymentType == 0) {
                finish();
                return;
            }

        } else if (launchMode == 3 || launchMode == 4) {

            //模式验证
            orderId = intent.getIntExtra("orderId", 0);
            orderAmount = intent.getStringExtra("orderAmount");
            paymentType = intent.getIntExtra("orderPayment", 0);
            // Modes 3 and 4 pay an existing order, so they need its id, payment type and amount.
            if (orderId == 0 || paymentType == 0 || TextUtils.isEmpty(orderAmount)) {
                finish();
                return;
            }
        } else if (launchMode == modeSecBox) {

            orderAmount = intent.getStringExtra("orderAmount");
            boxId = intent.getIntExtra("boxId", 0);
            paymentType = intent.getIntExtra("orderPayment", 3);
            activityId = intent.getIntExtra("activityId", 0);
            segmentId = intent.getIntExtra("segmentId", 0);
            // Mode 5 needs the box and both activity ids; its payment type defaults to 3, as in
            // modeBox.
            if (boxId == 0 || activityId == 0 || segmentId == 0 || TextUtils.isEmpty(orderAmount)) {
                finish();
                return;
            }
        } else if (launchMode == 6) {
            // Mode 6 takes its values without checking them and fixes paymentType to 3. rushData
            // must be present, because a new order later reads the group ids from it.
            orderAmount = intent.getStringExtra("orderAmount");
            orderId = intent.getIntExtra("orderId", 0);
            rushData = (RushEntity) intent.getSerializableExtra("DATA_S");
            paymentType = 3;
        }

        //支付方式列表
        rvCashier.setLayoutManager(new LinearLayoutManager(this));
        // While btnPay is disabled, which is between a pay tap and its result, taps on the list
        // are ignored, so selectedMethod cannot change mid-payment.
        cashierAdapter = new CashierAdapter(R.layout.item_cashier);
        cashierAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if (null == btnPay) {
                    return;
                }
                if (!btnPay.isEnabled()) {
                    return;
                }
                PaymentEntity data = cashierAdapter.getItem(i);
                // The item's dict label is the method code sent to the presenter; 0, set just
                // below, means nothing has been picked yet.
                selectedMethod = data.getDictLabel();
                cashierAdapter.setSelectedPosition(i);
            }
        });
        rvCashier.setAdapter(cashierAdapter);

        tvMethod.setVisibility(View.GONE);
        tvPostage.setVisibility(View.GONE);

        // Starts with no method. loadPaymentMethod may replace this with the adapter's preselected
        // item.
        selectedMethod = 0;
        layoutSecond.setVisibility(View.GONE);

        // Cash-paid modes show the integer and decimal parts of orderAmount through showAmount,
        // then load the methods.
        if (launchMode == modeBox || launchMode == 3) {
            tvCashier.setText(R.string.text_amount);
            tvUnit.setVisibility(View.VISIBLE);
            tvHalf.setVisibility(View.VISIBLE);
            tvSub.setVisibility(View.GONE);
            tvMethod.setVisibility(View.VISIBLE);
            tvPostage.setVisibility(View.GONE);
            showAmount();
            onReload();
        } else if (launchMode == modeOrderPay || launchMode == 4) {

            // paymentType 3 shows the amount row and paymentType 1 shows the postage row; both
            // then show the amount and load the methods.
            if ((paymentType == 3 || paymentType == 1)) {
                if (paymentType == 3) {
                    tvCashier.setText(R.string.text_amount);
                    tvUnit.setVisibility(View.VISIBLE);
                    tvHalf.setVisibility(View.VISIBLE);
                    tvSub.setVisibility(View.GONE);
                    tvMethod.setVisibility(View.VISIBLE);
                    tvPostage.setVisibility(View.GONE);
                } else {
                    tvCashier.setText(R.string.text_postage);
                    tvUnit.setVisibility(View.VISIBLE);
                    tvHalf.setVisibility(View.VISIBLE);
                    tvSub.setVisibility(View.GONE);
                    tvMethod.setVisibility(View.GONE);
                    tvPostage.setVisibility(View.VISIBLE);
                }
                showAmount();
                onReload();
            } else if (paymentType == 4) {
                // paymentType 4 shows the coin total from the orderCoin extra. Payment methods are
                // loaded only when a cash amount also exists, and that amount is passed to the
                // adapter as postage.
                String orderCoin = intent.getStringExtra("orderCoin");
                if (TextUtils.isEmpty(orderAmount)) {
                    tvCashier.setText(R.string.text_amount);
                    tvUnit.setVisibility(View.GONE);
                    tvHalf.setVisibility(View.GONE);
                    tvSub.setVisibility(View.VISIBLE);
                    tvMethod.setVisibility(View.VISIBLE);
                    tvPostage.setVisibility(View.GONE);
                    layoutSecond.setVisibility(View.VISIBLE);
                    tvTotal.setText(orderCoin);
                } else {
                    tvCashier.setText(R.string.text_amount);
                    tvUnit.setVisibility(View.GONE);
                    tvHalf.setVisibility(View.GONE);
                    tvSub.setVisibility(View.VISIBLE);
                    tvMethod.setVisibility(View.VISIBLE);
                    tvPostage.setVisibility(View.VISIBLE);
                    layoutSecond.setVisibility(View.VISIBLE);
                    tvTotal.setText(orderCoin);
                    cashierAdapter.setPostage(orderAmount);
                    intent.getIntExtra("orderIndex", 0);
                    onReload();
                }
            }
        } else if (launchMode == modeSecBox) {
            tvCashier.setText(R.string.text_amount);
            tvUnit.setVisibility(View.VISIBLE);
            tvHalf.setVisibility(View.VISIBLE);
            tvSub.setVisibility(View.GONE);
            tvMethod.setVisibility(View.VISIBLE);
            tvPostage.setVisibility(View.GONE);
            showAmount();
            onReload();
        } else if (launchMode == 6) {
            tvCashier.setText(R.string.text_amount);
            tvUnit.setVisibility(View.VISIBLE);
            tvHalf.setVisibility(View.VISIBLE);
            tvSub.setVisibility(View.GONE);
            tvMethod.setVisibility(View.VISIBLE);
            tvPostage.setVisibility(View.GONE);
            showAmount();
            onReload();
        }

        // Asked on every start that gets this far; switchReYunOpen ignores the answer.
        mPresenter.getSwitchReYunOpen();
    }

    /**
     * Does nothing for an empty amount. Otherwise it sends orderAmount to TextFormatUtils for the
     * integer and decimal texts, which fill tvTotal and tvHalf.
     */
    public final void showAmount() {
        if (!TextUtils.isEmpty(orderAmount)) {
            tvTotal.setText(TextFormatUtils.getIntegerPart(orderAmount));
            tvHalf.setText(TextFormatUtils.getDecimalPart(orderAmount));
        }
    }

    /**
     * Back closes the screen at once. Pay is rate-limited, locks the screen, and then routes by
     * launchMode; orderId is non-zero when an earlier attempt already created the order.
     */
    @OnClick({R.id.ivBack, R.id.btnPay})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivBack) {
            finish();
        } else if (view.getId() == R.id.btnPay) {
            // Taps within 3000 ms of the last accepted one are dropped and do not move
            // lastClickTime. For example, taps at 10000 and 12000 ms keep only the first, and a
            // tap at 13001 ms goes through.
            if ((new Date().getTime() - lastClickTime) < 3000) {
                return;
            }
            // Blocks onBackPressed until a result callback, loadQueryError or onNewIntent sets
            // canGoBack back to true.
            canGoBack = false;
            lastClickTime = new Date().getTime();
            payStarted = false;
            if (null == btnPay) {
                return;
            }
            // The button stays disabled until a callback re-enables it: payFailed (also when no
            // method is picked), wechatPayResult, or the retryable Alipay result codes; modes 5
            // and 6 re-enable it themselves when no method is picked. Item taps in the method list
            // are ignored while it is disabled, so the selected method cannot change mid-payment.
            btnPay.setEnabled(false);

            switch (launchMode) {
                case modeBox:

                    // A box order with any paymentType other than 3 closes the screen instead of
                    // paying.
                    if (paymentType != 3) {
                        finish();
                        return;
                    }

                    // Retries the existing order through nextPay instead of creating a second one;
                    // saveOrderId fills orderId after the first create.
                    if (orderId != 0) {
                        mPresenter.nextPay(selectedMethod, orderId);
                    } else {
                        // -1 means no coupon extra and is sent as null.
                        int couponId = getIntent().getIntExtra("couponId", -1);
                        mPresenter.getCreateBoxOrder(selectedMethod, boxId, orderCount, couponId == -1 ? null : couponId, multipleOpen ? "1" : "0");
                    }
                    break;
                case modeOrderPay: {
                    String orderRemark = getIntent().getStringExtra("orderRemark");
                    // For new orders, types 4 and 1 call pay without selectedMethod, while type 3
                    // creates the order with the method. For existing orders all three send the
                    // method.
                    if (paymentType == 4) {
                        if (orderId != 0) {
                            mPresenter.payForFBPostage(selectedMethod, orderId, 4);
                        } else {
                            mPresenter.pay(addressId, orderCount, skuId, 4, orderRemark);
                        }
                    } else if (paymentType == 3) {
                        if (orderId != 0) {
                            mPresenter.payOddOrder(selectedMethod, orderId, 3);
                        } else {
                            mPresenter.createpay(selectedMethod, addressId, orderCount, skuId, 3, orderRemark);
                        }
                    } else if (paymentType == 1) {
                        if (orderId != 0) {
                            mPresenter.payForFBPostage(selectedMethod, orderId, 1);
                        } else {
                            mPresenter.pay(addressId, orderCount, skuId, 1, orderRemark);
                        }
                    }
                    break;
                }
                case 3: {
                    if (orderId != 0) {
                        mPresenter.nextPay(selectedMethod, orderId);
                        // reportPending starts true and is cleared after the first tap, so
                        // EvenBusMessage(4) is posted at most once for each screen instance.
                        if (reportPending) {
                            EventBus.getDefault().post(new EvenBusMessage(4));
                        }
                        reportPending = false;
                    }
                    break;
                }
                case 4: {
                    if (orderId != 0) {
                        if (paymentType == 4) {
                            mPresenter.payForFBPostage(selectedMethod, orderId, 4);
                        } else if (paymentType == 3) {
                            mPresenter.payOddOrder(selectedMethod, orderId, 3);
                        } else if (paymentType == 1) {
                            mPresenter.payForFBPostage(selectedMethod, orderId, 1);
                        }
                        if (reportPending) {
                            EventBus.getDefault().post(new EvenBusMessage(4));
                        }
                        reportPending = false;
                    }
                    break;
                }
                case modeSecBox:
                    // Like modeBox, mode 5 accepts only paymentType 3. An existing order is paid
                    // with payOddSecBoxOrder; otherwise a new order is created from the box and
                    // activity ids.
                    if (paymentType != 3) {
                        finish();
                        return;
                    }
                    if (orderId != 0) {
                        // Modes 5 and 6 refuse to proceed while selectedMethod is still 0, meaning
                        // no method has been picked. They re-enable the button and back, then return
                        // before any presenter call.
                        if (selectedMethod == 0) {
                            toast(getString(R.string.text_payment_error));
                            btnPay.setEnabled(true);
                            canGoBack = true;
                            return;
                        }
                        mPresenter.payOddSecBoxOrder(orderId, selectedMethod);
                    } else {
                        if (selectedMethod == 0) {
                            toast(getString(R.string.text_payment_error));
                            btnPay.setEnabled(true);
                            canGoBack = true;
                            return;
                        }
                        mPresenter.createSecBoxOrder(boxId, activityId, segmentId, selectedMethod);
                    }
                    break;
                case 6:
                    if (paymentType != 3) {
                        finish();
                        return;
                    }
                    if (orderId != 0) {
                        if (selectedMethod == 0) {
                            toast(getString(R.string.text_payment_error));
                            btnPay.setEnabled(true);
                            canGoBack = true;
                            return;
                        }
                        mPresenter.payOddSecBoxOrder(orderId, selectedMethod);
                    } else {
                        if (selectedMethod == 0) {
                            toast(getString(R.string.text_payment_error));
                            btnPay.setEnabled(true);
                            canGoBack = true;
                            return;
                        }
                        // Builds a new group order from the RushEntity passed in at launch; a null
                        // rushData would throw here.
                        mPresenter.createGroupBoxOrder(rushData.getGroupActivityId(), rushData.getIsLeader(), rushData.getRoomId(), rushData.getType(), selectedMethod, rushData.getActivityAwardId());
                    }
                    break;
            }
        }
    }

    /**
     * Re-enables the pay button so the user can try again.
     */
    @Override
    public void payFailed() {
        btnPay.setEnabled(true);
    }

    /**
     * Guards the single EvenBusMessage(4) post in modes 3 and 4.
     */
    public boolean reportPending = true;

    /**
     * Only order types "1" and "4" are handled; any other type leaves the screen as it is. Status
     * "1" or "2" either pays the extra postage with the same type or goes to the order list. Any
     * other status opens the matching payment result screen.
     */
    @Override
    public void payResult(PayEntity orderData) {
        String type = orderData.getOrderType();
        String status = orderData.getOrderStatus();
        if (String.valueOf(4).equals(type)) {
            if ("1".equals(status) || "2".equals(status)) {
                // When postage is still owed, the same method and orderId go to payForFBPostage,
                // whose answer comes back through the presenter callbacks.
                if (orderData.isNeedKdPrice()) {
                    mPresenter.payForFBPostage(selectedMethod, orderId, 4);
                } else {
                    canGoBack = true;
                    NavigationHelper.openOrder(this, 1);
                    finish();
                }
            } else {
                // True as the fourth argument marks launch mode 6.
                NavigationHelper.openPayment(this, 1, orderData.getId(), 6 == launchMode, isNewOrder
                );
                finish();
            }
        } else if (String.valueOf(1).equals(type)) {
            if ("1".equals(status) || "2".equals(status)) {
                if (orderData.isNeedKdPrice()) {
                    // Stores the order time in this screen's intent before the postage payment
                    // starts.
                    getIntent().putExtra("orderTime", orderData.getOrderTime());
                    mPresenter.payForFBPostage(selectedMethod, orderId, 1);
                } else {
                    canGoBack = true;
                    //回到订单列表
                    NavigationHelper.openOrder(this, 1);
                    finish();
                }
            } else {
                NavigationHelper.openPaymentOrder(this, orderData.getOrderTime(), showBanner);
                finish();
            }
        }
    }

    /**
     * An empty or null list shows a toast and keeps the old items. Otherwise the list is replaced,
     * and if the adapter reports a selected position other than -1, that item's code becomes
     * selectedMethod without a tap.
     */
    @Override
    public void loadPaymentMethod(List<PaymentEntity> datas) {
        if (CollectionUtils.isEmpty(datas)) {
            toast("获取支付方式失败，请联系客服");
        } else {
            cashierAdapter.setNewInstance(datas);
            int pos = cashierAdapter.getSelectedPosition();
            if (pos != -1) {
                selectedMethod = cashierAdapter.getItem(pos).getDictLabel();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @BindView(R.id.layoutSecond)
    public View layoutSecond;
    @BindView(R.id.market)
    public View market;
    @BindView(R.id.marketList)
    public RecyclerView marketList;
    @BindView(R.id.openRuler)
    public TextView openRuler;
    @BindView(R.id.ruler1)
    public WebView ruler1;

    @BindView(R.id.webView)
    public WebView webView;

    /**
     * Returns true only when the URL contains "platformapi/startapp"; that test is case-sensitive,
     * and every other URL gives false.
     */
    public boolean isAlipayScheme(String url) {
        if (url.contains("platformapi/startapp")) {// 支付宝协议
            return true;
        }
        if (url.contains("web-other")) {
            return false;
        }
        return false;
    }

    @Override
    public void wechatPayResult(BusinessEntity entity) {
        businessEntity = entity;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Sets pendingLaunch before starting the app, so the next onResume refreshes
                    // the order once.
                    if (url.startsWith("weixin://")) {
                        pendingLaunch = true;
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else if (url.equals("http://pre-admin.payhost.example/Android/")
                            || url.equals("http://admin.payhost.example/Android/")) {
                        // These two fixed pages are swallowed and not loaded.
                        return true;
                    }
                } catch (Exception e) {
                    toast("请先安装微信");
                    return true;
                }


                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // Sends the Referer header only with this first load; pages the WebView loads later do not
        // get it.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Referer", "http://payhost.example/");
        webView.loadUrl(entity.getPayLicense(), extraHeaders);
        btnPay.setEnabled(true);
    }

    /**
     * Does nothing when the order string is empty. Otherwise it runs the Alipay SDK and then
     * routes on its result status and, for "9000", on the response code in the result JSON.
     */
    @Override
    public void alipayResult(BusinessEntity businessEntity) {
        String orderInfo = businessEntity.getPayLicense();
        if (!TextUtils.isEmpty(orderInfo)) {
            int orderType = businessEntity.getOrderType();
            // orderType is read before the async call so the observer uses the value from this
            // response.
            Observable.just(orderInfo)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<String, Map<String, String>>() {
                        @Override
                        public Map<String, String> apply(String s) throws Throwable {
                            // payV2 blocks until the Alipay flow ends, which is why it runs on the
                            // io scheduler; the observer then gets the result map on the main
                            // thread.
                            return new PayTask(mActivity).payV2(s, true);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Map<String, String>>(this) {

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            CashierActivity.this.disposable = disposable;
                        }

                        @Override
                        public void onSuccess(Map<String, String> t) {
                            LogUtils.d(" ---------- pushTracking :onSuccess" + orderType);

                            // String.valueOf turns a missing status into "null", which falls to
                            // the default failure case instead of throwing.
                            String status = t.get("resultStatus");
                            switch (String.valueOf(status)) {
                                case "9000":
                                    String result = t.get("result");
                                    // Only code "10000" in the parsed response counts as success.
                                    // A null entity or dto, or any other code, leaves the button
                                    // disabled and only resets canGoBack.
                                    VerificationEntity entity = GsonUtils.fromJson(result, VerificationEntity.class);
                                    if (null != entity) {
                                        VerificationEntity.AlipayTradeAppPayResponseDTO dto = entity.getAlipay_trade_app_pay_response();
                                        if (null != dto) {
                                            switch (String.valueOf(dto.getCode())) {
                                                case "10000":
                                                    toast(R.string.text_pay_success);

                                                    EventBus.getDefault().post(new EvenBusMessage(4));

                                                    // Order type 1 opens a payment result screen and
                                                    // does not finish here. Types 2 and 3 are box
                                                    // orders, which are tracked and then finished
                                                    // through finishBoxPay.
                                                    if (orderType == 1) {
                                                        if (paymentType == 1) {
                                                            NavigationHelper.openPaymentOrder(mActivity, TimeUtils.millis2String(new Date().getTime()), showBanner);
                                                        } else {
                                                            NavigationHelper.openPayment(mActivity, 1, businessEntity.getOrderId(), 6 == launchMode, isNewOrder);
                                                        }

                                                    } else if (orderType == 2
                                                            || orderType == 3
                                                    ) {

                                                        if (!UserSession.getInstance().isNoticeChecked()) {
                                                            UserSession.getInstance().markNoticeChecked();
                                                        }

                                                        LogUtils.d(" ---------- pushTracking :" + trackEnabled);
                                                        if (trackEnabled) {
                                                            String amount = businessEntity.getOrderPrice();
                                                            // Rounds the price to cents before tracking; for
                                                            // example, "12.345" becomes 12.35. A non-numeric
                                                            // price makes the BigDecimal constructor throw.
                                                            BigDecimal bigDecimal = new BigDecimal(amount);
                                                            float ret = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                                                            pushTracking(String.valueOf(businessEntity.getOrderId()),
                                                                    "alipay_android", ret);
                                                        }
                                                        // Goes on to the presenter's getFirstLevel, whose
                                                        // answer arrives in setFirstLevel before the box
                                                        // screen opens.
                                                        finishBoxPay(businessEntity.getOrderId(),
                                                                businessEntity.isMultipleOpen(),
                                                                businessEntity.getCount(),
                                                                businessEntity.getBoxId());
                                                    }

                                                    break;
                                            }
                                        }
                                    }
                                    break;
                                // The pending outcome is settled by the order's state on the
                                // server: refreshOrderDetail loads it, and loadOrderDetail or
                                // loadBoxDetail decides success.
                                case "8000":
                                    toast(R.string.text_pay_loading);
                                    refreshOrderDetail(orderType, businessEntity.getOrderId());
                                    break;
                                // The failure and network cases re-enable the pay button so the
                                // user can retry; the null checks return before canGoBack is
                                // reset.
                                case "4000":
                                    toast(R.string.text_pay_failed);
                                    if (null == btnPay) {
                                        return;
                                    }
                                    btnPay.setEnabled(true);
                                    break;
                                case "5000":
                                    toast(R.string.text_pay_twice);
                                    if (null == btnPay) {
                                        return;
                                    }
                                    btnPay.setEnabled(true);
                                    break;
                                // Cancelling leaves this screen and opens the order list instead
                                // of letting the user retry here.
                                case "6001":
                                    toast(R.string.text_pay_cancel);
                                    if (null == btnPay) {
                                        return;
                                    }
                                    btnPay.setEnabled(true);
                                    NavigationHelper.openOrder(CashierActivity.this, 1);
                                    finish();
                                    break;
                                case "6002":
                                    toast(R.string.text_pay_network);
                                    if (null == btnPay) {
                                        return;
                                    }
                                    btnPay.setEnabled(true);
                                    break;
                                case "6004":
                                    toast(R.string.text_pay_loading);
                                    refreshOrderDetail(orderType, businessEntity.getOrderId());
                                    break;
                                default:
                                    toast(R.string.text_pay_failed);
                                    if (null == btnPay) {
                                        return;
                                    }
                                    btnPay.setEnabled(true);
                                    break;
                            }
                            // Runs after every case that did not return early, so back works again
                            // once the SDK has answered.
                            canGoBack = true;
                        }
                    });
        }
    }

    /**
     * Starts an external payment for this order: type 4 opens a WeChat mini program, and types 5
     * and 7 load an Alipay page in the WebView. payStarted is set only after the app check passes,
     * so a missing app leaves onResume with nothing to query.
     */
    @Override
    public void cmbPayResult(BusinessEntity businessEntity, int type) {
        this.businessEntity = businessEntity;
        // The button stays disabled here; onResume's query and loadQueryResult decide what happens
        // next.
        btnPay.setEnabled(false);
        if (type == 4) {//微信
            if (!AppManager.hasWeChat(this)) {
                AppManager.getInstance().showToast("当前手机未安装微信");
                return;
            }
            payStarted = true;
            //启动微信
            ZSPayEntity zsPayEntity = businessEntity.getZsPayEntity();
            // The mini program page gets the query string from the response URL appended after
            // "pages/pay/index?".
            String mPath = "pages/pay/index?" + zsPayEntity.getUrl();
            IWXAPI wxapi = WXAPIFactory.createWXAPI(App.getInstance(), "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = zsPayEntity.getCmbMiniAppId();
            req.path = mPath;
            int miniProgramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            req.miniprogramType = miniProgramType;
            wxapi.sendReq(req);

        } else if (type == 5 || type == 7) {
            // Checks through isAlipayInstalled that an app can open the alipays scheme before any
            // page loads.
            if (!isAlipayInstalled(this)) {
                toast("当前手机未安装支付宝");
                return;
            }
            //支付宝
            payStarted = true;
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setAllowFileAccess(false);
            settings.setBuiltInZoomControls(true);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setDomStorageEnabled(true);
            settings.setGeolocationEnabled(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

            });
            // Every URL is handled here and true is returned, so the WebView never navigates on
            // its own. Alipay links go to another app, and all others are loaded into the same
            // view.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Log.e("TAG", "访问的url地址：" + url);
                    if (isAlipayScheme(url)) {// 支付宝协议
                        try {
                            Uri.parse(url);
                            // Parses the link as an intent URI. The lines below add the BROWSABLE
                            // category, drop any explicit component or selector in the URI, and
                            // strip the URI grant flags before the link is started.
                            Intent intent2 = Intent.parseUri(url,
                                    Intent.URI_INTENT_SCHEME);
                            intent2.addCategory(Intent.CATEGORY_BROWSABLE);
                            // With the component and selector cleared, the system resolves the
                            // intent from its data and category alone.
                            intent2.setComponent(null);
                            intent2.setSelector(null);
                            intent2.setFlags(intent2.getFlags()
                                    & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));

                            startActivity(intent2);
                        } catch (Exception e) {
                        }
                    } else {
                        // Loading non-Alipay links here keeps the whole payment flow inside this
                        // WebView.
                        view.loadUrl(url);
                    }
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
            });
            ZSPayEntity zsPayEntity = businessEntity.getZsPayEntity();
            // Type 7 loads the code URL and type 5 loads the QR code URL from the same payment
            // entity.
            webView.loadUrl(
                    type == 7 ? zsPayEntity.getCodeUrl() : zsPayEntity.getQrCode());
            webView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true when some installed activity resolves a VIEW intent for the alipays scheme, and
     * false when none does.
     */
    public static boolean isAlipayInstalled(Context context) {
        Uri alipayUri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, alipayUri);
        PackageManager pm = context.getPackageManager();

        return intent.resolveActivity(pm) != null;
    }

    /**
     * False from a pay tap until a result callback clears it; onBackPressed ignores back while it
     * is false.
     */
    public boolean canGoBack = true;

    @Override
    public void onBackPressed() {
        if (!canGoBack) return;
        super.onBackPressed();
    }

    /**
     * Reports box payments by amount band. Below 59 nothing is sent; from 59 up to 301 one payment
     * of the full amount is sent. Up to 600 two halves are sent, and from 600 up three thirds. For
     * example, 450 sends 225 under id and 225 under "pay"+id, and 900 sends 300 three times.
     */
    public final void pushTracking(String id, String payType, float amountFly) {
        LogUtils.d("----pushTracking---------" + " " + amountFly);
        if (amountFly < 59) {
            return;
        } else {
            LogUtils.d("----pushTracking----s-----" + " " + amountFly);
            if (amountFly < 301) {
                Tracking.setPayment(String.valueOf(id), payType, "CNY", amountFly);
                return;
            } else {
                LogUtils.d("----pushTracking----ss-----" + " " + amountFly);
                if (amountFly < 600) {
                    Tracking.setPayment(String.valueOf(id), payType, "CNY", amountFly / 2f);
                    Tracking.setPayment("pay".concat(id), payType, "CNY", amountFly / 2f);
                } else {
                    LogUtils.d("----pushTracking----sss-----" + " " + amountFly);
                    Tracking.setPayment(String.valueOf(id), payType, "CNY", amountFly / 3f);
                    Tracking.setPayment("pay0".concat(id), payType, "CNY", amountFly / 3f);
                    Tracking.setPayment("pay1".concat(id), payType, "CNY", amountFly / 3f);
                }
            }
        }
    }

    public final void finishBoxPay(int id, boolean isMultipleOpen, String count, String primaryId) {
        LogUtils.d("----pushTracking----sss----boxPayOk- ");

        if (isNewOrder) {
            // Posted as sticky so that subscribers which register later still receive the event.
            EventBus.getDefault().postSticky(new DailyActivityEvent());
        }
        // The presenter answers in setFirstLevel with the same id, count and box id, which are
        // passed through to the box-opening screen.
        mPresenter.getFirstLevel(id, isMultipleOpen, count, primaryId);
    }

    /**
     * Opens the box-opening screen and closes this one; setFirstLevel uses it when no extra step
     * applies.
     */
    public final void jumpToResult(int id, boolean isMultipleOpen, String count, String primaryId) {
        NavigationHelper.openOpenBoxByFlag(this, isMultipleOpen, count, id, primaryId, 6 == launchMode, isNewOrder);
        finish();
    }

    /**
     * A relaunch of this screen allows back again even if a payment was in progress.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        canGoBack = true;
    }

    /**
     * After the user returns from an external app, this refreshes or queries the payment,
     * depending on which hand-off set its flag.
     */
    @Override
    public void onResume() {
        super.onResume();

        // A null businessEntity means no payment has been handed off yet, so there is nothing to
        // check.
        if (null == businessEntity) {
            return;
        }

        // Cleared first so that the WeChat page launch is refreshed only once.
        if (pendingLaunch) {
            pendingLaunch = false;
            refreshOrderDetail(businessEntity.getOrderType(), businessEntity.getOrderId());
        }

        // payStarted is cleared before querying, so one return triggers one query. Method 7 is
        // queried by order number, and every other method by order id. loadQueryResult sets
        // payStarted again only when the query did not succeed.
        if (payStarted) {
            payStarted = false;
            ZSPayEntity zsPayEntity = businessEntity.getZsPayEntity();
            mPresenter.queryForPay(
                    selectedMethod == 7 ? zsPayEntity.getOrderNo() : zsPayEntity.getOrderId(),
                    zsPayEntity.getOrderType(),
                    selectedMethod, queryFlag);
        }
    }

    /**
     * Any status other than "1" or "2" is taken as paid. Type "1" opens a payment result screen
     * without closing this one, and types "3" and "4" open another result screen and close.
     */
    @Override
    public void loadOrderDetail(BoxDetailsEntity data) {
        String status = data.getOrderStatus();
        if (!"1".equals(status) && !"2".equals(status)) {
            toast(R.string.text_pay_success);
            EventBus.getDefault().post(new EvenBusMessage(4));

            String type = data.getOrderType();
            if (String.valueOf(1).equals(type)) {
                NavigationHelper.openPaymentOrder(this, data.getOrderTime(), showBanner);
            } else if (String.valueOf(4).equals(type) || String.valueOf(3).equals(type)) {
                // Integer.parseInt throws NumberFormatException when the id is not a decimal
                // integer.
                NavigationHelper.openPayment(this, 1, Integer.parseInt(data.getId()), 6 == launchMode, isNewOrder);
                finish();
            }
        }
    }

    /**
     * Status "1" or "2" means not yet paid and goes to the order list. Otherwise the box order is
     * treated as paid, tracked and sent on through finishBoxPay.
     */
    @Override
    public void loadBoxDetail(BoxDetailsEntity data) {
        String status = data.getOrderStatus();
        if ("1".equals(status) || "2".equals(status)) {
            //回到订单列表
            NavigationHelper.openOrder(this, 1);
            finish();
        } else {
            toast(R.string.text_pay_success);
            EventBus.getDefault().post(new EvenBusMessage(4));

            if (!UserSession.getInstance().isNoticeChecked()) {
                UserSession.getInstance().markNoticeChecked();
            }

            String priceType = data.getOrderPrice();
            if (TextUtils.isEmpty(priceType)) {
                // An empty price falls back to "0.11", which is below 59, so pushTracking sends
                // nothing for it.
                priceType = "0.11";
            }

            // The pay type is reported as "android_" followed by the order's pay type.
            if (trackEnabled) {
                BigDecimal bigDecimal = new BigDecimal(priceType);
                float ret = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                pushTracking(String.valueOf(data.getId()),
                        "android_" + data.getPayType(), ret);
            }

            // Only the string "1" counts as a multi-open order.
            finishBoxPay(Integer.parseInt(data.getId()),
                    "1".equals(data.getIsMultiOpen()),
                    data.getCount(),
                    data.getBoxId()
            );
        }
    }

    /**
     * Allows back again after a failed payment query.
     */
    @Override
    public void loadQueryError() {
        canGoBack = true;
    }

    @Override
    public void loadQueryResult(boolean success, boolean cancelled) {
        // Sets payStarted back to true only when the query did not succeed, so a paid order is
        // not queried again on the next onResume.
        payStarted = !success;
        if (success) {
            refreshOrderDetail(businessEntity.getOrderType(), businessEntity.getOrderId());
        } else {
            // Both outcomes open the order list and close this screen.
            if (cancelled) {
                NavigationHelper.openOrder(this, 1);
                finish();
            } else {
                NavigationHelper.openOrder(this, 1);
                finish();
            }
        }
    }

    /**
     * Type 1 loads order details, answered in loadOrderDetail; any other type loads box details,
     * answered in loadBoxDetail. EvenBusMessage(4) is posted on every call, whatever the outcome.
     */
    public final void refreshOrderDetail(int type, int id) {
        if (type == 1) {
            mPresenter.getOrderDetail(id);
        } else {
            mPresenter.getBoxDetail(id);
        }
        EventBus.getDefault().post(new EvenBusMessage(4));
    }

    /**
     * Later pay taps see a non-zero orderId and pay this order instead of creating another.
     */
    @Override
    public void saveOrderId(int orderId) {
        this.orderId = orderId;
    }


    /**
     * Called from initEvents; the answer comes back in loadPaymentMethod.
     */
    @Override
    public void onReload() {
        mPresenter.getPaymentMethod();
    }

    @Override
    public void switchReYunOpen(boolean message) {
    }

    /**
     * Decides what to show before the box-opening screen. Every path that is completed ends in
     * openOpenBoxByFlag and finish, with the same id, count and box id that finishBoxPay passed
     * in.
     */
    @Override
    public void setFirstLevel(FreeExtractEntity data, int id, boolean isMultipleOpen, String count, String primaryId) {
        // With no extra data, the box-opening screen opens at once.
        if (null == data) {
            jumpToResult(id, isMultipleOpen, count, primaryId);
        } else {
            // The coupon dialog cannot be closed by tapping outside it or pressing back; only its
            // enter button moves on.
            if (data.getIsCanFullReturn()) {
                per.goweii.anylayer.AnyLayer.dialog(this)
                        .contentView(R.layout.dialog_receive_coupons)
                        .backgroundDimDefault()
                        .cancelableOnTouchOutside(false)
                        .cancelableOnClickKeyBack(false)
                        .gravity(Gravity.CENTER)
                        .bindData((Layer dialog) -> {
                            View ivDayDayImage = dialog.getView(R.id.ivDayDayImage);
                            ImageLoader.loadActivityImage(CashierActivity.this, (ImageView) ivDayDayImage, data.getImage());
                            dialog.getView(R.id.enter).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // When the data allows opening, a confirm dialog shows its
                                    // message first and the screen is opened from the dialog's
                                    // callback.
                                    if (data.getCanOpen()) {
                                        //展示信息
                                        new DialogUtils()
                                                .showSingleConfirmDialog(CashierActivity.this, "恭喜", data.getMsg(), "知道了", integer -> {
                                                    //完成跳转
                                                    NavigationHelper.openOpenBoxByFlag(CashierActivity.this, isMultipleOpen, count, id, primaryId, 6 == launchMode, isNewOrder);
                                                    finish();
                                                    return null;
                                                });
                                    } else {
                                        //完成跳转
                                        NavigationHelper.openOpenBoxByFlag(CashierActivity.this, isMultipleOpen, count, id, primaryId, 6 == launchMode, isNewOrder);
                                        finish();
                                    }
                                }
                            });
                        })
                        .show();
            } else {
                // This is the same canOpen choice as inside the coupon dialog, made here without
                // the dialog.
                if (data.getCanOpen()) {
                    //展示信息
                    new DialogUtils()
                            .showSingleConfirmDialog(this, "恭喜", data.getMsg(), "知道了", integer -> {
                                //完成跳转
                                NavigationHelper.openOpenBoxByFlag(CashierActivity.this, isMultipleOpen, count, id, primaryId, 6 == launchMode, isNewOrder);
                                finish();
                                return null;
                            });
                } else {
                    //完成跳转
                    NavigationHelper.openOpenBoxByFlag(this, isMultipleOpen, count, id, primaryId, 6 == launchMode, isNewOrder);
                    finish();
                }
            }
        }
    }

}
