/*
 * Shows an order confirmation screen for one product SKU passed in the launching intent. The user
 * picks a delivery address and adjusts the quantity, and the order is then handed to a cashier
 * screen or to the presenter. Control runs from initEvents, which reads the intent extras and sets
 * up the layout by payType, into presenter calls whose results come back through the
 * ProcessContract.View callbacks. Those callbacks share addressId, postage and postageState with
 * submitOrder, which will not proceed until an address is chosen and a postage result has set
 * postageState to 1 (free) or 2 (charged).
 */
package com.telvito.qyyz.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.ProcessPresenter;

import com.blankj.utilcode.util.SizeUtils;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.ProcessContract;
import com.telvito.qyyz.entity.ManageEntity;
import com.telvito.qyyz.entity.response.AttributeEntity;
import com.telvito.qyyz.entity.response.ConfigEntity;
import com.telvito.qyyz.entity.response.PayEntity;
import com.telvito.qyyz.gdw.R;

import java.math.BigDecimal;

import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.TextFormatUtils;

/**
 * payType selects one of three layouts and checkout paths: 4 uses the integer price from
 * getPriceFb with an adjustable count, 3 is cash with an adjustable count, and 1 is cash with a
 * fixed count and a remark field.
 */
public class ProcessActivity extends BaseActivity<ProcessPresenter> implements ProcessContract.View {

