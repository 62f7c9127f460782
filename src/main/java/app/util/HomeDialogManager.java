/*
 * Coordinates the home screen's popups through one shared instance. Each load or check method asks
 * the app's API service for data and decides from AppPreferences flags and the response whether a
 * dialog is due; it then either shows that dialog or posts a HomeEvent so a subscriber can react.
 * Every dialog kind keeps its DialogLayer in a field while it exists, and dismiss listeners set
 * most of them back to null. showDialogDelayed shows a dialog only when isAnyPopupShowing finds no
 * tracked dialog on screen. The automatic variants post a HomeEvent when dismissed and the manual
 * ones do not; coupon and draw-card claims go through CouponObtainCallback and DrawObtainCallback,
 * which refresh the open list.
 */
package app.util;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.app.NavigationHelper;
import com.telvito.qyyz.contract.HomeContract;
import com.telvito.qyyz.entity.AllMoneyReturnEntity;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.DiscountEntity;
import com.telvito.qyyz.entity.GroupAwardListEntity;
import com.telvito.qyyz.entity.LuckyRouletteAwardEntity;
import com.telvito.qyyz.entity.LuckyRouletteInfoEntity;
import com.telvito.qyyz.entity.MhGroupActivityVo;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.SystemNoticeInfo;
import com.telvito.qyyz.entity.event.HomeEvent;
import com.telvito.qyyz.entity.response.CaseEntity;
import com.telvito.qyyz.entity.response.DrawEntity;
import com.telvito.qyyz.entity.response.NoticeEntity;
import com.telvito.qyyz.entity.response.RushEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.DiscountAdapter;
import com.telvito.qyyz.ui.adapter.DrawAdapter;
import com.telvito.qyyz.ui.adapter.ImageAdapter2;
import com.telvito.qyyz.utils.ListSpaceItemDecoration;
import com.telvito.qyyz.widget.roulette.RouletteLayout;
import com.telvito.qyyz.widget.roulette.RouletteListener;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

import per.goweii.anylayer.Layer;
import per.goweii.anylayer.dialog.DialogLayer;

import ui.adapter.SpinnerAdapter;

import app.store.AppPreferences;
import app.store.UserSession;

import app.api2.BaseObserver;
import app.api2.ResponseTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;

/**
 * 首页弹窗管理器.
 */
public class HomeDialogManager {
    /**
     * Held in a static field, so one set of dialog fields is shared by every caller in the
     * process.
     */
    public static HomeDialogManager instance;
    /**
     * A show method stores its dialog in one of these fields, and in most cases a dismiss listener
     * resets it to null; isAnyPopupShowing and dismissAllDialogs check every one of them.
     */
    public DialogLayer dailyTaskDialog;
    public DialogLayer woolWelfareDialog;
    public DialogLayer wxQrcodeDialog;
    public DialogLayer systemNoticeDialog;
    public DialogLayer newPlayerGiftAutoDialog;
    public DialogLayer newPlayerGiftDialog;
    public DialogLayer couponAutoDialog;
    public DialogLayer couponDialog;
    public DialogLayer anewDrawCardAutoDialog;
    public DialogLayer anewDrawCardDialog;
    public DialogLayer allMoneyReturnAutoDialog;
    public DialogLayer allMoneyReturnDialog;
    /**
     * Latest award returned by RouletteApi.loadRouletteAward. startRouletteAward sets it and
     * setDrawAgainButton reads it after the wheel stops, so a spin's award must arrive before its
     * animation ends.
     */
    public LuckyRouletteAwardEntity luckyRouletteAward;
    public DialogLayer luckyRouletteDialog;
    public DialogLayer redPacketRainDialog;

    /**
     * Checks for null once without the lock and again inside it, so concurrent first calls still
     * create a single instance.
     */
    public static HomeDialogManager getInstance() {
        if (instance == null) {
            synchronized (HomeDialogManager.class) {
                if (instance == null) {
                    instance = new HomeDialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * 检查并显示公告弹窗
     */
    public void loadSystemNotice(Context context) {
        // The automatic notice is skipped with (1, 2) when the saved notice time is today; the
        // time is written in onSuccess below.
        if (TimeUtils.isToday(AppPreferences.getSystemNoticeTime())) {
            EventBus.getDefault().post(new HomeEvent(1, 2));
            return;
        }
        App.getInstance().getComponent().getApiService().getNotice()
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoticeEntity>() {
                    @Override
                    public void onSuccess(NoticeEntity result) {
                        // A null body returns without posting any HomeEvent, unlike the
                        // empty-content path (1, 0) and the error path (1, 1).
                        if (result == null) {
                            return;
                        }
                        // The time is saved before the content check, so a response with empty
                        // content also counts as today's notice. A second check on the same day
                        // then posts (1, 2).
                        AppPreferences.saveSystemNoticeTime();
                        String imgUrl = result.getContent();
                        if (!TextUtils.isEmpty(imgUrl)) {
                            // The size and can-draw flags arrive as strings, and only an exact "1"
                            // makes them true, so "0", null or "true" all give false.
                            SystemNoticeInfo noticeInfo = new SystemNoticeInfo(
                                    result.getTitle(),
                                    result.getDataIdBindBox(),
                                    result.getId(),
                                    imgUrl,
                                    result.getLink(),
                                    result.getJumpPage(),
                                    "1".equals(result.getSizeType()),
                                    "1".equals(result.getCanGetData())
                            );
                            // fromCheck true makes this dialog post (1, 3) when it is dismissed.
                            showSystemNoticeDialog(context, noticeInfo, true);
                        } else {
                            EventBus.getDefault().post(new HomeEvent(1, 0));
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        EventBus.getDefault().post(new HomeEvent(1, 1));
                    }
                });
    }

    /**
     * 供外部调用
     */
    public void showNoticeSafely(Context context, SystemNoticeInfo noticeInfo) {
        // When ThrottleHelper.getInstance(1).isTooFrequent(500) reports true, the call is dropped
        // without feedback. showNoticeByText, loadNewPlayerGift, checkDailyOpenBoxAndShow,
        // loadCouponCards, checkAllMoneyReturn and loadDrawCardsFiltered sit behind the same guard
        // with the same arguments.
        if (ThrottleHelper.getInstance(1).isTooFrequent(500)) {
            return;
        }
        // fromCheck false: dismissing this notice posts no HomeEvent, and the notice time is not
        // saved, so the daily automatic notice is unaffected.
        showSystemNoticeDialog(context, noticeInfo, false);
    }

    /**
     * 供外部调用
     */
    public void showNoticeByText(Context context, String imgUrl, boolean isSmall) {
        if (ThrottleHelper.getInstance(1).isTooFrequent(500)) {
            return;
        }
        // Only an image URL and size are supplied here; the jump page, ids and can-draw flag are
        // whatever the two-argument SystemNoticeInfo constructor sets, and they decide what a
        // click does in bindSystemNoticeDialog.
        showSystemNoticeDialog(context, new SystemNoticeInfo(imgUrl, isSmall), false);
    }

    /**
     * 加载并显示羊毛福利弹窗
     */
    public void loadNewPlayerGift(HomeContract.Presenter presenter, Context context) {
        if (ThrottleHelper.getInstance(1).isTooFrequent(500)) {
            return;
        }
        App.getInstance().getComponent().getApiService().getBoxInfo()
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BoxEntity>() {
                    @Override
                    public void onSuccess(BoxEntity result) {
                        // The whole BoxEntity is passed on because its daily-open-box flag decides
                        // whether the first welfare entry is listed, and type 1 clicks read it
                        // again.
                        showWoolWelfareDialog(result, context, presenter);
                    }

                    // Errors are ignored, so a failed request shows neither a dialog nor a
                    // message.
                    @Override
                    public void onError(Throwable error) {
                    }
                });
    }

    /**
     * 显示微信福利官二维码弹窗
     */
    public void showWxQrcodeDialog(Context context) {
        // CommonUtils.isRecentlyCalled(1000) drops rapid repeats; onWoolWelfareItemClick and
        // showGroupBookingDialog use the same guard.
        if (CommonUtils.isRecentlyCalled(1000)) {
            return;
        }
        App.getInstance().getComponent().getApiService().getWxWelfareImage()
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // An empty or null image URL shows nothing and posts nothing.
                        if (!TextUtils.isEmpty(result)) {
                            // The dialog is built once and reused while the field is non-null.
                            // bindData is replaced on every call, so the newest URL is loaded when
                            // the view binds.
                            if (wxQrcodeDialog == null) {
                                wxQrcodeDialog = per.goweii.anylayer.AnyLayer.dialog(context)
                                        .backgroundDimDefault()
                                        .contentView(R.layout.dialog_wx_welfare_officer_qrcode)
                                        .gravity(Gravity.CENTER)
                                        .avoidStatusBar(false)
                                        .cancelableOnClickKeyBack(true)
                                        .cancelableOnTouchOutside(true);
                                wxQrcodeDialog.onDismissListener(new Layer.OnDismissListener() {
                                    @Override
                                    public void onDismissing(@NonNull Layer dialog) {
                                    }

                                    @Override
                                    public void onDismissed(@NonNull Layer dialog) {
                                        // Clearing the field makes the next call build a fresh
                                        // dialog instead of reusing a dismissed one.
                                        wxQrcodeDialog = null;
                                    }
                                });
                            }
                            wxQrcodeDialog.bindData(dialog -> bindQrcodeDialog(context, result, dialog));
                            showDialogDelayed(wxQrcodeDialog);
                        }
                    }

                    private void bindQrcodeDialog(Context context, String result, Layer dialog) {
                        ImageView imgWxQrcode = dialog.getView(R.id.iv_icon);
                        ImageView imgClose = dialog.getView(R.id.iv_close);
                        ImageLoader.loadContextImage(context, imgWxQrcode, result);
                        imgClose.setOnClickListener(v -> {
                            dialog.dismiss(false);
                        });
                    }
                });
    }

    /**
     * 检查并显示每日开盒弹窗
     */
    public void checkDailyOpenBox(Context context) {
        // Automatic variant. Every outcome either shows newPlayerGiftAutoDialog, whose dismissal
        // posts (2, 3) or (2, 4), or posts (2, 0) for a null or ineligible box, or (2, 1) on
        // error.
        App.getInstance().getComponent().getApiService().getBoxInfo()
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BoxEntity>() {
                    @Override
                    public void onSuccess(BoxEntity result) {
                        if (result == null) {
                            EventBus.getDefault().post(new HomeEvent(2, 0));
                            return;
                        }
                        // Both conditions are needed: the daily-open-box flag, and a non-empty
                        // dialog image, which bindNewPlayerGiftImage loads into the dialog.
                        if (result.getIsDailyOpenBox() && !TextUtils.isEmpty(result.getDaydayOpenBoxNewUserFirstDialog())) {
                            showNewPlayerGiftAutoDialog(context, result);
                        } else {
                            EventBus.getDefault().post(new HomeEvent(2, 0));
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        EventBus.getDefault().post(new HomeEvent(2, 1));
                    }
                });
    }

