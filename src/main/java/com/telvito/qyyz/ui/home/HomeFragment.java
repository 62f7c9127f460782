/*
 * Runs the app's home screen: a pair of looping box pagers, a vertical ticker, a sliding side
 * panel, background music and a chain of pop-up dialogs. The presenter is asked for data in
 * onReload, which both onResume and pull-to-refresh call, and it answers through the
 * HomeContract.View callbacks such as loadBoxList and loadLanternData. vpBox and vpItem share one
 * padded list and keep each other in step through their page callbacks, each locking the other's
 * input while it scrolls. Ticker and panel timers are RxJava intervals kept in disposables,
 * started on resume or panel open and disposed on pause, close or releaseEvents. EventBus
 * subscribers either show a dialog at once or set a flag that onResume acts on.
 */
package com.telvito.qyyz.ui.home;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.HomePresenter;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.base.fragment.BaseFragment;
import com.telvito.qyyz.contract.HomeContract;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.EvenBusMessage;
import com.telvito.qyyz.entity.FloatWinDataEntity;
import com.telvito.qyyz.entity.FreeExtractEntity;
import com.telvito.qyyz.entity.HomeBoxParamsEntity;
import com.telvito.qyyz.entity.NewPlayerBoxAfterNextEntity;
import com.telvito.qyyz.entity.SystemNoticeInfo;
import com.telvito.qyyz.entity.event.DailyActivityEvent;
import com.telvito.qyyz.entity.event.HomeEvent;
import com.telvito.qyyz.entity.response.CaseEntity;
import com.telvito.qyyz.entity.response.ClockEntity;
import com.telvito.qyyz.entity.response.ConfigEntity;
import com.telvito.qyyz.entity.response.GiftEntity;
import com.telvito.qyyz.entity.response.LanternEntity;
import com.telvito.qyyz.entity.response.PointEntity;
import com.telvito.qyyz.entity.response.TreasureEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.BoxAdapter;
import com.telvito.qyyz.ui.adapter.ImageAdapter;
import com.telvito.qyyz.ui.adapter.IndicatorAdapter;
import com.telvito.qyyz.ui.adapter.LanternAdapter;
import com.telvito.qyyz.ui.adapter.PointAdapter;
import com.telvito.qyyz.ui.adapter.ShowAdapter;
import com.telvito.qyyz.ui.adapter.StarAdapter;
import com.telvito.qyyz.utils.DialogUtils;
import com.telvito.qyyz.widget.AnimationPageTransformer;
import com.telvito.qyyz.widget.CountdownLayout;
import com.telvito.qyyz.widget.LanternPageTransformer;
import com.telvito.qyyz.widget.ScalePageTransformer;
import com.telvito.qyyz.widget.StatePageTransformer;
import com.telvito.qyyz.widget.WrapperView;
import com.telvito.qyyz.widget.dialog.BaseDialog;
import com.telvito.qyyz.widget.dialog.BoxDialog;
import com.telvito.qyyz.widget.dialog.GuideDialog;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.qiyukf.unicorn.api.Unicorn;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.util.StepListenerAdapter;
import app.util.CommonUtils;
import app.util.HomeDialogManager;
import app.util.FileDownloader;
import app.util.RouletteApi;
import app.util.TextFormatUtils;
import app.util.ImageLoader;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.api2.BaseObserver;
import app.api2.ResponseTransformer;

import app.store.AppPreferences;
import app.store.UserSession;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import anim.ShakeAnimator;

