/*
 * Runs the order confirmation screen for buying a count of one box: initEvents reads the box,
 * count, launch mode and coupon id from the launching intent, fills the price fields, and asks the
 * presenter for config and the best available coupon. Presenter answers come back through
 * loadConfig, loadAvailableCoupon and getCouponFailed, and couponState records whether a coupon
 * answer has arrived. Pay is refused while that state is 0. In launch mode 1, pay subtracts a type
 * "1" coupon's value and hands off to the cashier. finish is intercepted while enableOpenGoodsList
 * and isOpenBox are both set: it requests the goods list instead of closing, and setOpenGoodsList
 * shows those goods in a dialog whose cancel button finishes for real.
 */
package com.telvito.qyyz.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.NotePresenter;

import com.blankj.utilcode.util.CollectionUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.NoteContract;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.CouponEntity;
import com.telvito.qyyz.entity.OpenBoxShowGoods;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.response.ConfigEntity;
import com.telvito.qyyz.entity.response.GiftEntity;
import com.telvito.qyyz.entity.response.PaymentEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.TypeAdapter;
import com.telvito.qyyz.ui.setting.SelectorCouponActivity;

import java.math.BigDecimal;
import java.util.List;

import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.TextFormatUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

import app.store.AppPreferences;

public class NoteActivity extends BaseActivity<NotePresenter> implements NoteContract.View {
    @BindView(R.id.tvAction)
    public TextView tvAction;
    @BindView(R.id.ivBox)
    public ImageView ivBox;
    @BindView(R.id.tvBox)
    public TextView tvBox;
    @BindView(R.id.tvCount)
    public TextView tvCount;
    @BindView(R.id.tvPositive)
    public TextView tvPositive;
    @BindView(R.id.tvNegative)
    public TextView tvNegative;
    @BindView(R.id.tvDiscount)
    public TextView tvDiscount;
    @BindView(R.id.allPrice)
    public TextView allPrice;
    @BindView(R.id.tvRemind1)
    public WebView tvRemind1;
    @BindView(R.id.layoutDiscount)
    public View layoutDiscount;
    @BindView(R.id.boxProbability)
    public RecyclerView boxProbability;
    /**
     * 0 closes the screen at start, and only 1 lets the pay button go on to the cashier.
     */
    public int launchMode;
    public BoxEntity boxEntity;
    public int boxCount;
    /**
     * Set from the first coupon in loadAvailableCoupon or from the one returned by the coupon
     * selector; null until then, and null means no coupon id is sent to the cashier.
     */
    public CouponEntity selectedCoupon;
    /**
     * Together with isOpenBox, decides whether finish requests the goods list instead of closing;
     * it is true only when a box was passed in.
     */
    public boolean enableOpenGoodsList = false;
    /**
     * Cleared after handing off to the cashier so the following finish closes directly.
     */
    public boolean isOpenBox = true;
    /**
     * 领取优惠卷状态，0 为空闲 1 变动状态 2 空券
     */
    public int couponState = 0;
    /**
     * From the intent, -1 when absent, and passed to every getEffectiveCoupon request.
     */
    public int couponId = -1;
    //金额
    public String totalPrice = "";
    /**
     * Filled by loadConfig and forwarded to the cashier, with the level list added when the level
     * switch is on.
     */
    public ConfigEntity configEntity;
    /**
     * Copied from the chosen coupon, false whenever no usable coupon is found, and forwarded to
     * the cashier.
     */
    public boolean dayDayOpenBox = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_note;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initEvents() {
        tvAction.setText(R.string.text_process);
        Intent intent = getIntent();
        // Defaults when extras are missing: launchMode 0 and couponId -1, while boxCount falls
        // back to 1 rather than 0.
        launchMode = intent.getIntExtra("launchMode", 0);
        boxEntity = (BoxEntity) intent.getSerializableExtra("boxData");
        boxCount = intent.getIntExtra("boxCount", 1);
        couponId = intent.getIntExtra("couponId", -1);
        enableOpenGoodsList = true;
        // Without a mode, a box or a count there is nothing to price. With a box, this finish()
        // still goes through the goods-list request; without one it closes directly.
        if (launchMode == 0 || boxEntity == null || boxCount == 0) {
            enableOpenGoodsList = boxEntity != null;
            finish();
            return;
        }
        ImageLoader.loadSquareImage(this, ivBox, boxEntity.getIcon(), AutoSizeUtils.dp2px(this, 88f));
        tvBox.setText(boxEntity.getName());
        tvCount.setText("x" + boxCount);
        String price = boxEntity.getPrice();
        if (!TextUtils.isEmpty(price)) {
            // Unformatted product kept for the no-coupon case, e.g. price "12.5" and count 3 give
            // "37.5".
            totalPrice = new BigDecimal(price).multiply(new BigDecimal(boxCount)).toString();
            String cost = new BigDecimal(price).multiply(new BigDecimal(boxCount)).toString();
            // The cost is formatted to two decimals and split so tvPositive and tvNegative show
            // the two parts; allPrice starts with the integer part only until a coupon answer
            // replaces it.
            String integerPart = TextFormatUtils.getIntegerPart(TextFormatUtils.formatDecimal(cost, 2));
            tvPositive.setText(integerPart);
            tvNegative.setText(TextFormatUtils.getDecimalPart(TextFormatUtils.formatDecimal(cost, 2)));
            allPrice.setText(integerPart);
        }
        // Answered through loadConfig, which fills the agreement WebView and stores configEntity
        // for the pay step.
        mPresenter.getConfig();
        // Placeholder until loadAvailableCoupon or getCouponFailed replaces it.
        tvDiscount.setText("正在获取优惠券");
        mPresenter.getEffectiveCoupon(boxEntity.getId(), couponId, boxCount);
        // The level grid needs both a non-empty level list and the preference switch, and uses one
        // column per level so every level sits in a single row.
        if (boxEntity.getLevelList().size() != 0 && AppPreferences.isSwitchLevel()) {
            boxProbability.setVisibility(View.VISIBLE);
            boxProbability.setLayoutManager(new GridLayoutManager(NoteActivity.this, boxEntity.getLevelList().size()));
            BaseQuickAdapter<GiftEntity, BaseViewHolder> navAdapter = new TypeAdapter(R.layout.item_type);
            boxProbability.setAdapter(navAdapter);
            navAdapter.setNewInstance(boxEntity.getLevelList());
        } else {
            boxProbability.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.ivBack, R.id.tvDiscount, R.id.btnPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack://返回键
                finish();
                break;
            case R.id.tvDiscount://优惠卷点击
                // State 0 means no answer yet or a failed one, so only then does a tap re-request;
                // after showDiscount runs, tvDiscount's listener is replaced and this case is no
                // longer reached.
                if (this.couponState == 0) {
                    mPresenter.getEffectiveCoupon(boxEntity.getId(), couponId, boxCount);
                }
                break;
            case R.id.btnPay:
                if (launchMode == 1) {
                    // Blocks paying before any coupon answer, so the amount never ignores a coupon
                    // that is still loading.
                    if (couponState == 0) {
                        toast("正在获取优惠券");
                        return;
                    }
                    String price = boxEntity.getPrice();
                    if (!TextUtils.isEmpty(price)) {
                        BigDecimal bigDecimal = new BigDecimal(price).multiply(new BigDecimal(boxCount));
                        // Only a type "1" coupon in state 1 lowers the amount; other types leave
                        // the full price for the cashier.
                        if (couponState == 1 && selectedCoupon != null && "1".equals(selectedCoupon.getDiscountType())) {
                            String discountVal = selectedCoupon.getDiscountVal();
                            if (!TextUtils.isEmpty(discountVal)) {
                                bigDecimal = bigDecimal.subtract(new BigDecimal(discountVal));
                            }
                        }
                        // Rejects free or negative orders, e.g. price 10, count 2, discount 25
                        // gives -5 and shows hint_amount_error.
                        if (bigDecimal.compareTo(BigDecimal.ZERO) <= 0) {
                            toast(getString(R.string.hint_amount_error));
                            return;
                        }

                        String amount = TextFormatUtils.formatDecimal(bigDecimal.toString(), 2);
                        Integer couonId = selectedCoupon != null ? Integer.valueOf(selectedCoupon.getId()) : null;
                        if (configEntity == null)
                            configEntity = new ConfigEntity();
                        // With the level switch on, the box's level list rides along on the loaded
                        // config; with it off, a fresh empty ConfigEntity replaces the loaded one.
                        if (AppPreferences.isSwitchLevel()) {
                            List<GiftEntity> levelList = boxEntity.getLevelList();
                            configEntity.setLevelList(levelList);
                        } else {
                            configEntity = new ConfigEntity();
                        }
                        NavigationHelper.openCashierCoupon(this, amount, boxEntity.getId(), boxCount,
                                couonId, getIntent().getBooleanExtra("multipleOpen", false), configEntity, dayDayOpenBox);
                        // Must be cleared before finish, otherwise finish would request the goods
                        // list instead of closing after the hand-off.
                        isOpenBox = false;
                        finish();
                    }
                }
                break;
            default:
        }
    }