    /**
     * 检查并显示每日开盒弹窗
     */
    public void checkDailyOpenBoxAndShow(Context context) {
        if (ThrottleHelper.getInstance(1).isTooFrequent(500)) {
            return;
        }
        // Manual variant, opened from the welfare list. It uses the same eligibility rule but
        // reports a missing activity or failure with toasts instead of HomeEvents, and its dialog
        // posts nothing when dismissed.
        App.getInstance().getComponent().getApiService().getBoxInfo()
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BoxEntity>() {
                    @Override
                    public void onSuccess(BoxEntity result) {
                        if (result == null) {
                            ToastUtils.showShort("活动已结束");
                            return;
                        }
                        if (result.getIsDailyOpenBox() && !TextUtils.isEmpty(result.getDaydayOpenBoxNewUserFirstDialog())) {
                            showNewPlayerGiftDialog(context, result);
                        } else {
                            ToastUtils.showShort("活动已结束");
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        ToastUtils.showShort("请求失败");
                    }
                });
    }

    /**
     * 检查并显示领优惠卷弹窗
     */
    public void loadDiscountCards(Context context, HomeContract.Presenter presenter) {
        // With the coupon switch off, the step is skipped with (3, 0) and no request is made.
        if (!AppPreferences.isSwitchCoupon()) {
            EventBus.getDefault().post(new HomeEvent(3, 0));
            return;
        }
        // Asks for page 1 with up to 500 coupons. delay runs on RxJava's computation scheduler, so
        // the filter in map runs there as well. The second observeOn is what brings onSuccess back
        // to the main thread.
        App.getInstance().getComponent().getApiService().getDiscountPage(1, 500, "1")
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .delay(500, TimeUnit.MILLISECONDS)
                .map(paging -> filterAffordableDiscountPaging(paging))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Paging<DiscountEntity>>() {
                    @Override
                    public void onSuccess(Paging<DiscountEntity> result) {
                        List<DiscountEntity> discountList = result.getData();
                        // A list that has entries but no gettable coupon is treated like an empty
                        // one and posts (3, 0), so the automatic dialog appears only when at least
                        // one coupon can be claimed.
                        boolean hasCard = hasCanGetCoupon(discountList);
                        if (!hasCard) {
                            EventBus.getDefault().post(new HomeEvent(3, 0));
                        } else {
                            showCouponAutoDialog(context, discountList, presenter);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable error) {
                        // Errors from the request and exceptions from the filter in map both land
                        // here and post (3, 1).
                        EventBus.getDefault().post(new HomeEvent(3, 1));
                    }
                });
    }

    /**
     * When either feature flag is set, only entries with a box price under 200 are kept. For
     * example, prices [150, 200, 380] become [150]. The list is replaced on the same Paging
     * object. A null data list is treated as an empty list.
     */
    public static Paging<DiscountEntity> filterAffordableDiscountPaging(Paging result) throws Throwable {
        // 检查特定的布尔值
        if (!AppPreferences.isSwitchExtra() && !AppPreferences.isLimitPrice()) {
            return result;
        }
        List<DiscountEntity> dl = result.getData();
        if (dl == null) {
            dl = new ArrayList<>();
        }
        List<DiscountEntity> rl = new ArrayList<>();
        for (DiscountEntity discountEntity : dl) {
            // The comparison is strict: a coupon priced exactly 200 is dropped.
            if (discountEntity.getBoxPrice() < 200) {
                rl.add(discountEntity);
            }
        }
        result.setData(rl);
        return result;
    }

    /**
     * This has the same body as filterAffordableDiscountPaging, null guard on the data list
     * included.
     */
    public static Paging<DiscountEntity> filterAffordableDiscountPagingNonNull(Paging result) throws Throwable {
        // 检查特定的布尔值
        if (!AppPreferences.isSwitchExtra() && !AppPreferences.isLimitPrice()) {
            // loadCouponCards uses this copy. Its result is shown even when the list comes back
            // empty, unlike the result of the automatic coupon step.
            return result;
        }
        List<DiscountEntity> dl = result.getData();
        if (dl == null) {
            dl = new ArrayList<>();
        }
        List<DiscountEntity> rl = new ArrayList<>();
        for (DiscountEntity discountEntity : dl) {
            if (discountEntity.getBoxPrice() < 200) {
                rl.add(discountEntity);
            }
        }
        result.setData(rl);
        return result;
    }