    @BindView(R.id.tvAction)
    public TextView tvAction;
    @BindView(R.id.tvHint)
    public TextView tvHint;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvContact)
    public TextView tvContact;
    @BindView(R.id.tvAddress)
    public TextView tvAddress;

    @BindView(R.id.tvReward)
    public TextView tvReward;

    @BindView(R.id.ivCommodity)
    public ImageView ivCommodity;
    @BindView(R.id.tvProduct)
    public TextView tvProduct;
    @BindView(R.id.tvParams)
    public TextView tvParams;
    @BindView(R.id.tvUnit)
    public TextView tvUnit;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvHalf)
    public TextView tvHalf;
    @BindView(R.id.layoutCount)
    public View layoutCount;
    @BindView(R.id.tvDecrease)
    public TextView tvDecrease;
    @BindView(R.id.tvIncrease)
    public TextView tvIncrease;
    @BindView(R.id.tvCount)
    public TextView tvCount;
    @BindView(R.id.tvPostage)
    public TextView tvPostage;
    @BindView(R.id.layoutRemark)
    public View layoutRemark;
    @BindView(R.id.etRemark)
    public EditText etRemark;
    @BindView(R.id.layoutMethod)
    public View layoutMethod;
    @BindView(R.id.tvMethod)
    public TextView tvMethod;
    @BindView(R.id.layoutPlus)
    public View layoutPlus;

    @BindView(R.id.tvRemind)
    public WebView tvRemind;
    @BindView(R.id.btnConfirm)
    public Button btnConfirm;

    /**
     * Id of the selected delivery address; 0 means none is chosen, which blocks submitOrder, and
     * loadFailed or an empty address result resets it to 0.
     */
    public int addressId;

    /**
     * SKU from the paySku extra; it supplies the icon, attribute text, prices and the id sent with
     * the order.
     */
    public AttributeEntity sku;
    /**
     * Postage text from the last non-empty loadPostage result; it is only read while postageState
     * is 2.
     */
    public String postage;
    /**
     * Maximum quantity from the payLimit extra; 0 or less closes the screen in initEvents, and it
     * caps the count in changeCount and submitOrder.
     */
    public int limit;
    /**
     * Purchase mode from the payType extra; only the values 1, 3 and 4 have branches in initEvents
     * and submitOrder.
     */
    public int payType;
    /**
     * Flag from the PAY_SHOW_001 extra, passed on unchanged to the cashier and payment order
     * screens.
     */
    public boolean payShow;

    //邮费状态 0 初始，1 免邮费，2收取运费
    public int postageState;


    @Override
    public int getLayoutId() {
        return R.layout.activity_process;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }



    /**
     * Reads the launch extras, fills the product header, switches section visibility and button
     * text by payType, and clamps the starting count against limit. It then asks the presenter for
     * the config and the default address, whose results arrive through callbacks such as
     * loadConfig and loadDefaultAddress.
     */
    @Override
    public void initEvents() {
        tvAction.setText(R.string.text_process);
        tvHint.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        sku = (AttributeEntity) intent.getSerializableExtra("paySku");
        payShow = intent.getBooleanExtra("PAY_SHOW_001", false);
        String commodityName = intent.getStringExtra("payCommodity");
        limit = intent.getIntExtra("payLimit", 0);
        int count = intent.getIntExtra("payCount", 0);
        payType = intent.getIntExtra("payType", 0);

        // Without a SKU nothing below can be shown, so the screen closes before sku is
        // dereferenced.
        if (sku == null) {
            toast(R.string.text_commodity_error);
            finish();
            return;
        }

        ImageLoader.loadThumbnailActivity(this, ivCommodity, sku.getIcon(), R.drawable.zhanweifu_5,
                SizeUtils.dp2px(88), SizeUtils.dp2px(88));
        tvProduct.setText(commodityName);
        tvParams.setText(sku.getAttrPath());

        // Mode 4 shows the integer price with a fixed text suffix, hides the cash unit and decimal
        // views, and keeps the count and method rows visible.
        if (payType == 4) {
            tvUnit.setVisibility(View.GONE);
            tvHalf.setVisibility(View.GONE);

            layoutCount.setVisibility(View.VISIBLE);
            layoutMethod.setVisibility(View.VISIBLE);
            layoutRemark.setVisibility(View.GONE);
            layoutPlus.setVisibility(View.GONE);

            int price = sku.getPriceFb();
            tvPrice.setText(price + "奇豆");
            tvMethod.setText(R.string.text_coin_buy);
            btnConfirm.setText(R.string.text_confirm_exchange);
        } else if (payType == 3 || payType == 1) {
            tvUnit.setVisibility(View.VISIBLE);
            tvHalf.setVisibility(View.VISIBLE);

            // The cash price is parsed as a BigDecimal, formatted to two decimals, and split into
            // an integer part for tvPrice and a decimal part for tvHalf. An empty price leaves
            // both views unchanged, and non-numeric text makes the BigDecimal constructor throw
            // NumberFormatException.
            String priceStr = sku.getPriceCash();
            if (!TextUtils.isEmpty(priceStr)) {
                BigDecimal price = new BigDecimal(priceStr);

                String priceText = TextFormatUtils.formatDecimal(price.toString(), 2);
                tvPrice.setText(TextFormatUtils.getIntegerPart(priceText));
                tvHalf.setText(TextFormatUtils.getDecimalPart(priceText));
            }

            if (payType == 3) {
                layoutCount.setVisibility(View.VISIBLE);
                layoutMethod.setVisibility(View.VISIBLE);
                layoutRemark.setVisibility(View.GONE);
                layoutPlus.setVisibility(View.GONE);

                tvMethod.setText(R.string.text_money_buy);
                btnConfirm.setText(R.string.text_confirm_pay);
                tvReward.setVisibility(View.GONE);
            } else if (payType == 1) {
                layoutCount.setVisibility(View.GONE);
                layoutMethod.setVisibility(View.GONE);
                layoutRemark.setVisibility(View.VISIBLE);
                layoutPlus.setVisibility(View.VISIBLE);

                btnConfirm.setText(R.string.text_confirm_pick);
                tvReward.setVisibility(View.VISIBLE);
            }
        }

        // 商品数量，比较限额
        tvCount.setText(String.valueOf(count));
        // The count is shown as given and replaced by limit once it reaches limit, while decrease
        // is enabled from the original count. Example: count 5 with limit 3 shows 3, increase
        // disabled and decrease enabled; count 0 with limit 3 shows 0, decrease disabled and
        // increase enabled.
        if (limit <= 0) {
            toast(R.string.text_commodity_error);
            finish();
        } else {
            tvDecrease.setEnabled(count > 1);
            if (count < limit) {
                tvCount.setText(String.valueOf(count));
                tvIncrease.setEnabled(true);
            } else {
                tvCount.setText(String.valueOf(limit));
                tvIncrease.setEnabled(false);
            }
        }

        mPresenter.getConfig();

        // 地址管理
        mPresenter.getDefaultAddress();
    }

    /**
     * Routes all six bound clicks; the count buttons pass 0 to decrease and 1 to increase.
     */
    @OnClick({R.id.ivBack, R.id.layoutAddress, R.id.tvDecrease, R.id.tvIncrease, R.id.tvPostage, R.id.btnConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.layoutAddress:
                NavigationHelper.openManageForResult(this);
                break;
            case R.id.tvDecrease:
                changeCount(0);
                break;
            case R.id.tvIncrease:
                changeCount(1);
                break;
            case R.id.tvPostage:
                // A postage tap is ignored only when no address is chosen and a postage state is
                // already set; otherwise postage is requested again for addressId.
                if (addressId == 0 && postageState != 0) {
                    return;
                }
                mPresenter.getPostageByAddress(addressId);
                break;
            case R.id.btnConfirm:
                submitOrder(payType);
                break;

        }
    }

    /**
     * 数量调整
     *
     * @param type 0 减，1加
     */
    public final void changeCount(int type) {
        // The count is read back from tvCount instead of a field, so the displayed text is the
        // single source of the quantity.
        if (payType == 1) {
            return;
        }
        String countStr = tvCount.getText().toString().trim();
        if (TextUtils.isEmpty(countStr)) {
            return;
        }
        int count = Integer.parseInt(countStr);
        if (type == 0) {
            if (count > 1) {
                count--;
            }
        } else if (type == 1) {
            // Increase stops at the lower of limit and 99; with limit 3 it stops at 3, with limit
            // 150 at 99.
            if (count < limit && count < 99) {
                count++;
            }
        }
        // Both button states are recomputed from the new count, so count 1 disables decrease and a
        // count equal to limit disables increase.
        tvDecrease.setEnabled(count > 1);
        tvIncrease.setEnabled(count < limit);
        tvCount.setText(String.valueOf(count));
    }

    /**
     * Checks, in this order, that the SKU is present, an address is chosen, the postage state is
     * known, and the count parses and lies within 1..limit. Each failure shows a toast and returns
     * without navigating. It then branches on the payType field, and the type argument is only
     * passed on to the cashier or presenter.
     */
    public final void submitOrder(int type) {
        if (sku == null) {
            toast(R.string.text_commodity_error);
            finish();
            return;
        }
        if (addressId == 0) {
            toast(R.string.hint_select_address);
            return;
        }
        if (postageState == 0) {
            toast(R.string.error_postage_lost);
            return;
        }
        String countStr = tvCount.getText().toString().trim();
        if (TextUtils.isEmpty(countStr)) {
            toast(R.string.hint_input);
            return;
        }
        int count = Integer.parseInt(countStr);
        if (count <= 0) {
            toast(R.string.hint_input);
            return;
        }
        if (count > limit) {
            toast(R.string.hint_input);
            return;
        }
        String remark = etRemark.getText().toString().trim();
        // In mode 1, charged postage sends the raw postage text as the amount to the cashier
        // screen and closes this one, while free postage submits straight through the presenter.
        if (payType == 1) {
            if (postageState == 2) {
                if (TextUtils.isEmpty(postage)) {
                    toast(R.string.hint_postage_failed);
                    return;
                }
                NavigationHelper.openCashierAddress(this, postage, addressId, count, sku.getId(), type, remark, "", payShow);
                finish();
            } else if (postageState == 1) {
                // Confirm stays disabled while the request is pending, so a second tap cannot
                // submit again; payFailed re-enables it.
                btnConfirm.setEnabled(false);
                mPresenter.pay(addressId, count, sku.getId(), type, remark);
            }
        } else if (payType == 3) {
            String priceStr = sku.getPriceCash();
            if (TextUtils.isEmpty(priceStr)) {
                toast(R.string.error_commodity_lost);
                return;
            }
            // The cash total is price times count, plus postage when it is charged, formatted to
            // two decimals. Example: price 12.50, count 2 and postage 8 give 25.00 + 8 = 33.00.
            BigDecimal price = new BigDecimal(priceStr);

            if (postageState == 2) {
                if (TextUtils.isEmpty(postage)) {
                    toast(R.string.hint_postage_failed);
                    return;
                }
                BigDecimal amount = price.multiply(new BigDecimal(count));
                amount = amount.add(new BigDecimal(postage));

                NavigationHelper.openCashierAddress(this, TextFormatUtils.formatDecimal(amount.toString(), 2), addressId, count, sku.getId(), type, remark, "", payShow);
                finish();
            } else if (postageState == 1) {
                BigDecimal amount = price.multiply(new BigDecimal(count));

                NavigationHelper.openCashierAddress(this, TextFormatUtils.formatDecimal(amount.toString(), 2), addressId, count, sku.getId(), type, remark, "", payShow);
                finish();
            }
        } else if (payType == 4) {
            // Mode 4 passes the coin total, getPriceFb times count (300 × 2 gives 600), as its own
            // argument. The money argument carries only the postage formatted to two decimals, or
            // an empty string when postage is free.
            int coinPrice = sku.getPriceFb();
            BigDecimal price = new BigDecimal(coinPrice);
            BigDecimal amount = price.multiply(new BigDecimal(count));

            if (postageState == 2) {
                if (TextUtils.isEmpty(postage)) {
                    toast(R.string.hint_postage_failed);
                    return;
                }

                NavigationHelper.openCashierAddress(this, TextFormatUtils.formatDecimal(postage, 2), addressId, count, sku.getId(), type, remark, amount.toString(), payShow);
                finish();
            } else if (postageState == 1) {

                NavigationHelper.openCashierAddress(this, "", addressId, count, sku.getId(), type, remark, amount.toString(), payShow);
                finish();
            }
        }
    }


    /**
     * Loads an HTML template from assets, replaces every occurrence of the placeholder contentsss
     * with the buyer agreement text, and renders the result in the WebView with no base URL.
     */
    @Override
    public void loadConfig(ConfigEntity configuration) {
        String content = CommonUtils.readAssetText(mActivity, "web1.html");
        content = content.replace("contentsss", configuration.getBuyerAgreement());
        tvRemind.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    /**
     * Refreshes only the displayed contact, phone and address; it changes neither addressId nor
     * the postage state.
     */
    @Override
    public void loadLocationData(ManageEntity data) {
        tvHint.setVisibility(View.GONE);
        tvName.setText(data.getContacts());
        tvContact.setText(data.getPhone());
        // Province, city, area and street text are joined with no separator.
        tvAddress.setText(data.getProvinceName() + "" + data.getCityName() + "" + data.getAreaName() + "" + data.getAddress());
    }

    /**
     * Records the default address id and requests postage for it at once, so postageState is set
     * later by loadPostage or getPostFailed.
     */
    @Override
    public void loadDefaultAddress(ManageEntity data) {
        tvHint.setVisibility(View.GONE);
        addressId = data.getId();
        mPresenter.getPostageByAddress(addressId);
        tvName.setText(data.getContacts());
        tvContact.setText(data.getPhone());
        tvAddress.setText(data.getProvinceName() + "" + data.getCityName() + "" + data.getAreaName() + "" + data.getAddress());
    }

    /**
     * Clears the address and shows the hint; with addressId at 0, submitOrder stops at the address
     * check.
     */
    @Override
    public void loadFailed() {
        tvHint.setVisibility(View.VISIBLE);
        addressId = 0;
        tvName.setText("");
        tvContact.setText("");
        tvAddress.setText("");
    }

    /**
     * An empty amount means free postage (state 1); any other text is stored in postage and shown
     * after the currency unit string (state 2).
     */
    @Override
    public void loadPostage(String money) {
        if (TextUtils.isEmpty(money)) {
            //免邮费
            postageState = 1;
            tvPostage.setText("免运费");
        } else {
            //有运费
            postage = money;
            postageState = 2;
            tvPostage.setText(getString(R.string.text_unit) + money);
        }
    }

    /**
     * Type 0 counts as free postage and lets the order go ahead. Type 1 resets the state to 0,
     * which blocks submitOrder until postage is fetched again, for example by tapping tvPostage.
     */
    @Override
    public void getPostFailed(int type) {
        if (type == 0) {
            postageState = 1;
            tvPostage.setText("免运费");
        } else if (type == 1) {
            postageState = 0;
            tvPostage.setText(R.string.hint_postage_failed);
        }
    }

    /**
     * Order type "1" opens the payment order screen with the order time, and "4" opens the payment
     * screen with the order id; in both cases this screen closes.
     */
    @Override
    public void payResult(PayEntity data) {
        String type = data.getOrderType();
        if (String.valueOf(1).equals(type)) {
            NavigationHelper.openPaymentOrder(this, data.getOrderTime(), payShow);
            finish();
        } else if (String.valueOf(4).equals(type)) {
            NavigationHelper.openPayment(this, 1, data.getId(), false, false);
            finish();
        }
    }

    @Override
    public void payFailed() {
        btnConfirm.setEnabled(true);
    }

    /**
     * Acts only on request code 1 with RESULT_OK and a non-null intent. An address in launchData
     * replaces the current one and triggers a new postage request, while a null extra clears the
     * address as loadFailed does.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1 && data != null) {
                ManageEntity result = (ManageEntity) data.getSerializableExtra("launchData");
                if (result != null) {
                    tvHint.setVisibility(View.GONE);
                    addressId = result.getId();
                    mPresenter.getPostageByAddress(addressId);
                    tvName.setText(result.getContacts());
                    tvContact.setText(result.getPhone());
                    tvAddress.setText(result.getProvinceName() + "" + result.getCityName() + "" + result.getAreaName() + "" + result.getAddress());
                } else {
                    tvHint.setVisibility(View.VISIBLE);
                    addressId = 0;
                    tvName.setText("");
                    tvContact.setText("");
                    tvAddress.setText("");
                }
            }
        }
    }

    /**
     * With an address chosen, its details and postage are fetched again; with none, the fields are
     * cleared and the hint is shown.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (addressId != 0) {
            mPresenter.getLocationData(addressId);
            mPresenter.getPostageByAddress(addressId);
        } else {
            tvHint.setVisibility(View.VISIBLE);
            tvName.setText("");
            tvContact.setText("");
            tvAddress.setText("");
        }
    }


}
