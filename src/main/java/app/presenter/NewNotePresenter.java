/*
 * Drives the order-confirmation flow. getData turns the box-confirm response into an ordered list
 * of NoteEntity rows for the view. createOrder places one of several order kinds and then starts
 * payment with the chosen method. queryForPay checks, once and after a configured wait, whether
 * that payment went through. The chains built here subscribe on the io scheduler, compose the
 * view's bindToLife, and hand results to the view on the Android main thread. The only state kept
 * between calls is lastRequestTime, which throttles getOpenGoodsList.
 */
package app.presenter;

import android.text.TextUtils;

import app.api2.BaseObserver;
import app.api2.ResponseTransformer;
import app.store.AppPreferences;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.NewNoteContract;
import com.telvito.qyyz.entity.BoxDetailsEntity;
import com.telvito.qyyz.entity.BusinessEntity;
import com.telvito.qyyz.entity.EvenBusMessage;
import com.telvito.qyyz.entity.FreeExtractEntity;
import com.telvito.qyyz.entity.NoteEntity;
import com.telvito.qyyz.entity.NotePostEntity;
import com.telvito.qyyz.entity.OpenBoxShowGoods;
import com.telvito.qyyz.entity.SelectBoxConfirmEntity;
import com.telvito.qyyz.entity.ZSPayEntity;
import com.telvito.qyyz.entity.event.CouponEvent;
import com.telvito.qyyz.entity.event.DailyActivityEvent;
import com.telvito.qyyz.entity.response.SecResponse;
import com.reyun.tracking.sdk.Tracking;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;

