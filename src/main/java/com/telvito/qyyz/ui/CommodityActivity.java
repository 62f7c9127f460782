/*
 * Shows the detail page for one box: a banner of featured prizes, the box's price and discount
 * labels, its prize tiers, its full prize list and a switchable list of other boxes. The current
 * box lives in the box field, which processIntent sets from the launching Intent. Presenter
 * requests fill the page through the loadX callbacks. Those callbacks patch box and call
 * updateBoxDisplay to recompute the price area. Opening a box needs a logged-in user, fetches its
 * parameters, shows BoxDialog, and then navigates on with the chosen count. Scrolling fades in the
 * toolbar background and reveals the bottom buy button.
 */
package com.telvito.qyyz.ui;

import com.youth.banner.listener.OnPageChangeListener;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.ProductPresenter;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.base.activity.BaseActivity;
import com.telvito.qyyz.contract.ProductContract;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.HomeBoxParamsEntity;
import com.telvito.qyyz.entity.response.CaseEntity;
import com.telvito.qyyz.entity.response.GiftEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.CommodityBannerAdapter;
import com.telvito.qyyz.ui.adapter.ProductAdapter;
import com.telvito.qyyz.ui.adapter.TurnAdapter;
import com.telvito.qyyz.ui.adapter.TypeAdapter;
import com.telvito.qyyz.widget.WrapperView;
import com.telvito.qyyz.widget.dialog.BoxDialog;
import com.telvito.qyyz.widget.plus.StatusBarPlus;
import com.opensource.svgaplayer.SVGAImageView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;

import app.store.AppPreferences;
import app.store.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.TextFormatUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.autosize.utils.ScreenUtils;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 商品详情页面
 * 
 * <p>展示盲盒商品详情，支持开盒
 * <p>显示商品轮播图、盲盒切换列表、商品列表等
 */
public class CommodityActivity extends BaseActivity<ProductPresenter> implements ProductContract.View {

