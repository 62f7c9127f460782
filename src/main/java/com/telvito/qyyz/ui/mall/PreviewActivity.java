/*
 * Shows one commodity's detail page: a looping image carousel, cash and point prices, an HTML
 * description, an optional related-box promotion and a slide-up panel for picking options and
 * quantity before ordering. loadIntentData reads the mode and commodity id from the intent, resets
 * the views and asks the presenter for the commodity. The presenter answers through loadCommodity,
 * loadCommodityPrice, loadUserTreasure, loadTargetBox and modifyCollectionState. Those callbacks
 * fill the shared fields attribute, storage, coinCount and relationBoxId, which submitOrder,
 * changeCount and refreshExchangeState then read. The mode extra selects the layout: 2 drops the
 * purchase bar and all ordering, and 1 fixes the quantity at one.
 */
package com.telvito.qyyz.ui.mall;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.CommodityPreviewPresenter;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.PreviewContract;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.response.AttributeEntity;
import com.telvito.qyyz.entity.response.CaseEntity;
import com.telvito.qyyz.entity.response.CommodityEntity;
import com.telvito.qyyz.entity.response.TreasureEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.CircleAdapter;
import com.telvito.qyyz.ui.adapter.ParamsAdapter;
import com.telvito.qyyz.ui.adapter.PreviewAdapter;
import com.telvito.qyyz.widget.plus.StatusBarPlus;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.api2.BaseObserver;
import app.store.AppPreferences;
import app.store.UserSession;
import app.util.ImageLoader;
import app.util.TextFormatUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.autosize.utils.ScreenUtils;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * @desc 商品预览详情
 */
public class PreviewActivity extends BaseActivity<CommodityPreviewPresenter> implements PreviewContract.View {