import callback.Callback;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View, OnRefreshListener {

    /**
     * Asked for at most once, from onResume, with request code 10023, and only on the first app
     * open while the checkPermissionPs preference is still false.
     */
    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Unlike the annotated views, these three are looked up with findViewById in initEvents(View);
     * loadFloatWin and updateBoxView assume they are already set.
     */
    public ImageView floatWinImage;
    public CountdownLayout floatWinCountdown;
    public ImageView streamerImage;
    @BindView(R.id.layoutProduct)
    public ConstraintLayout layoutProduct;
    @BindView(R.id.ivPlayer)
    public ImageView ivPlayer;
    /**
     * Bound to ivMessage and typed as ImageView despite its name; onGetMessage selects it on event
     * id 110, and onResume shows it only while Unicorn reports unread messages.
     */
    @BindView(R.id.ivMessage)
    public ImageView tvMessage;
    @BindView(R.id.vpLantern)
    public ViewPager2 vpLantern;
    @BindView(R.id.vpBox)
    public ViewPager2 vpBox;
    @BindView(R.id.rvIndicator)
    public RecyclerView rvIndicator;
    @BindView(R.id.vpItem)
    public ViewPager2 vpItem;
    @BindView(R.id.ivDiscount)
    public ImageView ivDiscount;
    @BindView(R.id.tv_label_discount)
    public TextView tvLabelDiscount;
    @BindView(R.id.tvTip)
    public TextView tvTip;
    @BindView(R.id.tvPopup)
    public TextView tvPopup;
    @BindView(R.id.layoutTip)
    public View layoutTip;
    @BindView(R.id.layoutPopup)
    public View layoutPopup;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvAmount)
    public TextView tvAmount;
    /**
     * Its selected state picks between the real open dialog and the trial flow in loadBoxParams,
     * and picks which SVGA asset playBoxOpenAnimation decodes; initEvents selects it by default.
     */
    @BindView(R.id.toggleAgree)
    public ImageView toggleAgree;
    @BindView(R.id.layoutRush)
    public View layoutRush;
    @BindView(R.id.layoutKiller)
    public View layoutKiller;
    @BindView(R.id.listStar)
    public RecyclerView listStar;
    @BindView(R.id.rvRush)
    public RecyclerView rvRush;
    @BindView(R.id.tvCouponDot)
    public TextView tvCouponDot;
    @BindView(R.id.tvDrawDot)
    public TextView tvDrawDot;
    @BindView(R.id.layoutCoupon)
    public View layoutCoupon;
    @BindView(R.id.layoutDraw)
    public View layoutDraw;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tvBalance)
    public TextView tvBalance;
    @BindView(R.id.ivHand)
    public ImageView ivHand;
    /**
     * Shows the animation decoded by svgaCallback; clicking it tries to open the box currently
     * shown in vpBox.
     */
    @BindView(R.id.openPlayer)
    public SVGAImageView openPlayer;
    @BindView(R.id.ivSign)
    public SVGAImageView ivSign;
    @BindView(R.id.ivHuawei)
    public TextView ivHuawei;
    @BindView(R.id.ivFree)
    public View ivFree;
    @BindView(R.id.bannerKiller)
    public Banner bannerKiller;
    @BindView(R.id.ivMore)
    public View ivMore;
    @BindView(R.id.fh_guide_icon)
    public ImageView guideIcon;

    public BoxAdapter boxAdapter;
    public ShowAdapter showAdapter;
    public IndicatorAdapter indicatorAdapter;
    public PointAdapter pointAdapter;
    public LanternAdapter lanternAdapter;
    public StarAdapter starAdapter;
    public MediaPlayer mediaPlayer;
    public Disposable timerDisposable;//定时器
    public Disposable rushDisposable;//抢夺倒计时器
    /**
     * Created lazily on the first ticker tick that reaches the scroll runnable, then reused with a
     * new target position on every later tick.
     */
    public LinearSmoothScroller smoothScroller;
    /**
     * Set by homePopEvent for type 2 with state 4, cleared by dailyActivityEvent, and consumed by
     * onResume, which then shows the full-refund popup.
     */
    public boolean pendingPopupEvent;
    /**
     * Set by dailyActivityEvent and only cleared again in onResume.
     */
    public boolean pendingDailyActivity;

    /**
     * Keeps vpItem matched to vpBox and makes the padded list loop. With real boxes A, B, C the
     * list is [C, A, B, C, A], so index 0 and the last index are copies; settling on a copy jumps
     * without animation to the real item it duplicates.
     */
    public final ViewPager2.OnPageChangeCallback vpBoxPageListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            // Syncing waits for the idle state so the partner pager is moved once per settled
            // page, not on every scroll frame.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                vpItem.setUserInputEnabled(true);
                int currentItem = vpBox.getCurrentItem();
                if (vpItem.getCurrentItem() != currentItem) {
                    // A real index is mirrored into vpItem with animation; both adapters hold the
                    // same list, so an index means the same box in both.
                    if (currentItem > 0 && currentItem < boxAdapter.getItemCount() - 1) {
                        vpItem.setCurrentItem(currentItem);
                        updateBoxView(currentItem);
                    } else if (currentItem == 0) {
                        // Settling on the leading copy (index 0) means the user went past the
                        // first box, so jump to the last real box, index count - 2 (3 in the
                        // five-item example).
                        int position = boxAdapter.getItemCount() - 2;
                        vpBox.setCurrentItem(position, false);
                        vpItem.setCurrentItem(showAdapter.getItemCount() - 2, false);
                        updateBoxView(position);
                    } else if (currentItem == boxAdapter.getItemCount() - 1) {
                        // Settling on the trailing copy means the user went past the last box, so
                        // jump to the first real box at index 1.
                        vpBox.setCurrentItem(1, false);
                        vpItem.setCurrentItem(1, false);
                        updateBoxView(1);
                    }
                }
            } else {
                // While vpBox is dragging or settling, vpItem ignores touches so the two pagers
                // cannot be scrolled against each other.
                vpItem.setUserInputEnabled(false);
            }
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            BoxEntity boxEntity = boxAdapter.getItem(position);
            // With no max discount and no daily-open-box offer, only the plain price shows and
            // every discount view is hidden and emptied.
            if (TextUtils.isEmpty(boxEntity.getMaxDiscount()) && !boxEntity.getIsDailyOpenBox()) {
                layoutPopup.setVisibility(View.GONE);
                tvPopup.setVisibility(View.GONE);

                tvPopup.setText("");
                ivDiscount.setVisibility(View.GONE);
                tvPrice.setVisibility(View.GONE);
                tvAmount.setText(boxEntity.getPrice() + "/个");
                tvPrice.setText("");
                tvLabelDiscount.setVisibility(View.GONE);
            } else {
                layoutPopup.setVisibility(View.VISIBLE);
                tvPopup.setVisibility(View.VISIBLE);
                // The discount label appears only for the daily-open-box case, so it is set before
                // the three-way branch below.
                tvLabelDiscount.setVisibility(boxEntity.getIsDailyOpenBox() ? View.VISIBLE : View.GONE);
                if (boxEntity.getIsDailyOpenBox()) {
                    //当日开箱折扣
                    tvPopup.setVisibility(View.GONE);
                    tvPopup.setText("");
                    tvAmount.setText(TextFormatUtils.formatPrice(boxEntity.getDailyOpenBoxPrice()) + "/个");
                    tvPrice.setVisibility(View.VISIBLE);
                } else if (boxEntity.isSpecialBox()) {
                    //特殊盲盒
                    tvPopup.setText((!TextUtils.isEmpty(boxEntity.getSpecialBoxByMsg()) ? boxEntity.getSpecialBoxByMsg() : "") + "最高可优惠" + boxEntity.getMaxDiscount() + "元");
                    tvAmount.setText(boxEntity.getDiscountPrice() + "/个");
                    tvPrice.setVisibility(View.VISIBLE);
                } else {
                    //普通盲盒
                    tvPopup.setText("最高可优惠" + boxEntity.getMaxDiscount() + "元");
                    tvPrice.setVisibility(View.GONE);
                    tvAmount.setText(boxEntity.getPrice() + "/个");
                }
                // In all three discount cases the struck-through original price is written into
                // tvPrice; whether it is visible was decided in the branch above.
                ivDiscount.setVisibility(View.GONE);
                // Called after the popup text is set because the gradient width is computed from
                // the current text length.
                applyGradientText(tvPopup);
                SpannableString spannableString = new SpannableString("原价:" + boxEntity.getPrice() + "/个");
                // The strikethrough span covers the whole string, prefix included, from index 0 to
                // its length.
                spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvPrice.setText(spannableString);
            }
            String tip = boxEntity.getHadCardMessage();
            // An empty or null card message hides the tip row, so a stale tip from the previous
            // box never remains.
            if (TextUtils.isEmpty(tip)) {
                layoutTip.setVisibility(View.GONE);
            } else {
                layoutTip.setVisibility(View.VISIBLE);
                tvTip.setText(tip);
            }
            // Four or more padded items means at least two real boxes; position - 1 turns a padded
            // index into a dot index, so padded index 1 selects dot 0. Copies at either end are
            // skipped here because the idle callback jumps away from them.
            if (boxAdapter.getItemCount() >= 4 && position > 0 && position < boxAdapter.getItemCount() - 1) {
                indicatorAdapter.setSelectedPosition(position - 1);
            }
        }
    };
    /**
     * Mirror of vpBoxPageListener with the roles swapped, so a swipe on the item pager drives
     * vpBox, including the same jump from either copy back into the real range.
     */
    public final ViewPager2.OnPageChangeCallback vpItemPageListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                vpBox.setUserInputEnabled(true);
                int currentItem = vpItem.getCurrentItem();
                if (vpBox.getCurrentItem() != currentItem) {
                    if (currentItem > 0 && currentItem < showAdapter.getItemCount() - 1) {
                        vpBox.setCurrentItem(currentItem);
                        updateBoxView(currentItem);
                    } else if (currentItem == 0) {
                        // showAdapter and boxAdapter hold the same list, so the count - 2 index is
                        // the last real box for both pagers.
                        int position = showAdapter.getItemCount() - 2;
                        vpItem.setCurrentItem(position, false);
                        vpBox.setCurrentItem(boxAdapter.getItemCount() - 2, false);
                        updateBoxView(position);
                    } else if (currentItem == showAdapter.getItemCount() - 1) {
                        vpItem.setCurrentItem(1, false);
                        vpBox.setCurrentItem(1, false);
                        updateBoxView(1);
                    }
                }
            } else {
                vpBox.setUserInputEnabled(false);
            }
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
        }
    };

    /**
     * Refreshes the views tied to the box at a padded index: the star row when the level switch is
     * on, and the streamer image, shown only when the streamer value is a non-empty web URL.
     */
    public final void updateBoxView(int position) {
        BoxEntity boxEntity = boxAdapter.getData().get(position);
        if (AppPreferences.isSwitchLevel()) {
            List<GiftEntity> giftEntities = boxEntity.getLevelList();
            // The span count equals the number of gift levels (at least one), so the star row lays
            // every level out in one line.
            listStar.setLayoutManager(new GridLayoutManager(this.getActivity(), Math.max(1, giftEntities.size())));
            starAdapter.setNewData(giftEntities);
        }
        if (!TextUtils.isEmpty(boxEntity.getStreamer()) && CommonUtils.isWebUrl(boxEntity.getStreamer())) {
            streamerImage.setVisibility(View.VISIBLE);
            ImageLoader.loadContextImage(getContext(), streamerImage, boxEntity.getStreamer());
        } else {
            streamerImage.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the fragment with an empty argument bundle; nothing in this class reads arguments.
     */
    public static HomeFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initEvents(View view) {
        floatWinImage = view.findViewById(R.id.iv_float_win);
        floatWinCountdown = view.findViewById(R.id.cdly_float_win);
        streamerImage = view.findViewById(R.id.iv_streamer);
    }

    @Override
    public void initInjector() {
        // Injects dependencies, including mPresenter, through the base fragment's component.
        mFragmentComponent.inject(this);
    }

    @Override
    public void loadAllBoxList(List<BoxEntity> data, BoxEntity entity) {
        if (CollectionUtils.isNotEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getId() == entity.getId()) {
                    mPresenter.getBoxParams(entity);
                    return;
                }
            }
        }
    }

    @Override
    public void loadBoxList(List<BoxEntity> data) {
        // Called before the empty check so the pull-to-refresh spinner also stops when no boxes
        // come back.
        smartRefreshLayout.finishRefresh();
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        // The indicator gets a copy made before padding, so it holds one dot per real box.
        indicatorAdapter.setNewInstance(new ArrayList<>(data));
        RecyclerView.LayoutManager layoutManager = rvIndicator.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanCount(data.size());
        }
        int size = data.size();
        if (size > 1) {
            // pad both ends with the opposite item so the pager can loop
            BoxEntity lastItem = data.get(size - 1);
            BoxEntity firstItem = data.get(0);
            // This pads the caller's list in place: [A, B, C] becomes [C, A, B, C, A], size 5, so
            // real boxes sit at indices 1 to 3.
            data.add(0, lastItem);
            data.add(firstItem);
            // Read before the adapters are replaced, because setting an adapter resets the pager;
            // it lets a refresh keep the selected box.
            int currentItem = vpBox.getCurrentItem();
            // Both adapters receive the same list instance, which the page callbacks rely on when
            // they use one adapter's count for the other pager.
            showAdapter.setNewInstance(data);
            boxAdapter.setNewInstance(data);
            vpItem.setAdapter(showAdapter);
            vpBox.setAdapter(boxAdapter);
            // Only an index inside the real range (1 to size - 2) is restored; otherwise, as on
            // first load where the index is 0, the first real box at index 1 is shown.
            if (currentItem > 0 && currentItem < data.size() - 1) {
                vpItem.setCurrentItem(currentItem, false);
                vpBox.setCurrentItem(currentItem, false);
                updateBoxView(currentItem);
            } else {
                vpItem.setCurrentItem(1, false);
                vpBox.setCurrentItem(1, false);
                updateBoxView(1);
            }
        } else {
            // A single box gets no padding, so the pagers sit at index 0 and the loop branches in
            // the page callbacks never match a real jump.
            showAdapter.setNewInstance(data);
            boxAdapter.setNewInstance(data);
            vpItem.setAdapter(showAdapter);
            vpBox.setAdapter(boxAdapter);
            vpItem.setCurrentItem(0, false);
            vpBox.setCurrentItem(0, false);
        }
        // Restarts the hand hint so it plays again on every list load.
        startHandAnimation();
    }

    @Override
    public void loadBoxParams(BoxEntity box, List<HomeBoxParamsEntity> data) {
        if (CollectionUtils.isEmpty(data)) {
            toast(getString(R.string.text_box_error));
        } else {
            if (toggleAgree.isSelected()) {
                BoxDialog.getInstance(box).setData(data).setOnBoxOpenListener(new BoxDialog.OnBoxOpenListener() {
                    @Override
                    public void onBoxOpen(BoxEntity box, int caseCardId, boolean isRepeat) {
                        NavigationHelper.openNewNote(mActivity, box.getId() + "", caseCardId + "", isRepeat,"");
                    }

                    @Override
                    public void onBoxShow(String msg) {
                        toast(msg);
                    }
                }).show(getChildFragmentManager(), "BoxDialog");
            } else {
                NavigationHelper.openTrialOpenBox(mActivity, String.valueOf(box.getId()), false);
            }
        }
    }

    @Override
    public void loadCardCount(int total) {
        if (total == 0) {
            tvDrawDot.setVisibility(View.GONE);
        } else {
            tvDrawDot.setVisibility(View.VISIBLE);
            tvDrawDot.setText(String.valueOf(total));
        }
    }

    @Override
    public void loadConfig(ConfigEntity config) {
        String guide = config.getGuide();
        if (!TextUtils.isEmpty(guide)) {
            boolean isSelected = ivPlayer.isSelected();
            ivPlayer.setSelected(true);
            pauseMusic();
            BaseDialog dialog = GuideDialog.getInstance(guide);
            dialog.setOnCancelListener(new BaseDialog.OnCancelListener() {
                @Override
                public void onCancel() {
                    ivPlayer.setSelected(isSelected);
                    if (!ivPlayer.isSelected()) {
                        resumeMusicAndRotate();
                    } else {
                        pauseMusic();
                    }
                }
            });
            dialog.show(getChildFragmentManager(), "GuideDialog");
        } else {
            toast("暂无新手引导视频");
        }
    }

    @Override
    public void loadCouponCount(int total) {
        if (total == 0) {
            tvCouponDot.setVisibility(View.GONE);
        } else {
            tvCouponDot.setVisibility(View.VISIBLE);
            tvCouponDot.setText(String.valueOf(total));
        }
    }

    @Override
    public void loadLanternData(List<LanternEntity> data) {
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        data.add(data.get(0));//滚动到倒数第二条时，回调会执行加一，到最后一条回到第一条
        lanternAdapter.setNewInstance(data);
        // Restarted because the ticker may now hold more than one entry, which startTimer requires
        // before it schedules anything.
        startTimer();
    }

    @Override
    public void loadMediaData(String type, String url) {
        if ("1".equals(type)) {
            if (!TextUtils.isEmpty(url)) {
                boolean isSelected = ivPlayer.isSelected();
                ivPlayer.setSelected(true);
                pauseMusic();
                BaseDialog dialog = GuideDialog.getInstance(url);
                dialog.setOnCancelListener(new BaseDialog.OnCancelListener() {
                    @Override
                    public void onCancel() {
                        ivPlayer.setSelected(isSelected);
                        if (!ivPlayer.isSelected()) {
                            resumeMusicAndRotate();
                        } else {
                            pauseMusic();
                        }
                    }
                });
                dialog.show(getChildFragmentManager(), "GuideDialog");
            } else {
                toast("暂无新手引导视频");
            }
        } else if ("2".equals(type)) {
            FileDownloader.download(url, new Callback<String>() {
                @Override
                public void onResult(String path) {
                }
            });
        }
    }

    @Override
    public void loadPointData(List<PointEntity> data) {
        if (CollectionUtils.isNotEmpty(data)) {
            layoutRush.setVisibility(AppPreferences.isSwitchSeckill() ? View.VISIBLE : View.GONE);
            layoutKiller.setVisibility(AppPreferences.isSwitchSeckill() ? View.VISIBLE : View.GONE);
            bannerKiller.setAdapter(new ImageAdapter(data, getActivity()));
            bannerKiller.setLoopTime(3000);
            bannerKiller.setOnBannerListener(this::onBannerClick);
            bannerKiller.start();
        } else {
            layoutRush.setVisibility(View.GONE);
            layoutKiller.setVisibility(View.GONE);
        }
        pointAdapter.setNewInstance(data);
        // On the first login the panel opens by itself once, and the flag is cleared so later
        // loads leave it closed.
        if (AppPreferences.isSpmanagerLoginFirst()) {
            layoutRush.setSelected(true);
            slideRushPanel(true);//自动展开
            AppPreferences.setSpmanagerLoginFirst(false);
        }
    }

    /**
     * Banner clicks toggle the panel exactly like a tap on layoutKiller.
     */
    private void onBannerClick(Object o, int i) {
        layoutRush.setSelected(!layoutRush.isSelected());
        slideRushPanel(layoutRush.isSelected());
    }

    /**
     * Auto-closes the open panel. interval(0, 1) with take(6) emits at 0, 1, 2, 3, 4 and 5 seconds
     * and then completes, so onComplete collapses the panel about five seconds after it opened;
     * any earlier countdown is disposed first.
     */
    public final void startRushTimer() {
        stopRushTimer();
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(6)
                .compose(bindToLife())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Long>(this) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // collapse the panel once the countdown ends
                        layoutRush.setSelected(false);
                        slideRushPanel(false);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Kept so stopRushTimer can cancel the countdown when the panel is closed
                        // by hand or the fragment is released.
                        rushDisposable = disposable;
                    }

                    @Override
                    public void onSuccess(Long aLong) {
                    }
                });
    }

    public final void stopRushTimer() {
        if (rushDisposable != null && !rushDisposable.isDisposed()) {
            rushDisposable.dispose();
        }
    }

    @SuppressLint("AnimatorKeep")
    public final void slideRushPanel(boolean selected) {
        WrapperView wrapperView = new WrapperView(layoutRush);
        ObjectAnimator animator;
        if (selected) {
            animator = ObjectAnimator.ofInt(wrapperView, "marginStart", 0, AutoSizeUtils.dp2px(mActivity, -280));
        } else {
            animator = ObjectAnimator.ofInt(wrapperView, "marginStart", AutoSizeUtils.dp2px(mActivity, -280), 0);
        }
        animator.setDuration(200);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
        if (selected) {
            startRushTimer();
        } else {
            stopRushTimer();
        }
    }

    @Override
    public void loadTargetBox(CaseEntity caseEntity, boolean isTrial, int curOpenCount) {
        if (caseEntity.getIsOnSale() == 1) {
            BoxEntity box = new BoxEntity(caseEntity.getId(), caseEntity.getName(), caseEntity.getIcon(), caseEntity.getPrice(), caseEntity.getLevelList());
            if (isTrial) {
                NavigationHelper.openCommodityNewTask(mActivity, box);
            } else {
                NavigationHelper.openCommodityNewTask(mActivity, box);
            }
        } else {
            toast(getString(R.string.text_box_offline));
        }
    }

    @Override
    public void loadUserTreasure(TreasureEntity treasure) {
        int amount = treasure.getFbCount();
        UserSession.getInstance().updateFbCount(amount);
        if (amount < 10000) {
            tvBalance.setText(String.valueOf(amount));
        } else {
            BigDecimal bigDecimal = new BigDecimal(amount);
            BigDecimal bigDecimal1 = new BigDecimal("10000");
            tvBalance.setText(bigDecimal.divide(bigDecimal1, 2, 4).toString() + "万");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FileDownloader.cancelDownload();
        if (mediaPlayer == null) return;
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EvenBusMessage message) {
        if (message.id == 110) {
            if (tvMessage != null) tvMessage.setSelected(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTimer();
        pauseMusic();
        clearHandAnimation();
        if (openPlayer != null) openPlayer.pauseAnimation();
        if (ivSign != null) ivSign.pauseAnimation();
        AppPreferences.save();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout finisher) {
        finisher.finishRefresh(2000);
        onReload();
    }

    @Override
    public void onReload() {
        mPresenter.getBox("1");
        if (lanternAdapter.getItemCount() == 0) {
            mPresenter.getLanternData();
        }
        if (UserSession.getInstance().isLoggedIn()) {
            mPresenter.getCouponCount();
            mPresenter.getCardCount();
            mPresenter.getUserTreasure();
        } else {
            tvBalance.setText("0");
            tvCouponDot.setText("0");
            tvCouponDot.setVisibility(View.GONE);
            tvDrawDot.setText("0");
            tvDrawDot.setVisibility(View.GONE);
        }
        mPresenter.getPointData();
        loadFloatWin();
    }

    @Override
    public void onResume() {
        super.onResume();
        startTimer();
        // Selected means muted, so music and its rotation resume only when the player icon is not
        // selected.
        if (!ivPlayer.isSelected()) {
            resumeMusicAndRotate();
        } else {
            pauseMusic();
        }
        startHandAnimation();
        openPlayer.startAnimation();
        ivSign.startAnimation();
        tvMessage.setVisibility(Unicorn.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
        onReload();
        // The first-open flag is cleared before the request, and the checkPermissionPs preference
        // makes sure the system prompt is shown at most once even across later first-open states.
        if (AppPreferences.isFirstOpenApp()) {
            AppPreferences.setFirstOpenApp(false);
            boolean checkPermissionPs = SPUtils.getInstance().getBoolean("checkPermissionPs", false);
            if (!EasyPermissions.hasPermissions(requireActivity(), STORAGE_PERMISSIONS) && !checkPermissionPs) {
                SPUtils.getInstance().put("checkPermissionPs", true);
                requestPermissions(STORAGE_PERMISSIONS, 10023);
            }
        }
        // A full-refund popup held back by event state 4 is shown here on the next resume.
        if (pendingPopupEvent) {
            pendingPopupEvent = false;
            HomeDialogManager.getInstance().loadAllMoneyReturn(mActivity, false);
        }

        if (pendingDailyActivity) {
            pendingDailyActivity = false;
        }
        // When the response says the dialog may show ("1") and has an image, all home dialogs
        // close and the red-rain dialog plays; when it finishes, a notice for the box opens.
        // getBoxId must be numeric text, or Integer.parseInt throws NumberFormatException.
        RouletteApi.loadNewPlayerBox(new RouletteApi.ResultCallback<NewPlayerBoxAfterNextEntity>() {
            @Override
            public void onSuccess2(NewPlayerBoxAfterNextEntity data) {
                if ("1".equals(data.getIsCanDialog())) {
                    if (!TextUtils.isEmpty(data.getDialogImage())) {
                        HomeDialogManager.getInstance().dismissAllDialogs();
                        HomeDialogManager.getInstance().showRedRainDialog(mActivity, new StepListenerAdapter() {
                            @Override
                            public void onFinished() {
                                SystemNoticeInfo info = new SystemNoticeInfo(Integer.parseInt(data.getBoxId()), data.getDialogImage(), "PAGE_NEW_PLAYER_BOX_AFTER_NEXT", false);
                                HomeDialogManager.getInstance().showNoticeSafely(mActivity, info);
                            }
                        });
                    }
                }
            }
        });
    }


    @OnClick({R.id.layoutBalance, R.id.layoutBean, R.id.ivPlayer, R.id.layoutGuide, R.id.layoutClient, R.id.ivLeft, R.id.ivRight, R.id.layoutKiller, R.id.layoutRush, R.id.layoutCoupon, R.id.layoutDraw, R.id.openPlayer, R.id.ivFree, R.id.ivMore, R.id.layoutRule, R.id.ivSign, R.id.iv_wool, R.id.layoutToggle, R.id.iv_wx_welfare, 2131362457})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutBalance:
                if (!UserSession.getInstance().isLoggedIn()) {
                    NavigationHelper.openLoginNewTask(mActivity);
                    return;
                }
                NavigationHelper.openStock(mActivity, 0);
                break;
            case R.id.layoutBean:
                NavigationHelper.openMainWithMode(mActivity, 3);
                break;
            case R.id.ivPlayer:
                // The old selected state decides the action: selected meant muted, so the click
                // unmutes and resumes; unselected means playing, so the click mutes and pauses.
                boolean isSelected = ivPlayer.isSelected();
                ivPlayer.setSelected(!isSelected);
                if (isSelected) {
                    resumeMusicAndRotate();
                } else {
                    pauseMusic();
                }
                break;
            case R.id.layoutGuide:
                mPresenter.getMediaData("1");
                break;
            case R.id.layoutClient:
                if (!UserSession.getInstance().isLoggedIn()) {
                    NavigationHelper.openLoginNewTask(mActivity);
                    return;
                }
                NavigationHelper.openText(mActivity);
                break;
            case R.id.ivLeft:
                int position = vpBox.getCurrentItem();
                // The arrows move only from a real index; stepping onto a padded copy is then
                // turned into a loop jump by vpBoxPageListener.
                if (position > 0 && position < boxAdapter.getItemCount() - 1) {
                    vpBox.setCurrentItem(position - 1);
                }
                break;
            case R.id.ivRight:
                position = vpBox.getCurrentItem();
                if (position > 0 && position < boxAdapter.getItemCount() - 1) {
                    vpBox.setCurrentItem(position + 1);
                }
                break;
            case R.id.layoutKiller:
                layoutRush.setSelected(!layoutRush.isSelected());
                slideRushPanel(layoutRush.isSelected());
                break;
            case R.id.layoutRush:
                break;
            case R.id.layoutCoupon:
                HomeDialogManager.getInstance().loadCouponCards(mActivity, mPresenter);
                break;
            case R.id.layoutDraw:
                HomeDialogManager.getInstance().loadDrawCardsFiltered(mActivity, mPresenter);
                break;
            case R.id.openPlayer:
                if (!UserSession.getInstance().isLoggedIn()) {
                    NavigationHelper.openLoginNewTask(mActivity);
                    return;
                }
                position = vpBox.getCurrentItem();
                // Bounds-checks the current index before reading the box; when isCanOpen is false
                // the box parameters are requested, which ends in loadBoxParams, otherwise the
                // level return message is shown.
                if (position < boxAdapter.getItemCount()) {
                    BoxEntity boxEntity = boxAdapter.getItem(position);
                    if (!boxEntity.isCanOpen()) {
                        mPresenter.getBoxParams(boxEntity);
                    } else {
                        toast(boxEntity.getLevelReturnMsg());
                    }
                }
                break;
            case R.id.ivFree:
                if (!UserSession.getInstance().isLoggedIn()) {
                    NavigationHelper.openLoginNewTask(mActivity);
                    return;
                }
                NavigationHelper.openShareDefault(mActivity);
                break;
            case R.id.ivMore:
                NavigationHelper.openMore(mActivity, 0);
                break;
            case R.id.layoutRule:
                NavigationHelper.openWebModeWithoutUrl(mActivity, 0);
                break;
            case R.id.ivSign:
                if (!UserSession.getInstance().isLoggedIn()) {
                    NavigationHelper.openLoginNewTask(mActivity);
                    return;
                }
                mPresenter.getPunchClockData();
                break;
            case R.id.layoutToggle:
                // Flips the toggle first so playBoxOpenAnimation picks the asset for the new
                // state.
                toggleAgree.setSelected(!toggleAgree.isSelected());
                playBoxOpenAnimation();
                break;
            case R.id.iv_wool:
                //羊毛
                if (!UserSession.getInstance().isLoggedIn()) {
                    NavigationHelper.openLoginNewTask(mActivity);
                    return;
                }
                HomeDialogManager.getInstance().loadNewPlayerGift(mPresenter, mActivity);
                break;
            case R.id.iv_wx_welfare:
                //去领取微信好礼
                EventBus.getDefault().post(new HomeEvent(8, 0));
                break;

        }
    }

    /**
     * Prepares the background music paused, so later calls to resumeMusicAndRotate only need
     * start().
     */
    public final void initMediaPlayer() {
        String path = AppPreferences.getHomeMusicPath();
        // A stored music file takes priority; if it cannot be opened the bundled track is used.
        // setHomeMusicPath ignores an empty path, so the stored path is kept for the next start.
        if (!TextUtils.isEmpty(path)) {
            // MediaPlayer.create returns null when the source cannot be prepared, which the next
            // check relies on.
            mediaPlayer = MediaPlayer.create(getContext(), Uri.fromFile(new File(path)));
        } else {
            mediaPlayer = MediaPlayer.create(mActivity, R.raw.players);
        }
        /* mediaPlayer might be null */
        if (mediaPlayer == null) {
            // The stored path is cleared before falling back to the bundled track.
            AppPreferences.setHomeMusicPath("");
            mediaPlayer = MediaPlayer.create(mActivity, R.raw.players);
        }
        /* 防止文件找不到   mediaPlayer might be null*/
        if (mediaPlayer != null) {
            /* 设置监听器 */
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (ivPlayer != null) {
                        ivPlayer.setSelected(false);
                    }
                    pauseMusic();
                    return false;
                }
            });
            if (mediaPlayer == null) return;
            /* 播放的内容重复 */
            mediaPlayer.setLooping(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Starting and pausing at once leaves the player in the Paused state, from which a
            // later start() resumes playback.
            mediaPlayer.start();
            mediaPlayer.pause();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBoxEvent(BoxEntity box) {
        if (box != null) {
            HomeDialogManager.getInstance().dismissAllDialogs();
            mPresenter.getAllBox("0", box);
        }
    }

    @Override
    public void releaseEvents() {
        super.releaseEvents();
        stopTimer();
        stopRushTimer();
        View child = vpLantern.getChildAt(0);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).clearOnScrollListeners();
        }
        vpBox.unregisterOnPageChangeCallback(vpBoxPageListener);
        vpItem.unregisterOnPageChangeCallback(vpItemPageListener);
    }

    /**
     * Decodes one of two bundled SVGA assets depending on the agree toggle; svgaCallback plays the
     * result on openPlayer, and a decode error is ignored.
     */
    public final void playBoxOpenAnimation() {
        SVGAParser svgaParser = new SVGAParser(mActivity);
        if (toggleAgree.isSelected()) {
            svgaParser.decodeFromAssets("home_box_open.svga", svgaCallback, null);
        } else {
            svgaParser.decodeFromAssets("home_box_open_demo.svga", svgaCallback, null);
        }
    }

    /**
     * Paints the text with a horizontal three-stop gradient. The width is estimated as text size
     * times character count, so 15 characters at 40 px give a 600 px gradient; CLAMP repeats the
     * edge color past that width.
     */
    public final void applyGradientText(TextView textView) {
        int[] colors = {Color.parseColor("#2871FA"), Color.parseColor("#6717CD"), Color.parseColor("#2871FA")};
        float[] stops = {0f, 0.5f, 1f};
        LinearGradient linearGradient = new LinearGradient(0, 0, textView.getPaint().getTextSize() * textView.getText().length(), 0, colors, stops, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(linearGradient);
        textView.invalidate();
    }

    @Override
    public void initEvents() {
        final int[] screenSize = ScreenUtils.getScreenSize(mActivity);
        if (screenSize.length > 1) {
            int screenHeight = screenSize[1];
            // Available height is the screen height minus 50 dp plus the status bar height.
            int delta = screenHeight - AutoSizeUtils.dp2px(mActivity, 50) + ScreenUtils.getStatusBarHeight();
            if (delta > 0) {
                ViewGroup.LayoutParams layoutParams = layoutProduct.getLayoutParams();
                // The ratio of available height to the layout's fixed height; with 1400 px height
                // and 1750 px available, rate is 1.25. A MATCH_PARENT height (-1) gives a negative
                // rate and skips the stretch.
                float rate = 1f * delta / layoutParams.height;
                if (rate > 1) {
                    layoutParams.height = delta;
                    // Clones the current constraints, replaces each listed top or bottom margin
                    // with its dp value times rate (28 dp becomes 35 dp at 1.25), and applies them
                    // all at once below.
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(layoutProduct);

                    constraintSet.clear(R.id.layoutBalance, ConstraintSet.TOP);
                    constraintSet.connect(R.id.layoutBalance, ConstraintSet.TOP, R.id.layoutProduct, ConstraintSet.TOP, (int) (AutoSizeUtils.dp2px(mActivity, 28) * rate));

                    constraintSet.clear(R.id.iv_wx_welfare, ConstraintSet.TOP);
                    constraintSet.connect(R.id.iv_wx_welfare, ConstraintSet.TOP, R.id.layoutProduct, ConstraintSet.TOP, (int) (AutoSizeUtils.dp2px(mActivity, 35) * rate));

                    constraintSet.clear(R.id.layoutBean, ConstraintSet.TOP);
                    constraintSet.connect(R.id.layoutBean, ConstraintSet.TOP, R.id.layoutProduct, ConstraintSet.TOP, (int) (AutoSizeUtils.dp2px(mActivity, 28) * rate));

                    constraintSet.clear(R.id.vpLantern, ConstraintSet.TOP);
                    constraintSet.connect(R.id.vpLantern, ConstraintSet.TOP, R.id.layoutProduct, ConstraintSet.TOP, (int) (AutoSizeUtils.dp2px(mActivity, 64) * rate));

                    constraintSet.clear(R.id.layoutPlus, ConstraintSet.TOP);
                    constraintSet.connect(R.id.layoutPlus, ConstraintSet.TOP, R.id.layoutProduct, ConstraintSet.TOP, (int) (AutoSizeUtils.dp2px(mActivity, 32) * rate));

                    constraintSet.clear(R.id.ivPlayer, ConstraintSet.TOP);
                    constraintSet.connect(R.id.ivPlayer, ConstraintSet.TOP, R.id.layoutProduct, ConstraintSet.TOP, (int) (AutoSizeUtils.dp2px(mActivity, 135) * rate));

                    constraintSet.clear(R.id.ivHuawei, ConstraintSet.TOP);
                    constraintSet.connect(R.id.ivHuawei, ConstraintSet.TOP, R.id.layoutProduct, ConstraintSet.TOP, (int) (AutoSizeUtils.dp2px(mActivity, 135) * rate));

                    constraintSet.clear(R.id.layoutBox, ConstraintSet.BOTTOM);
                    constraintSet.connect(R.id.layoutBox, ConstraintSet.BOTTOM, R.id.layoutProduct, ConstraintSet.BOTTOM, (int) (AutoSizeUtils.dp2px(mActivity, 230) * rate));

                    constraintSet.clear(R.id.layoutKiller, ConstraintSet.TOP);
                    constraintSet.connect(R.id.layoutKiller, ConstraintSet.TOP, R.id.layoutProduct, ConstraintSet.TOP, (int) (AutoSizeUtils.dp2px(mActivity, 150) * rate));

                    constraintSet.clear(R.id.rvIndicator, ConstraintSet.TOP);
                    // The indicator is anchored under the box area rather than to the container,
                    // so it follows the scaled box position.
                    constraintSet.connect(R.id.rvIndicator, ConstraintSet.TOP, R.id.layoutBox, ConstraintSet.BOTTOM, (int) (AutoSizeUtils.dp2px(mActivity, 8) * rate));

                    constraintSet.clear(R.id.layoutCoupon, ConstraintSet.BOTTOM);
                    constraintSet.connect(R.id.layoutCoupon, ConstraintSet.BOTTOM, R.id.layoutProduct, ConstraintSet.BOTTOM, (int) (AutoSizeUtils.dp2px(mActivity, 218) * rate));

                    constraintSet.clear(R.id.iv_wool, ConstraintSet.BOTTOM);
                    constraintSet.connect(R.id.iv_wool, ConstraintSet.BOTTOM, R.id.layoutProduct, ConstraintSet.BOTTOM, (int) (AutoSizeUtils.dp2px(mActivity, 220) * rate));

                    constraintSet.clear(R.id.layoutDraw, ConstraintSet.BOTTOM);
                    constraintSet.connect(R.id.layoutDraw, ConstraintSet.BOTTOM, R.id.layoutProduct, ConstraintSet.BOTTOM, (int) (AutoSizeUtils.dp2px(mActivity, 284) * rate));

                    constraintSet.clear(R.id.ivHand, ConstraintSet.BOTTOM);
                    constraintSet.connect(R.id.ivHand, ConstraintSet.BOTTOM, R.id.layoutProduct, ConstraintSet.BOTTOM, (int) (AutoSizeUtils.dp2px(mActivity, 203) * rate));

                    constraintSet.clear(R.id.layoutShow, ConstraintSet.BOTTOM);
                    constraintSet.connect(R.id.layoutShow, ConstraintSet.BOTTOM, R.id.layoutProduct, ConstraintSet.BOTTOM, (int) (AutoSizeUtils.dp2px(mActivity, 153) * rate));

                    constraintSet.clear(R.id.listStar, ConstraintSet.BOTTOM);
                    constraintSet.connect(R.id.listStar, ConstraintSet.BOTTOM, R.id.layoutProduct, ConstraintSet.BOTTOM, (int) (AutoSizeUtils.dp2px(mActivity, 180) * rate));

                    constraintSet.clear(R.id.layoutBtn, ConstraintSet.BOTTOM);
                    constraintSet.connect(R.id.layoutBtn, ConstraintSet.BOTTOM, R.id.layoutProduct, ConstraintSet.BOTTOM, (int) (AutoSizeUtils.dp2px(mActivity, 60) * rate));

                    constraintSet.clear(R.id.layoutFooter, ConstraintSet.BOTTOM);
                    constraintSet.connect(R.id.layoutFooter, ConstraintSet.BOTTOM, R.id.layoutProduct, ConstraintSet.BOTTOM, (int) (AutoSizeUtils.dp2px(mActivity, 34) * rate));

                    constraintSet.clear(R.id.layoutTip, ConstraintSet.BOTTOM);
                    constraintSet.connect(R.id.layoutTip, ConstraintSet.BOTTOM, R.id.layoutProduct, ConstraintSet.BOTTOM, (int) (AutoSizeUtils.dp2px(mActivity, 13) * rate));

                    constraintSet.clear(R.id.ivSign, ConstraintSet.BOTTOM);
                    constraintSet.connect(R.id.ivSign, ConstraintSet.BOTTOM, R.id.layoutProduct, ConstraintSet.BOTTOM, (int) (AutoSizeUtils.dp2px(mActivity, 220) * rate));

                    constraintSet.clear(R.id.iv_float_win, ConstraintSet.BOTTOM);
                    constraintSet.connect(R.id.iv_float_win, ConstraintSet.BOTTOM, R.id.layoutProduct, ConstraintSet.BOTTOM, (int) (AutoSizeUtils.dp2px(mActivity, 220) * rate));

                    constraintSet.clear(R.id.iv_streamer, ConstraintSet.TOP);
                    // The streamer image hangs below the ticker, so it moves with the ticker's
                    // scaled top margin.
                    constraintSet.connect(R.id.iv_streamer, ConstraintSet.TOP, R.id.vpLantern, ConstraintSet.BOTTOM, (int) (AutoSizeUtils.dp2px(mActivity, 15) * rate));
                    constraintSet.applyTo(layoutProduct);
                }
            }
        }

        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);

        // The ticker scrolls vertically and ignores touches; only startTimer moves it.
        vpLantern.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        vpLantern.setOffscreenPageLimit(3);
        vpLantern.setUserInputEnabled(false);
        lanternAdapter = new LanternAdapter(R.layout.item_lantern);
        lanternAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                boolean isLogin = UserSession.getInstance().isLoggedIn();
                // The rank screen opens when the user is logged out or the level switch is off;
                // otherwise a click does nothing.
                if (!isLogin || !AppPreferences.isSwitchLevel()) {
                    NavigationHelper.openRank(mActivity);
                }
            }
        });
        vpLantern.setAdapter(lanternAdapter);
        // A ViewPager2's first child is its internal RecyclerView, which gives access to scroll
        // listeners and padding.
        View child = vpLantern.getChildAt(0);
        if (child instanceof RecyclerView) {
            final RecyclerView rvLantern = (RecyclerView) child;
            rvLantern.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // When the ticker settles on the padded copy of the first entry (index 3
                        // of four items for three entries), it jumps without animation to index 0,
                        // which looks the same, and the timer restarts.
                        if (lanternAdapter.getItemCount() > 0 && vpLantern.getCurrentItem() == lanternAdapter.getItemCount() - 1) {//到了最后一条，复位
                            vpLantern.setCurrentItem(0, false);
                            startTimer();
                        }
                    }
                }
            });
            if (vpLantern.getOrientation() == ViewPager2.ORIENTATION_VERTICAL) {
                // The 27 dp bottom padding with clipping off lets the next entry peek below the
                // current one.
                rvLantern.setPadding(0, 0, 0, AutoSizeUtils.dp2px(mActivity, 27));
                rvLantern.setClipToPadding(false);
            }
        }
        vpLantern.setPageTransformer(new LanternPageTransformer());

        boxAdapter = new BoxAdapter(R.layout.item_box);
        boxAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clicks are ignored while vpBox input is locked, which vpItemPageListener does
                // during an item-pager scroll; otherwise an analytics event with the box name is
                // sent before the commodity screen opens.
                if (!vpBox.isUserInputEnabled()) {
                    return;
                }
                BoxEntity box = boxAdapter.getItem(position);
                Map<String, Object> map = new HashMap<>();
                map.put("type", "点击盲盒");
                map.put("name", box.getName());
                MobclickAgent.onEventObject(App.getInstance(), "box_Model", map);

                NavigationHelper.openCommodityNewTask(mActivity, box);
            }
        });
        vpBox.setOffscreenPageLimit(3);
        vpBox.setAdapter(boxAdapter);
        vpBox.setUserInputEnabled(true);
        vpBox.registerOnPageChangeCallback(vpBoxPageListener);
        vpBox.setPageTransformer(new AnimationPageTransformer());

        // Starts with five columns; loadBoxList resets the span count to the number of boxes.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 5);
        rvIndicator.setLayoutManager(manager);
        indicatorAdapter = new IndicatorAdapter(R.layout.item_indicator);
        rvIndicator.setAdapter(indicatorAdapter);

        child = vpItem.getChildAt(0);
        if (child instanceof RecyclerView) {
            final RecyclerView rvBox = (RecyclerView) child;
            if (vpItem.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
                // 90 dp of side padding with clipping off keeps the neighbouring items visible on
                // both sides for the page transformers.
                rvBox.setPadding(AutoSizeUtils.dp2px(mActivity, 90), 0, AutoSizeUtils.dp2px(mActivity, 90), 0);
                rvBox.setClipToPadding(false);
            }
        }
        vpItem.setOffscreenPageLimit(3);
        vpItem.setUserInputEnabled(true);
        vpItem.registerOnPageChangeCallback(vpItemPageListener);
        showAdapter = new ShowAdapter(R.layout.item_show);
        showAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping a side item moves vpBox; vpBoxPageListener then brings vpItem to the
                // same index when vpBox settles.
                vpBox.setCurrentItem(position);
            }
        });
        vpItem.setAdapter(showAdapter);
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new ScalePageTransformer());
        transformer.addTransformer(new StatePageTransformer());
        vpItem.setPageTransformer(transformer);


        // Three-column grid for the panel items; any item click opens the killer screen.
        rvRush.setLayoutManager(new GridLayoutManager(mActivity, 3));
        pointAdapter = new PointAdapter(R.layout.item_point);
        pointAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                NavigationHelper.openKiller(mActivity);
            }
        });
        rvRush.setAdapter(pointAdapter);

        //默认值
        tvCouponDot.setText("0");
        tvCouponDot.setVisibility(View.GONE);
        tvDrawDot.setText("0");
        tvDrawDot.setVisibility(View.GONE);
        layoutPopup.setVisibility(View.VISIBLE);
        // Defaults: agree toggle on, panel closed, and the player icon selected, which means
        // muted.
        toggleAgree.setSelected(true);
        layoutRush.setSelected(false);
        ivPlayer.setSelected(true);
        initMediaPlayer();
        AudioManager audioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Lowers the music stream to 70 percent of its current level with integer arithmetic,
            // so 15 becomes 10; FLAG_PLAY_SOUND also plays the volume-change sound.
            int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume * 7 / 10, AudioManager.FLAG_PLAY_SOUND);
        }

        // When the HOME_TAB preference is true the music starts right away instead of staying
        // muted.
        if (SPUtils.getInstance().getBoolean("HOME_TAB")) {
            ivPlayer.setSelected(false);
            resumeMusicAndRotate();
        }

        initStarList();

        ShakeAnimator.start(guideIcon, 800);

        // Each finished countdown fetches the float-window data again, and that restarts the
        // countdown, so the window refreshes itself every period.
        floatWinCountdown.setOnCountdownListener(new CountdownLayout.OnCountdownListener() {
            @Override
            public void onTick(long timesInSeconds) {
            }

            @Override
            public void onFinish() {
                loadFloatWin();
            }
        });
    }

    public final void startHandAnimation() {
        // Clears the running hint first so repeated calls do not stack animations.
        clearHandAnimation();
        Animation loadAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.hand_anim);
        loadAnimation.setInterpolator(new LinearInterpolator());
        ivHand.startAnimation(loadAnimation);
    }

    public final void resumeMusicAndRotate() {
        // Starts the player only if it is not already playing, then starts the icon rotation,
        // which itself runs only while playing.
        if (mediaPlayer == null) return;
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
        startSoundRotation();
    }

    public final void pauseMusic() {
        // Pauses only a playing player, then clears the icon rotation through stopSoundAnimation.
        if (mediaPlayer == null) return;
        if (mediaPlayer.isPlaying()) mediaPlayer.pause();
        stopSoundAnimation();
    }


    public final void stopSoundAnimation() {
        // The rotation is cleared only when the player has really stopped playing.
        if (mediaPlayer == null) return;
        if (!mediaPlayer.isPlaying()) {
            ivPlayer.clearAnimation();
        }
    }

    public final void startSoundRotation() {
        // The rotation starts only if playback is really running, so a failed start() leaves the
        // icon still.
        if (mediaPlayer == null) return;
        if (mediaPlayer.isPlaying()) {
            Animation loadAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.sound_rotate);
            loadAnimation.setInterpolator(new LinearInterpolator());
            ivPlayer.startAnimation(loadAnimation);
        }
    }

    public final void clearHandAnimation() {
        // Null guard, since onPause calls this whether or not the hand view is bound.
        if (ivHand == null) return;
        ivHand.clearAnimation();
    }

    /**
     * Shared by every playBoxOpenAnimation call; each decoded animation replaces the previous one
     * on openPlayer and starts playing.
     */
    public final SVGAParser.ParseCompletion svgaCallback = new SVGAParser.ParseCompletion() {
        @Override
        public void onComplete(@NonNull SVGAVideoEntity videoItem) {
            openPlayer.setVideoItem(videoItem);
            openPlayer.startAnimation();
        }

        @Override
        public void onError() {
        }
    };

    @Override
    public boolean supportEventBus() {
        return true;
    }

    /**
     * Auto-advances the ticker: the first tick comes after one second and then every two seconds,
     * each scrolling one entry down. With one entry or none nothing is scheduled, and any previous
     * timer is disposed first.
     */
    public final void startTimer() {
        stopTimer();
        if (lanternAdapter.getItemCount() > 1) {
            Observable.interval(1, 2, TimeUnit.SECONDS)
                    .compose(bindToLife())
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Long>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            super.onSubscribe(disposable);
                            timerDisposable = disposable;
                        }

                        @Override
                        public void onSuccess(Long aLong) {
                            final int current = vpLantern.getCurrentItem();
                            // Scrolls only while the current index is below the padded last entry,
                            // so the target is never past the copy; the scroll listener then
                            // resets from the copy to 0.
                            if (current >= 0 && current < lanternAdapter.getItemCount() - 1) {
                                View child = vpLantern.getChildAt(0);
                                if (child instanceof RecyclerView) {
                                    final RecyclerView rvLantern = (RecyclerView) child;
                                    // Posted to the next animation frame so the smooth scroll
                                    // starts in step with drawing.
                                    rvLantern.postOnAnimation(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (smoothScroller == null) {
                                                smoothScroller = new LinearSmoothScroller(mActivity) {
                                                    @Override
                                                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                                                        // Milliseconds per pixel: 4000 divided by the screen
                                                        // density, so at 480 dpi one pixel takes about 8.3
                                                        // ms and a 100 px entry about 833 ms.
                                                        return 4000f / displayMetrics.densityDpi;
                                                    }

                                                    @Override
                                                    protected int calculateTimeForDeceleration(int dx) {
                                                        // Using the full scroll time for deceleration makes
                                                        // the whole move last as long as a linear scroll of
                                                        // the same distance.
                                                        return (int) Math.ceil((double) calculateTimeForScrolling(dx));
                                                    }

                                                    @Override
                                                    protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                                                        // The distance is the straight line made from the
                                                        // horizontal and vertical offsets; the move runs at
                                                        // constant speed with mLinearInterpolator, and a
                                                        // zero time skips the update.
                                                        int dx = calculateDxToMakeVisible(targetView, getHorizontalSnapPreference());
                                                        int dy = calculateDyToMakeVisible(targetView, getVerticalSnapPreference());
                                                        double dd = Math.sqrt(dx * dx + dy * dy);
                                                        final int time = calculateTimeForDeceleration((int) dd);
                                                        if (time > 0) {
                                                            action.update(-dx, -dy, time, mLinearInterpolator);
                                                        }
                                                    }
                                                };
                                            }
                                            smoothScroller.setTargetPosition(current + 1);
                                            RecyclerView.LayoutManager layoutManager = rvLantern.getLayoutManager();
                                            if (layoutManager instanceof LinearLayoutManager) {
                                                layoutManager.startSmoothScroll(smoothScroller);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    });
        }
    }

    public final void stopTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    public final void requestFirstLevel() {
        // The result comes back in setFirstLevel.
        mPresenter.getFirstLevel();
    }

    @Override
    public void setFirstLevel(FreeExtractEntity data) {
        // Only a result whose canOpen is true shows the confirm dialog with its message; otherwise
        // nothing is shown.
        if (data.getCanOpen()) {
            new DialogUtils().showSingleConfirmDialog(requireActivity(), "恭喜", data.getMsg(), "知道了", integer -> null);
        }
    }

    @Override
    public void setLabel(ClockEntity clock) {
        // Reached after an ivSign click calls getPunchClockData; it opens the sign screen with the
        // clock data.
        NavigationHelper.openSign(mActivity, clock, 0);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void homePopEvent(HomeEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        System.err.println("-------111111111------");
        if ("1".equals(UserSession.getInstance().getLoginEntity().getIsWebUserFirstLogin())) {
            System.err.println("-------222222------");
            UserSession.getInstance().updateWebUserFirstLogin("0");
        } else {
            switch (event.getType()) {
                case 0:
                    HomeDialogManager.getInstance().loadSystemNotice(mActivity);
                    break;
                case 1:
                    // Type 1 requests the first-level check and also checks the daily open box.
                    requestFirstLevel();
                    HomeDialogManager.getInstance().checkDailyOpenBox(mActivity);
                    break;
                case 2:
                    // State 4 (the daily box offer was taken) holds back the full-refund popup
                    // until the next onResume.
                    if (event.getState() != 4) {
                        HomeDialogManager.getInstance().loadAllMoneyReturn(mActivity, false);
                    } else {
                        pendingPopupEvent = true;
                    }
                    break;
                case 3:
                    HomeDialogManager.getInstance().loadDrawCards(mActivity, mPresenter);
                    break;
                case 4:
                    HomeDialogManager.getInstance().checkLuckyRoulette(mActivity);
                    break;
                case 5:
                    HomeDialogManager.getInstance().loadDiscountCards(mActivity, mPresenter);
                    break;
                case 6:
                    HomeDialogManager.getInstance().loadCouponCards(mActivity, mPresenter);
                    break;
                case 7:
                    HomeDialogManager.getInstance().loadDrawCardsFiltered(mActivity, mPresenter);
                    break;
                case 8:
                    HomeDialogManager.getInstance().showWxQrcodeDialog(mActivity);
                    break;
                case 9:
                    HomeDialogManager.getInstance().checkDailyOpenBoxAndShow(mActivity);
                    break;
                default:
                    break;
            }
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void dailyActivityEvent(DailyActivityEvent event) {
        // The sticky daily event cancels a held full-refund popup; the daily flag is cleared on the
        // next resume.
        pendingPopupEvent = false;
        pendingDailyActivity = true;
    }

    public final void initStarList() {
        // The star row and scrolling rule text show only when the level switch is on; the adapter
        // is still created either way, so updateBoxView always finds one when the switch is on.
        if (AppPreferences.isSwitchLevel()) {
            listStar.setVisibility(View.VISIBLE);
            ivHuawei.setVisibility(View.VISIBLE);
            ivHuawei.setText(AppPreferences.getHuaWeiRule());
            enableMarquee();
        } else {
            listStar.setVisibility(View.GONE);
            ivHuawei.setVisibility(View.GONE);
        }

        starAdapter = new StarAdapter();
        listStar.setAdapter(starAdapter);

        // INVISIBLE rather than GONE keeps the view's space in the layout when the surprise switch
        // is off.
        ivFree.setVisibility(AppPreferences.isSwitchSurprised() ? View.VISIBLE : View.INVISIBLE);
    }

    public final void enableMarquee() {
        // A TextView marquee scrolls only when it is single-line and selected, so all of these are
        // set together.
        ivHuawei.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        ivHuawei.setSingleLine(true);
        ivHuawei.setSelected(true);
        ivHuawei.setFocusable(true);
        ivHuawei.setFocusableInTouchMode(true);
    }

    public final void loadFloatWin() {
        // Fetches the float-window data; success restarts the countdown, sets visibility and binds
        // the click target, and an error hides both views.
        App.getInstance().getDataManager().api
                .getFloatWinData()
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FloatWinDataEntity>() {
                    @Override
                    public void onSuccess(FloatWinDataEntity entity) {
                        floatWinCountdown.stop();
                        floatWinCountdown.setIsShowZeroHour(false);
                        long nextEndTimes = entity.getNextEndTimes();
                        // Whole hours from milliseconds; 5,400,000 ms gives 1 hour, which hides
                        // milliseconds, and anything below 3,600,000 ms shows them.
                        long hours = nextEndTimes / 1000 / 3600;
                        floatWinCountdown.setIsShowMs(hours == 0);
                        floatWinCountdown.setTime(entity.getNextEndTimes());//设置时分秒
                        floatWinCountdown.start();
                        // Both views are shown only when the floating-window flag is "1".
                        floatWinImage.setVisibility("1".equals(entity.getIsCanFloatingWindow()) ? View.VISIBLE : View.GONE);
                        floatWinCountdown.setVisibility("1".equals(entity.getIsCanFloatingWindow()) ? View.VISIBLE : View.GONE);
                        Glide.with(mActivity).load(entity.getIndexFloatingImage()).into(floatWinImage);
                        // The click listener is replaced on each successful load, so it always
                        // uses the latest entity. Logged-out users go to login; page code 1 checks
                        // the daily open box, 2 and 3 check the full refund, 4 opens the box's
                        // commodity page, and others do nothing.
                        floatWinImage.setOnClickListener(v -> {
                            if (!UserSession.getInstance().isLoggedIn()) {
                                NavigationHelper.openLoginNewTask(mActivity);
                                return;
                            }
                            switch (entity.getIndexFloatingJumpPage()) {
                                case "1":
                                    HomeDialogManager.getInstance().checkDailyOpenBoxAndShow(mActivity);
                                    break;
                                case "2":
                                case "3":
                                    HomeDialogManager.getInstance().checkAllMoneyReturn(mActivity, true);
                                    break;
                                case "4":
                                    NavigationHelper.openCommodity(mActivity, entity.getIndexFloatingJumpBoxId());
                                    break;
                                default:
                                    break;
                            }
                        });
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        floatWinCountdown.setVisibility(View.GONE);
                        floatWinImage.setVisibility(View.GONE);
                    }
                });
    }

}