public class NewNotePresenter extends BasePresenter<NewNoteContract.View>
        implements NewNoteContract.Presenter {

    /**
     * Time in milliseconds of the last getOpenGoodsList request that was let through; the starting
     * value of 0 lets the first call pass.
     */
    public long lastRequestTime = 0;

    @Override
    public void getData(NotePostEntity notePost) {
        // multiCount and type are always sent; every other field is added only when non-empty, so
        // the server sees it as absent rather than blank.
        Map<String, Object> map = new HashMap<>();
        // A boxId of "0" is handled like a missing box id and left out of the request.
        if (!TextUtils.isEmpty(notePost.getBoxId()) && !notePost.getBoxId().equals("0")) {
            map.put("boxId", notePost.getBoxId());
        }
        map.put("multiCount", notePost.getCount());
        map.put("type", notePost.getType());
        if (!TextUtils.isEmpty(notePost.getActivityId())) {
            map.put("activityId", notePost.getActivityId());
        }
        if (!TextUtils.isEmpty(notePost.getSegmentId())) {
            map.put("segmentId", notePost.getSegmentId());
        }
        if (!TextUtils.isEmpty(notePost.getMultipleOpen())) {
            map.put("isMulti", notePost.getMultipleOpen());
        }
        if (!TextUtils.isEmpty(notePost.getCouponId())) {
            map.put("couponId", notePost.getCouponId());
        }
        if (!TextUtils.isEmpty(notePost.getGroupActivityId())) {
            map.put("groupActivityId", notePost.getGroupActivityId());
        }
        // Rows are built inside map on the io thread, so the main thread only receives the
        // finished list.
        dataManager.selectBoxConfirm(map)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.<SelectBoxConfirmEntity>transformer())
                .subscribeOn(Schedulers.io())
                .map(selectBoxConfirmEntity -> {
                    // Row order is fixed: HEAD, BOX_STAR only when the level list is non-empty,
                    // BOX_LIST, BOX_COUPON only when isShowCouponList is "1", then BOX_PAY,
                    // BOX_RULE and BOX_EMPTY. For example, with no levels and coupons hidden the
                    // list has five rows. Every row wraps the same response entity.
                    ArrayList<NoteEntity> noteEntities = new ArrayList<>();
                    noteEntities.add(NoteEntity.getInstance(NoteEntity.HEAD, selectBoxConfirmEntity));
                    if (selectBoxConfirmEntity.getLevelVoList().size() > 0) {
                        noteEntities.add(NoteEntity.getInstance(NoteEntity.BOX_STAR, selectBoxConfirmEntity));
                    }
                    noteEntities.add(NoteEntity.getInstance(NoteEntity.BOX_LIST, selectBoxConfirmEntity));
                    if (selectBoxConfirmEntity.getIsShowCouponList().equals("1")) {
                        noteEntities.add(NoteEntity.getInstance(NoteEntity.BOX_COUPON, selectBoxConfirmEntity));
                    }
                    noteEntities.add(NoteEntity.getInstance(NoteEntity.BOX_PAY, selectBoxConfirmEntity));
                    noteEntities.add(NoteEntity.getInstance(NoteEntity.BOX_RULE, selectBoxConfirmEntity));
                    noteEntities.add(NoteEntity.getInstance(NoteEntity.BOX_EMPTY, selectBoxConfirmEntity));
                    return noteEntities;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<NoteEntity>>(mView) {

                    @Override
                    public void onSuccess(ArrayList<NoteEntity> s) {
                        if (mView == null) {
                            return;
                        }
                        // Placeholder used only if the list had no HEAD row; map always puts HEAD
                        // first, so the first iteration replaces it.
                        NoteEntity headEntity = new NoteEntity(NoteEntity.HEAD);
                        boolean isShowCard = false;
                        int payIcon = 0;
                        for (NoteEntity noteEntity : s) {
                            // Reassigned on every row, so the flag handed to the view comes from
                            // the last row, which map always makes BOX_EMPTY.
                            isShowCard = noteEntity.getIsShowCard();
                            if (noteEntity.getItemType() == NoteEntity.BOX_PAY) {
                                // map always adds a BOX_PAY row, so payIcon is taken from its pay
                                // data rather than staying 0.
                                payIcon = noteEntity.getPayData().getDictLabel();
                            }
                            if (noteEntity.getItemType() == NoteEntity.HEAD) {
                                headEntity = noteEntity;
                            }
                            // HEAD comes before BOX_COUPON in the list, so the coupons are copied
                            // onto the head row that is also inside s, not onto the placeholder.
                            if (noteEntity.getItemType() == NoteEntity.BOX_COUPON) {
                                headEntity.setMhUserConuponVoList(noteEntity.getMhUserConuponVoList());

                            }
                        }

                        mView.setData(s, isShowCard, payIcon, headEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Runs the base error handling first, then switches the view to its error
                        // state.
                        mView.onErrors();
                    }
                });
    }

    @Override
    public void getOpenGoodsList(String boxId) {
        // Allow at most one request per second
        long now = System.currentTimeMillis();
        // Lets a request through only when more than 1000 ms have passed since the last accepted
        // one. For example, with calls at 5000 and 5800, the first passes and the second is
        // dropped. A call exactly 1000 ms later is also dropped, because the test is strict.
        // Dropped calls return silently and produce no callback.
        if (now - lastRequestTime > 1000) {
            lastRequestTime = now;
        } else {
            return;
        }
        addObservable(dataManager.getOpenBoxShowGoods(boxId), new BaseObserver<OpenBoxShowGoods>(mView) {
            @Override
            public void onSuccess(OpenBoxShowGoods openBoxShowGoods) {
                if (mView == null) {
                    return;
                }
                mView.setOpenGoodsList(openBoxShowGoods);
            }

            @Override
            public void onError(Throwable e) {
                // Only the base error handling runs; the view is not told about the failure.
                super.onError(e);
            }
        });
    }

    @Override
    public void createOrder(NotePostEntity notePost) {
        // Chosen by order type: 1 is a box purchase with count, coupon and multi-open flag; 2 is a
        // seckill box by activity and segment; 3 and 4 share the group-activity call. Any other
        // type leaves this null, and the method returns without a request or a view callback.
        Observable observable = null;

        switch (notePost.getType()) {
            case 1: {
                observable = dataManager.saveBoxOrder(notePost.getBoxId(),
                        notePost.getCount(), notePost.getCouponId(), notePost.getMultipleOpen());
                break;
            }
            case 2: {
                observable = dataManager.getSeckillBox(notePost.getBoxId(),
                        notePost.getActivityId(), notePost.getSegmentId());
                break;
            }
            case 3:
            case 4: {
                observable = dataManager.getGroupActivityBox(notePost.getGroupActivityId(),
                        notePost.getIsLeader(), notePost.getRoomId(),
                        notePost.getPkType(), notePost.getActivityAwardId());
                break;
            }
        }

        if (observable == null) {
            return;
        }
        // The chain creates the order on io. On main it records the order for tracking and posts
        // CouponEvent. It then switches back to io for the payment call picked by pay method, and
        // returns to main to post EvenBusMessage and deliver the result. If payment fails after
        // the order exists, the tracking call and CouponEvent have already happened.
        observable.compose(mView.bindToLife())
                .compose(ResponseTransformer.<SecResponse>transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<SecResponse>() {
                    @Override
                    public void accept(SecResponse entity) throws Throwable {
                        // Rounds the order price half-up to two decimal places before converting
                        // to float for tracking; for example, 3.456 becomes 3.46.
                        float price = new BigDecimal(entity.getOrderPrice()).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        Tracking.setOrder(String.valueOf(entity.getId()), "CNY", price);
                        EventBus.getDefault().post(new CouponEvent());
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<SecResponse, ObservableSource<BusinessEntity>>() {
                    @Override
                    public ObservableSource<BusinessEntity> apply(SecResponse createOrderEntity) throws Throwable {
                        // Pay-method dispatch: 2 uses payByHstyH5, 1 uses payOrder, 7 uses
                        // payHstyAliPay, and any other value uses payCmb. Each branch maps its
                        // response to a BusinessEntity carrying the order id, box id, price,
                        // multi-open flag (true only for "1") and count from the created order.
                        switch (notePost.getPayMethod()) {
                            case 2: {
                                return dataManager.payByHstyH5(createOrderEntity.getId(), "1")
                                        .compose(ResponseTransformer.<String>transformer())
                                        .map(new Function<String, BusinessEntity>() {
                                            @Override
                                            public BusinessEntity apply(String s) throws Throwable {
                                                // The string returned by the payment call becomes
                                                // the entity's second constructor argument.
                                                BusinessEntity entity = new BusinessEntity(createOrderEntity.getId(), s, 3);
                                                entity.setBoxId(String.valueOf(createOrderEntity.getBoxId()));
                                                entity.setOrderPrice(createOrderEntity.getOrderPrice());
                                                entity.setMultipleOpen("1".equals(createOrderEntity.getIsMultiOpen()));
                                                entity.setCount(String.valueOf(createOrderEntity.getCount()));
                                                return entity;

                                            }
                                        });
                            }
                            case 1: {
                                return dataManager.payOrder(createOrderEntity.getId(), "1", "1")
                                        .compose(ResponseTransformer.<String>transformer())
                                        .map(new Function<String, BusinessEntity>() {
                                            @Override
                                            public BusinessEntity apply(String s) throws Throwable {
                                                BusinessEntity entity = new BusinessEntity(createOrderEntity.getId(), s, 3);
                                                entity.setBoxId(String.valueOf(createOrderEntity.getBoxId()));
                                                entity.setOrderPrice(createOrderEntity.getOrderPrice());
                                                entity.setMultipleOpen("1".equals(createOrderEntity.getIsMultiOpen()));
                                                entity.setCount(String.valueOf(createOrderEntity.getCount()));
                                                return entity;
                                            }
                                        });
                            }
                            case 7: {
                                // Case 7 starts from an empty HashMap, while the default branch
                                // starts from getMap(), so any entries getMap() supplies reach
                                // payCmb only.
                                Map<String, String> map = new HashMap<>();

                                map.put("orderId", String.valueOf(createOrderEntity.getId()));
                                map.put("orderType", String.valueOf(1));
                                map.put("payType", String.valueOf(notePost.getPayMethod()));

                                return dataManager.payHstyAliPay(map)
                                        .compose(ResponseTransformer.<ZSPayEntity>transformer())
                                        .map(new Function<ZSPayEntity, BusinessEntity>() {
                                            @Override
                                            public BusinessEntity apply(ZSPayEntity businessEntity) throws Throwable {

                                                // No payment string is kept here; the ZSPayEntity
                                                // response is attached through setZsPayEntity
                                                // instead.
                                                BusinessEntity entity = new BusinessEntity(createOrderEntity.getId(), "", 3);
                                                entity.setBoxId(String.valueOf(createOrderEntity.getBoxId()));
                                                entity.setOrderPrice(createOrderEntity.getOrderPrice());
                                                entity.setMultipleOpen("1".equals(createOrderEntity.getIsMultiOpen()));
                                                entity.setCount(String.valueOf(createOrderEntity.getCount()));
                                                entity.setZsPayEntity(businessEntity);
                                                return entity;

                                            }
                                        });

                            }
                            default: {
                                // Same as case 7 except that it starts from getMap() and calls
                                // payCmb instead of payHstyAliPay.
                                Map<String, String> map = getMap();

                                map.put("orderId", String.valueOf(createOrderEntity.getId()));
                                map.put("orderType", String.valueOf(1));
                                map.put("payType", String.valueOf(notePost.getPayMethod()));

                                return dataManager.payCmb(map).compose(ResponseTransformer.<ZSPayEntity>transformer())
                                        .map(new Function<ZSPayEntity, BusinessEntity>() {
                                            @Override
                                            public BusinessEntity apply(ZSPayEntity businessEntity) throws Throwable {

                                                BusinessEntity entity = new BusinessEntity(createOrderEntity.getId(), "", 3);
                                                entity.setBoxId(String.valueOf(createOrderEntity.getBoxId()));
                                                entity.setOrderPrice(createOrderEntity.getOrderPrice());
                                                entity.setMultipleOpen("1".equals(createOrderEntity.getIsMultiOpen()));
                                                entity.setCount(String.valueOf(createOrderEntity.getCount()));
                                                entity.setZsPayEntity(businessEntity);
                                                return entity;

                                            }
                                        });

                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BusinessEntity>() {
                    @Override
                    public void accept(BusinessEntity entity) throws Throwable {
                        // EvenBusMessage is posted only while a view is attached, and before
                        // onSuccess routes the result.
                        if (mView != null) {
                            EventBus.getDefault().post(new EvenBusMessage(1));
                        }
                    }
                })
                .subscribe(new BaseObserver<BusinessEntity>(mView, 1) {

                    @Override
                    public void onSuccess(BusinessEntity s) {
                        if (mView == null) {
                            return;
                        }
                        // Pay method 1 goes to alipayResult and 2 to wechatPayResult. Every other
                        // method, including 7, goes to cmbPayResult together with the method
                        // number.
                        if (notePost.getPayMethod() == 1) {
                            mView.alipayResult(s);
                        } else if (notePost.getPayMethod() == 2) {
                            mView.wechatPayResult(s);
                        } else {
                            //招行
                            mView.cmbPayResult(s, notePost.getPayMethod());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Order creation and payment sit in one chain, so a failure in either step
                        // ends up in payFailed.
                        super.onError(e);
                        if (mView != null) {
                            mView.payFailed();
                        }
                    }
                });
    }

    @Override
    public void getBoxDetail(String orderId) {
        // Starts from getMap() and adds orderId. Unlike the other observers here, this
        // BaseObserver is built without the view.
        Map<String, String> map = getMap();
        map.put("orderId", String.valueOf(orderId));
        addObservable(dataManager.fetchBoxDetails(map), new BaseObserver<BoxDetailsEntity>() {
            @Override
            public void onSuccess(BoxDetailsEntity entity) {
                if (mView != null) {
                    mView.loadBoxDetail(entity);
                }
            }
        });
    }

    @Override
    public void getFirstLevel(int tabPosition, boolean isRecyclePrice, String discountCoupon1,
                              String discountCoupon2, boolean isShowDailyActivity) {
        // The sticky event is posted before the request, whatever its outcome, so an EventBus
        // subscriber that registers later still receives it.
        if (isShowDailyActivity) {
            EventBus.getDefault().postSticky(new DailyActivityEvent());
        }
        addObservable(dataManager.getFirstLevel()
                , new BaseObserver<FreeExtractEntity>(mView, 1) {
                    @Override
                    public void onSuccess(FreeExtractEntity responseString) {
                        if (mView != null) {
                            mView.setFirstLevel(responseString, tabPosition, isRecyclePrice, discountCoupon1, discountCoupon2);
                        }
                    }

                    // On failure the view still gets setFirstLevel with the same arguments but
                    // null data, so it must handle null. The base onError is not called.
                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.setFirstLevel(null, tabPosition, isRecyclePrice, discountCoupon1, discountCoupon2);
                        }
                    }
                });
    }

    /**
     * Only pay method 7 goes to the Hsty status query; every other value, including 1 and 2, goes
     * to the Cmb query. The method number is sent as the payType string.
     */
    public void queryForPay(String orderId, String type, int payMethod, boolean isQueryCoupon) {
        if (payMethod == 7) {
            queryForHtsy(orderId, type, String.valueOf(payMethod), isQueryCoupon);
        } else {
            // 招行
            queryForCmb(orderId, type, String.valueOf(payMethod), isQueryCoupon);
        }
    }

    public void queryForCmb(String orderId, String type, String payMethod, boolean isQueryCoupon) {
        Map<String, String> map = getMap();
        map.put("orderNo", orderId);
        map.put("orderType", type);
        map.put("payType", payMethod);

        // interval with the configured wait as its initial delay, followed by take(1), emits one
        // tick after that many seconds and then completes. So exactly one status query is made;
        // for example, a wait of 3 gives a single query about 3 s after the call. The 1-second
        // period never comes into play.
        Observable.interval(AppPreferences.getWaitingPayTime(), 1, TimeUnit.SECONDS)
                .take(1)
                .compose(mView.bindToLife())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Long, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Long time) throws Throwable {
                        return dataManager
                                .queryPayCmb(map)
                                .compose(ResponseTransformer.<Boolean>transformer());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Boolean>(mView, 1) {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (mView != null) {
                            // The view receives the result whether it is true or false; stopTask
                            // runs only when the query returns true.
                            mView.loadQueryResult(aBoolean, isQueryCoupon);
                            if (aBoolean) {
                                stopTask();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base handling, the view's query-error callback runs if a view
                        // is attached.
                        super.onError(e);
                        if (mView != null) {
                            mView.loadQueryError();
                        }

                    }
                });
    }

    /**
     * Same as queryForCmb but uses queryPayHsty instead of queryPayCmb.
     */
    public void queryForHtsy(String orderId, String type, String payMethod, boolean isQueryCoupon) {
        // The status query identifies the order as orderNo, whereas the payment maps in
        // createOrder use orderId.
        Map<String, String> map = getMap();
        map.put("orderNo", orderId);
        map.put("orderType", type);
        map.put("payType", payMethod);

        // Same single delayed query as queryForCmb, sent to queryPayHsty.
        Observable.interval(AppPreferences.getWaitingPayTime(), 1, TimeUnit.SECONDS)
                .take(1)
                .compose(mView.bindToLife())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Long, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Long time) throws Throwable {
                        return dataManager
                                .queryPayHsty(map)
                                .compose(ResponseTransformer.<Boolean>transformer());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Boolean>(mView, 1) {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (mView != null) {
                            mView.loadQueryResult(aBoolean, isQueryCoupon);
                            if (aBoolean) {
                                stopTask();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.loadQueryError();
                        }
                    }
                });
    }

}
