/*
 * Confirms the purchase of a single box. It reads the RushEntity passed in the "secBoxData" extra,
 * shows its image, name and price, and asks the presenter for configuration whose buyer agreement
 * is rendered in a WebView. Tapping pay checks the price and hands off to one of two cashier
 * screens, chosen by whether the item has a group activity id, then closes this screen.
 */
package com.telvito.qyyz.ui;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.SecPresenter;

import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.SecContract;
import com.telvito.qyyz.entity.response.ConfigEntity;
import com.telvito.qyyz.entity.response.RushEntity;
import com.telvito.qyyz.gdw.R;

import java.math.BigDecimal;

import app.util.CommonUtils;
import app.util.TextFormatUtils;
import app.util.ImageLoader;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SecActivity
    extends BaseActivity<SecPresenter>
    implements SecContract.View {

    public RushEntity rushEntity;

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
    @BindView(R.id.tvRemind)
    public WebView tvRemind;

    @Override
    public void initEvents() {
        tvAction.setText(R.string.text_process);
        // Without the extra the screen closes at once and skips all setup, including the config
        // request.
        rushEntity = (RushEntity) getIntent().getSerializableExtra("secBoxData");
        if (rushEntity == null) {
            finish();
            return;
        }
        // The 88 dp target size is converted to pixels for the current screen density.
        ImageLoader.loadSquareImage(this, ivBox, rushEntity.getBoxIcon(),
                AutoSizeUtils.dp2px(this, 88));
        tvBox.setText(rushEntity.getBoxName());
        tvCount.setText("x" + 1);
        String salePrice = rushEntity.getSeckillPrice();
        // An empty price leaves both price views as the layout defines them, and the pay button
        // rejects it later.
        if (!TextUtils.isEmpty(salePrice)) {
            // The price is formatted to two decimals and split: the integer part goes into
            // tvPositive and the decimal part into tvNegative.
            tvPositive.setText(TextFormatUtils.getIntegerPart(TextFormatUtils.formatDecimal(salePrice, 2)));
            tvNegative.setText(TextFormatUtils.getDecimalPart(TextFormatUtils.formatDecimal(salePrice, 2)));
        }

        mPresenter.getConfig();
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sec;
    }

    @Override
    public void loadConfig(ConfigEntity configEntity) {
        // fill the buyer agreement into the asset page template
        String config_html = CommonUtils.readAssetText(mActivity, "web1.html");
        // String.replace swaps every occurrence of the placeholder for the agreement text; with a
        // null base URL the page loads as about:blank.
        config_html = config_html.replace("contentsss", configEntity.getBuyerAgreement());
        tvRemind.loadDataWithBaseURL(null, config_html, "text/html", "UTF-8", null);
    }

    @OnClick({R.id.btnPay, R.id.ivBack})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.btnPay) {
            String salePrice = rushEntity.getSeckillPrice();
            if (TextUtils.isEmpty(salePrice)) {
                toast("商品价格出错");
                return;
            }
            // compareTo ignores scale, so "0.00" compares equal to zero and is rejected along with
            // negative prices.
            BigDecimal value = new BigDecimal(salePrice);
            if (value.compareTo(BigDecimal.ZERO) <= 0) {
                toast(getString(R.string.hint_amount_error));
                return;
            }
            String formatAmount = TextFormatUtils.formatDecimal(value.toString(), 2);
            // An empty group activity id goes to the award cashier with the separate ids; any
            // other value goes to the rush cashier with the whole entity.
            if (TextUtils.isEmpty(rushEntity.getGroupActivityId())) {
                NavigationHelper.openCashierAward(this, formatAmount, rushEntity.getBoxId(),
                        rushEntity.getActivityId(), rushEntity.getSegmentId(), rushEntity.getActivityAwardId());
            } else {
                NavigationHelper.openCashierRush(this, formatAmount, rushEntity);
            }
            // Finishing here removes this screen, so going back from the cashier skips it.
            finish();
        }
    }
}