    /**
     * While both flags are set this keeps the screen open and only asks for the goods list; the
     * real close happens once either flag is cleared.
     */
    @Override
    public void finish() {
        if (enableOpenGoodsList && isOpenBox) {
            mPresenter.getOpenGoodsList(boxEntity.getId() + "");
        } else {
            super.finish();
        }
    }

    /**
     * Reads the web1.html asset, puts the buyer agreement where the "contentsss" marker is, and
     * loads the result into the WebView with no base URL.
     */
    @Override
    public void loadConfig(ConfigEntity configEntity) {
        this.configEntity = configEntity;
        String url = "web1.html";
        String data = CommonUtils.readAssetText(mActivity, url);
        data = data.replace("contentsss", configEntity.getBuyerAgreement());
        tvRemind1.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }

    @Override
    public void getCouponFailed() {
        // Back to 0 so both a discount-row tap and the pay button can act on the failure, the
        // former by retrying.
        this.couponState = 0;
        tvDiscount.setText("获取优惠券失败，重新获取");
    }

    /**
     * Picks the first returned coupon. An empty list, or a type "1" coupon with no value, sets
     * state 2 with no selector arrow and the undiscounted total. Other coupon types only set state
     * 1 and the flag.
     */
    @Override
    public void loadAvailableCoupon(Paging<CouponEntity> paging) {
        if (CollectionUtils.isEmpty(paging.getData())) {
            this.dayDayOpenBox = false;
            couponState = 2;
            showDiscount(getString(R.string.hint_coupon_empty), null);
            allPrice.setText(String.valueOf(totalPrice));
            return;
        }
        selectedCoupon = paging.getData().get(0);
        if ("1".equals(selectedCoupon.getDiscountType())) {
            String discountVal = selectedCoupon.getDiscountVal();
            if (TextUtils.isEmpty(discountVal)) {
                couponState = 2;
                dayDayOpenBox = false;
                showDiscount(getString(R.string.hint_coupon_empty), null);
                allPrice.setText(String.valueOf(totalPrice));
                return;
            }
            // State 1 is set before the price check, so pay is unblocked even when the box has no
            // price.
            couponState = 1;
            if (TextUtils.isEmpty(boxEntity.getPrice())) {
                return;
            }
            BigDecimal bigDecimal = new BigDecimal(boxEntity.getPrice());
            // Example: price "10", count 3, discount "5" gives "25".
            String all = bigDecimal.multiply(new BigDecimal(boxCount)).subtract(new BigDecimal(discountVal)).toString();
            // The pointer arrow, and with it the coupon selector, appears only when more than one
            // coupon came back.
            showDiscount("-￥" + TextFormatUtils.formatDecimal(discountVal, 2), paging.getData().size() > 1 ? getDrawable(R.drawable.icon_pointer) : null);
            dayDayOpenBox = selectedCoupon.getIsDayDayOpenBox();
            allPrice.setText(all);
        } else {
            couponState = 1;
            dayDayOpenBox = selectedCoupon.getIsDayDayOpenBox();
        }
    }