    @BindView(R.id.layoutPopup)
    public View layoutPopup;
    @BindView(R.id.preview_banner)
    public Banner mBanner;
    @BindView(R.id.rvTurn)
    public RecyclerView rvTurn;
    @BindView(R.id.rvType)
    public RecyclerView rvType;
    @BindView(R.id.rvProduct)
    public RecyclerView rvProduct;
    @BindView(R.id.layoutTurn)
    public View layoutTurn;
    @BindView(R.id.ivArrow)
    public ImageView ivArrow;
    @BindView(R.id.ivDiscount)
    public ImageView ivDiscount;
    @BindView(R.id.tvAction)
    public TextView tvAction;
    @BindView(R.id.btnTurn)
    public ImageView btnTurn;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvAmount)
    public TextView tvAmount;
    @BindView(R.id.tvOriginal)
    public TextView tvOriginal;
    @BindView(R.id.tvCommodity)
    public TextView tvCommodity;
    /**
     * Hidden until the page has scrolled past the threshold in the scroll listener; a click on it
     * follows the same open flow as btnOpen.
     */
    @BindView(R.id.btnGet)
    public Button btnGet;
    @BindView(R.id.tvPopup)
    public TextView tvPopup;
    /**
     * Its SVGA animation is started in onResume and paused in onPause, so it only plays while the
     * page is in the foreground.
     */
    @BindView(R.id.btnOpen)
    public SVGAImageView btnOpen;
    /**
     * Shown next to btnGet only when it has text; updateBoxDisplay copies btnGet's visibility into
     * it, and the scroll listener then keeps the two in step.
     */
    @BindView(R.id.tv_get_popup)
    public TextView tvGetPopup;
    @BindView(R.id.layoutNested)
    public NestedScrollView layoutNested;
    @BindView(R.id.layoutTool)
    public View layoutTool;
    @BindView(R.id.toggleAgree)
    public ImageView toggleAgree;
    @BindView(R.id.iv_notarization)
    public ImageView ivNotarization;
    @BindView(R.id.tvTip)
    public TextView tvTip;
    @BindView(R.id.layoutTip)
    public View layoutTip;
    @BindView(R.id.btnDemo)
    public View btnDemo;
    @BindView(R.id.huaweilayout)
    public View huaweilayout;
    /**
     * Loads one of the two rule HTML strings, chosen by the selected state of noticeTitle; its
     * container is visible only when AppPreferences.isSwitchLevel() is true.
     */
    @BindView(R.id.huaweiRule)
    public WebView huaweiRule;
    @BindView(R.id.noticeTitle)
    public TextView noticeTitle;

    /**
     * Lists the boxes from getAllBox; clicking one switches the whole page to that box.
     */
    public TurnAdapter turnAdapter;
    public TypeAdapter typeAdapter;
    public ProductAdapter productAdapter;
    /**
     * The box on display, shared by every method here: processIntent sets it, a turn-list click or
     * loadAllBox replaces it, and loadTargetBox patches its fields; updateBoxDisplay, onReload and
     * the open and wish actions all read it.
     */
    public BoxEntity box;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product;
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
        // The toolbar covers the transparent status bar, so its height is the status bar plus 44dp
        // and its top padding pushes its content below the status bar.
        layoutTool.getLayoutParams().height = ScreenUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(this, 44);
        layoutTool.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        // On each layout pass the notarization badge gets a top margin equal to the toolbar
        // height, so it sits just under the toolbar.
        ivNotarization.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ivNotarization.getLayoutParams();
                layoutParams.topMargin = ScreenUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(mActivity, 44);
                ivNotarization.setLayoutParams(layoutParams);
            }
        });
        layoutNested.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Converted to pixels on every scroll event; this one value sets both where the
                // buy button appears and where the toolbar becomes fully opaque.
                int offset = AutoSizeUtils.dp2px(mActivity, 618);
                int absScrollY = Math.abs(scrollY);
                btnGet.setVisibility(scrollY < offset ? View.GONE : View.VISIBLE);

                // An empty tvGetPopup stays hidden at any scroll position, so the empty label
                // never shows next to the button.
                if (!TextUtils.isEmpty(tvGetPopup.getText())) {
                    tvGetPopup.setVisibility(scrollY < offset ? View.GONE : View.VISIBLE);
                } else {
                    tvGetPopup.setVisibility(View.GONE);
                }

                // At the top the toolbar is fully transparent; at or past the offset it is solid
                // white; in between the alpha grows linearly.
                if (absScrollY == 0) {
                    int alpha = Color.argb(0, 0xff, 0xff, 0xff);
                    layoutTool.setBackgroundColor(alpha);
                } else if (absScrollY >= offset) {
                    int alpha = Color.argb(255, 0xff, 0xff, 0xff);
                    layoutTool.setBackgroundColor(alpha);
                } else {
                    // 根据滚动距离动态计算透明度（渐变效果）
                    int alpha = (int) (absScrollY * 255.0F / offset); // 从 0 到 255 渐变
                    // Worked example: if offset is 1854 px and scrollY is 927, alpha is 927 * 255
                    // / 1854 = 127.5, which truncates to 127, about half-transparent white.
                    int gradientAlpha = Color.argb(alpha, 0xff, 0xff, 0xff); // 渐变透明度
                    layoutTool.setBackgroundColor(gradientAlpha);
                }
            }
        });

        rvTurn.setLayoutManager(new LinearLayoutManager(this));
        turnAdapter = new TurnAdapter(R.layout.item_turn);
        turnAdapter.setOnItemClickListener(new OnItemClickListener() {
                                               @Override
                                               public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                                   // A click on the box already shown does nothing.
                                                   // Otherwise the page switches: the name and price
                                                   // area update at once, the tier and box lists
                                                   // reload, and getTargetBox fetches the box's latest
                                                   // pricing.
                                                   BoxEntity b = turnAdapter.getItem(position);
                                                   if (b.getId() == box.getId()) {
                                                       return;
                                                   }
                                                   box = b;
                                                   if (box != null) {
                                                       tvAction.setText(box.getName());
                                                       updateBoxDisplay();
                                                       onReload();
                                                       if (mPresenter != null) {
                                                           mPresenter.getTargetBox(box.getId());
                                                       }
                                                   }
                                               }
                                           }
        );
        rvTurn.setAdapter(turnAdapter);

        // Nested scrolling is off so this grid scrolls as part of the NestedScrollView rather than
        // on its own.
        rvType.setNestedScrollingEnabled(false);
        // The five columns are only a starting value; loadBoxList sets the span count to the
        // number of tiers it shows.
        rvType.setLayoutManager(new GridLayoutManager(this, 5));
        typeAdapter = new TypeAdapter(R.layout.item_type);
        rvType.setAdapter(typeAdapter);

        rvProduct.setNestedScrollingEnabled(false);
        rvProduct.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new ProductAdapter(R.layout.item_product);

        productAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                  @Override
                                                  public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                                      // Logs an analytics event with the prize name, then
                                                      // opens the prize preview by its id.
                                                      GiftEntity.GoodsVosBean g = productAdapter.getItem(position);
                                                      Map map = new HashMap();
                                                      map.put("type", "点击盲盒奖品");
                                                      map.put("name", g.getName());
                                                      MobclickAgent.onEventObject(App.getInstance(), "box_Model", map);
                                                      NavigationHelper.openPreviewMode(mActivity, g.getId(), 2, false);
                                                  }
                                              }
        );
        rvProduct.setAdapter(productAdapter);
        // Both arrow views start selected, and toggleTurnPanel treats that state as the starting
        // point of the box panel; toggleAgree also starts selected.
        ivArrow.setSelected(true);
        btnTurn.setSelected(true);
        toggleAgree.setSelected(true);

        // The wish button handled in onClick shows only when this preference is on; otherwise it
        // keeps its layout visibility.
        if (AppPreferences.isSwitchWish()) {
            btnDemo.setVisibility(View.VISIBLE);
        }

        btnTurn.setVisibility(View.VISIBLE);
        // The rules block is shown only when AppPreferences.isSwitchLevel() is true.
        huaweilayout.setVisibility(AppPreferences.isSwitchLevel() ? View.VISIBLE : View.GONE);

        // 初始显示折叠的规则提示
        huaweiRule.loadDataWithBaseURL(null, ruleHtmlCollapsed, "text/html", "UTF-8", null);

        // Runs last because its presenter calls finish in callbacks that use the adapters created
        // above.
        processIntent();
    }

    @Override
    public void onReload() {
        // Reloads the tier list and the full box list for the current box; it does nothing until
        // both box and the presenter exist.
        if (box != null && mPresenter != null) {
            mPresenter.getBoxList(box.getId());
            mPresenter.getAllBox("1");
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored Intent makes processIntent read the new extras instead of those
        // from the first launch.
        setIntent(intent);
        processIntent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the box again on every resume, so price, discount and sale status are current
        // after returning from another screen.
        if (box != null && mPresenter != null) {
            mPresenter.getTargetBox(box.getId());
        }
        if (btnOpen != null) {
            btnOpen.startAnimation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (btnOpen != null) {
            btnOpen.pauseAnimation();
        }
    }

    @Override
    public void releaseEvents() {
        super.releaseEvents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loadBoxList(List<GiftEntity> e) {
        // Tiers whose percent is exactly the string "0" are dropped, so only tiers with a nonzero
        // chance are shown.
        List<GiftEntity> list = new ArrayList<>();
        for (GiftEntity en : e) {
            if (!en.getPercent().equals("0")) {
                list.add(en);
            }
        }
        RecyclerView.LayoutManager lm = rvType.getLayoutManager();
        // One column per kept tier, at least one; for example, 4 tiers with one at "0" give 3
        // columns, and an empty list still gives 1.
        if (lm instanceof GridLayoutManager) {
            ((GridLayoutManager) lm).setSpanCount(Math.max(1, list.size()));
        }
        typeAdapter.setNewInstance(list);
    }

    @Override
    public void loadBoxParams(BoxEntity e, List<HomeBoxParamsEntity> data) {
        // With no parameters the box cannot be opened, so only an error toast is shown and no
        // dialog appears.
        if (CollectionUtils.isEmpty(data)) {
            toast(getString(R.string.text_box_error));
            return;
        }
        // Once the user picks a count in the dialog, the box id and count are passed on as strings
        // to the next screen.
        BoxDialog dialog = BoxDialog.getInstance(e);
        dialog.setData(data).setOnBoxOpenListener(new BoxDialog.OnBoxOpenListener() {
            @Override
            public void onBoxOpen(BoxEntity e, int count, boolean isAuto) {
                NavigationHelper.openNewNote(mActivity, "" + e.getId(), "" + count, isAuto, "");
            }

            @Override
            public void onBoxShow(String msg) {
                toast(msg);
            }
        }).show(getSupportFragmentManager(), "BoxDialog");
    }

    @Override
    public void loadGiftList(List<GiftEntity.GoodsVosBean> l) {
        // With two or more prizes, the banner features only the highest tier present: "星耀" prizes
        // first, or else "砖石" prizes, or else every prize.
        if (l.size() > 1) {
            List<GiftEntity.GoodsVosBean> list = new ArrayList<>();
            for (GiftEntity.GoodsVosBean b : l) {
                if (!TextUtils.isEmpty(b.getPrizeRank()) && b.getPrizeRank().equals("星耀")) {
                    list.add(b);
                }
            }
            if (list.size() < 1) {
                for (GiftEntity.GoodsVosBean b : l) {
                    if (!TextUtils.isEmpty(b.getPrizeRank()) && b.getPrizeRank().equals("砖石")) {
                        list.add(b);
                    }
                }
            }
            if (list.size() < 1) {
                list.addAll(l);
            }
            if (list.size() == 0) {
                return;
            }

            // The banner holds at most 10 items; for example, 15 prizes with no featured tier give
            // the first 10, while 2 "星耀" prizes give a banner of 2.
            ArrayList<GiftEntity.GoodsVosBean> arrayList = new ArrayList<>();
            if (list.size() > 10) {
                arrayList.addAll(list.subList(0, 10));
            } else {
                arrayList.addAll(list);
            }

            setupBanner(arrayList);

            // The price and name labels start on the first banner item; onPageSelected updates
            // them as the banner moves.
            GiftEntity.GoodsVosBean g = arrayList.get(0);
            tvOriginal.setText("¥" + g.getPriceCash());
            tvCommodity.setText(g.getName());
        } else {
            // With one prize or none the list goes to the banner as it is, and the price and name
            // labels are left untouched.
            setupBanner(l);
        }

        // The product list always gets the full input list, whatever the banner filtering kept.
        productAdapter.setNewInstance(l);
    }

    @Override
    public void loadAllBox(List<BoxEntity> boxEntities) {
        // Replaces box with the server's entity that has the same id, so later reads use its full
        // data; if no id matches, box is kept.
        for (BoxEntity b : boxEntities) {
            if (b.getId() == box.getId()) {
                box = b;
            }
        }
        turnAdapter.setNewInstance(boxEntities);
    }

    @Override
    public void loadTargetBox(CaseEntity e) {
        // Only a box with isOnSale equal to 1 updates the page; any other value shows the offline
        // toast and leaves box and the labels as they were.
        if (e.getIsOnSale() == 1) {
            tvAction.setText(e.getName());

            if (box != null) {
                // Copies the latest pricing and promotion fields onto the existing box object and
                // does not replace it, so fields set elsewhere are kept.
                box.setDiscount(e.getDiscount());
                box.setDiscountPrice(e.getDiscountPrice());
                box.setHadCardMessage(e.getHadCardMessage());
                box.setSpecialBox(e.isSpecialBox());
                box.setSpecialBoxByMsg(e.getSpecialBoxByMsg());
                box.setMaxDiscount(e.getMaxDiscount());
                box.setIsDaydayOpenBox(e.getIsDailyOpenBox());
                box.setDaydayOpenBoxPrice(e.getDailyOpenBoxPrice());
                box.setDaydayOpenBoxPayOfficial(e.getDailyOpenBoxPayOfficial());
                box.setPrice(e.getPrice());
                box.setName(e.getName());
                box.setIcon(e.getIcon());
                box.setTypeBoxOfficial(e.getTypeBoxOfficial());
                updateBoxDisplay();
            }
        } else {
            toast(getString(R.string.text_box_offline));
        }
    }

    private void onBannerItemClick(List list, Object o, int position) {
        // Same analytics event and preview navigation as a product-list click, keyed by the banner
        // item at the clicked position.
        GiftEntity.GoodsVosBean entity = (GiftEntity.GoodsVosBean) list.get(position);
        Map map = new HashMap();
        map.put("type", "点击盲盒奖品");
        map.put("name", entity.getName());
        MobclickAgent.onEventObject(App.getInstance(), "box_Model", map);
        NavigationHelper.openPreviewMode(mActivity, entity.getId(), 2, false);
    }

    public final void applyGradientText(TextView tv) {
        int startColor = Color.parseColor("#2871FA");  // 起始颜色
        int centerColor = Color.parseColor("#6717CD");  // 中间颜色
        int endColor = Color.parseColor("#2871FA");     // 结束颜色

        // 设置颜色渐变的位置，0.0表示起始位置，0.5表示中间位置，1.0表示结束位置
        float[] positions = {0f, 0.5f, 1f};

        // The gradient is as wide as text size times character count; for example, 10 characters
        // at a 40 px text size span 400 px. CLAMP repeats the edge color past that width, and both
        // ends use the same color, with the middle color at the center.
        LinearGradient gradient = new LinearGradient(
                0, 0, tv.getPaint().getTextSize() * tv.getText().length(), 0,
                new int[]{startColor, centerColor, endColor}, positions, Shader.TileMode.CLAMP);

        // 设置TextView的渐变效果
        tv.getPaint().setShader(gradient);
        tv.invalidate();  // 刷新TextView以应用更改
    }

    public final void setupBanner(List<GiftEntity.GoodsVosBean> arrayList) {
        // The banner is tied to this activity's lifecycle; each call installs a new adapter for
        // the given list.
        mBanner.addBannerLifecycleObserver(this)
                .setAdapter(new CommodityBannerAdapter(arrayList));
        mBanner.setBannerGalleryMZ(50);

        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int p, float offset, int offsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onPageSelected(int p) {
                // The page index is used directly as an index into the list this banner was built
                // from.
                GiftEntity.GoodsVosBean g = arrayList.get(p);
                tvOriginal.setText("¥" + g.getPriceCash());
                tvCommodity.setText(g.getName());
            }
        });

        // Clicks are resolved against the same list the banner shows, so a click opens the prize
        // the user sees.
        mBanner.setOnBannerListener((o, p) -> onBannerItemClick(arrayList, o, p));
    }

    @OnClick({R.id.layoutBack, R.id.btnOpen, R.id.layoutTurn, R.id.btnGet, R.id.tvPlus,
            R.id.layoutHeader, R.id.layoutBox, R.id.btnTurn, R.id.tvRule, R.id.noticeTitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.noticeTitle:
                // Each tap flips the selected state and swaps the rule WebView between the
                // expanded and collapsed HTML.
                noticeTitle.setSelected(!noticeTitle.isSelected());
                // 根据状态加载不同的规则HTML
                if (noticeTitle.isSelected()) {
                    huaweiRule.loadDataWithBaseURL(null, ruleHtmlExpanded, "text/html", "UTF-8", null);
                } else {
                    huaweiRule.loadDataWithBaseURL(null, ruleHtmlCollapsed, "text/html", "UTF-8", null);
                }
                break;
            case R.id.layoutBack:
                finish();
                break;
            case R.id.layoutTurn:
            case R.id.btnTurn:
                toggleTurnPanel();
                break;

            case R.id.layoutHeader:
            case R.id.layoutBox:
                // Tapping the header or box area flips toggleAgree's selected state.
                toggleAgree.setSelected(!toggleAgree.isSelected());
                break;
            case R.id.tvRule:
                NavigationHelper.openWebModeWithoutUrl(this, 0);
                break;
            case R.id.btnOpen:
            case R.id.btnGet:
                // A user who is not logged in is sent to login and nothing else happens.
                if (!UserSession.getInstance().isLoggedIn()) {
                    NavigationHelper.openLoginNewTask(mActivity);
                    break;
                }
                if (box != null) {
                    // When isCanOpen() is true, only the box's level message is shown; otherwise
                    // the box parameters are requested, and loadBoxParams shows the open dialog.
                    if (box.isCanOpen()) {
                        toast(box.getLevelReturnMsg());
                    } else {
                        mPresenter.getBoxParams(box);
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btnDemo) {
            // The wish dialog can only be closed with its close button or by a successful submit,
            // since touches outside are ignored.
            AnyLayer.dialog(this).contentView(R.layout.dialog_add_wish)
                           .backgroundDimDefault().gravity(Gravity.CENTER).cancelableOnTouchOutside(false)
                           .bindData(new Layer.DataBinder() {
                                  @Override
                                  public void bindData(@NonNull Layer dialog) {
                                      View close = dialog.getView(R.id.close);
                                      close.setOnClickListener(new View.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(View view) {
                                                                       dialog.dismiss();
                                                                   }
                                                               }
                                      );
                                      EditText etBrand = (EditText) dialog.getView(R.id.etBrand);
                                      EditText etGoodName = (EditText) dialog.getView(R.id.etGoodName);
                                      dialog.getView(R.id.enter).setOnClickListener((View v) -> {
                                                                                  submitWish(etGoodName, etBrand, dialog, v);
                                                                              }
                                      );
                                  }

                                  private void submitWish(EditText etGoodName, EditText etBrand, Layer dialog, View v) {
                                      String goodName = etGoodName.getText().toString();
                                      // The goods name is required and the brand may be empty; an
                                      // empty name shows a toast and keeps the dialog open.
                                      if (TextUtils.isEmpty(goodName)) {
                                          toast(R.string.text_input_goodname);
                                          return;
                                      }
                                      // Disables the enter button before sending, so a second tap
                                      // cannot send the wish twice.
                                      v.setEnabled(false);
                                      String brandName = etBrand.getText().toString();
                                      // Sends the wish for the current box and closes the dialog
                                      // at once, without waiting for the presenter's result.
                                      mPresenter.addWish("" + box.getId(), brandName, goodName, "1");
                                      dialog.dismiss();
                                  }
                              }
                    ).show();
        }
    }

    @SuppressLint("AnimatorKeep")
    public final void toggleTurnPanel() {
        // The arrow's selected state decides the direction. When it is selected, the list shrinks
        // from 300dp to 0; when it is not, the list grows from 0 to 300dp. Both arrows are flipped
        // before the animation starts.
        boolean isCollapsed = ivArrow.isSelected();
        ivArrow.setSelected(!isCollapsed);
        btnTurn.setSelected(!isCollapsed);
        // The animator sets "height" through this wrapper, so each frame changes the
        // RecyclerView's layout height.
        WrapperView view = new WrapperView(rvTurn);
        ObjectAnimator oa;
        if (!isCollapsed) {
            oa = ObjectAnimator.ofInt(view, "height", 0, AutoSizeUtils.dp2px(this, 300));
        } else {
            oa = ObjectAnimator.ofInt(view, "height", AutoSizeUtils.dp2px(this, 300), 0);
        }
        oa.setDuration(300);
        oa.start();
    }

    public final void processIntent() {
        Intent intent = getIntent();
        // A full BoxEntity in "boxData" is shown at once, and its latest pricing arrives from the
        // getTargetBox call in onResume.
        BoxEntity b = (BoxEntity) intent.getSerializableExtra("boxData");
        box = b;
        if (box != null) {
            tvAction.setText(box.getName());
            updateBoxDisplay();
            onReload();
        } else {
            // With only "boxId", a placeholder box holding just that id is created, and all three
            // loads are requested here, including getTargetBox, which fills in the name and
            // prices.
            int id = intent.getIntExtra("boxId", 0);
            box = new BoxEntity();
            box.setId(id);
            mPresenter.getBoxList(id);
            mPresenter.getTargetBox(id);
            mPresenter.getAllBox("1");
        }
    }

    /**
     * 更新盲盒UI
     */
    public final void updateBoxDisplay() {
        // The first branch covers a daily-open box or one with typeBoxOfficial text; the popup
        // labels show only when that text is non-empty.
        if (box.getIsDailyOpenBox() || !TextUtils.isEmpty(box.getTypeBoxOfficial())) {
            tvPopup.setVisibility(!TextUtils.isEmpty(box.getTypeBoxOfficial()) ? View.VISIBLE : View.GONE);
            layoutPopup.setVisibility(!TextUtils.isEmpty(box.getTypeBoxOfficial()) ? View.VISIBLE : View.GONE);
            // tvGetPopup takes btnGet's current visibility, so it matches the button's
            // scroll-driven state, not a fixed value.
            tvGetPopup.setVisibility(!TextUtils.isEmpty(box.getTypeBoxOfficial()) ? btnGet.getVisibility() : View.GONE);
            tvPopup.setText(box.getTypeBoxOfficial());
            tvGetPopup.setText(box.getTypeBoxOfficial());

            ivDiscount.setVisibility(View.GONE);
            // The struck-through original price is always built here, but it is shown only when a
            // cheaper price appears in tvAmount.
            SpannableString ss = new SpannableString("原价:" + box.getPrice() + "/个");
            ss.setSpan(new StrikethroughSpan(), 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPrice.setText(ss);

            // Price precedence: the daily-open price, formatted with TextFormatUtils, comes first;
            // then the discount price of a special box; otherwise the plain price with no original
            // price shown.
            if (box.getIsDailyOpenBox()) {
                tvAmount.setText(String.format("%s/个", TextFormatUtils.formatPrice(box.getDailyOpenBoxPrice())));
                tvPrice.setVisibility(View.VISIBLE);
            } else {
                if (box.isSpecialBox()) {
                    tvAmount.setText(box.getDiscountPrice() + "/个");
                    tvPrice.setVisibility(View.VISIBLE);
                } else {
                    tvAmount.setText(box.getPrice() + "/个");
                    tvPrice.setVisibility(View.GONE);
                }
            }
        } else {
            // With no maxDiscount, every promotion label is hidden and cleared, and only the plain
            // price shows.
            if (TextUtils.isEmpty(box.getMaxDiscount())) {
                layoutPopup.setVisibility(View.GONE);
                tvPopup.setVisibility(View.GONE);
                tvPopup.setText("");
                tvGetPopup.setVisibility(View.GONE);
                tvGetPopup.setText("");

                ivDiscount.setVisibility(View.GONE);
                tvPrice.setVisibility(View.GONE);
                tvAmount.setText(box.getPrice() + "/个");
                tvPrice.setText("");
            } else {
                tvGetPopup.setVisibility(View.GONE);
                tvGetPopup.setText("");
                layoutPopup.setVisibility(View.VISIBLE);
                tvPopup.setVisibility(View.VISIBLE);

                // A special box puts its optional message before the maximum-discount text and
                // shows its discount price with the original price struck through; a regular box
                // shows only the maximum-discount text and its plain price.
                if (box.isSpecialBox()) {
                    tvPopup.setText((TextUtils.isEmpty(box.getSpecialBoxByMsg()) ? "" : box.getSpecialBoxByMsg())
                                            + "最高可优惠" + box.getMaxDiscount() + "元");
                    tvAmount.setText(box.getDiscountPrice() + "/个");
                    tvPrice.setVisibility(View.VISIBLE);
                } else {
                    tvPopup.setText("最高可优惠" + box.getMaxDiscount() + "元");
                    tvPrice.setVisibility(View.GONE);
                    tvAmount.setText(box.getPrice() + "/个");
                }
                ivDiscount.setVisibility(View.GONE);
                SpannableString ss = new SpannableString("原价:" + box.getPrice() + "/个");
                ss.setSpan(new StrikethroughSpan(), 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvPrice.setText(ss);
            }
        }
        // Runs after the texts are set, because the gradient width depends on the current
        // character count.
        applyGradientText(tvPopup);
        applyGradientText(tvGetPopup);
        // The tip row shows only when the box has a card message; an empty or null message hides
        // it.
        String cardMessage = box.getHadCardMessage();
        if (TextUtils.isEmpty(cardMessage)) {
            layoutTip.setVisibility(View.GONE);
        } else {
            layoutTip.setVisibility(View.VISIBLE);
            tvTip.setText(cardMessage);
        }
    }

    // 规则说明 HTML 内容
    public String ruleHtmlCollapsed = "<html lang=\"en\">\n" +
                                               "<head>\n" +
                                               "    <meta http-equiv=\"Content-Type\" content=\"application/vnd.wap.xhtml+xml;charset=utf-8\">\n" +
                                               "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                                               "    <title>#title#</title>\n" +
                                               "    <style>\n" +
                                               "        p{\n" +
                                               "        font-size: 13px;\n" +
                                               "        margin: 6px  0;\n" +
                                               "        }\n" +
                                               "    \n" +
                                               "    </style>\n" +
                                               "\n" +
                                               "</head>\n" +
                                               "<body>\n" +
                                               "<div>\n" +
                                               "    <p>1.本公司惊喜礼盒开箱概率已经过公证处鉴定(公证后台设置与app展示一致)。</p>\n" +
                                               "    <p>2.惊喜礼盒一经购买不支持退款(除商品质量问题)，但可8折回收后自动兑换成奇豆用于兑换商品，奇豆为平台积分，暂不支持提现。</p>\n" +
                                               "    <p>...</p>\n" +
                                               "</div>\n" +
                                               "</body>\n" +
                                               "</html>";

    /**
     * Same page as ruleHtmlCollapsed, but with every rule paragraph; both strings are loaded with
     * a null base URL.
     */
    public String ruleHtmlExpanded = "<html lang=\"en\">\n" +
                                              "<head>\n" +
                                              "    <meta http-equiv=\"Content-Type\" content=\"application/vnd.wap.xhtml+xml;charset=utf-8\">\n" +
                                              "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                                              "    <title>#title#</title>\n" +
                                              "    <style>\n" +
                                              "        p{\n" +
                                              "        font-size: 13px;\n" +
                                              "        margin: 6px  0;\n" +
                                              "        }\n" +
                                              "    \n" +
                                              "    </style>\n" +
                                              "\n" +
                                              "</head>\n" +
                                              "<body>\n" +
                                              "<div>\n" +
                                              "    <p>1.本公司惊喜礼盒开箱概率已经过公证处鉴定(公证后台设置与app展示一致)。</p>\n" +
                                              "    <p>2.惊喜礼盒一经购买不支持退款(除商品质量问题)，但可8折回收后自动兑换成奇豆用于兑换商品，奇豆为平台积分，暂不支持提现。</p>\n" +
                                              "    <p><strong style=\"color: rgb(230, 0, 0);\"> 3.本平台禁止未成年人消费。</strong></p>\n" +
                                              "    <p>4.偏远地区（新疆、西藏、甘肃、青海）请联系客服，若能送达，需运费补差价，内蒙古、宁夏、海南提货需补物流差价20元。</p>\n" +
                                              "    <p>5.受疫情影响，部分地区物流公司暂时无法接单及派送，为此给您带来的不便我们深表歉意。请您耐心等待我们会在疫情解除的第一时间为您派件。</p>\n" +
                                              "    <p>6.商品抽奖存在概率性，理性购买，付费请谨慎。</p>\n" +
                                              "</div>\n" +
                                              "</body>\n" +
                                              "</html>";
}
