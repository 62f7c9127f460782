/*
 * Shows one box's detail page: it reads the box passed in the starting intent, fills the header
 * images, price block and tip from it, and asks the presenter for the box's list, for fresh sale
 * data on every resume, and for open parameters when a button is tapped. Presenter results come
 * back through the View callbacks, which fill the two lists, repaint the price block, or open a
 * BoxDialog whose choice starts the next screen. A scroll listener fades the toolbar in as the
 * page scrolls and shows the floating get button only past a fixed offset. Almost everything
 * depends on boxEntity being non-null; without the intent extra no presenter request is made.
 */
package com.telvito.qyyz.ui.home;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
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
import com.telvito.qyyz.ui.adapter.ProductAdapter;
import com.telvito.qyyz.ui.adapter.TypeAdapter;
import com.telvito.qyyz.widget.dialog.BoxDialog;
import com.telvito.qyyz.widget.plus.StatusBarPlus;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.ImageLoader;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.autosize.utils.ScreenUtils;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.litepal.LitePalApplication;

import app.store.UserSession;

public class ProductActivity extends BaseActivity<ProductPresenter> implements ProductContract.View {

    @BindView(R.id.layoutNested)
    public NestedScrollView layoutNested;
    @BindView(R.id.layoutTool)
    public View layoutTool;
    @BindView(R.id.tvAction)
    public TextView tvAction;
    @BindView(R.id.btnGet)
    public Button btnGet;
    @BindView(R.id.tvCurrent)
    public TextView tvCurrent;
    @BindView(R.id.ivBox)
    public ImageView ivBox;
    @BindView(R.id.ivAnimation)
    public ImageView ivAnimation;
    @BindView(R.id.layoutPopup)
    public View layoutPopup;
    @BindView(R.id.tvPopup)
    public TextView tvPopup;
    @BindView(R.id.ivDiscount)
    public ImageView ivDiscount;
    @BindView(R.id.tvAmount)
    public TextView tvAmount;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.layoutTip)
    public View layoutTip;
    @BindView(R.id.tvTip)
    public TextView tvTip;
    @BindView(R.id.rvType)
    public RecyclerView rvType;
    @BindView(R.id.rvProduct)
    public RecyclerView rvProduct;
    /**
     * Box shown on this page, read from the "boxData" extra in initEvents; it stays null when the
     * extra is missing, which turns off every presenter request below.
     */
    public BoxEntity boxEntity;
    /**
     * Feeds the five-column grid with the list given to loadBoxList.
     */
    public TypeAdapter typeAdapter;
    /**
     * Holds the vertical item list from loadGiftList; a tap opens a preview of the tapped item.
     */
    public ProductAdapter productAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_production;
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
        // Toolbar height is the status bar height plus 44dp, and the top padding keeps its content
        // below the status bar that initStatusBar made transparent.
        layoutTool.getLayoutParams().height = ScreenUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(this, 44);
        layoutTool.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        tvAction.setText("产品介绍");
        // Fades the toolbar background and title in over the first 628dp of scroll: alpha is
        // scrollY * 255 / menuHeight, so with menuHeight 1884px a scroll of 942px gives alpha 127;
        // at 0 both are fully transparent and from menuHeight on fully opaque.
        layoutNested.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int menuHeight = AutoSizeUtils.dp2px(mActivity, 628);
            int currentY = Math.abs(scrollY);
            // The floating get button appears only once the page has scrolled at least menuHeight,
            // the same point where the toolbar turns opaque.
            btnGet.setVisibility(scrollY < menuHeight ? View.GONE : View.VISIBLE);
            if (currentY == 0) {
                layoutTool.setBackgroundColor(Color.argb(0, 255, 255, 255));
                tvAction.setTextColor(Color.argb(0, 26, 26, 26));
            } else if (currentY >= menuHeight) {
                layoutTool.setBackgroundColor(Color.argb(255, 255, 255, 255));
                tvAction.setTextColor(Color.argb(255, 26, 26, 26));
            } else {
                int alpha = Float.valueOf((currentY * 255f) / menuHeight).intValue();
                layoutTool.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                tvAction.setTextColor(Color.argb(alpha, 26, 26, 26));
            }
        });
        // Sets the transparent start state, because the listener only runs once the page scrolls.
        layoutTool.setBackgroundColor(Color.argb(0, 255, 255, 255));
        tvAction.setTextColor(Color.argb(0, 26, 26, 26));

        // Both lists sit inside the NestedScrollView, so their own nested scrolling is off and the
        // outer view scrolls the whole page.
        rvType.setNestedScrollingEnabled(false);
        rvType.setLayoutManager(new GridLayoutManager(this, 5));
        this.typeAdapter = new TypeAdapter(R.layout.item_type);
        rvType.setAdapter(typeAdapter);

        rvProduct.setNestedScrollingEnabled(false);
        rvProduct.setLayoutManager(new LinearLayoutManager(this));
        this.productAdapter = new ProductAdapter(R.layout.item_product);
        productAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The clicked position indexes the list last given to the adapter by loadGiftList.
                GiftEntity.GoodsVosBean goodsVosBean = productAdapter.getItem(position);
                //友盟
                Map<String, Object> baseMap = new HashMap<>();
                baseMap.put("type", "点击盲盒奖品");
                baseMap.put("name", goodsVosBean.getName());
                // Records an analytics event with a fixed type label and the item name before
                // navigating.
                MobclickAgent.onEventObject(App.getInstance(), "box_Model", baseMap);
                NavigationHelper.openPreviewMode(mActivity, goodsVosBean.getId(), 2, Boolean.FALSE);
            }
        });
        rvProduct.setAdapter(productAdapter);

        // A missing extra gives null and skips the whole block below, leaving the header, price
        // block and lists unfilled.
        boxEntity = (BoxEntity) getIntent().getSerializableExtra("boxData");
        if (boxEntity != null) {
            tvAction.setText(boxEntity.getName());
            tvCurrent.setText(boxEntity.getName());
            ImageLoader.loadSizedImage(this, ivBox, boxEntity.getIcon(),
                    AutoSizeUtils.dp2px(this, 250), AutoSizeUtils.dp2px(this, 200));
            ImageLoader.loadSizedImage(this, ivAnimation, boxEntity.getProductImg(),
                    AutoSizeUtils.dp2px(this, 300), AutoSizeUtils.dp2px(this, 187));
            // Loaded with the application context and run with a linear interpolator so the
            // animation keeps a constant speed.
            Animation animation = AnimationUtils.loadAnimation(LitePalApplication.getContext(), R.anim.box_anim);
            animation.setInterpolator(new LinearInterpolator());
            ivAnimation.startAnimation(animation);
            // First paints the price from the intent's data; onResume asks for the box again, and
            // loadTargetBox repaints the price block.
            showPriceInfo(boxEntity);
            onReload();
        }
    }

    /**
     * Asks the presenter for the list belonging to the box id; no request is made while boxEntity
     * is null.
     */
    @Override
    public void onReload() {
        if (boxEntity != null) {
            mPresenter.getBoxList(boxEntity.getId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the page, so the discount and tip can be refreshed with current
        // values.
        if (boxEntity != null) {
            mPresenter.getTargetBox(boxEntity.getId());
        }
    }

    /**
     * btnOpen and btnGet share one path: a signed-out user is sent to login, while a signed-in one
     * makes the presenter fetch the box's open parameters.
     */
    @OnClick({R.id.layoutBack, R.id.btnOpen, R.id.btnGet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutBack:
                finish();
                break;
            case R.id.btnOpen:
            case R.id.btnGet:
                if (!UserSession.getInstance().isLoggedIn()) {
                    // Returns early so no parameter request is sent while signed out.
                    NavigationHelper.openLoginNewTask(mActivity);
                    return;
                }
                if (boxEntity != null) {
                    mPresenter.getBoxParams(boxEntity);
                }
                break;
        }
    }

    @Override
    public void loadBoxList(List<GiftEntity> items) {
        // Replaces the whole grid data with the given list.
        typeAdapter.setNewInstance(items);
    }

    @Override
    public void loadTargetBox(CaseEntity caseEntity) {
        // Only isOnSale equal to 1 repaints; any other value leaves the price views as they are
        // and shows the offline message.
        if (caseEntity.getIsOnSale() == 1) {
            // A new entity built from the server data is painted, while the stored boxEntity only
            // gets its discount fields and card message, so its name, icon and price stay as the
            // intent gave them.
            BoxEntity entity = new BoxEntity(caseEntity.getId(), caseEntity.getName(),
                    caseEntity.getIcon(), caseEntity.getPrice(), caseEntity.getLevelList());
            entity.setDiscount(caseEntity.getDiscount());
            entity.setDiscountPrice(caseEntity.getDiscountPrice());
            entity.setHadCardMessage(caseEntity.getHadCardMessage());
            if (boxEntity != null) {
                boxEntity.setDiscount(caseEntity.getDiscount());
                boxEntity.setDiscountPrice(caseEntity.getDiscountPrice());
                boxEntity.setHadCardMessage(caseEntity.getHadCardMessage());
            }
            showPriceInfo(entity);
        } else {
            toast(getString(R.string.text_box_offline));
        }
    }

    /**
     * Does nothing on this page.
     */
    @Override
    public void loadAllBox(List<BoxEntity> items) {
    }

    @Override
    public void loadBoxParams(BoxEntity boxEntity, List<HomeBoxParamsEntity> paramsEntities) {
        // A null or empty parameter list shows an error toast and opens no dialog.
        if (CollectionUtils.isEmpty(paramsEntities)) {
            toast(getString(R.string.text_box_error));
            return;
        }
        // The dialog gets the box passed in by the presenter, not the field; its open callback
        // hands that box's id and the chosen count as strings, plus the auto flag, to the next
        // screen.
        BoxDialog.getInstance(boxEntity)
                .setData(paramsEntities)
                .setOnBoxOpenListener(new BoxDialog.OnBoxOpenListener() {
                    @Override
                    public void onBoxOpen(BoxEntity boxEntity, int count, boolean auto) {
                        NavigationHelper.openNewNote(mActivity, boxEntity.getId() + "", count + "", auto, "");
                    }

                    @Override
                    public void onBoxShow(String message) {
                        toast(message);
                    }
                })
                .show(getSupportFragmentManager(), "BoxDialog");
    }

    @Override
    public void loadGiftList(List<GiftEntity.GoodsVosBean> items) {
        productAdapter.setNewInstance(items);
        // Posting runs the scroll after the current layout work, then scrolls to 376dp minus the
        // status bar height, so the page point 376dp down lands just below the status bar.
        layoutNested.post(() -> {
            int menuHeight = AutoSizeUtils.dp2px(mActivity, 376);
            int offset = ScreenUtils.getStatusBarHeight();
            layoutNested.smoothScrollTo(0, menuHeight - offset);
        });
    }

    /**
     * Chooses between two price layouts by whether discount is empty: with no discount only the
     * plain price shows, and the popup, discount image and struck price are hidden and cleared;
     * with one, the amount shows the discount price above the struck original.
     */
    public final void showPriceInfo(BoxEntity boxEntity) {
        String discount = boxEntity.getDiscount();
        if (TextUtils.isEmpty(discount)) {
            layoutPopup.setVisibility(View.GONE);
            tvPopup.setVisibility(View.GONE);
            tvPopup.setText("");
            ivDiscount.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            tvAmount.setText(boxEntity.getPrice() + "/个");
            tvPrice.setText("");
        } else {
            layoutPopup.setVisibility(View.VISIBLE);
            tvPopup.setVisibility(View.VISIBLE);
            tvPopup.setText("最高可优惠" + discount + "元");
            // The gradient width comes from the text length, so it must be applied after the popup
            // text is set.
            applyGradient(tvPopup);
            ivDiscount.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            tvAmount.setText(boxEntity.getDiscountPrice() + "/个");
            String result = "原价:" + boxEntity.getPrice() + "/个";
            SpannableString spannableString = new SpannableString(result);
            // The strike runs over the whole original-price string, from index 0 to its length.
            spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPrice.setText(spannableString);
        }
        // The card tip is shown or hidden on its own, whatever the discount state.
        String hadCardMessage = boxEntity.getHadCardMessage();
        if (TextUtils.isEmpty(hadCardMessage)) {
            layoutTip.setVisibility(View.GONE);
        } else {
            layoutTip.setVisibility(View.VISIBLE);
            tvTip.setText(hadCardMessage);
        }
    }

    /**
     * Paints the text with a three-stop horizontal gradient, the same colour at both ends, whose
     * width is text size times character count: for 36px text of 10 characters it spans 0 to 360px
     * with the middle stop at 180px, and CLAMP keeps the end colour past that.
     */
    public final void applyGradient(TextView view) {
        int[] colors = {
                Color.parseColor("#2871FA"),
                Color.parseColor("#6717CD"),
                Color.parseColor("#2871FA")
        };
        float[] positions = {0f, 0.5f, 1.0f};
        LinearGradient gradient = new LinearGradient(0f, 0f,
                view.getPaint().getTextSize() * view.getText().length(), 0f,
                colors, positions, Shader.TileMode.CLAMP);
        view.getPaint().setShader(gradient);
        // Setting a shader on the paint does not redraw by itself, so invalidate makes the view
        // draw again.
        view.invalidate();
    }

}