    /**
     * 检查并显示优惠券弹窗
     */
    public void loadCouponCards(Context context, HomeContract.Presenter presenter) {
        if (ThrottleHelper.getInstance(1).isTooFrequent(500)) {
            return;
        }
        // Unlike loadDiscountCards there is no switch check and no delay. map runs on the main
        // thread after the first observeOn.
        App.getInstance().getComponent().getApiService().getDiscountPage(1, 500, "1")
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(paging -> filterAffordableDiscountPagingNonNull(paging))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Paging<DiscountEntity>>() {
                    @Override
                    public void onSuccess(Paging<DiscountEntity> result) {
                        List<DiscountEntity> discountList = result.getData();
                        // The manual dialog opens even for an empty list; bindCouponListDialog
                        // then shows the empty panel and a toast.
                        showCouponDialog(context, discountList, presenter);
                    }

                    // Errors are ignored, so a failed request shows nothing.
                    @Override
                    public void onError(@NonNull Throwable error) {
                    }
                });
    }

    /**
     * 检查并显示全额返弹窗
     */
    public void loadAllMoneyReturn(Context context, boolean fromCheck) {
        // A failed request posts (5, 1), so the sequence goes on without the full refund.
        App.getInstance().getComponent().getApiService().getAllMoneyReturn()
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AllMoneyReturnEntity>() {
                    @Override
                    public void onSuccess(AllMoneyReturnEntity result) {
                        String imgUrl = result.getFullReturnImage();
                        int boxId = result.getFullReturnBoxId();
                        // The step is skipped with (5, 0) when the image is empty or the
                        // full-return dialog was already shown today. Both
                        // showAllMoneyReturnAutoDialog and showAllMoneyReturnDialog save that
                        // time, so opening the manual one also suppresses the automatic one for
                        // the rest of the day.
                        if (TextUtils.isEmpty(imgUrl) || TimeUtils.isToday(AppPreferences.getAllMoneyReturnTime())) {
                            EventBus.getDefault().post(new HomeEvent(5, 0));
                        } else {
                            // The int box id is passed on as a string and parsed back with
                            // Integer.parseInt when the image is clicked.
                            showAllMoneyReturnAutoDialog(context, fromCheck, imgUrl, String.valueOf(boxId));
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        EventBus.getDefault().post(new HomeEvent(5, 1));
                    }
                });
    }

    /**
     * 检查并显示全额返弹窗
     */
    public void checkAllMoneyReturn(Context context, boolean fromCheck) {
        if (ThrottleHelper.getInstance(1).isTooFrequent(500)) {
            return;
        }
        // Manual variant: there is no date check and no HomeEvent. onError is not overridden here,
        // so failures get whatever BaseObserver does by default.
        App.getInstance().getComponent().getApiService().getAllMoneyReturn()
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AllMoneyReturnEntity>() {
                    @Override
                    public void onSuccess(AllMoneyReturnEntity result) {
                        String imgUrl = result.getFullReturnImage();
                        int boxId = result.getFullReturnBoxId();
                        // An empty image URL ends the call silently.
                        if (TextUtils.isEmpty(imgUrl)) {
                            return;
                        }
                        showAllMoneyReturnDialog(context, fromCheck, imgUrl, String.valueOf(boxId));
                    }
                });
    }

    /**
     * 检查并显示抽卡弹窗
     */
    public void loadDrawCards(Context context, HomeContract.Presenter presenter) {
        // This switch gates the draw cards, here and in the welfare list.
        if (!AppPreferences.isSwitchPicked()) {
            EventBus.getDefault().post(new HomeEvent(4, 0));
            return;
        }
        // Page 1 with up to 500 cards, with no delay. map runs on the main thread after the first
        // observeOn, so the price parsing in the filter happens there.
        App.getInstance().getComponent().getApiService().getDrawPage(1, 500)
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(paging -> filterAffordableDrawPaging(paging))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Paging<DrawEntity>>() {
                    @Override
                    public void onSuccess(Paging<DrawEntity> result) {
                        List<DrawEntity> drawList = result.getData();
                        // As with coupons, a non-empty list without a gettable card posts (4, 0)
                        // and shows nothing.
                        boolean hasCard = hasCanGetDraw(drawList);
                        if (!hasCard) {
                            EventBus.getDefault().post(new HomeEvent(4, 0));
                        } else {
                            showDrawCardAutoDialog(context, drawList, presenter);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable error) {
                        // Request failures and filter exceptions, such as a non-numeric box price,
                        // both post (4, 1).
                        EventBus.getDefault().post(new HomeEvent(4, 1));
                    }
                });
    }

    /**
     * As in the coupon filter, null data becomes an empty list here, so hasCanGetDraw and the
     * dialogs see an empty list instead of null. A box price that is not numeric throws
     * NumberFormatException, which goes to onError.
     */
    public static Paging<DrawEntity> filterAffordableDrawPaging(Paging result) throws Throwable {
        // 检查特定的布尔值
        if (!AppPreferences.isSwitchExtra() && !AppPreferences.isLimitPrice()) {
            return result;
        }
        if (result.getData() != null) {
            List<DrawEntity> dl = result.getData();
            List<DrawEntity> rl = new ArrayList<>();
            for (DrawEntity drawEntity : dl) {
                // Prices are strings: "150" and "199.9" are kept, while "200" and "350.5" are
                // dropped.
                if (Double.parseDouble(drawEntity.getBoxPrice()) < 200) {
                    rl.add(drawEntity);
                }
            }
            result.setData(rl);
        } else {
            // An empty list replaces null, so later checks such as CollectionUtils.isEmpty treat
            // the page as having no cards.
            result.setData(new ArrayList<>());
        }
        return result;
    }

    /**
     * Same filter as filterAffordableDrawPaging; loadDrawCardsFiltered uses this copy.
     */
    public static Paging<DrawEntity> filterAffordableDrawPagingNonNull(Paging result) throws Throwable {
        // 检查特定的布尔值
        if (!AppPreferences.isSwitchExtra() && !AppPreferences.isLimitPrice()) {
            return result;
        }
        if (result.getData() != null) {
            List<DrawEntity> dl = result.getData();
            List<DrawEntity> rl = new ArrayList<>();
            for (DrawEntity drawEntity : dl) {
                if (Double.parseDouble(drawEntity.getBoxPrice()) < 200) {
                    rl.add(drawEntity);
                }
            }
            result.setData(rl);
        } else {
            result.setData(new ArrayList<>());
        }

        return result;
    }

    /**
     * 检查并显示抽卡弹窗
     */
    public void loadDrawCardsFiltered(Context context, HomeContract.Presenter presenter) {
        if (ThrottleHelper.getInstance(1).isTooFrequent(500)) {
            return;
        }
        // Manual draw-card path: there is no switch check, and the dialog opens even with an empty
        // list, in which case bindCardDialog shows the empty panel.
        App.getInstance().getComponent().getApiService().getDrawPage(1, 500)
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(paging -> filterAffordableDrawPagingNonNull(paging))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Paging<DrawEntity>>() {
                    @Override
                    public void onSuccess(Paging<DrawEntity> result) {
                        List<DrawEntity> drawList = result.getData();
                        showDrawCardDialog(context, drawList, presenter);
                    }

                    // Errors, including a bad price from the filter, are ignored, so nothing is
                    // shown.
                    @Override
                    public void onError(@NonNull Throwable error) {
                    }
                });
    }

    /**
     * 加载抽奖信息并显示
     */
    public void checkLuckyRoulette(Context context) {
        // Only onSuccess2 is overridden, so a failed info request shows nothing from here.
        RouletteApi.loadRouletteInfo(new RouletteApi.ResultCallback<LuckyRouletteInfoEntity>() {
            @Override
            public void onSuccess2(LuckyRouletteInfoEntity result) {
                // The wheel opens only when the can-draw flag is exactly "1"; any other value, or
                // null, ends the call silently.
                if ("1".equals(result.getIsCanDraw())) {
                    showLuckyRouletteDialog(context, result);
                }
            }
        });
    }

    /**
     * 显示首页确认公告弹窗
     */
    public final void showSystemNoticeDialog(Context context, SystemNoticeInfo noticeInfo, boolean fromCheck) {
        // The back-key and touch-outside flags are set only when the dialog is built, using the
        // notice that builds it; a later notice that reuses the stored dialog keeps them. For
        // PAGE_NEW_PLAYER_BOX_AFTER_NEXT both are off, so the user must leave through the dialog's
        // buttons.
        if (systemNoticeDialog == null) {
            systemNoticeDialog = per.goweii.anylayer.AnyLayer.dialog(context)
                    .backgroundDimDefault()
                    .contentView(R.layout.dialog_notice_new)
                    .gravity(Gravity.CENTER)
                    .avoidStatusBar(false)
                    .cancelableOnClickKeyBack(!"PAGE_NEW_PLAYER_BOX_AFTER_NEXT".equals(noticeInfo.getJumpPage()))
                    .cancelableOnTouchOutside(!"PAGE_NEW_PLAYER_BOX_AFTER_NEXT".equals(noticeInfo.getJumpPage()));
        }
        // The listener and the binder are set on every call, so a reused dialog still clears its
        // field and binds the newest notice.
        systemNoticeDialog.onDismissListener(new Layer.OnDismissListener() {
            @Override
            public void onDismissing(@NonNull Layer dialog) {
            }

            @Override
            public void onDismissed(@NonNull Layer dialog) {
                systemNoticeDialog = null;
            }
        });
        systemNoticeDialog.bindData(dialog -> bindSystemNoticeDialog(noticeInfo, context, fromCheck, dialog));
        showDialogDelayed(systemNoticeDialog);
    }

    private void bindSystemNoticeDialog(SystemNoticeInfo noticeInfo, Context context, boolean fromCheck, Layer dialog) {
        ImageView imgSmall = dialog.getView(R.id.iv_notice_img_small);
        ImageView imgLarge = dialog.getView(R.id.iv_notice_img_large);
        ImageView imgClose = dialog.getView(R.id.iv_close);
        LinearLayout llyDoubleBtn = dialog.getView(R.id.lly_double_btn);
        TextView tvCancel = dialog.getView(R.id.tv_cancel);
        TextView tvGoBuy = dialog.getView(R.id.tv_go_buy);
        // The new-player jump page swaps the close icon for the cancel and go-buy pair; every
        // other page shows only the close icon.
        if ("PAGE_NEW_PLAYER_BOX_AFTER_NEXT".equals(noticeInfo.getJumpPage())) {
            llyDoubleBtn.setVisibility(View.VISIBLE);
            imgClose.setVisibility(View.GONE);
        } else {
            imgClose.setVisibility(View.VISIBLE);
            llyDoubleBtn.setVisibility(View.GONE);
        }
        // isSmall decides which of the two image views is visible and receives the image; the
        // other stays hidden.
        if (noticeInfo.isSmall()) {
            imgLarge.setVisibility(View.GONE);
            imgSmall.setVisibility(View.VISIBLE);
            ImageLoader.loadContextImage(context, imgSmall, noticeInfo.getImgUrl());
        } else {
            imgSmall.setVisibility(View.GONE);
            imgLarge.setVisibility(View.VISIBLE);
            ImageLoader.loadContextImage(context, imgLarge, noticeInfo.getImgUrl());
        }
        View.OnClickListener closeClick = v -> {
            dialog.dismiss(false);
        };
        imgClose.setOnClickListener(closeClick);
        tvCancel.setOnClickListener(closeClick);
        View.OnClickListener imgClick = v -> {
            // When the notice can be drawn, its id is posted as an article request before any
            // navigation; the response is not used.
            if (noticeInfo.isCanDraw()) {
                HashMap<String, String> map = new HashMap<>();
                map.put("id", String.valueOf(noticeInfo.getNoticeId()));
                App.getInstance().getComponent().getApiService().postArticle(map)
                        .compose(ResponseTransformer.handleResult())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<String>() {
                            @Override
                            public void onSuccess(String result) {
                            }
                        });
            }

            // Jump pages "1", "2" and "3" first load the target box. They navigate and dismiss
            // only when isOnSale is 1 and canOpen is false; in any other case the dialog stays
            // open.
            if ("1".equals(noticeInfo.getJumpPage()) || "2".equals(noticeInfo.getJumpPage()) || "3".equals(noticeInfo.getJumpPage())) {
                // 查看商品接口是否上架
                App.getInstance().getComponent().getApiService().getTargetBox(noticeInfo.getBoxId())
                        .compose(ResponseTransformer.handleResult())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<CaseEntity>() {
                            @Override
                            public void onSuccess(CaseEntity caseEntity) {
                                if (caseEntity.getIsOnSale() == 1 && !caseEntity.getCanOpen()) {
                                    NavigationHelper.openCommodity(context, noticeInfo.getBoxId());
                                    dialog.dismiss(false);
                                }
                            }
                        });

            } else if ("4".equals(noticeInfo.getJumpPage())) {
                NavigationHelper.openWebPage(context, noticeInfo.getTitle(), noticeInfo.getWebLink());
                dialog.dismiss(false);
            } else if ("PAGE_NEW_PLAYER_BOX_AFTER_NEXT".equals(noticeInfo.getJumpPage())) {
                // The context is cast to Activity here, so this jump page needs an Activity
                // context. Any jump page not handled above makes the click do nothing beyond the
                // article request.
                NavigationHelper.openNewNote((Activity) context, String.valueOf(noticeInfo.getBoxId()), "3", true, "");
                dialog.dismiss(false);
            }
        };
        // Both images and the go-buy button share one handler, so they behave the same.
        imgLarge.setOnClickListener(imgClick);
        imgSmall.setOnClickListener(imgClick);
        tvGoBuy.setOnClickListener(imgClick);
        dialog.onDismissListener(new Layer.OnDismissListener() {
            @Override
            public void onDismissing(@NonNull Layer dialog) {
            }

            @Override
            public void onDismissed(@NonNull Layer dialog) {
                // Only the automatic notice from loadSystemNotice passes fromCheck true, so only
                // it posts (1, 3) on dismissal.
                if (fromCheck) {
                    EventBus.getDefault().post(new HomeEvent(1, 3));
                }
            }
        });
    }

    /**
     * 显示新手礼包弹窗
     */
    public final void showNewPlayerGiftDialog(Context context, BoxEntity boxEntity) {
        // Manual gift dialog: back and outside taps are disabled, so only its two buttons close
        // it, and its dismissal posts no HomeEvent.
        if (newPlayerGiftDialog == null) {
            newPlayerGiftDialog = per.goweii.anylayer.AnyLayer.dialog(context)
                    .backgroundDimDefault()
                    .contentView(R.layout.dialog_new_player_gift_buy2)
                    .gravity(Gravity.CENTER)
                    .avoidStatusBar(false)
                    .cancelableOnClickKeyBack(false)
                    .cancelableOnTouchOutside(false);
            newPlayerGiftDialog.onDismissListener(new Layer.OnDismissListener() {
                @Override
                public void onDismissing(@NonNull Layer dialog) {
                }

                @Override
                public void onDismissed(@NonNull Layer dialog) {
                    newPlayerGiftDialog = null;
                }
            });
        }
        // The binding is shared with newPlayerGiftAutoDialog; both use the same layout, image and
        // button handling.
        bindNewPlayerGiftDialog(context, boxEntity, newPlayerGiftDialog);
        showDialogDelayed(newPlayerGiftDialog);
    }

    public final void bindNewPlayerGiftDialog(Context context, BoxEntity boxEntity, Layer dialog) {
        // bindData loads the gift image when the layer binds its view, and onClick routes both the
        // close and buy buttons to onNewPlayerGiftButton.
        dialog.bindData((layer) ->
                bindNewPlayerGiftImage(context, boxEntity, layer)
        ).onClick((layer, view) ->
                onNewPlayerGiftButton(boxEntity, context, layer, view), R.id.iv_close, R.id.iv_immediately_buy);
    }

    private void bindNewPlayerGiftImage(Context context, BoxEntity boxEntity, Layer dialog) {
        ImageView ivSleeperBox = dialog.getView(R.id.iv_activity_img);
        ImageLoader.loadContextImage(context, ivSleeperBox, boxEntity.getDaydayOpenBoxNewUserFirstDialog());
    }

    private void onNewPlayerGiftButton(BoxEntity boxEntity, Context context, Layer dialog, View id) {
        // Either button dismisses first. The clicked view then gets a tag, "open" for buy and
        // "cancel" for close, and newPlayerGiftAutoDialog's dismiss listener reads the tag from
        // iv_immediately_buy.
        dialog.dismiss(false);
        if (id.getId() == R.id.iv_immediately_buy) {
            id.setTag("open");
            // Copies boxId into id on the same entity before it is passed on, so the entity handed
            // to openCommodityNewTaskFromContext carries the box id in both fields; the caller's
            // BoxEntity is changed too.
            boxEntity.setId(boxEntity.getBoxId());
            Map<String, Object> map = new HashMap<>();
            map.put("type", "点击盲盒");
            map.put("name", boxEntity.getName());
            // Records a Umeng analytics event named box_Model, with the click type and the box
            // name as attributes.
            MobclickAgent.onEventObject(App.getInstance(), "box_Model", map);
            NavigationHelper.openCommodityNewTaskFromContext(context, boxEntity);
        } else {
            id.setTag("cancel");
        }
    }

    public final void showNewPlayerGiftAutoDialog(Context context, BoxEntity boxEntity) {
        if (newPlayerGiftAutoDialog == null) {
            newPlayerGiftAutoDialog = per.goweii.anylayer.AnyLayer.dialog(context)
                    .backgroundDimDefault()
                    .contentView(R.layout.dialog_new_player_gift_buy2)
                    .gravity(Gravity.CENTER)
                    .avoidStatusBar(false)
                    .cancelableOnClickKeyBack(false)
                    .cancelableOnTouchOutside(false);
            newPlayerGiftAutoDialog.onDismissListener(new Layer.OnDismissListener() {
                @Override
                public void onDismissing(@NonNull Layer dialog) {
                }

                @Override
                public void onDismissed(@NonNull Layer dialog) {
                    // Only a buy click leaves "open" on iv_immediately_buy, and that posts (2, 4).
                    // A close click, a missing view or any other tag posts (2, 3).
                    View view = dialog.getView(R.id.iv_immediately_buy);
                    if (view != null && "open".equals(view.getTag())) {
                        EventBus.getDefault().post(new HomeEvent(2, 4));
                    } else {
                        EventBus.getDefault().post(new HomeEvent(2, 3));
                    }
                    newPlayerGiftAutoDialog = null;
                }
            });
        }
        bindNewPlayerGiftDialog(context, boxEntity, newPlayerGiftAutoDialog);
        showDialogDelayed(newPlayerGiftAutoDialog);
    }

    /**
     * 显示羊毛福利弹窗
     */
    public final void showWoolWelfareDialog(BoxEntity boxEntity, Context context, HomeContract.Presenter presenter) {
        // Back and outside taps are disabled, so the close icon or an item tap are the only ways
        // out; no HomeEvent follows either way.
        if (woolWelfareDialog == null) {
            woolWelfareDialog = per.goweii.anylayer.AnyLayer.dialog(context)
                    .backgroundDimDefault()
                    .contentView(R.layout.dialog_wool_welfare_new)
                    .gravity(Gravity.CENTER)
                    .avoidStatusBar(false)
                    .cancelableOnClickKeyBack(false)
                    .cancelableOnTouchOutside(false);
            woolWelfareDialog.onDismissListener(new Layer.OnDismissListener() {
                @Override
                public void onDismissing(@NonNull Layer dialog) {
                }

                @Override
                public void onDismissed(@NonNull Layer dialog) {
                    woolWelfareDialog = null;
                }
            });
        }
        // The binder is replaced on each call, so the list is rebuilt from the BoxEntity and flags
        // current at that moment.
        bindWoolWelfareDialog(boxEntity, context, presenter, woolWelfareDialog);
        showDialogDelayed(woolWelfareDialog);
    }

    public final void bindWoolWelfareDialog(BoxEntity boxEntity, Context context, HomeContract.Presenter presenter, Layer dialog) {
        dialog.bindData((layer) ->
                bindWoolWelfareList(context, boxEntity, presenter, layer)
        );
    }

    private void bindWoolWelfareList(Context context, BoxEntity boxEntity, HomeContract.Presenter presenter, Layer dialog) {
        ImageView imgClose = dialog.getView(R.id.iv_close);
        RecyclerView recyclerView = dialog.getView(R.id.rv_wool_welfare);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The decoration is added only when none exists, so rebinding the same RecyclerView does
        // not stack extra spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new ListSpaceItemDecoration(12));
        }
        // A new adapter is created on every bind, so items never carry over from an earlier list.
        ImageAdapter2<Integer> wolAdapter = new ImageAdapter2<>(ViewGroup.LayoutParams.MATCH_PARENT, 110, 0, 0, 0, 0);
        recyclerView.setAdapter(wolAdapter);
        // drawableList and typeList are filled in step, so adapter position i maps to
        // typeList.get(i). Example: daily box off, coupon switch on and picked switch off give
        // images [group booking, coupon] and types [2, 3]; tapping position 1 dispatches type 3.
        List<Integer> drawableList = new ArrayList<>();
        List<Integer> typeList = new ArrayList<>();
        if (boxEntity.getIsDailyOpenBox()) {
            drawableList.add(R.drawable.icon_wool_new_player_gift_start);
            typeList.add(1);
        }
        // Group booking, type 2, is listed in every case.
        drawableList.add(R.drawable.icon_wool_group_booking_activity);
        typeList.add(2);
        // The coupon switch adds the coupon image (type 3), and the picked switch adds the
        // draw-card image (type 4), as they gate loadDiscountCards and loadDrawCards.
        if (AppPreferences.isSwitchCoupon()) {
            drawableList.add(R.drawable.icon_wool_coupon);
            typeList.add(3);
        }
        if (AppPreferences.isSwitchPicked()) {
            drawableList.add(R.drawable.icon_wool_again_draw_card);
            typeList.add(4);
        }
        wolAdapter.setData(drawableList, (itemView, position, drawable) -> {
            onWoolWelfareItemClick(dialog, typeList, boxEntity, context, presenter, itemView, position, drawable);
        });
        imgClose.setOnClickListener(v -> {
            dismissWoolWelfare(dialog, v);
        });
    }

    private static void dismissWoolWelfare(Layer dialog, View v) {
        dialog.dismiss(false);
    }

    private void onWoolWelfareItemClick(Layer dialog, List<Integer> titleList, BoxEntity boxEntity, Context context, HomeContract.Presenter presenter, ImageView itemView, int position, Integer drawable) {
        // When CommonUtils.isRecentlyCalled(1000) reports a recent call, the tap is ignored and
        // the list stays open.
        if (CommonUtils.isRecentlyCalled(1000)) {
            return;
        }
        dialog.dismiss(false);
        // The stored type, not the position, picks the action, because the visible entries shift
        // with the flags.
        String type = String.valueOf(titleList.get(position));
        switch (type) {
            case "1":
                if (boxEntity.getIsDailyOpenBox()) {
                    // fetchNewPlayerGiftTime runs first; checkDailyOpenBoxAndShow then requests
                    // the box info again and decides from fresh data whether the gift dialog
                    // appears.
                    AppPreferences.fetchNewPlayerGiftTime();
                    dialog.dismiss(false);
                    checkDailyOpenBoxAndShow(context);
                } else {
                    AppManager.getInstance().showToast("该活动已结束");
                }
                break;
            case "2":
                NavigationHelper.openMainWithModeNewTask(context, 5);
                break;
            case "3":
                // Coupon and draw-card lists need a logged-in user; otherwise the login screen
                // opens instead of a dialog.
                if (UserSession.getInstance().isLoggedIn()) {
                    loadCouponCards(context, presenter);
                } else {
                    NavigationHelper.openLoginNewTaskFromContext(context);
                }
                break;
            case "4":
                if (UserSession.getInstance().isLoggedIn()) {
                    loadDrawCardsFiltered(context, presenter);
                } else {
                    NavigationHelper.openLoginNewTaskFromContext(context);
                }
                break;
            case "5":
                NavigationHelper.openSignNewTask(context);
                break;
            case "6":
                NavigationHelper.openRedeemCouponsNewTask(context);
                break;
            case "7":
                NavigationHelper.openLuckyRoulette(context);
                break;
            case "8":
                NavigationHelper.openDailyTasksNewTask(context);
                break;
        }
    }

    /**
     * 优惠券弹窗
     */
    public final void showCouponDialog(Context context, List<DiscountEntity> discountList, HomeContract.Presenter presenter) {
        // Manual coupon dialog: it can be closed by back or outside tap, and its dismissal posts
        // no HomeEvent.
        if (couponDialog == null) {
            couponDialog = per.goweii.anylayer.AnyLayer.dialog(context)
                    .backgroundDimDefault()
                    .contentView(R.layout.dialog_coupon_new)
                    .gravity(Gravity.CENTER)
                    .avoidStatusBar(false)
                    .cancelableOnClickKeyBack(true)
                    .cancelableOnTouchOutside(true);
            couponDialog.onDismissListener(new Layer.OnDismissListener() {
                @Override
                public void onDismissing(@NonNull Layer dialog) {
                }

                @Override
                public void onDismissed(@NonNull Layer dialog) {
                    couponDialog = null;
                }
            });
        }
        // The binder is replaced on every call, so a reused dialog shows the newest list.
        couponDialog.bindData(v -> bindCouponDialog(context, discountList, presenter, v));
        showDialogDelayed(couponDialog);
    }

    private void bindCouponDialog(Context context, List<DiscountEntity> discountList, HomeContract.Presenter presenter, Layer dialog) {
        bindCouponListDialog(context, dialog, discountList, presenter);
    }

    /**
     * 优惠券自动弹窗
     */
    public final void showCouponAutoDialog(Context context, List<DiscountEntity> discountList, HomeContract.Presenter presenter) {
        // Automatic coupon dialog; its dismissal posts (3, 3) before the field is cleared.
        if (couponAutoDialog == null) {
            couponAutoDialog = per.goweii.anylayer.AnyLayer.dialog(context)
                    .backgroundDimDefault()
                    .contentView(R.layout.dialog_coupon_new)
                    .gravity(Gravity.CENTER)
                    .avoidStatusBar(false)
                    .cancelableOnClickKeyBack(true)
                    .cancelableOnTouchOutside(true);
            couponAutoDialog.onDismissListener(new Layer.OnDismissListener() {
                @Override
                public void onDismissing(@NonNull Layer dialog) {
                }

                @Override
                public void onDismissed(@NonNull Layer dialog) {
                    EventBus.getDefault().post(new HomeEvent(3, 3));
                    couponAutoDialog = null;
                }
            });
        }
        couponAutoDialog.bindData(v -> bindCouponAutoDialog(context, discountList, presenter, v));
        // The dialog shows only when a coupon is gettable. A non-empty list with none gettable
        // neither shows nor posts anything, and an empty or null list posts (3, 0).
        // loadDiscountCards calls this only after its own hasCanGetCoupon check passed.
        if (hasCanGetCoupon(discountList)) {
            showDialogDelayed(couponAutoDialog);
        } else {
            if (CollectionUtils.isEmpty(discountList)) {
                EventBus.getDefault().post(new HomeEvent(3, 0));
            }
        }
    }

    private void bindCouponAutoDialog(Context context, List<DiscountEntity> discountList, HomeContract.Presenter presenter, Layer dialog) {
        bindCouponListDialog(context, dialog, discountList, presenter);
    }

    public final void bindCouponListDialog(Context context, Layer dialog, List<DiscountEntity> discountList, HomeContract.Presenter presenter) {
        ConstraintLayout clyCouponList = dialog.getView(R.id.cly_coupon_list);
        RecyclerView rvCouponList = dialog.getView(R.id.rv_coupon_list);
        ImageView ivAllDraw = dialog.getView(R.id.iv_all_draw);
        ImageView imgClose = dialog.getView(R.id.iv_close);

        ConstraintLayout clyNoCoupon = dialog.getView(R.id.cly_no_coupon);
        ImageView imgNoCoupon = dialog.getView(R.id.iv_no_coupon);
        ImageView imgNoClose = dialog.getView(R.id.iv_no_coupon_close);

        // Returns before wiring anything when the list container is not found in the layer.
        if (clyCouponList == null) {
            return;
        }
        View.OnClickListener closeListener = v -> {
            dismissCouponDialog(dialog, v);
        };
        imgClose.setOnClickListener(closeListener);
        imgNoClose.setOnClickListener(closeListener);

        // The claim-all button is enabled only while an entry is gettable, and CouponListCallback
        // re-evaluates it after each claim.
        ivAllDraw.setEnabled(hasCanGetCoupon(discountList));
        if (!CollectionUtils.isEmpty(discountList)) {
            clyCouponList.setVisibility(View.VISIBLE);
            clyNoCoupon.setVisibility(View.GONE);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            rvCouponList.setLayoutManager(layoutManager);
            RecyclerView.ItemAnimator animator = rvCouponList.getItemAnimator();
            // Change animations are switched off so that the per-second notifyItemChanged calls
            // redraw rows in place instead of cross-fading them.
            if (animator instanceof DefaultItemAnimator) {
                ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
            }

            // A new adapter, and with it a new timer below, is created on every bind.
            DiscountAdapter discountAdapter = new DiscountAdapter(R.layout.item_discount, discountList);
            rvCouponList.setAdapter(discountAdapter);
            // This refreshes the visible rows once per second, for example a countdown. Only rows
            // from first to last visible are changed. The timer is started on every bind and stops
            // at its first tick after the dialog is dismissed.
            CommonUtils.subscribeInterval(0, 1000, new BaseObserver<Long>() {
                @Override
                public void onSuccess(Long result) {
                    if (!dialog.isShow()) {
                        stopTask();
                        return;
                    }
                    int f = layoutManager.findFirstVisibleItemPosition(); //第一个可见的view的位置
                    int l = layoutManager.findLastVisibleItemPosition(); //最后一个可见的view的位置
                    List<DiscountEntity> discountEntities1 = discountAdapter.getData();
                    // Walking every index and filtering by the range f to l notifies the same rows
                    // as notifying f to l directly. With no visible row both are -1, so nothing is
                    // notified.
                    for (int i = 0; i < discountEntities1.size(); i++) {
                        //判断是否在需要更新的item的范围值
                        if (i >= f && i <= l) {
                            discountAdapter.notifyItemChanged(i);
                        }
                    }
                }
            });
            // Claim-all collects ids from the list passed at bind time, not from the adapter's
            // current data.
            ivAllDraw.setOnClickListener(v -> {
                obtainAllCoupons(discountList, context, ivAllDraw, discountAdapter, v);
            });
            discountAdapter.setOnItemChildClickListener((adapter, view2, position2) -> {
                onCouponClick(context, ivAllDraw, discountAdapter, presenter, dialog, adapter, view2, position2);
            });
        } else {
            // Empty or null list: a toast, the empty panel, and the configured empty image when
            // one is set.
            ToastUtils.showShort(context.getString(R.string.hint_coupon_empty));
            clyNoCoupon.setVisibility(View.VISIBLE);
            clyCouponList.setVisibility(View.GONE);
            String imgUrl = AppPreferences.getCouponEmptyImages();
            if (!TextUtils.isEmpty(imgUrl)) {
                ImageLoader.loadImageWithListenerNull(App.getInstance(), imgNoCoupon, imgUrl);
            }
        }
    }

    private void onCouponClick(Context context, ImageView ivAllDraw, DiscountAdapter discountAdapter, HomeContract.Presenter presenter, Layer dialog, BaseQuickAdapter adapter, View view2, int position2) {
        DiscountEntity discountEntity = (DiscountEntity) adapter.getData().get(position2);
        // A gettable coupon is claimed alone through the same request that claim-all uses.
        if (discountEntity.isCanGet()) {
            List<Integer> ids = new ArrayList<>();
            ids.add(discountEntity.getId());
            requestDiscountCards(context, ids, ivAllDraw, discountAdapter);
        } else {
            String userEndDate = discountEntity.getUserEndDate();
            // getTimeSpanByNow returns the end date minus now in seconds, so a negative value
            // means the coupon has expired; an empty date counts as expired too. Example: an end
            // date one minute ago gives about -60.
            if (TextUtils.isEmpty(userEndDate) || TimeUtils.getTimeSpanByNow(userEndDate, TimeConstants.SEC) < 0) {
                ToastUtils.showShort("优惠券已失效");
                return;
            }
            int targetId = discountEntity.getTargetId();
            int userCouponId = discountEntity.getUserCouponId();
            // Both ids must be non-zero. The presenter then receives true, the target id and the
            // user coupon id, and the dialog closes.
            if (targetId != 0 && userCouponId != 0) {
                presenter.getTargetBox(true, targetId, userCouponId);
                dialog.dismiss(false);
            } else {
                ToastUtils.showShort("优惠券无效");
            }
        }
    }

    private void obtainAllCoupons(List<DiscountEntity> discountList, Context context, ImageView ivAllDraw, DiscountAdapter discountAdapter, View v) {
        // Example: A gettable, B not gettable and C gettable send [A, C] in one request; when
        // nothing is gettable, no request is made.
        if (hasCanGetCoupon(discountList)) {
            List<Integer> ids = new ArrayList<>();
            for (DiscountEntity discountEntity : discountList) {
                if (discountEntity.isCanGet()) {
                    ids.add(discountEntity.getId());
                }
            }
            requestDiscountCards(context, ids, ivAllDraw, discountAdapter);
        }
    }

    private static void dismissCouponDialog(Layer dialog, View v) {
        dialog.dismiss(false);
    }

    /**
     * 显示抽卡弹窗
     */
    public final void showDrawCardAutoDialog(Context context, List<DrawEntity> drawList, HomeContract.Presenter presenter) {
        // Automatic draw-card dialog; its dismissal posts (4, 3) before the field is cleared.
        if (anewDrawCardAutoDialog == null) {
            anewDrawCardAutoDialog = per.goweii.anylayer.AnyLayer.dialog(context)
                    .backgroundDimDefault()
                    .contentView(R.layout.dialog_anew_draw_card)
                    .gravity(Gravity.CENTER)
                    .avoidStatusBar(false)
                    .cancelableOnClickKeyBack(true)
                    .cancelableOnTouchOutside(true);
            anewDrawCardAutoDialog.onDismissListener(new Layer.OnDismissListener() {
                @Override
                public void onDismissing(@NonNull Layer dialog) {
                }

                @Override
                public void onDismissed(@NonNull Layer dialog) {
                    EventBus.getDefault().post(new HomeEvent(4, 3));
                    anewDrawCardAutoDialog = null;
                }
            });
        }

        anewDrawCardAutoDialog.bindData(v -> bindDrawCardAutoDialog(context, drawList, presenter, v));
        // The dialog shows only when a card is gettable. A non-empty list with none gettable shows
        // and posts nothing, and an empty or null list posts (4, 0).
        if (hasCanGetDraw(drawList)) {
            showDialogDelayed(anewDrawCardAutoDialog);
        } else {
            if (CollectionUtils.isEmpty(drawList)) {
                EventBus.getDefault().post(new HomeEvent(4, 0));
            }
        }
    }

    private void bindDrawCardAutoDialog(Context context, List<DrawEntity> drawList, HomeContract.Presenter presenter, Layer dialog) {
        bindCardDialog(context, dialog, drawList, presenter);
    }

    public final void showDrawCardDialog(Context context, List<DrawEntity> drawList, HomeContract.Presenter presenter) {
        // Manual draw-card dialog: it can be closed by back or outside tap, and its dismissal
        // posts no HomeEvent.
        if (anewDrawCardDialog == null) {
            anewDrawCardDialog = per.goweii.anylayer.AnyLayer.dialog(context)
                    .backgroundDimDefault()
                    .contentView(R.layout.dialog_anew_draw_card)
                    .gravity(Gravity.CENTER)
                    .avoidStatusBar(false)
                    .cancelableOnClickKeyBack(true)
                    .cancelableOnTouchOutside(true);
            anewDrawCardDialog.onDismissListener(new Layer.OnDismissListener() {
                @Override
                public void onDismissing(@NonNull Layer dialog) {
                }

                @Override
                public void onDismissed(@NonNull Layer dialog) {
                    anewDrawCardDialog = null;
                }
            });
        }
        anewDrawCardDialog.bindData(v -> bindDrawCardDialog(context, drawList, presenter, v));
        showDialogDelayed(anewDrawCardDialog);
    }

    private void bindDrawCardDialog(Context context, List<DrawEntity> drawList, HomeContract.Presenter presenter, Layer dialog) {
        bindCardDialog(context, dialog, drawList, presenter);
    }

    public final void bindCardDialog(Context context, Layer dialog, List<DrawEntity> drawList, HomeContract.Presenter presenter) {
        ConstraintLayout clyCard = dialog.getView(R.id.cly_card);
        RecyclerView rvCard = dialog.getView(R.id.rv_card);
        TextView tvChoose = dialog.getView(R.id.tv_choose);
        TextView tvUniversal = dialog.getView(R.id.tv_universal);
        ImageView imgClose = dialog.getView(R.id.iv_close);
        ImageView ivOneKeyDraw = dialog.getView(R.id.iv_one_key_draw);

        ConstraintLayout clyNoCard = dialog.getView(R.id.cly_no_card);
        ImageView imgNoCard = dialog.getView(R.id.iv_no_card);
        ImageView imgNoClose = dialog.getView(R.id.iv_no_card_close);

        // Returns before wiring anything when the card container is not found in the layer.
        if (clyCard == null) {
            return;
        }
        View.OnClickListener closeListener = v -> {
            dismissCardDialog(dialog, v);
        };
        imgClose.setOnClickListener(closeListener);
        imgNoClose.setOnClickListener(closeListener);

        // The one-key button is enabled only while at least one card can still be claimed.
        ivOneKeyDraw.setEnabled(hasCanGetDraw(drawList));
        // Both explanatory lines are set on every bind, each as a bold label followed by plain
        // text.
        tvChoose.setText(TextFormatUtils.boldPrefixWithSuffix(
                "重抽卡：", "开启指定礼盒商品不满意，即可免费再开一次大奖的机会；有效期24小时。"));
        tvUniversal.setText(TextFormatUtils.boldPrefixWithSuffix("万能重抽卡：", "开启任意礼盒商品不满意，即可免费再开一次大奖的机会；有效期72小时，同时适用于连抽。"));
        if (!CollectionUtils.isEmpty(drawList)) {
            clyCard.setVisibility(View.VISIBLE);
            clyNoCard.setVisibility(View.GONE);
            // If the RecyclerView already has an adapter from an earlier bind, only entries that
            // are not gettable are written into it at the same index. Gettable rows, the timer and
            // the click listeners stay as they were.
            if (rvCard.getAdapter() != null) {
                DrawAdapter drawAdapter1 = (DrawAdapter) rvCard.getAdapter();
                for (int di = 0; di < drawList.size(); di++) {
                    if (!drawList.get(di).isCanGet()) {
                        drawAdapter1.setData(di, drawList.get(di));
                    }
                }
            } else {
                final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                rvCard.setLayoutManager(layoutManager);
                // Change animations are off so the per-second refresh redraws rows in place.
                RecyclerView.ItemAnimator animator = rvCard.getItemAnimator();
                if (animator instanceof DefaultItemAnimator) {
                    ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
                }

                DrawAdapter drawAdapter = new DrawAdapter(R.layout.item_draw, drawList);
                rvCard.setAdapter(drawAdapter);
                // Stops at its first tick after the dialog is dismissed.
                CommonUtils.subscribeInterval(0, 1000, new BaseObserver<Long>() {
                    @Override
                    public void onSuccess(Long result) {
                        if (!dialog.isShow()) {
                            stopTask();
                            return;
                        }
                        int f = layoutManager.findFirstVisibleItemPosition(); //第一个可见的view的位置
                        int l = layoutManager.findLastVisibleItemPosition(); //最后一个可见的view的位置
                        // Refreshes the visible range in one call: with first 2 and last 5, the
                        // range starts at 2 and covers 4 rows.
                        drawAdapter.notifyItemRangeChanged(f, l - f + 1);
                    }
                });
                ivOneKeyDraw.setOnClickListener(v -> {
                    obtainAllDrawCards(drawList, context, drawAdapter, ivOneKeyDraw, v);
                });
                drawAdapter.setOnItemChildClickListener((adapter, view2, position2) -> {
                    onDrawCardClick(context, drawAdapter, ivOneKeyDraw, presenter, dialog, adapter, view2, position2);
                });
            }
        } else {
            // Empty or null list: a toast, the empty panel, and the configured empty image when
            // one is set.
            ToastUtils.showShort(context.getString(R.string.hint_card_empty));
            clyNoCard.setVisibility(View.VISIBLE);
            clyCard.setVisibility(View.GONE);
            String imgUrl = AppPreferences.getCardEmptyImages();
            if (!TextUtils.isEmpty(imgUrl)) {
                ImageLoader.loadImageWithListenerNull(App.getInstance(), imgNoCard, imgUrl);
            }
        }
    }

    private void onDrawCardClick(Context context, DrawAdapter drawAdapter, ImageView ivOneKeyDraw, HomeContract.Presenter presenter, Layer dialog, BaseQuickAdapter adapter, View view2, int position2) {
        DrawEntity drawEntity = (DrawEntity) adapter.getData().get(position2);
        // A gettable card is claimed alone through the same request that one-key draw uses.
        if (drawEntity.isCanGet()) {
            List<Integer> ids = new ArrayList<>();
            ids.add(drawEntity.getId());
            requestDrawCards(context, ids, drawAdapter, ivOneKeyDraw);
        } else {
            String userEndDate = drawEntity.getUserEndDate();
            // Same expiry rule as coupons: an empty end date, or one already in the past, rejects
            // the card.
            if (TextUtils.isEmpty(userEndDate) || TimeUtils.getTimeSpanByNow(userEndDate, TimeConstants.SEC) < 0) {
                ToastUtils.showShort("卡片已失效");
                return;
            }
            String drawType = drawEntity.getType();
            // Type "1" cards open a specific box. An empty or "0" box id is rejected before
            // parsing; otherwise the dialog closes whether or not the parse succeeds. Example:
            // "12" opens box 12 with -1 as the coupon id, while "12a" shows the invalid toast and
            // still closes.
            if ("1".equals(drawType)) {
                String boxId = drawEntity.getBoxId();
                if (TextUtils.isEmpty(boxId) || "0".equals(boxId)) {
                    ToastUtils.showShort("卡片无效");
                } else {
                    try {
                        presenter.getTargetBox(false, Integer.parseInt(boxId), -1);
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort("卡片无效");
                    }
                    dialog.dismiss(false);
                }
            } else if ("2".equals(drawType)) {
                // Type "2" opens the more page with 1 and leaves the dialog open; any other type
                // does nothing.
                NavigationHelper.openMore(context, 1);
            }
        }
    }

    private void obtainAllDrawCards(List<DrawEntity> drawList, Context context, DrawAdapter drawAdapter, ImageView ivOneKeyDraw, View v) {
        if (hasCanGetDraw(drawList)) {
            List<Integer> ids = new ArrayList<>();
            for (DrawEntity drawEntity : drawList) {
                if (drawEntity.isCanGet()) {
                    ids.add(drawEntity.getId());
                }
            }
            requestDrawCards(context, ids, drawAdapter, ivOneKeyDraw);
        }
    }

    private static void dismissCardDialog(Layer dialog, View v) {
        dialog.dismiss(false);
    }

    /**
     * 领取优惠券
     */
    public final void requestDiscountCards(Context context, List<Integer> couponIds, ImageView ivAllDraw, DiscountAdapter discountAdapter) {
        // The claim response goes to CouponObtainCallback, which shows a toast, fetches the coupon
        // page again, and updates the ivAllDraw and adapter passed here.
        App.getInstance().getComponent().getApiService().postCoupon(couponIds)
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .subscribe(new CouponObtainCallback(this, context, ivAllDraw, discountAdapter));
    }

    /**
     * 领取抽卡券
     */
    public final void requestDrawCards(Context context, List<Integer> ids, DrawAdapter drawAdapter, ImageView ivOneKeyDraw) {
        // The same flow for draw cards, through DrawObtainCallback. The response is moved to the
        // main thread before that callback runs.
        App.getInstance().getComponent().getApiService().postCard(ids)
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DrawObtainCallback(this, context, ivOneKeyDraw, drawAdapter));
    }


    public boolean isAnyPopupShowing() {
        // Writes each dialog's state to standard error on every call, which happens once for each
        // delayed show.
        System.err.println("-----------isExistPopShow----------");
        System.err.println("dailyTaskDialog = " + (dailyTaskDialog != null && dailyTaskDialog.isShow()));
        System.err.println("woolWelfareDialog = " + (woolWelfareDialog != null && woolWelfareDialog.isShow()));
        System.err.println("wxWelfareOfficeQrcodeDialog = " + (wxQrcodeDialog != null && wxQrcodeDialog.isShow()));
        System.err.println("systemNoticeDialog = " + (systemNoticeDialog != null && systemNoticeDialog.isShow()));
        System.err.println("newPlayerGiftAutoDialog = " + (newPlayerGiftAutoDialog != null && newPlayerGiftAutoDialog.isShow()));
        System.err.println("newPlayerGiftDialog = " + (newPlayerGiftDialog != null && newPlayerGiftDialog.isShow()));
        System.err.println("couponAutoDialog = " + (couponAutoDialog != null && couponAutoDialog.isShow()));
        System.err.println("couponDialog = " + (couponDialog != null && couponDialog.isShow()));
        System.err.println("anewDrawCardAutoDialog = " + (anewDrawCardAutoDialog != null && anewDrawCardAutoDialog.isShow()));
        System.err.println("anewDrawCardDialog = " + (anewDrawCardDialog != null && anewDrawCardDialog.isShow()));
        System.err.println("allMoneyReturnAutoDialog = " + (allMoneyReturnAutoDialog != null && allMoneyReturnAutoDialog.isShow()));
        System.err.println("luckyRouletteDialog = " + (luckyRouletteDialog != null && luckyRouletteDialog.isShow()));
        System.err.println("redPacketRainDialog = " + (redPacketRainDialog != null && redPacketRainDialog.isShow()));
        System.err.println("allMoneyReturnDialog = " + (allMoneyReturnDialog != null && allMoneyReturnDialog.isShow()));
        // A dialog counts as showing only when its field is non-null and isShow is true. The
        // group-booking dialog has no field and never counts.
        return (dailyTaskDialog != null && dailyTaskDialog.isShow())
                || (woolWelfareDialog != null && woolWelfareDialog.isShow())
                || (wxQrcodeDialog != null && wxQrcodeDialog.isShow())
                || (systemNoticeDialog != null && systemNoticeDialog.isShow())
                || (newPlayerGiftAutoDialog != null && newPlayerGiftAutoDialog.isShow())
                || (newPlayerGiftDialog != null && newPlayerGiftDialog.isShow())
                || (couponAutoDialog != null && couponAutoDialog.isShow())
                || (couponDialog != null && couponDialog.isShow())
                || (anewDrawCardAutoDialog != null && anewDrawCardAutoDialog.isShow())
                || (anewDrawCardDialog != null && anewDrawCardDialog.isShow())
                || (allMoneyReturnAutoDialog != null && allMoneyReturnAutoDialog.isShow())
                || (luckyRouletteDialog != null && luckyRouletteDialog.isShow())
                || (redPacketRainDialog != null && redPacketRainDialog.isShow())
                || (allMoneyReturnDialog != null && allMoneyReturnDialog.isShow());
    }

    public final boolean hasCanGetCoupon(List<DiscountEntity> discountList) {
        // False for null or empty lists; otherwise true at the first gettable entry and false if
        // none is gettable. hasCanGetDraw below applies the same rule.
        if (CollectionUtils.isEmpty(discountList)) {
            return false;
        }
        for (DiscountEntity discountEntity : discountList) {
            if (discountEntity.isCanGet()) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasCanGetDraw(List<DrawEntity> drawList) {
        if (CollectionUtils.isEmpty(drawList)) {
            return false;
        }
        for (DrawEntity drawEntity : drawList) {
            if (drawEntity.isCanGet()) {
                return true;
            }
        }
        return false;
    }

    public final void showAllMoneyReturnDialog(Context context, boolean fromCheck, String imgUrl, String boxId) {
        // The time is saved when this is called, before the 100 ms delay and the popup check, so
        // it counts for today even if another popup keeps this one from showing.
        AppPreferences.saveAllMoneyReturnTime();
        if (allMoneyReturnDialog == null) {
            allMoneyReturnDialog = per.goweii.anylayer.AnyLayer.dialog(context)
                    .backgroundDimDefault()
                    .contentView(R.layout.dialog_notice_new)
                    .gravity(Gravity.CENTER)
                    .avoidStatusBar(false)
                    .cancelableOnClickKeyBack(true)
                    .cancelableOnTouchOutside(true);
            allMoneyReturnDialog.onDismissListener(new Layer.OnDismissListener() {
                @Override
                public void onDismissing(@NonNull Layer dialog) {
                }

                @Override
                public void onDismissed(@NonNull Layer dialog) {
                    allMoneyReturnDialog = null;
                }
            });
        }
        // Reuses the notice layout. Here fromCheck only chooses between the small and large image
        // views.
        showNoticeImageDialog(context, allMoneyReturnDialog, fromCheck, imgUrl, boxId);
        showDialogDelayed(allMoneyReturnDialog);
    }

    public final void showNoticeImageDialog(Context context, Layer dialog, boolean fromCheck, String imgUrl, String boxId) {
        dialog.bindData(layer -> {
            bindNoticeImage(fromCheck, context, imgUrl, boxId, layer);
        });
    }

    public final void showAllMoneyReturnAutoDialog(Context context, boolean fromCheck, String imgUrl, String boxId) {
        // Same date rule as the manual variant: the time is saved before the dialog is actually
        // shown.
        AppPreferences.saveAllMoneyReturnTime();
        if (allMoneyReturnAutoDialog == null) {
            allMoneyReturnAutoDialog = per.goweii.anylayer.AnyLayer.dialog(context)
                    .backgroundDimDefault()
                    .contentView(R.layout.dialog_notice_new)
                    .gravity(Gravity.CENTER)
                    .avoidStatusBar(false)
                    .cancelableOnClickKeyBack(true)
                    .cancelableOnTouchOutside(true);
            allMoneyReturnAutoDialog.onDismissListener(new Layer.OnDismissListener() {
                @Override
                public void onDismissing(@NonNull Layer dialog) {
                }

                @Override
                public void onDismissed(@NonNull Layer dialog) {
                    // Posts (5, 3) on dismissal, whether it came from a button, the back key, an
                    // outside tap or dismissAllDialogs.
                    EventBus.getDefault().post(new HomeEvent(5, 3));
                    allMoneyReturnAutoDialog = null;
                }
            });
        }
        showNoticeImageDialog(context, allMoneyReturnAutoDialog, fromCheck, imgUrl, boxId);
        showDialogDelayed(allMoneyReturnAutoDialog);
    }

    private void bindNoticeImage(boolean fromCheck, Context context, String imgUrl, String boxId, Layer dialog) {
        ImageView imgSmall = dialog.getView(R.id.iv_notice_img_small);
        ImageView imgLarge = dialog.getView(R.id.iv_notice_img_large);
        ImageView imgClose = dialog.getView(R.id.iv_close);
        // fromCheck true shows the small image and false the large one; no HomeEvent depends on it
        // here.
        if (fromCheck) {
            imgLarge.setVisibility(View.GONE);
            imgSmall.setVisibility(View.VISIBLE);
            ImageLoader.loadContextImage(context, imgSmall, imgUrl);
        } else {
            imgSmall.setVisibility(View.GONE);
            imgLarge.setVisibility(View.VISIBLE);
            ImageLoader.loadContextImage(context, imgLarge, imgUrl);
        }
        imgClose.setOnClickListener(v -> {
            dialog.dismiss(false);
        });
        View.OnClickListener imgClick = v -> {
            dialog.dismiss(false);
            // Both callers here build boxId with String.valueOf of an int, so parseInt receives a
            // plain integer.
            NavigationHelper.openCommodity(context, Integer.parseInt(boxId));
        };
        imgLarge.setOnClickListener(imgClick);
        imgSmall.setOnClickListener(imgClick);
    }

    public final void showLuckyRouletteDialog(Context context, LuckyRouletteInfoEntity rouletteInfoEntity) {
        // An existing roulette dialog is dismissed, and a new one is always built, so each call
        // binds fresh info and counts.
        if (luckyRouletteDialog != null) {
            luckyRouletteDialog.dismiss();
        }
        List<LuckyRouletteInfoEntity.MhBigWheelAwardVoListBean> awardVoList = rouletteInfoEntity.getMhBigWheelAwardVoList();
        luckyRouletteDialog = per.goweii.anylayer.AnyLayer.dialog(context)
                .backgroundDimDefault()
                .contentView(R.layout.dialog_lucky_roulette)
                .gravity(Gravity.CENTER)
                .avoidStatusBar(false)
                .cancelableOnClickKeyBack(false)
                .cancelableOnTouchOutside(false);
        luckyRouletteDialog.onDismissListener(new Layer.OnDismissListener() {
            @Override
            public void onDismissing(@NonNull Layer dialog) {
            }

            @Override
            public void onDismissed(@NonNull Layer dialog) {
                luckyRouletteDialog = null;
            }
        });
        // Back and outside taps are disabled, so the close icon, which is disabled while the wheel
        // spins, or a zero count closes it.
        luckyRouletteDialog.bindData(v -> bindLuckyRoulette(context, rouletteInfoEntity, awardVoList, v));
        showDialogDelayed(luckyRouletteDialog);
    }

    private void bindLuckyRoulette(Context context, LuckyRouletteInfoEntity rouletteInfoEntity, List<LuckyRouletteInfoEntity.MhBigWheelAwardVoListBean> awardVoList, Layer dialog) {
        RouletteLayout rllLuckyRoulette = dialog.getView(R.id.rl_lucky_roulette);
        ImageView ivCLose = dialog.getView(R.id.iv_close);
        TextView tvDrawAward = dialog.getView(R.id.tv_draw_award);
        TextView tvSurplusTimes = dialog.getView(R.id.tv_surplus_times);
        // Returns if any of the four views is missing, leaving the dialog without listeners.
        if (rllLuckyRoulette == null || ivCLose == null || tvDrawAward == null || tvSurplusTimes == null) {
            return;
        }
        rllLuckyRoulette.setRoulettePieceBg(Color.parseColor("#FFEDD8"), Color.parseColor("#ffffff"));
        rllLuckyRoulette.setTextStyle(Color.parseColor("#000000"), 13, true);
        rllLuckyRoulette.setRingStyle(CommonUtils.drawableToBitmap(context, R.drawable.bg_home_lucky_roulette), 32);
        rllLuckyRoulette.setRoulettePointer(CommonUtils.drawableToBitmap(context, R.drawable.icon_home_lucky_roulette_go), 140);
        rllLuckyRoulette.setAnimationEndListener(new RouletteListener() {
            @Override
            public void onGoClick() {
                // Tapping the wheel's own start control and tapping the text button take the same
                // path.
                startRouletteAward(rllLuckyRoulette, tvDrawAward, ivCLose, awardVoList);
            }

            @Override
            public void onStartAnimation(Animator animator) {
                // The remaining count is decremented as the spin starts: 3 becomes "2" and is
                // shown at once, before the award appears.
                rouletteInfoEntity.setResidueDrawCount(String.valueOf(rouletteInfoEntity.getResidueDrawCount() - 1));
                tvSurplusTimes.setText(String.valueOf(rouletteInfoEntity.getResidueDrawCount()));
            }

            @Override
            public void onEndAnimation(int awardIndex) {
                // The gift layer is posted after the animation ends, and the controls come back a
                // second later, so a new spin cannot start while the award is still appearing.
                rllLuckyRoulette.post(() -> {
                    setDrawAgainButton(tvDrawAward, context, rouletteInfoEntity, dialog);
                });
                rllLuckyRoulette.postDelayed(() -> {
                    enableControls(rllLuckyRoulette, tvDrawAward, ivCLose);
                }, 1000);
            }
        });
        tvSurplusTimes.setText(String.valueOf(rouletteInfoEntity.getResidueDrawCount()));
        ivCLose.setOnClickListener(v -> dismissRouletteDialog(dialog, v));
        tvDrawAward.setOnClickListener(v -> {
            startRouletteAward(rllLuckyRoulette, tvDrawAward, ivCLose, awardVoList);
        });
        // rotate receives an index into awardVoList, so the wheel lands on the right piece only
        // when these name and icon lists follow the same order.
        rllLuckyRoulette.setRoulettePiece(rouletteInfoEntity.getAwardNameList(), rouletteInfoEntity.getAwardIconList())
                .commit();
    }

    private static void enableControls(RouletteLayout rllLuckyRoulette, TextView tvDrawAward, ImageView ivCLose) {
        rllLuckyRoulette.setEnableStartBtn(true);
        tvDrawAward.setEnabled(true);
        ivCLose.setEnabled(true);
    }

    private void setDrawAgainButton(TextView tvDrawAward, Context context, LuckyRouletteInfoEntity rouletteInfoEntity, Layer dialog) {
        // Relies on luckyRouletteAward having been set by the successful request that started this
        // spin.
        tvDrawAward.setText("立即抽奖");
        GiftDialogHelper.showGiftLayer(
                context,
                luckyRouletteAward.getAwardGetText(),
                luckyRouletteAward.getAwardIcon(),
                v1 -> {
                    // Closing the gift layer dismisses the roulette once the count has reached
                    // zero; otherwise the wheel stays open for another spin.
                    if (rouletteInfoEntity.getResidueDrawCount() == 0) {
                        dialog.dismiss();
                    }
                });
    }

    private static void dismissRouletteDialog(Layer dialog, View v) {
        dialog.dismiss();
    }

    public final void startRouletteAward(RouletteLayout rllLuckyRoulette, TextView tvDrawAward, ImageView ivCLose, List<LuckyRouletteInfoEntity.MhBigWheelAwardVoListBean> awardVoList) {
        // With no awards to match the result against, only a toast is shown and no request is
        // made.
        if (!CollectionUtils.isEmpty(awardVoList)) {
            // All three controls are disabled until the spin ends or the request fails, so the
            // dialog cannot be closed mid-spin.
            rllLuckyRoulette.setEnableStartBtn(false);
            tvDrawAward.setEnabled(false);
            ivCLose.setEnabled(false);
            RouletteApi.loadRouletteAward(new RouletteApi.ResultCallback<LuckyRouletteAwardEntity>() {
                @Override
                public void onSuccess2(LuckyRouletteAwardEntity result) {
                    luckyRouletteAward = result;
                    tvDrawAward.setText("正在抽奖");
                    boolean requestWrong = true;
                    // The returned award is found by id in awardVoList. Example: ids [11, 12, 13]
                    // and a result of 12 rotate to index 1.
                    for (int i = 0; i < awardVoList.size(); i++) {
                        if (awardVoList.get(i).getId() == result.getId()) {
                            rllLuckyRoulette.rotate(i, 200);
                            requestWrong = false;
                            break;
                        }
                    }
                    // When no id matched, nothing spins, so the controls are re-enabled here;
                    // onEndAnimation will not do it.
                    if (requestWrong) {
                        rllLuckyRoulette.setEnableStartBtn(true);
                        tvDrawAward.setEnabled(true);
                        ivCLose.setEnabled(true);
                    }
                }

                @Override
                public void onError2(int code, String msg) {
                    // A failed award request re-enables the controls, so the user can retry or
                    // close.
                    super.onError2(code, msg);
                    rllLuckyRoulette.setEnableStartBtn(true);
                    tvDrawAward.setEnabled(true);
                    ivCLose.setEnabled(true);
                }
            });
        } else {
            ToastUtils.showShort("数据加载中,请稍后再试");
        }
    }

    public void showRedRainDialog(Context context, StepListenerAdapter stepListenerAdapter) {
        // Builds a new dialog that back and outside taps cannot close on every call, and stores it
        // in redPacketRainDialog so it counts as a showing popup.
        redPacketRainDialog = per.goweii.anylayer.AnyLayer.dialog(context)
                .backgroundDimDefault()
                .contentView(R.layout.dialog_red_rain)
                .gravity(Gravity.CENTER)
                .avoidStatusBar(false)
                .cancelableOnClickKeyBack(false)
                .cancelableOnTouchOutside(false);
        redPacketRainDialog.onDismissListener(new Layer.OnDismissListener() {
            @Override
            public void onDismissing(@NonNull Layer dialog) {
            }

            @Override
            public void onDismissed(@NonNull Layer dialog) {
                redPacketRainDialog = null;
            }
        });
        redPacketRainDialog.bindData(v -> {
            bindRedRainDialog(stepListenerAdapter, v);
        });
        showDialogDelayed(redPacketRainDialog);
    }

    private void bindRedRainDialog(StepListenerAdapter stepListenerAdapter, Layer dialog) {
        SVGAImageView svgaImageView = dialog.getView(R.id.svgaiv_red_rain);
        // Without the animation view no callback is set, so nothing closes the dialog from here.
        if (svgaImageView != null) {
            svgaImageView.setCallback(new SVGACallback() {
                @Override
                public void onPause() {
                    stepListenerAdapter.onPause();
                }

                @Override
                public void onFinished() {
                    // When the animation finishes, the dialog closes itself and the field is
                    // cleared before the adapter receives onFinished.
                    dialog.dismiss();
                    redPacketRainDialog = null;
                    stepListenerAdapter.onFinished();
                }

                @Override
                public void onRepeat() {
                    stepListenerAdapter.onRepeat();
                }

                @Override
                public void onStep(int frame, double percentage) {
                    stepListenerAdapter.onStep(frame, percentage);
                }
            });
        }
    }

    /**
     * 创建拼团弹窗
     */
    public void showGroupBookingDialog(Context context, ArrayList<GroupAwardListEntity> awardList, MhGroupActivityVo currPGActivity, boolean isThirtyPeople) {
        if (CommonUtils.isRecentlyCalled(1000)) {
            return;
        }
        // Not stored in a field and shown immediately, so it skips the delayed popup check, does
        // not block other dialogs, and is not closed by dismissAllDialogs.
        per.goweii.anylayer.AnyLayer.dialog(context)
                .backgroundDimDefault()
                .contentView(R.layout.dialog_new_create_group_booking)
                .gravity(Gravity.CENTER)
                .avoidStatusBar(false)
                .cancelableOnClickKeyBack(true)
                .cancelableOnTouchOutside(true)
                .bindData(dialog -> {
                    bindGroupBookingDialog(awardList, context, currPGActivity, isThirtyPeople, dialog);
                }).show();
    }

    private void bindGroupBookingDialog(ArrayList<GroupAwardListEntity> awardList, Context context, MhGroupActivityVo currPGActivity, boolean isThirtyPeople, Layer dialog) {
        Spinner spinnerPeopleNum = dialog.getView(R.id.spinner_people_num);
        TextView tvAwardName = dialog.getView(R.id.tv_award_name);
        TextView tvCancel = dialog.getView(R.id.tv_cancel);
        TextView tvCreate = dialog.getView(R.id.tv_create);
        GroupAwardListEntity groupAwardList = new GroupAwardListEntity();//实例化新元素
        groupAwardList.setAwardContent("暂无奖品");//奖项内容
        groupAwardList.setUserCount("请选择拼团人数");//拼团人数
        // Inserts a placeholder at index 0 of the caller's list, so spinner position 0 means
        // nothing is chosen and real awards start at 1. The caller's list is changed, and each
        // call adds another placeholder.
        awardList.add(0, groupAwardList);

        spinnerPeopleNum.setDropDownVerticalOffset(AutoSizeUtils.dp2px(context, 49));//弹框向下偏移
        spinnerPeopleNum.setDropDownHorizontalOffset(-spinnerPeopleNum.getPaddingLeft());//弹框向左偏移
        // The spinner and the selection listener share awardList, so a spinner position indexes
        // the same entry in both.
        spinnerPeopleNum.setAdapter(new SpinnerAdapter(spinnerPeopleNum, awardList));
        spinnerPeopleNum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                GroupAwardListEntity groupAwardList = awardList.get(position);
                tvAwardName.setText(groupAwardList.getAwardContent());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        tvCancel.setOnClickListener(v -> {
            dismissGroupBookingDialog(dialog, v);
        });
        tvCreate.setOnClickListener(v -> {
            confirmGroupBooking(spinnerPeopleNum, awardList, currPGActivity, isThirtyPeople, context, dialog, v);
        });
    }

    private static void confirmGroupBooking(Spinner spinnerPeopleNum, ArrayList<GroupAwardListEntity> awardList, MhGroupActivityVo currPGActivity, boolean isThirtyPeople, Context context, Layer dialog, View v) {
        int groupPosition = spinnerPeopleNum.getSelectedItemPosition();
        // Position 0 is the placeholder, so creation is refused until a real group size is
        // selected.
        if (groupPosition == 0) {
            AppManager.getInstance().showToast("请选择拼团人数");
            return;
        }
        GroupAwardListEntity groupAwardListEntity = awardList.get(groupPosition);
        RushEntity rushEntity = new RushEntity();
        rushEntity.setGroupActivityId(currPGActivity.getId());
        // Opens as group leader with an empty room id; the type is "1" when isThirtyPeople is true
        // and "2" otherwise.
        rushEntity.setIsLeader("1");
        rushEntity.setRoomId("");
        rushEntity.setType(isThirtyPeople ? "1" : "2");
        rushEntity.setBoxName(currPGActivity.getGroupBoxName());
        rushEntity.setSeckillPrice(currPGActivity.getGroupBoxPrice());
        rushEntity.setBoxIcon(currPGActivity.getIcon());
        // The box id arrives as a string and is parsed here; a non-numeric value throws
        // NumberFormatException before navigation.
        rushEntity.setBoxId(Integer.parseInt(currPGActivity.getGroupBoxId()));
        rushEntity.setActivityAwardId(groupAwardListEntity.getId());

        // The context is cast to Activity, so this dialog needs an Activity context.
        NavigationHelper.openNoteFromRush((Activity) context, rushEntity);
        dialog.dismiss(false);
    }

    private static void dismissGroupBookingDialog(Layer dialog, View v) {
        dialog.dismiss(false);
    }

    public final void showDialogDelayed(Layer dialogLayer) {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. After 100 ms the popup check runs there.
        new Handler().postDelayed(() -> {
            showIfNoOtherPopup(dialogLayer);
        }, 100);
    }

    private void showIfNoOtherPopup(Layer dialogLayer) {
        // The dialog being shown is not showing yet, so it never blocks itself. If any other
        // tracked popup is showing, this dialog is not shown and nothing queues or retries it; its
        // field still holds it, so the next show call reuses it.
        if (!isAnyPopupShowing()) {
            dialogLayer.show();
        }
    }

    public void dismissAllDialogs() {
        // One try wraps every check, so a NullPointerException from one dismiss skips the
        // remaining ones. Automatic dialogs closed here go through their dismiss listeners like
        // any other dismissal.
        try {
            if (dailyTaskDialog != null && dailyTaskDialog.isShow()) {
                dailyTaskDialog.dismiss(false);
            }
            if (woolWelfareDialog != null && woolWelfareDialog.isShow()) {
                woolWelfareDialog.dismiss(false);
            }
            if (wxQrcodeDialog != null && wxQrcodeDialog.isShow()) {
                wxQrcodeDialog.dismiss(false);
            }
            if (systemNoticeDialog != null && systemNoticeDialog.isShow()) {
                systemNoticeDialog.dismiss(false);
            }
            if (newPlayerGiftAutoDialog != null && newPlayerGiftAutoDialog.isShow()) {
                newPlayerGiftAutoDialog.dismiss(false);
            }
            if (newPlayerGiftDialog != null && newPlayerGiftDialog.isShow()) {
                newPlayerGiftDialog.dismiss(false);
            }
            if (couponAutoDialog != null && couponAutoDialog.isShow()) {
                couponAutoDialog.dismiss(false);
            }
            if (couponDialog != null && couponDialog.isShow()) {
                couponDialog.dismiss(false);
            }
            if (anewDrawCardAutoDialog != null && anewDrawCardAutoDialog.isShow()) {
                anewDrawCardAutoDialog.dismiss(false);
            }
            if (anewDrawCardDialog != null && anewDrawCardDialog.isShow()) {
                anewDrawCardDialog.dismiss(false);
            }
            if (allMoneyReturnAutoDialog != null && allMoneyReturnAutoDialog.isShow()) {
                allMoneyReturnAutoDialog.dismiss(false);
            }
            if (allMoneyReturnDialog != null && allMoneyReturnDialog.isShow()) {
                allMoneyReturnDialog.dismiss(false);
            }
            if (luckyRouletteDialog != null && luckyRouletteDialog.isShow()) {
                luckyRouletteDialog.dismiss(false);
            }
            if (redPacketRainDialog != null && redPacketRainDialog.isShow()) {
                redPacketRainDialog.dismiss(false);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


}