    /**
     * The drawable doubles as a switch: non-null makes both the row and the text open the coupon
     * selector with request code 1011. Setting these listeners replaces the one bound to
     * tvDiscount, so its onViewClicked case stops firing afterwards.
     */
    public final void showDiscount(String hint, Drawable drawable) {
        tvDiscount.setText(hint);
        tvDiscount.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        layoutDiscount.setOnClickListener(v -> onDiscountLayoutClick(drawable, v));
        tvDiscount.setOnClickListener(v -> onDiscountViewClick(drawable, v));
    }

    /**
     * Does nothing when no arrow is shown, which keeps the selector closed for zero or one coupon.
     */
    private void onDiscountLayoutClick(Drawable drawable, View v) {
        if (drawable != null) {
            NavigationHelper.openSelectorCoupon(this, boxEntity.getId(), boxCount, 1011);
        }
    }

    /**
     * Same rule as the row handler, for taps landing on the text itself.
     */
    private void onDiscountViewClick(Drawable drawable, View v) {
        if (drawable != null) {
            NavigationHelper.openSelectorCoupon(this, boxEntity.getId(), boxCount, 1011);
        }
    }

    @Override
    public void loadPaymentMethod(List<PaymentEntity> data) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1011：选择优惠券页面返回
        if (requestCode == 1011 && resultCode == RESULT_OK) {
            // Only type "1" coupons are handled here; any other type leaves couponState, the price
            // and the click handlers as they were.
            selectedCoupon = (CouponEntity) data.getSerializableExtra(SelectorCouponActivity.SelectorCouponExtras.getItemDataKey());
            if ("1".equals(selectedCoupon.getDiscountType())) {
                String discountVal = selectedCoupon.getDiscountVal();
                if (TextUtils.isEmpty(discountVal)) {
                    couponState = 2;
                    dayDayOpenBox = false;
                    showDiscount(getString(R.string.hint_coupon_empty), null);
                    return;
                }
                couponState = 1;
                dayDayOpenBox = selectedCoupon.getIsDayDayOpenBox();
                // A coupon picked from the selector always keeps the arrow, so the user can change
                // it again.
                showDiscount("-￥" + TextFormatUtils.formatDecimal(discountVal, 2), getDrawable(R.drawable.icon_pointer));
                BigDecimal bigDecimal = new BigDecimal(boxEntity.getPrice());
                String all = bigDecimal.multiply(new BigDecimal(boxCount)).subtract(new BigDecimal(discountVal)).toString();
                allPrice.setText(all);
            }
        }
    }

    @Override
    public void setOpenGoodsList(OpenBoxShowGoods goods) {
        // Modal and centered; neither an outside touch nor the back key closes it, so the user
        // must choose one of its two buttons.
        AnyLayer.dialog(this)
                .contentView(R.layout.dialog_again_coupons)
                .backgroundDimDefault()
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .gravity(Gravity.CENTER)
                .bindData(dialog -> {
                    bindGoodsDialog(goods, dialog);
                })
                .show();
    }

    /**
     * Fills at most three fixed slots, by list index 0 to 2; any further goods are ignored, and
     * slots beyond the list size keep their layout defaults.
     */
    private void bindGoodsDialog(OpenBoxShowGoods goods, Layer dialog) {//展示的内容
        TextView subtitles1 = (TextView) dialog.getView(R.id.subtitles1);
        TextView subtitles0 = (TextView) dialog.getView(R.id.subtitles0);
        subtitles1.setText(goods.getOfficial1());
        subtitles0.setText(goods.getOfficial2());
        for (int i = 0; i < goods.getGoodsDetailsVoList().size(); i++) {
            OpenBoxShowGoods.GoodsDetailsVoListDTO dataBean = goods.getGoodsDetailsVoList().get(i);
            switch (i) {
                case 0:
                    Glide.with(this).load(dataBean.getIcon())
                            .into((ImageView) dialog.getView(R.id.goods0));
                    Glide.with(this).load(dataBean.getLevelIcon())
                            .into((ImageView) dialog.getView(R.id.prank0));
                    TextView title = (TextView) dialog.getView(R.id.titles0);
                    title.setText(dataBean.getName());
                    TextView subtitle = (TextView) dialog.getView(R.id.subtitle0);
                    subtitle.setText("￥" + dataBean.getPriceCash());
                    break;
                case 1:
                    TextView title1 = (TextView) dialog.getView(R.id.titles1);
                    title1.setText(dataBean.getName());
                    TextView subtitle1 = (TextView) dialog.getView(R.id.subtitle1);
                    subtitle1.setText("￥" + dataBean.getPriceCash());
                    Glide.with(this).load(dataBean.getIcon())
                            .into((ImageView) dialog.getView(R.id.goods1));
                    Glide.with(this).load(dataBean.getLevelIcon())
                            .into((ImageView) dialog.getView(R.id.prank1));
                    break;
                case 2:
                    TextView title2 = (TextView) dialog.getView(R.id.titles2);
                    title2.setText(dataBean.getName());
                    TextView subtitle2 = (TextView) dialog.getView(R.id.subtitle2);
                    subtitle2.setText("￥" + dataBean.getPriceCash());
                    Glide.with(this).load(dataBean.getIcon())
                            .into((ImageView) dialog.getView(R.id.goods2));
                    Glide.with(this).load(dataBean.getLevelIcon())
                            .into((ImageView) dialog.getView(R.id.prank2));
                    break;
            }
        }
        // Cancel ends the screen; next only closes the dialog and leaves this screen open.
        dialog.getView(R.id.cancel)
                .setOnClickListener(v -> dismissGoodsDialog(dialog, v));
        dialog.getView(R.id.next)
                .setOnClickListener(v -> closeGoodsDialog(dialog, v));
    }

    private void dismissGoodsDialog(Layer dialog, View unused) {
        // Cleared first so the following finish closes the activity instead of requesting the
        // goods list again.
        this.enableOpenGoodsList = false;
        finish();
        dialog.dismiss();
    }

    /**
     * Dismisses the dialog only; the flags stay as they are, so a later finish requests the goods
     * list again.
     */
    public static void closeGoodsDialog(Layer dialog, View unused) {
        dialog.dismiss();
    }
}