    @BindView(R.id.ivBox)
    public ImageView ivBox;
    @BindView(R.id.ivCollect)
    public ImageView ivCollect;
    @BindView(R.id.ivSticky)
    public ImageView ivSticky;
    @BindView(R.id.ivThumb)
    public ImageView ivThumb;
    @BindView(R.id.ivTip)
    public ImageView ivTip;
    /**
     * Purchase bar: loadIntentData hides it in mode 2, and loadCommodity shows or hides it from
     * the sale flag and the mode.
     */
    @BindView(R.id.layoutAbility)
    public View layoutAbility;
    @BindView(R.id.layoutCollect)
    public View layoutCollect;
    @BindView(R.id.layoutCombination)
    public View layoutCombination;
    @BindView(R.id.layoutDetail)
    public View layoutDetail;
    @BindView(R.id.layoutIntroduction)
    public View layoutIntroduction;
    @BindView(R.id.layoutNested)
    public NestedScrollView layoutNested;
    /**
     * Slide-up option and quantity panel: tvBuy opens it, and the back key, its own tap,
     * layoutClose and a submitted order close it.
     */
    @BindView(R.id.layoutParams)
    public View layoutParams;
    @BindView(R.id.layoutPoint)
    public View layoutPoint;
    @BindView(R.id.layoutPrice)
    public View layoutPrice;
    @BindView(R.id.layoutRoot)
    public ConstraintLayout layoutRoot;
    @BindView(R.id.layoutService)
    public View layoutService;
    /**
     * Floating shortcut to the related box, shown by the scroll listener only once the page is
     * scrolled past its limit.
     */
    @BindView(R.id.layoutSticky)
    public View layoutSticky;
    @BindView(R.id.layoutStorage)
    public View layoutStorage;
    /**
     * Toolbar drawn over the transparent status bar; the scroll listener fades its background and
     * title in with the scroll depth.
     */
    @BindView(R.id.layoutTool)
    public View layoutTool;
    @BindView(R.id.rvIndicator)
    public RecyclerView rvIndicator;
    @BindView(R.id.rvParams)
    public RecyclerView rvParams;
    @BindView(R.id.textFree)
    public TextView textFree;
    @BindView(R.id.tvAction)
    public TextView tvAction;
    @BindView(R.id.tvBuy)
    public TextView tvBuy;
    @BindView(R.id.tvCoin)
    public TextView tvCoin;
    @BindView(R.id.tvCombination)
    public TextView tvCombination;
    /**
     * Holds the chosen quantity as digits; submitOrder, changeCount and refreshExchangeState all
     * parse this text instead of keeping a separate count field.
     */
    @BindView(R.id.tvCount)
    public TextView tvCount;
    @BindView(R.id.tvDescription)
    public TextView tvDescription;
    @BindView(R.id.tvEnd)
    public TextView tvEnd;
    @BindView(R.id.tvEqual)
    public TextView tvEqual;
    @BindView(R.id.tvExchange)
    public TextView tvExchange;
    @BindView(R.id.tvHalf)
    public TextView tvHalf;
    @BindView(R.id.tvOriginal)
    public TextView tvOriginal;
    @BindView(R.id.tvPay)
    public TextView tvPay;
    @BindView(R.id.tvPlus)
    public TextView tvPlus;
    @BindView(R.id.tvPoint)
    public TextView tvPoint;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvProduct)
    public TextView tvProduct;
    @BindView(R.id.tvSales)
    public TextView tvSales;
    @BindView(R.id.tvStart)
    public TextView tvStart;
    @BindView(R.id.tvStorage)
    public TextView tvStorage;
    @BindView(R.id.tvSubtract)
    public TextView tvSubtract;
    @BindView(R.id.vpPreview)
    public ViewPager2 vpPreview;
    @BindView(R.id.webView)
    public WebView webView;

    /**
     * When there is more than one image, its list is padded with a copy of the last image at the
     * front and a copy of the first at the end. Positions 0 and getItemCount() - 1 are therefore
     * duplicates used only for looping.
     */
    public PreviewAdapter bannerAdapter;
    /**
     * Holds the unpadded image list, so its selected position is always the pager index minus one.
     */
    public CircleAdapter indicatorAdapter;
    public boolean stickyEnabled = true;
    public ParamsAdapter paramsAdapter;
    /**
     * Set in the timer's onSubscribe so that stopAutoPlay can cancel the running interval.
     */
    public Disposable timerDisposable;
    /**
     * Price and stock for the currently selected option combination; null until loadCommodityPrice
     * arrives, and cleared again by each loadCommodity. submitOrder and refreshExchangeState do
     * nothing useful while it is null.
     */
    public AttributeEntity attribute;

    /**
     * Read from the intent; 0 makes onReload show an error and finish.
     */
    public int commodityId;
    /**
     * 0 means the commodity has no related box; it is set only when loadCommodity sees one, and
     * the box clicks refuse to act on 0.
     */
    public int relationBoxId;
    public int pricePoint;
    /**
     * The user's point balance from loadUserTreasure; it enables the exchange button and, in
     * submitOrder, caps how many units can be bought with points.
     */
    public int coinCount;
    /**
     * Stock limit for the quantity: first taken from the commodity's count, then replaced by the
     * selected option's count in loadCommodityPrice.
     */
    public int storage;
    /**
     * Intent extra "commodityMode", 0 by default; the branches throughout the class test for 1 and
     * 2.
     */
    public int mode;
    public boolean fromHomeTab;
    public boolean showHint;

    @Override
    public int getLayoutId() {
        return R.layout.activity_review;
    }

    /**
     * Calls stopAutoPlay first so that at most one timer runs. A timer starts only for a padded
     * list (more than one item), advances one page every 4 seconds on the main thread, and is tied
     * to the activity lifecycle through bindToLife.
     */
    public final void startAutoPlay() {
        stopAutoPlay();
        if (bannerAdapter.getItemCount() > 1) {
            Observable.interval(4L, 4L, TimeUnit.SECONDS)
                    .compose(this.<Long>bindToLife())
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            timerDisposable = d;
                        }

                        @Override
                        public void onSuccess(Long aLong) {
                            // Advances only from a real page. For three images the padded list is
                            // [c,a,b,c,a]; from index 3 it moves to the duplicate at 4, and the
                            // idle callback then jumps silently to 1.
                            int index = vpPreview.getCurrentItem();
                            if (index > 0 && index < bannerAdapter.getItemCount() - 1) {
                                vpPreview.setCurrentItem(index + 1);
                            }
                        }
                    });
        }
    }

    /**
     * Safe to call repeatedly; it only disposes a timer that is still live.
     */
    public final void stopAutoPlay() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * The type is the order kind passed on to openProcess: 4 from the exchange button, 3 from pay
     * in normal modes and 1 from pay in mode 1. The method checks login, that every option is
     * chosen, that a price attribute exists and that the quantity is within stock before it
     * navigates.
     */
    public final void submitOrder(int type) {
        if (mode == 2) {
            return;
        }
        if (!UserSession.getInstance().isLoggedIn()) {
            NavigationHelper.openLoginNewTask(this);
            return;
        }

        List<CommodityEntity.GoodsAttrKeyVosDTO> data = paramsAdapter.getData();
        StringBuilder stringBuilder = new StringBuilder();
        int optionId;
        // A targetId of 0 means that parameter has no chosen option, so the order stops with a
        // hint.
        for (CommodityEntity.GoodsAttrKeyVosDTO entity : data) {
            optionId = entity.getTargetId();
            if (optionId == 0) {
                toast(R.string.hint_param);
                return;
            }
            if (stringBuilder.length() > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(optionId);
        }
        if (attribute == null) {
            toast(R.string.hint_param);
            return;
        }

        String countTxt = tvCount.getText().toString().trim();
        if (TextUtils.isEmpty(countTxt)) {
            toast(R.string.hint_input);
            return;
        }

        // The quantity must lie in 1..storage; with storage 5, a count of 6 or 0 is rejected.
        if (Integer.parseInt(countTxt) <= 0 || Integer.parseInt(countTxt) > storage) {
            toast(R.string.hint_input);
            return;
        }

        // The limit passed on to the next screen. For a points exchange it is capped by what the
        // balance affords. For example, storage 10, coinCount 250 and priceFb 100 give 250 / 100 =
        // 2 (integer division), so the limit is 2. A price of 0 skips the division.
        int minStorage = storage;
        if (type == 4) {
            int coin = attribute.getPriceFb();
            if (coin != 0) {
                int totalCount = coinCount / coin;
                minStorage = Math.min(storage, totalCount);
            }
        }

        // Mode 1 always orders exactly one unit, whatever the count text says.
        int quantity = Integer.parseInt(countTxt);
        if (mode == 1) {
            quantity = 1;
        }

        String name = tvProduct.getText().toString().trim();
        NavigationHelper.openProcess(this, attribute, name, minStorage, quantity, type, showHint);
        // Closes the panel so the plain detail page shows when the user returns.
        layoutParams.setVisibility(View.GONE);

    }

    /**
     * Wires every view, listener and adapter before loadIntentData runs last. The presenter
     * callbacks that a reload triggers use bannerAdapter, indicatorAdapter and paramsAdapter, so
     * these must already exist.
     */
    @Override
    public void initEvents() {
        fromHomeTab = SPUtils.getInstance().getBoolean("HOME_TAB");
        showHint = getIntent().getBooleanExtra("SHOW_001", false);

        // Toolbar height is the status bar height plus 44dp, with the status bar height as top
        // padding, because initStatusBar makes the status bar transparent over the content.
        layoutTool.getLayoutParams().height = ScreenUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(this, 44);
        layoutTool.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        tvAction.setText("产品介绍");
        layoutNested.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The toolbar fades linearly from transparent at the top to opaque at 375dp of
                // scroll. The sticky box shortcut appears only at or beyond that limit, and only
                // outside mode 2, with a related box, stickyEnabled and fromHomeTab all holding.
                // It is hidden again in the other two scroll ranges.
                int limit = AutoSizeUtils.dp2px(mActivity, 375f);
                int absY = Math.abs(scrollY);
                if (absY == 0) {
                    layoutTool.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    tvAction.setTextColor(Color.argb(0, 26, 26, 26));
                    if (mode != 2) {
                        if (relationBoxId != 0) {
                            if (layoutSticky.getVisibility() == View.VISIBLE) {
                                layoutSticky.setVisibility(View.GONE);
                            }
                        }
                    }
                } else if (absY >= limit) {
                    layoutTool.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    tvAction.setTextColor(Color.argb(255, 26, 26, 26));
                    if (mode != 2) {
                        if (relationBoxId != 0) {
                            if (layoutSticky.getVisibility() == View.GONE) {
                                if (stickyEnabled) {
                                    if (fromHomeTab) {
                                        layoutSticky.setVisibility(View.VISIBLE);
                                        // Posting runs the hand animation on a later main-thread
                                        // pass, after the sticky layout has been made visible.
                                        ivTip.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.hand_anim);
                                                LinearInterpolator interpolator = new LinearInterpolator();
                                                animation.setInterpolator(interpolator);
                                                ivTip.startAnimation(animation);
                                            }
                                        });
                                    } else {
                                        layoutSticky.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Scales the scroll depth to 0..255; at one third of the limit the alpha is
                    // 85.
                    int alpha = Float.valueOf((absY * 255f) / limit).intValue();
                    layoutTool.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    tvAction.setTextColor(Color.argb(alpha, 26, 26, 26));
                    if (mode != 2) {
                        if (relationBoxId != 0) {
                            if (layoutSticky.getVisibility() == View.VISIBLE) {
                                layoutSticky.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });
        // Starts in the fully transparent state that the listener uses at scroll 0.
        layoutTool.setBackgroundColor(Color.argb(0, 255, 255, 255));//#FFFFFF
        tvAction.setTextColor(Color.argb(0, 26, 26, 26));

        // Keeps the pager out of nested scrolling so that its swipes are not passed to the
        // surrounding NestedScrollView.
        vpPreview.setNestedScrollingEnabled(false);
        bannerAdapter = new PreviewAdapter(R.layout.item_preview);
        vpPreview.setOffscreenPageLimit(3);
        vpPreview.setUserInputEnabled(true);
        vpPreview.setAdapter(bannerAdapter);
        vpPreview.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // When a swipe settles on a duplicate edge page, the pager jumps without animation
                // to its real counterpart. With [c,a,b,c,a], index 0 becomes 3 and index 4 becomes
                // 1, which makes the carousel endless. Auto-play restarts after settling and stops
                // while the user drags, so the timer does not fight the finger.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    if (vpPreview == null) {
                        return;
                    }
                    int index = vpPreview.getCurrentItem();
                    if (index == 0) {
                        vpPreview.setCurrentItem(bannerAdapter.getItemCount() - 2, false);
                    } else if (index == bannerAdapter.getItemCount() - 1) {
                        vpPreview.setCurrentItem(1, false);
                    }
                    startAutoPlay();
                } else if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    stopAutoPlay();
                }
            }

            @Override
            public void onPageSelected(int index) {
                super.onPageSelected(index);
                // Skips the two duplicate positions and maps the pager index to the indicator;
                // pager index 1 lights dot 0.
                if (index > 0 && index < bannerAdapter.getItemCount() - 1) {
                    indicatorAdapter.setSelectedPosition(index - 1);
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvIndicator.setLayoutManager(layoutManager);
        indicatorAdapter = new CircleAdapter(R.layout.item_circle);
        rvIndicator.setAdapter(indicatorAdapter);

        webView.setWebViewClient(new WebViewClient() {
            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (!TextUtils.isEmpty(url)) {
                    if (url.endsWith(".jpg") || url.endsWith(".png")) {
                    }
                }
                return super.shouldInterceptRequest(view, request);
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        //设置HTML的大小
        webSettings.setUseWideViewPort(true);//将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        rvParams.setLayoutManager(new LinearLayoutManager(this));
        paramsAdapter = new ParamsAdapter(R.layout.item_param);
        // Every option tap asks for a new price, so attribute and storage follow the current
        // selection.
        paramsAdapter.setOnParamClickListener(new ParamsAdapter.OnParamClickListener() {
            @Override
            public void onParamClick() {
                fetchPrice();
            }
        });

        rvParams.setAdapter(paramsAdapter);

        textFree.setText(getString(R.string.text_free, AppPreferences.getPinkAgeText()));

        loadIntentData();
    }


    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    /**
     * Makes the status bar transparent; the toolbar padding in initEvents compensates for this.
     */
    @Override
    public void initStatusBar() {
        StatusBarPlus.setTransparent(this);
        StatusBarPlus.setStatusBarMode(this, true);
    }

    /**
     * Presenter callback carrying the commodity. It refreshes the carousel, prices, points,
     * related box, HTML details and collect state in all modes. Outside mode 2 it also fills the
     * order panel and requests the option price.
     */
    @Override
    public void loadCommodity(CommodityEntity commodity) {
        // The bar shows when the item is on sale outside mode 2, and always in mode 1 even if the
        // item is off sale.
        if ("1".equals(commodity.getIsOnSale()) && mode != 2) {//上架
            layoutAbility.setVisibility(View.VISIBLE);
        } else {
            if (mode == 1) {
                layoutAbility.setVisibility(View.VISIBLE);
            } else {
                layoutAbility.setVisibility(View.GONE);
            }
        }
        // Clears values left by a previously shown commodity (onNewIntent reuses this activity)
        // until the new price and relation data arrive.
        attribute = null;
        relationBoxId = 0;
        List<CommodityEntity.GoodsBannerVosDTO> imgList = commodity.getGoodsBannerVos();
        // The indicator gets a copy taken before padding; the list from the entity is then mutated
        // in place with the duplicates.
        indicatorAdapter.setNewInstance(new ArrayList<>(imgList));
        int size = imgList.size();
        // Padding example: [a,b,c] becomes [c,a,b,c,a], and setCurrentItem(1) opens on the real
        // first image. A single image is not padded.
        if (size > 1) {
            CommodityEntity.GoodsBannerVosDTO tail = imgList.get(size - 1);
            CommodityEntity.GoodsBannerVosDTO head = imgList.get(0);
            imgList.add(0, tail);
            imgList.add(head);
            bannerAdapter.setNewInstance(imgList);
            vpPreview.setCurrentItem(1);
        } else {
            bannerAdapter.setNewInstance(imgList);
        }

        String priceCash = commodity.getPriceCash();
        if (!TextUtils.isEmpty(priceCash)) {
            // The cash price, formatted to two decimals, is split into integer and decimal parts,
            // shown both in the header and in the panel. loadCommodityPrice later overwrites only
            // the panel pair.
            tvPrice.setText(TextFormatUtils.getIntegerPart(TextFormatUtils.formatDecimal(priceCash, 2)));
            tvHalf.setText(TextFormatUtils.getDecimalPart(TextFormatUtils.formatDecimal(priceCash, 2)));

            tvStart.setText(TextFormatUtils.getIntegerPart(TextFormatUtils.formatDecimal(priceCash, 2)));
            tvEnd.setText(TextFormatUtils.getDecimalPart(TextFormatUtils.formatDecimal(priceCash, 2)));
        }

        // With no point price, every point view is hidden. Otherwise the exchange button shows
        // (except in mode 1) and is enabled when the balance covers one unit.
        pricePoint = commodity.getPriceFb();
        if (pricePoint <= 0) {
            tvExchange.setVisibility(View.GONE);
            tvExchange.setEnabled(false);

            layoutPoint.setVisibility(View.GONE);
            tvPoint.setVisibility(View.GONE);
        } else {
            if (mode != 1) {
                tvExchange.setVisibility(View.VISIBLE);
                tvExchange.setEnabled(coinCount >= pricePoint);
            }
            if (mode != 2) {
                layoutPoint.setVisibility(View.VISIBLE);
            }
            tvPoint.setVisibility(View.VISIBLE);
            tvPoint.setText(String.valueOf(pricePoint));
            tvEqual.setText(pricePoint + "奇豆");
        }

        String priceOriginal = commodity.getPriceOriginal();
        if (!TextUtils.isEmpty(priceOriginal)) {
            tvOriginal.setText(TextFormatUtils.strikeThrough("￥" + TextFormatUtils.formatDecimal(priceOriginal, 2)));
        }
        tvDescription.setText(commodity.getName());
        // Long press copies the name; returning false leaves the long click unconsumed.
        tvDescription.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!TextUtils.isEmpty(commodity.getName())) {
                    ClipboardUtils.copyText(commodity.getName());
                    toast(getString(R.string.text_clipboard));
                }
                return false;
            }
        });
        tvSales.setText("销量：" + commodity.getSales());

        if (mode != 2) {
            // When either switch is on, the box shortcut stays enabled only for a related box
            // under 200: a price of 199.9 keeps it, and 200 turns it off. With both switches off,
            // stickyEnabled keeps its previous value.
            if (commodity.isRelationBox()) {
                if (AppPreferences.isSwitchExtra() || AppPreferences.isSwitchLevel()) {
                    double price = Double.parseDouble(commodity.getRelationBoxPrice());
                    stickyEnabled = (price < 200);
                }
                layoutCombination.setVisibility(stickyEnabled && fromHomeTab ? View.VISIBLE : View.GONE);

                ImageLoader.loadSizedImage(this, ivBox, commodity.getRelationBoxIcon(), AutoSizeUtils.dp2px(this, 60), AutoSizeUtils.dp2px(this, 60));
                tvCombination.setText("【" + commodity.getRelationBoxName() + "】仅售￥" + commodity.getRelationBoxPrice() + "元");
                relationBoxId = commodity.getRelationBoxId();

                ImageLoader.loadSizedImage(this, ivSticky, commodity.getRelationBoxIcon(), AutoSizeUtils.dp2px(this, 60), AutoSizeUtils.dp2px(this, 60));
            } else {
                layoutCombination.setVisibility(View.GONE);
            }
        } else {
            layoutCombination.setVisibility(View.GONE);
        }

        // Wraps the detail fragment in a page that sets a device-width viewport and stretches
        // images to full width; the base URL is null.
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"><style>img{width:100%; height:auto} body{word-break:break-all}</style></head><body>" + commodity.getDetails() + "</body></html>";
        //支持中文
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

        if ("1".equals(commodity.getIsCollect())) {
            ivCollect.setSelected(true);
        } else {
            ivCollect.setSelected(false);
        }
        // Mode 2 stops here: no analytics, thumbnail, stock, quantity, options or price request.
        if (mode == 2) {
            return;
        }

        // The category-click analytics event is sent only in mode 0.
        if (mode == 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("type", "点击分类商品");
            map.put("name", commodity.getName());
            map.put("primaryId", String.valueOf(commodity.getPtypeId()));
            map.put("secondaryId", String.valueOf(commodity.getTypeId()));
            MobclickAgent.onEventObject(App.getInstance(), "shop_Model", map);
        }

        ImageLoader.loadThumbnailActivity(this, ivThumb, commodity.getIcon(), R.drawable.zhanweifu_5, SizeUtils.dp2px(88), SizeUtils.dp2px(88));
        tvProduct.setText(commodity.getName());

        // Provisional stock until the selected option's count replaces it.
        storage = commodity.getCount();
        tvStorage.setText(String.valueOf(storage));

        // Keeps the quantity text within 1..storage and the buttons consistent. With storage 5 and
        // text "8", it becomes 5 with minus enabled and plus disabled. Text "0" becomes 1. Storage
        // 0 shows "0" with both buttons disabled.
        if (mode != 1) {
            if (storage <= 0) {
                tvCount.setText("0");
                tvSubtract.setEnabled(false);
                tvPlus.setEnabled(false);
            } else {
                String countTxt = tvCount.getText().toString().trim();
                if (TextUtils.isEmpty(countTxt)) {
                    tvCount.setText("1");
                    tvSubtract.setEnabled(false);
                    tvPlus.setEnabled(storage <= 1 ? false : true);
                } else {
                    int count = Integer.parseInt(countTxt);
                    if (count >= storage) {
                        tvCount.setText(String.valueOf(storage));
                        tvSubtract.setEnabled(storage <= 1 ? false : true);
                        tvPlus.setEnabled(false);
                    } else if (count <= 0) {
                        tvCount.setText("1");
                        tvSubtract.setEnabled(false);
                        tvPlus.setEnabled(storage <= 1 ? false : true);
                    } else {
                        tvSubtract.setEnabled(count <= 1 ? false : true);
                        tvPlus.setEnabled(true);
                    }
                }
            }
        } else {
            tvCount.setText("1");
            tvSubtract.setEnabled(false);
            tvPlus.setEnabled(false);
        }

        // After this, fetchPrice sends a request only if every parameter already has a chosen
        // option; an empty list sends none.
        paramsAdapter.setNewInstance(commodity.getGoodsAttrKeyVos());

        if (mode != 2) {
            fetchPrice();
        }
    }

    /**
     * Presenter callback for the selected option combination. It replaces attribute and storage,
     * disables pay when out of stock, clamps the quantity to the new stock as loadCommodity does,
     * and then rechecks the exchange button against the quantity.
     */
    @Override
    public void loadCommodityPrice(AttributeEntity entity) {
        attribute = entity;
        storage = entity.getCount();
        if (storage <= 0) {
            tvStorage.setText("不足");
            tvPay.setEnabled(false);
            tvPay.setText(R.string.text_storage_empty);
        } else {
            tvStorage.setText(String.valueOf(storage));
            tvPay.setEnabled(true);
            if (mode == 1) {
                tvPay.setText(R.string.text_commodity_pick);
                tvBuy.setText(R.string.text_commodity_pick);
            } else {
                tvPay.setText(R.string.text_money_buy);
                tvBuy.setText(R.string.text_buy);
            }
        }

        // Unlike loadCommodity, this branch touches only the exchange button and the points label,
        // not layoutPoint or tvPoint.
        pricePoint = entity.getPriceFb();
        if (pricePoint <= 0) {
            tvExchange.setVisibility(View.GONE);
            tvExchange.setEnabled(false);
        } else {
            if (mode != 1) {
                tvExchange.setVisibility(View.VISIBLE);
                tvExchange.setEnabled(coinCount >= pricePoint);
            }
            tvEqual.setText(pricePoint + "奇豆");
        }

        if (mode != 1) {
            if (storage <= 0) {
                tvCount.setText("0");
                tvSubtract.setEnabled(false);
                tvPlus.setEnabled(false);
            } else {
                String countTxt = tvCount.getText().toString().trim();
                if (TextUtils.isEmpty(countTxt)) {
                    tvCount.setText("1");
                    tvSubtract.setEnabled(false);
                    tvPlus.setEnabled(storage <= 1 ? false : true);
                } else {
                    int count = Integer.parseInt(countTxt);
                    if (count >= storage) {
                        tvCount.setText(String.valueOf(storage));
                        tvSubtract.setEnabled(storage <= 1 ? false : true);
                        tvPlus.setEnabled(false);
                    } else if (count <= 0) {
                        tvCount.setText("1");
                        tvSubtract.setEnabled(false);
                        tvPlus.setEnabled(storage <= 1 ? false : true);
                    } else {
                        tvSubtract.setEnabled(count <= 1 ? false : true);
                        tvPlus.setEnabled(true);
                    }
                }
            }
        } else {
            tvCount.setText("1");
            tvSubtract.setEnabled(false);
            tvPlus.setEnabled(false);
        }
        ImageLoader.loadThumbnailActivity(this, ivThumb, entity.getIcon(), R.drawable.zhanweifu_5, SizeUtils.dp2px(88), SizeUtils.dp2px(88));
        String priceCash = entity.getPriceCash();
        if (!TextUtils.isEmpty(priceCash)) {
            tvStart.setText(TextFormatUtils.getIntegerPart(TextFormatUtils.formatDecimal(priceCash, 2)));
            tvEnd.setText(TextFormatUtils.getDecimalPart(TextFormatUtils.formatDecimal(priceCash, 2)));
        }
        // Runs last because it needs the attribute, count text and balance set above.
        refreshExchangeState();
    }

    /**
     * Opens the related box only when its on-sale flag is 1; otherwise it shows an offline toast.
     */
    @Override
    public void loadTargetBox(CaseEntity entity) {
        if (entity.getIsOnSale() == 1) {
            BoxEntity boxEntity = new BoxEntity(
                    entity.getId(),
                    entity.getName(),
                    entity.getIcon(),
                    entity.getPrice(),
                    entity.getLevelList()
            );
            boxEntity.setProductImg(entity.getProductImg());
            NavigationHelper.openCommodityNewTask(this, boxEntity);
        } else {
            toast(getString(R.string.text_box_offline));
        }
    }

    /**
     * Ignored when logged out. Otherwise the new balance goes to the session, the label and
     * coinCount, and the exchange button is rechecked outside mode 1.
     */
    @Override
    public void loadUserTreasure(TreasureEntity entity) {
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        UserSession.getInstance().updateFbCount(entity.getFbCount());
        tvCoin.setText(String.valueOf(entity.getFbCount()));
        coinCount = entity.getFbCount();
        if (mode != 1) {
            refreshExchangeState();
        }
    }

    @Override
    public void modifyCollectionState(boolean selected) {
        ivCollect.setSelected(selected);
    }

    /**
     * An open order panel absorbs the first back press.
     */
    @Override
    public void onBackPressed() {
        if (layoutParams.getVisibility() == View.VISIBLE) {
            layoutParams.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    /**
     * The timer is stopped before the WebView is destroyed and the activity is torn down.
     */
    @Override
    public void onDestroy() {
        stopAutoPlay();
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Replacing the stored intent lets loadIntentData read the new extras, so the same activity
     * can switch to another commodity.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        loadIntentData();
    }

    /**
     * Pauses the WebView and the carousel timer; onResume restarts both.
     */
    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        stopAutoPlay();
    }

    /**
     * A zero id cannot be loaded, so the screen closes with a toast; otherwise the commodity is
     * requested, and the result arrives in loadCommodity.
     */
    @Override
    public void onReload() {
        if (commodityId == 0) {
            toast(getString(R.string.error_commodity_lost));
            finish();
        } else {
            if (mPresenter == null) {
                return;
            }
            mPresenter.getCommodity(commodityId);
        }
    }

    /**
     * Refreshes the point balance on each return when the user is logged in and the mode is not 2.
     */
    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        if (UserSession.getInstance().isLoggedIn() && mode != 2) {
            mPresenter.getUserTreasure();
        }

        startAutoPlay();

    }

    /**
     * Routes taps by view id; buying, collecting and customer service send logged-out users to
     * login first.
     */
    @OnClick({R.id.layoutBack, R.id.tvBuy, R.id.layoutCollect, R.id.layoutService, R.id.layoutParams, R.id.layoutContent, R.id.layoutClose, R.id.tvSubtract, R.id.tvPlus, R.id.tvExchange, R.id.tvPay, R.id.layoutCombination, R.id.layoutSticky})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layoutBack) {
            finish();
        } else if (view.getId() == R.id.tvBuy) {
            if (!UserSession.getInstance().isLoggedIn()) {
                NavigationHelper.openLoginNewTask(this);
                return;
            }
            layoutParams.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.layoutCollect) {
            if (!UserSession.getInstance().isLoggedIn()) {
                NavigationHelper.openLoginNewTask(this);
                return;
            }
            toggleCollect();
        } else if (view.getId() == R.id.layoutService) {
            if (!UserSession.getInstance().isLoggedIn()) {
                NavigationHelper.openLoginNewTask(this);
                return;
            }
            NavigationHelper.openCustomerService(this, "", "商品咨询");
        } else if (view.getId() == R.id.layoutParams) {
            layoutParams.setVisibility(View.GONE);
        } else if (view.getId() == R.id.layoutContent) {

        } else if (view.getId() == R.id.layoutClose) {
            layoutParams.setVisibility(View.GONE);
        } else if (view.getId() == R.id.tvSubtract) {
            changeCount(0);
        } else if (view.getId() == R.id.tvPlus) {
            changeCount(1);
        } else if (view.getId() == R.id.tvExchange) {
            submitOrder(4);
        } else if (view.getId() == R.id.tvPay) {
            if (mode != 1) {
                submitOrder(3);
            } else {
                submitOrder(1);
            }
        } else if (view.getId() == R.id.layoutCombination || view.getId() == R.id.layoutSticky) {
            // A relation id of 0 means loadCommodity found no related box.
            if (relationBoxId == 0) {
                toast("关联盲盒错误");
                return;
            }
            mPresenter.getTargetBox(relationBoxId);
        }
    }


    /**
     * The current selected state of the icon decides between cancel and collect; the presenter
     * reports the new state through modifyCollectionState.
     */
    public final void toggleCollect() {
        if (ivCollect.isSelected()) {
            mPresenter.cancelCommodity(commodityId);
        } else {
            mPresenter.collectCommodity(commodityId);
        }
    }

    /**
     * Joins the chosen option ids in adapter order, for example "12,7", and requests that
     * combination's price. It returns silently while any parameter is unchosen, and sends nothing
     * for an empty list.
     */
    public final void fetchPrice() {
        List<CommodityEntity.GoodsAttrKeyVosDTO> data = paramsAdapter.getData();
        StringBuilder stringBuilder = new StringBuilder();
        int optionId;
        for (CommodityEntity.GoodsAttrKeyVosDTO entity : data) {
            optionId = entity.getTargetId();
            if (optionId == 0) {
                return;
            }
            if (stringBuilder.length() > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(optionId);
        }
        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            mPresenter.getCommodityPrice(stringBuilder.toString());
        }
    }

    /**
     * Enables points exchange only if the balance covers price times quantity. With priceFb 30 and
     * count 3, 90 points are needed, so a balance of 80 disables the button and shows the shortage
     * text. It exits early when the user is logged out, in mode 1, without an attribute, or with
     * empty count text.
     */
    public final void refreshExchangeState() {
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        if (mode == 1) {
            return;
        }
        if (attribute == null) {
            return;
        }
        if (coinCount <= 0) {
            // A zero balance disables the button but leaves its text unchanged.
            tvExchange.setEnabled(false);
        } else {
            String countTxt = tvCount.getText().toString().trim();
            if (TextUtils.isEmpty(countTxt)) {
                return;
            }

            int coin = attribute.getPriceFb();
            int count = Integer.parseInt(countTxt);

            if (coinCount < coin * count) {
                tvExchange.setEnabled(false);
                tvExchange.setText(R.string.text_coin_lack);
            } else {
                tvExchange.setEnabled(true);
                tvExchange.setText(R.string.text_coin_buy);
            }
        }
    }

    /**
     * Type 0 subtracts and type 1 adds. The count never drops below 1 and rises only while it is
     * under both storage and 99. Empty text resets the count to 1. The exchange state is rechecked
     * after every change.
     */
    public final void changeCount(int type) {
        if (mode == 1) {
            return;
        }
        String countTxt = tvCount.getText().toString().trim();
        if (!TextUtils.isEmpty(countTxt)) {
            int count = Integer.parseInt(countTxt);
            if (type == 0) {//减
                if (count > 1) {
                    count--;
                }
            } else if (type == 1) {//加
                if (count < storage && count < 99) {
                    count++;
                }
            }
            tvSubtract.setEnabled(count > 1);
            tvPlus.setEnabled(count >= storage ? false : true);
            tvCount.setText(String.valueOf(count));
        } else {
            tvCount.setText("1");
            tvSubtract.setEnabled(false);
            tvPlus.setEnabled(storage <= 1 ? false : true);
        }
        refreshExchangeState();
    }

    /**
     * Re-entry point for each intent. It reads the mode, resets the panel, coin label, collect
     * icon and buttons to a neutral state, applies the mode's layout, then reads the commodity id
     * and reloads.
     */
    public final void loadIntentData() {
        mode = getIntent().getIntExtra("commodityMode", 0);
        if (mode == 2) {
            layoutAbility.setVisibility(View.GONE);
            // Mode 2 hides the bottom bar, so the scroll view's bottom is reattached to the root's
            // bottom to fill the freed space.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(layoutRoot);
            constraintSet.clear(R.id.layoutNested, ConstraintSet.BOTTOM);
            constraintSet.connect(R.id.layoutNested, ConstraintSet.BOTTOM, R.id.layoutRoot, ConstraintSet.BOTTOM, 0);
            constraintSet.applyTo(layoutRoot);
        } else {
            layoutAbility.setVisibility(View.VISIBLE);
        }

        layoutParams.setVisibility(View.GONE);
        tvCoin.setText("0");
        ivCollect.setSelected(false);
        // Still shows the stock from any previous commodity (0 on first launch) until
        // loadCommodity replaces it.
        tvStorage.setText(String.valueOf(storage));

        if (mode == 1) {
            layoutCollect.setVisibility(View.GONE);
            layoutService.setVisibility(View.GONE);
            layoutStorage.setVisibility(View.GONE);
            tvExchange.setVisibility(View.GONE);
            tvExchange.setEnabled(false);
            tvPay.setText(R.string.text_commodity_pick);
            tvBuy.setText(R.string.text_commodity_pick);
            tvSubtract.setEnabled(false);
            tvPlus.setEnabled(false);
            tvCount.setText("1");
        } else {
            layoutCollect.setVisibility(View.VISIBLE);
            layoutService.setVisibility(View.VISIBLE);
            layoutStorage.setVisibility(View.VISIBLE);
            tvExchange.setVisibility(View.GONE);
            tvExchange.setEnabled(false);
            tvPay.setText(R.string.text_money_buy);
            tvBuy.setText(R.string.text_buy);
            tvSubtract.setEnabled(false);
            tvPlus.setEnabled(false);
        }

        if (mode == 2) {
            layoutPrice.setVisibility(View.VISIBLE);
            layoutPoint.setVisibility(View.GONE);
            layoutDetail.setVisibility(View.GONE);
            layoutIntroduction.setVisibility(View.VISIBLE);
        } else {
            layoutPrice.setVisibility(View.VISIBLE);
            layoutPoint.setVisibility(View.VISIBLE);
            layoutDetail.setVisibility(View.VISIBLE);
            layoutIntroduction.setVisibility(View.GONE);
        }

        // The id is read only after the mode's layout is applied, so onReload always starts from
        // the reset views.
        commodityId = getIntent().getIntExtra("commodityId", 0);
        onReload();
    }

}
