/*
 * Turns checkout actions into server orders and payment requests, then reports each outcome to the
 * view. Dispatchers such as createpay, getCreateBoxOrder and nextPay choose a flow from an integer
 * pay type (1, 2, 4 or 5, 7), and any other value ends in a toast and payFailed. Creation flows
 * ask dataManager for a new order, then in a flatMap request payment data for its id and wrap both
 * in a BusinessEntity. On the main thread they save the order id and post EventBus messages before
 * the view's result callback runs, and any error ends in payFailed. Odd-order and postage methods
 * pay for an id the caller already has, and query methods check payment once after a delay.
 */
package app.presenter;

import app.api2.BaseObserver;
import app.api2.ResponseTransformer;
import app.store.AppPreferences;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.CashierContract;
import com.telvito.qyyz.entity.BoxDetailsEntity;
import com.telvito.qyyz.entity.BusinessEntity;
import com.telvito.qyyz.entity.EvenBusMessage;
import com.telvito.qyyz.entity.FreeExtractEntity;
import com.telvito.qyyz.entity.SwitchReYunEntity;
import com.telvito.qyyz.entity.ZSPayEntity;
import com.telvito.qyyz.entity.event.CouponEvent;
import com.telvito.qyyz.entity.response.BoxResponse;
import com.telvito.qyyz.entity.response.PayEntity;
import com.telvito.qyyz.entity.response.PaymentEntity;
import com.telvito.qyyz.entity.response.SecResponse;
import com.telvito.qyyz.gdw.R;
import com.reyun.tracking.sdk.Tracking;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Every callback checks mView != null before touching the view, so a result that arrives while
 * mView is null is dropped. The exception is the dispatchers and getSwitchReYunOpen, which call
 * mView directly.
 */
public class CashierPresenter extends BasePresenter<CashierContract.View>
        implements CashierContract.Presenter {

    //支付类型
    public final int typeNone = 0;
    /**
     * Pay type 1. The sec and group flows also test the bare literal 1 in onSuccess, so changing
     * this value means changing those literals as well.
     */
    public final int typeAlipay = 1; //支付宝支付
    /**
     * Pay type 2. The bare literal 2 is compared in the onSuccess branches of payOddSecBoxOrder,
     * createGroupBoxOrder and createSecBoxOrder, so it must stay equal to this field.
     */
    public final int typeWechatPay = 2; //微信支付
    /**
     * Pay types 4 and 5 always take the same branches. The number itself is forwarded as payType
     * to the server map and to cmbPayResult, so the view can still tell the two apart.
     */
    public final int typeCmbPay = 4;//招行支付
    public final int typeCmbPayAlt = 5;//招行支付
    /**
     * Pay type 7. queryForPay matches it with the literal 7, not with this field.
     */
    public final int typeHstyPay = 7;//禾石天域支付
    /**
     * Starts true and is overwritten only when getSwitchReYunOpen succeeds. A failed fetch leaves
     * the last stored value in place.
     */
    public boolean reYunOpen = true;

    /**
     * Goods-order flow for pay type 1. pay creates the order and yields a PayEntity, payOrder
     * turns its id into a payment string, and the pair becomes BusinessEntity(id, result, 1). If
     * either request fails, the chain errors and the view gets payFailed.
     */
    @Override
    public void alipay(int goodsType, int goodsId, long price, int count, String promotionCode) {
        // subscribeOn(io) affects the upstream subscription wherever it sits in the chain, so the
        // order request starts on an IO thread even though it is listed after the two compose
        // steps.
        dataManager.pay(goodsType, goodsId, price, count, promotionCode)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.transformer())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<PayEntity, ObservableSource<BusinessEntity>>() {
                    @Override
                    public ObservableSource<BusinessEntity> apply(final PayEntity payEntity) throws Throwable {
                        // The second argument "2" is the goods order type; the box flows pass "1"
                        // here. The third argument is "1" in every payOrder call in this class.
                        return dataManager.payOrder(payEntity.getId(), String.valueOf(2), String.valueOf(1))
                                .compose(ResponseTransformer.transformer())
                                .map(new Function<String, BusinessEntity>() {
                                    @Override
                                    public BusinessEntity apply(String payResult) throws Throwable {
                                        // payEntity is final so that this inner map can read the
                                        // id of the order created in the step before.
                                        return new BusinessEntity(payEntity.getId(), payResult, 1);
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BusinessEntity>() {
                    @Override
                    public void accept(BusinessEntity businessEntity) throws Throwable {
                        // doOnNext runs on the main thread just before onSuccess. The order id is
                        // therefore already saved when alipayResult fires, and the
                        // EvenBusMessage(1) is posted only if the view is still set.
                        if (mView != null) {
                            mView.saveOrderId(businessEntity.getOrderId());
                            EventBus.getDefault().post(new EvenBusMessage(1));
                        }
                    }
                })
                .subscribe(new BaseObserver<BusinessEntity>(mView, 1) {
                    @Override
                    public void onSuccess(BusinessEntity businessEntity) {
                        if (mView != null) {
                            mView.alipayResult(businessEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // super.onError runs first so BaseObserver's own handling happens before
                        // the view hears of the failure through payFailed.
                        super.onError(throwable);
                        if (mView != null) {
                            mView.payFailed();
                        }
                    }
                });
    }

    @Override
    public void cmbPay(int goodsType, int goodsId, long price, int count, String promotionCode, int payPype) {
        // Same order creation as alipay, but the payment data comes from payCmb. The payType (4
        // or 5) is passed through to both the server and cmbPayResult.
        dataManager.pay(goodsType, goodsId, price, count, promotionCode)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.transformer())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<PayEntity, ObservableSource<BusinessEntity>>() {
                    @Override
                    public ObservableSource<BusinessEntity> apply(final PayEntity payEntity) throws Throwable {
                        // The request map starts from getMap(), and the three payment keys are
                        // added on top. An orderType of 2 marks this as a goods order, just as
                        // payOrder does in alipay.
                        Map<String, String> map = getMap();
                        map.put("orderId", String.valueOf(payEntity.getId()));
                        map.put("orderType", String.valueOf(2));
                        map.put("payType", String.valueOf(payPype));
                        return dataManager.payCmb(map)
                                .compose(ResponseTransformer.transformer())
                                .map(new Function<ZSPayEntity, BusinessEntity>() {
                                    @Override
                                    public BusinessEntity apply(ZSPayEntity zsPayEntity) throws Throwable {
                                        // The string slot is left empty because this path delivers
                                        // its payment data in the attached ZSPayEntity. The kind 1
                                        // matches the other goods flows.
                                        BusinessEntity businessEntity = new BusinessEntity(payEntity.getId(), "", 1);
                                        businessEntity.setZsPayEntity(zsPayEntity);
                                        return businessEntity;
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BusinessEntity>() {
                    @Override
                    public void accept(BusinessEntity businessEntity) throws Throwable {
                        if (mView != null) {
                            mView.saveOrderId(businessEntity.getOrderId());
                            EventBus.getDefault().post(new EvenBusMessage(1));
                        }
                    }
                })
                .subscribe(new BaseObserver<BusinessEntity>(mView, 1) {
                    @Override
                    public void onSuccess(BusinessEntity businessEntity) {
                        if (mView != null) {
                            // payPype is passed on unchanged, so a call that began with 5 reaches
                            // cmbPayResult as 5, not 4.
                            mView.cmbPayResult(businessEntity, payPype);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mView != null) {
                            // Any failure of the order request, payCmb, or the mapping step ends
                            // here.
                            mView.payFailed();
                        }
                    }
                });
    }

    @Override
    public void wechatPay(int goodsType, int goodsId, long price, int count, String promotionCode) {
        // Goods-order WeChat flow. payByHstyH5 takes the order id and order type 2, and its
        // string result is passed to the view.
        dataManager.pay(goodsType, goodsId, price, count, promotionCode)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.transformer())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<PayEntity, ObservableSource<BusinessEntity>>() {
                    @Override
                    public ObservableSource<BusinessEntity> apply(final PayEntity payEntity) throws Throwable {
                        // The "2" order type marks this call as a goods payment; the box WeChat
                        // flows send "1" to the same endpoint.
                        return dataManager.payByHstyH5(payEntity.getId(), String.valueOf(2))
                                .compose(ResponseTransformer.transformer())
                                .map(new Function<String, BusinessEntity>() {
                                    @Override
                                    public BusinessEntity apply(String result) throws Throwable {
                                        // The string returned by payByHstyH5 is stored whole in
                                        // the BusinessEntity, and wechatPayResult receives it
                                        // unchanged.
                                        return new BusinessEntity(payEntity.getId(), result, 1);
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BusinessEntity>() {
                    @Override
                    public void accept(BusinessEntity businessEntity) throws Throwable {
                        if (mView != null) {
                            // Saving the order id before wechatPayResult lets the view rely on it
                            // inside that callback.
                            mView.saveOrderId(businessEntity.getOrderId());
                            EventBus.getDefault().post(new EvenBusMessage(1));
                        }
                    }
                })
                .subscribe(new BaseObserver<BusinessEntity>(mView, 1) {
                    @Override
                    public void onSuccess(BusinessEntity businessEntity) {
                        if (mView != null) {
                            mView.wechatPayResult(businessEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mView != null) {
                            mView.payFailed();
                        }
                    }
                });
    }

    /**
     * Routes a new box order by pay type; none of the branches overlap, so their order does not
     * matter. Example: type 5 fails the type 1 test, matches typeCmbPayAlt and calls
     * getBoxOrderByCmb(…, 5).
     */
    @Override
    public void getCreateBoxOrder(int type, int boxId, int count, Integer boxSerialCode, String promotionCode) {
        // Type 1 uses payOrder, type 2 uses payByHstyH5, types 4 and 5 use payCmb, and type 7 uses
        // payHstyAliPay.
        if (type == typeAlipay) {
            getBoxOrder(boxId, count, boxSerialCode, promotionCode);
        } else if (type == typeCmbPay || type == typeCmbPayAlt) {
            getBoxOrderByCmb(boxId, count, boxSerialCode, promotionCode, type);
        } else if (type == typeWechatPay) {
            getBoxOrderByWeChatPay(boxId, count, boxSerialCode, promotionCode);
        } else if (type == typeHstyPay) {
            // The constant typeHstyPay is passed here, not the type argument, though the two are
            // equal once this branch is reached.
            getBoxOrderByHsty(boxId, count, boxSerialCode, promotionCode, typeHstyPay);
        } else {
            // Unknown types, including 0, send no request. The user sees the payment-error string
            // and the view's failure path runs at once.
            mView.toast(App.getInstance().getString(R.string.text_payment_error));
            mView.payFailed();
        }
    }

    @Override
    public void getBoxOrderByHsty(int boxId, int count, Integer boxSerialCode, String promotionCode, int payType) {
        // Box-order flow for type 7. It creates the order, reports it to Tracking, requests
        // payment data with payHstyAliPay and orderType 1, then notifies the view.
        dataManager.getBoxResponse(boxId, count, boxSerialCode, promotionCode)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BoxResponse>() {
                    @Override
                    public void accept(BoxResponse boxResponse) throws Throwable {
                        // Price for Tracking, rounded to two places with ROUND_HALF_UP and then
                        // narrowed to float. Example: 12.346 becomes 12.35 and then 12.35f. If the
                        // BigDecimal constructor throws, the stream errors and payFailed runs.
                        float orderPrice = new BigDecimal(boxResponse.getOrderPrice()).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        // The order id is sent as a string with the currency code "CNY". This runs
                        // on the main thread because of the observeOn just above it.
                        Tracking.setOrder(String.valueOf(boxResponse.getId()), "CNY", orderPrice);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<BoxResponse, ObservableSource<BusinessEntity>>() {
                    @Override
                    public ObservableSource<BusinessEntity> apply(final BoxResponse boxResponse) throws Throwable {
                        Map<String, String> map = getMap();
                        map.put("orderId", String.valueOf(boxResponse.getId()));
                        map.put("orderType", String.valueOf(1));
                        // payType is whatever the caller passed. getCreateBoxOrder always passes 7
                        // here.
                        map.put("payType", String.valueOf(payType));
                        return dataManager.payHstyAliPay(map)
                                .compose(ResponseTransformer.transformer())
                                .map(new Function<ZSPayEntity, BusinessEntity>() {
                                    @Override
                                    public BusinessEntity apply(ZSPayEntity zsPayEntity) throws Throwable {
                                        // Box flows build the entity with kind 2 and copy the box
                                        // id, price, count and multi-open flag from the creation
                                        // response.
                                        BusinessEntity businessEntity = new BusinessEntity(boxResponse.getId(), "", 2);
                                        businessEntity.setBoxId(String.valueOf(boxResponse.getBoxId()));
                                        businessEntity.setOrderPrice(boxResponse.getOrderPrice());
                                        // Multi-open is true only for the exact string "1". A
                                        // null, "0", or any other value gives false, and
                                        // "1".equals never throws on null.
                                        businessEntity.setMultipleOpen("1".equals(boxResponse.getIsMultiOpen()));
                                        businessEntity.setCount(String.valueOf(boxResponse.getCount()));
                                        businessEntity.setZsPayEntity(zsPayEntity);
                                        return businessEntity;
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BusinessEntity>() {
                    @Override
                    public void accept(BusinessEntity businessEntity) throws Throwable {
                        if (mView != null) {
                            mView.saveOrderId(businessEntity.getOrderId());
                            // Box flows post a CouponEvent before the EvenBusMessage(1). The goods
                            // flows post only the EvenBusMessage.
                            EventBus.getDefault().post(new CouponEvent());
                            EventBus.getDefault().post(new EvenBusMessage(1));
                        }
                    }
                })
                .subscribe(new BaseObserver<BusinessEntity>(mView, 1) {
                    @Override
                    public void onSuccess(BusinessEntity businessEntity) {
                        if (mView != null) {
                            // Type 7 box results reach the view through cmbPayResult, along with
                            // the pay type so the view can tell which provider it was.
                            mView.cmbPayResult(businessEntity, payType);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mView != null) {
                            mView.payFailed();
                        }
                    }
                });
    }

    @Override
    public void getBoxOrderByWeChatPay(int boxId, int count, Integer boxSerialCode, String promotionCode) {
        // Box-order WeChat flow. It has the same tracking and IO switch as the other box flows,
        // and payByHstyH5 is called with order type 1.
        dataManager.getBoxResponse(boxId, count, boxSerialCode, promotionCode)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BoxResponse>() {
                    @Override
                    public void accept(BoxResponse boxResponse) throws Throwable {
                        float orderPrice = new BigDecimal(boxResponse.getOrderPrice()).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        // Same rounding as the other box flows. Example: 9.994 gives 9.99 and then
                        // 9.99f.
                        Tracking.setOrder(String.valueOf(boxResponse.getId()), "CNY", orderPrice);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<BoxResponse, ObservableSource<BusinessEntity>>() {
                    @Override
                    public ObservableSource<BusinessEntity> apply(final BoxResponse boxResponse) throws Throwable {
                        // Order type "1" marks a box order for payByHstyH5.
                        return dataManager.payByHstyH5(boxResponse.getId(), String.valueOf(1))
                                .compose(ResponseTransformer.transformer())
                                .map(new Function<String, BusinessEntity>() {
                                    @Override
                                    public BusinessEntity apply(String result) throws Throwable {
                                        // The H5 string result fills the string slot, and no
                                        // ZSPayEntity is attached on this path.
                                        BusinessEntity entity = new BusinessEntity(boxResponse.getId(), result, 2);
                                        entity.setBoxId(String.valueOf(boxResponse.getBoxId()));
                                        entity.setOrderPrice(boxResponse.getOrderPrice());
                                        entity.setMultipleOpen("1".equals(boxResponse.getIsMultiOpen()));
                                        entity.setCount(String.valueOf(boxResponse.getCount()));
                                        return entity;
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BusinessEntity>() {
                    @Override
                    public void accept(BusinessEntity businessEntity) throws Throwable {
                        if (mView != null) {
                            mView.saveOrderId(businessEntity.getOrderId());
                            // CouponEvent is posted first, then EvenBusMessage(1), both only while
                            // the view is set.
                            EventBus.getDefault().post(new CouponEvent());
                            EventBus.getDefault().post(new EvenBusMessage(1));
                        }
                    }
                })
                .subscribe(new BaseObserver<BusinessEntity>(mView, 1) {
                    @Override
                    public void onSuccess(BusinessEntity businessEntity) {
                        if (mView != null) {
                            // Box WeChat results use the same wechatPayResult callback as the
                            // goods WeChat flow. The kind 2 inside the entity is what tells them
                            // apart.
                            mView.wechatPayResult(businessEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mView != null) {
                            mView.payFailed();
                        }
                    }
                });
    }

    @Override
    public void getBoxOrderByCmb(int boxId, int count, Integer boxSerialCode, String promotionCode, int payType) {
        // Box-order flow for types 4 and 5. It uses payCmb with orderType 1, while type 7 uses
        // payHstyAliPay.
        dataManager.getBoxResponse(boxId, count, boxSerialCode, promotionCode)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BoxResponse>() {
                    @Override
                    public void accept(BoxResponse boxResponse) throws Throwable {
                        float orderPrice = new BigDecimal(boxResponse.getOrderPrice()).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        Tracking.setOrder(String.valueOf(boxResponse.getId()), "CNY", orderPrice);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<BoxResponse, ObservableSource<BusinessEntity>>() {
                    @Override
                    public ObservableSource<BusinessEntity> apply(final BoxResponse boxResponse) throws Throwable {
                        // getMap() is the base map for this request, and the keys added are the
                        // same three that payHstyAliPay receives in the type 7 box flow.
                        Map<String, String> map = getMap();
                        map.put("orderId", String.valueOf(boxResponse.getId()));
                        map.put("orderType", String.valueOf(1));
                        // Either 4 or 5 as passed in. Both values go to the same payCmb endpoint.
                        map.put("payType", String.valueOf(payType));
                        return dataManager.payCmb(map)
                                .compose(ResponseTransformer.transformer())
                                .map(new Function<ZSPayEntity, BusinessEntity>() {
                                    @Override
                                    public BusinessEntity apply(ZSPayEntity zsPayEntity) throws Throwable {
                                        // The string slot is empty because the payment data is in
                                        // the ZSPayEntity; the box fields are copied as in the
                                        // other box flows.
                                        BusinessEntity entity = new BusinessEntity(boxResponse.getId(), "", 2);
                                        entity.setBoxId(String.valueOf(boxResponse.getBoxId()));
                                        entity.setOrderPrice(boxResponse.getOrderPrice());
                                        entity.setMultipleOpen("1".equals(boxResponse.getIsMultiOpen()));
                                        entity.setCount(String.valueOf(boxResponse.getCount()));
                                        entity.setZsPayEntity(zsPayEntity);
                                        return entity;
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BusinessEntity>() {
                    @Override
                    public void accept(BusinessEntity businessEntity) throws Throwable {
                        if (mView != null) {
                            mView.saveOrderId(businessEntity.getOrderId());
                            EventBus.getDefault().post(new CouponEvent());
                            EventBus.getDefault().post(new EvenBusMessage(1));
                        }
                    }
                })
                .subscribe(new BaseObserver<BusinessEntity>(mView, 1) {
                    @Override
                    public void onSuccess(BusinessEntity businessEntity) {
                        if (mView != null) {
                            // payType goes to the view alongside the entity, so 4 and 5 stay
                            // distinct all the way to cmbPayResult.
                            mView.cmbPayResult(businessEntity, payType);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mView != null) {
                            mView.payFailed();
                        }
                    }
                });
    }

    @Override
    public void getBoxOrder(int boxId, int count, Integer boxSerialCode, String promotionCode) {
        // Box-order Alipay flow. payOrder is called with order type 1, and the view gets
        // alipayResult.
        dataManager.getBoxResponse(boxId, count, boxSerialCode, promotionCode)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BoxResponse>() {
                    @Override
                    public void accept(BoxResponse boxResponse) throws Throwable {
                        // Example: an order price of 30 becomes 30.00 and then 30.0f, and is sent
                        // with the order id as a string.
                        float orderPrice = new BigDecimal(boxResponse.getOrderPrice()).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        Tracking.setOrder(String.valueOf(boxResponse.getId()), "CNY", orderPrice);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<BoxResponse, ObservableSource<BusinessEntity>>() {
                    @Override
                    public ObservableSource<BusinessEntity> apply(final BoxResponse boxResponse) throws Throwable {
                        // Box payOrder sends order type "1", while goods orders send "2"; the
                        // third argument stays "1".
                        return dataManager.payOrder(boxResponse.getId(), String.valueOf(1), String.valueOf(1))
                                .compose(ResponseTransformer.transformer())
                                .map(new Function<String, BusinessEntity>() {
                                    @Override
                                    public BusinessEntity apply(String result) throws Throwable {
                                        BusinessEntity entity = new BusinessEntity(boxResponse.getId(), result, 2);
                                        entity.setBoxId(String.valueOf(boxResponse.getBoxId()));
                                        entity.setOrderPrice(boxResponse.getOrderPrice());
                                        // Only the exact string "1" turns multi-open on.
                                        entity.setMultipleOpen("1".equals(boxResponse.getIsMultiOpen()));
                                        entity.setCount(String.valueOf(boxResponse.getCount()));
                                        return entity;
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BusinessEntity>() {
                    @Override
                    public void accept(BusinessEntity businessEntity) throws Throwable {
                        if (mView != null) {
                            mView.saveOrderId(businessEntity.getOrderId());
                            EventBus.getDefault().post(new CouponEvent());
                            EventBus.getDefault().post(new EvenBusMessage(1));
                        }
                    }
                })
                .subscribe(new BaseObserver<BusinessEntity>(mView, 1) {
                    @Override
                    public void onSuccess(BusinessEntity businessEntity) {
                        if (mView != null) {
                            // Box Alipay results reuse alipayResult. The entity's kind 2 and box
                            // fields set above are what differ from the goods case.
                            mView.alipayResult(businessEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mView != null) {
                            mView.payFailed();
                        }
                    }
                });
    }

    /**
     * Pays an existing box order by id without creating one. There is no Tracking call, no
     * saveOrderId and no EventBus post. The detail fetch runs first only so the result can carry
     * the box id, price, count and multi-open flag.
     */
    @Override
    public void payOddBoxOrder(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(id));
        // If this fetch fails, payOrder is never called and the view gets payFailed.
        dataManager.fetchBoxDetails(map)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.transformer())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BoxDetailsEntity, ObservableSource<BusinessEntity>>() {
                    @Override
                    public ObservableSource<BusinessEntity> apply(final BoxDetailsEntity entity) throws Throwable {
                        // Uses the caller's id for the payment, not any id read from the fetched
                        // details. "1" is the box order type.
                        return dataManager.payOrder(id, String.valueOf(1), String.valueOf(1))
                                .compose(ResponseTransformer.transformer())
                                .map(new Function<String, BusinessEntity>() {
                                    @Override
                                    public BusinessEntity apply(String result) throws Throwable {
                                        BusinessEntity data = new BusinessEntity(id, result, 2);
                                        data.setBoxId(entity.getBoxId());
                                        data.setOrderPrice(entity.getOrderPrice());
                                        data.setMultipleOpen("1".equals(entity.getIsMultiOpen()));
                                        // Count and box id come straight from BoxDetailsEntity,
                                        // without the String.valueOf conversion the creation flows
                                        // need for BoxResponse.
                                        data.setCount(entity.getCount());
                                        return data;
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BusinessEntity>(mView, 1) {
                    @Override
                    public void onSuccess(BusinessEntity businessEntity) {
                        if (mView != null) {
                            // The view gets alipayResult even though the order was not created in
                            // this call.
                            mView.alipayResult(businessEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mView != null) {
                            mView.payFailed();
                        }
                    }
                });
    }

    /**
     * Pays an existing box order through payCmb with no detail fetch. The entity therefore holds
     * only the id, kind 2 and the ZSPayEntity, and its box fields are never set here.
     */
    @Override
    public void payOddBoxOrderByCmbPay(int id, int payType) {
        // A fresh HashMap is used here, while the creation flows start from getMap().
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(id));
        map.put("orderType", String.valueOf(1));
        map.put("payType", String.valueOf(payType));
        dataManager.payCmb(map)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.transformer())
                .subscribeOn(Schedulers.io())
                .map(new Function<ZSPayEntity, BusinessEntity>() {
                    @Override
                    public BusinessEntity apply(ZSPayEntity zsPayEntity) throws Throwable {
                        // The string slot is empty; the payment data is in zsPayEntity.
                        BusinessEntity businessEntity = new BusinessEntity(id, "", 2);
                        businessEntity.setZsPayEntity(zsPayEntity);
                        return businessEntity;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BusinessEntity>(mView, 1) {
                    @Override
                    public void onSuccess(BusinessEntity businessEntity) {
                        if (mView != null) {
                            // payType is forwarded, so the view gets 4, 5 or 7, whichever nextPay
                            // passed in.
                            mView.cmbPayResult(businessEntity, payType);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mView != null) {
                            mView.payFailed();
                        }
                    }
                });
    }

    /**
     * Same as payOddBoxOrderByCmbPay, but through payHstyAliPay. There is no detail fetch, so only
     * the id, kind 2 and ZSPayEntity are set.
     */
    @Override
    public void payOddBoxOrderByHstyPay(int id, int payType) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(id));
        map.put("orderType", String.valueOf(1));
        // Order type 1 marks a box order; nextPay calls this only with 7.
        map.put("payType", String.valueOf(payType));
        dataManager.payHstyAliPay(map)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.transformer())
                .subscribeOn(Schedulers.io())
                .map(new Function<ZSPayEntity, BusinessEntity>() {
                    @Override
                    public BusinessEntity apply(ZSPayEntity zsPayEntity) throws Throwable {
                        BusinessEntity entity = new BusinessEntity(id, "", 2);
                        entity.setZsPayEntity(zsPayEntity);
                        return entity;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BusinessEntity>(mView, 1) {
                    @Override
                    public void onSuccess(BusinessEntity businessEntity) {
                        if (mView != null) {
                            // Type 7 results go to cmbPayResult, as in every other type 7 path in
                            // this class.
                            mView.cmbPayResult(businessEntity, payType);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mView != null) {
                            mView.payFailed();
                        }
                    }
                });
    }

    /**
     * Existing box order, paid through payByHstyH5. Box details are fetched first so the entity
     * carries box id, price, count and multi-open; a failed fetch stops the chain before any
     * payment call.
     */
    @Override
    public void payOddBoxOrderByWeChatPay(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(id));
        dataManager.fetchBoxDetails(map)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.transformer())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BoxDetailsEntity, ObservableSource<BusinessEntity>>() {
                    @Override
                    public ObservableSource<BusinessEntity> apply(final BoxDetailsEntity entity) throws Throwable {
                        // The caller's id is sent with order type "1".
                        return dataManager.payByHstyH5(id, String.valueOf(1))
                                .compose(ResponseTransformer.transformer())
                                .map(new Function<String, BusinessEntity>() {
                                    @Override
                                    public BusinessEntity apply(String result) throws Throwable {
                                        BusinessEntity data = new BusinessEntity(id, result, 2);
                                        data.setBoxId(entity.getBoxId());
                                        data.setOrderPrice(entity.getOrderPrice());
                                        data.setMultipleOpen("1".equals(entity.getIsMultiOpen()));
                                        data.setCount(entity.getCount());
                                        return data;
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BusinessEntity>(mView, 1) {
                    @Override
                    public void onSuccess(BusinessEntity businessEntity) {
                        if (mView != null) {
                            // Only the view is notified; this path saves no order id and posts no
                            // events.
                            mView.wechatPayResult(businessEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mView != null) {
                            mView.payFailed();
                        }
                    }
                });
    }

    /**
     * Pays an existing goods order through payCmb. orderType 2 and entity kind 1 are the goods
     * values, in contrast to 1 and 2 in the box variant.
     */
    @Override
    public void payOddCommodityOrderByCmbPay(int id, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(id));
        map.put("orderType", String.valueOf(2));
        // type is 4 or 5 when payOddOrder is the caller.
        map.put("payType", String.valueOf(type));
        dataManager.payCmb(map)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.transformer())
                .subscribeOn(Schedulers.io())
                .map(new Function<ZSPayEntity, BusinessEntity>() {
                    @Override
                    public BusinessEntity apply(ZSPayEntity zsPayEntity) throws Throwable {
                        // Only the id, the empty string and the ZSPayEntity are set; goods
                        // entities carry no box fields.
                        BusinessEntity businessEntity = new BusinessEntity(id, "", 1);
                        businessEntity.setZsPayEntity(zsPayEntity);
                        return businessEntity;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BusinessEntity>(mView, 1) {
                    @Override
                    public void onSuccess(BusinessEntity businessEntity) {
                        if (mView != null) {
                            mView.cmbPayResult(businessEntity, type);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mView != null) {
                            mView.payFailed();
                        }
                    }
                });
    }

    /**
     * Existing goods order paid through payHstyAliPay with orderType 2. The result goes to
     * cmbPayResult with the caller's payType.
     */
    @Override
    public void payOddCommodityOrderByHtsyPay(int orderId, int payType) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        map.put("orderType", String.valueOf(2));
        map.put("payType", String.valueOf(payType));
        dataManager.payHstyAliPay(map)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.transformer())
                .subscribeOn(Schedulers.io())
                .map(new Function<ZSPayEntity, BusinessEntity>() {
                    @Override
                    public BusinessEntity apply(ZSPayEntity zsPayEntity) throws Throwable {
                        // Kind 1 marks a goods order, as in hstypay, which creates a new one.
                        BusinessEntity businessEntity = new BusinessEntity(orderId, "", 1);
                        businessEntity.setZsPayEntity(zsPayEntity);
                        return businessEntity;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BusinessEntity>(mView, 1) {
                    @Override
                    public void onSuccess(BusinessEntity businessEntity) {
                        if (mView != null) {
                            mView.cmbPayResult(businessEntity, payType);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mView != null) {
                            mView.payFailed();
                        }
                    }
                });
    }

    /**
     * Existing goods order through payByHstyH5 with order type "2". The returned string is wrapped
     * as-is into a kind-1 entity.
     */
    @Override
    public void payOddCommodityOrderByWeChatPay(int orderId) {
        dataManager.payByHstyH5(orderId, String.valueOf(2))
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.transformer())
                .subscribeOn(Schedulers.io())
                .map(new Function<String, BusinessEntity>() {
                    @Override
                    public BusinessEntity apply(String result) throws Throwable {
                        return new BusinessEntity(orderId, result, 1);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BusinessEntity>(mView, 1) {
                    @Override
                    public void onSuccess(BusinessEntity businessEntity) {
                        if (mView != null) {
                            mView.wechatPayResult(businessEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mView != null) {
                            mView.payFailed();
                        }
                    }
                });
    }

    /**
     * Existing goods order through payOrder with order type "2". No detail fetch, no saveOrderId
     * and no event on this path.
     */
    @Override
    public void payOddCommodityOrder(int orderId) {
        dataManager.payOrder(orderId, String.valueOf(2), String.valueOf(1))
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.transformer())
                .subscribeOn(Schedulers.io())
                .map(new Function<String, BusinessEntity>() {
                    @Override
                    public BusinessEntity apply(String result) throws Throwable {
                        return new BusinessEntity(orderId, result, 1);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BusinessEntity>(mView, 1) {
                    @Override
                    public void onSuccess(BusinessEntity businessEntity) {
                        if (mView != null) {
                            mView.alipayResult(businessEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mView != null) {
                            mView.payFailed();
                        }
                    }
                });
    }

    /**
     * Pays an existing goods order by pay type. Example: 4 or 5 leads to
     * payOddCommodityOrderByCmbPay with the same number, 7 to the payHstyAliPay path, and 0 to a
     * toast and payFailed. The branches are disjoint, so their order has no effect.
     */
    @Override
    public void payOddOrder(int payType, int id, int orderType) {
        if (payType == typeWechatPay) {
            payOddCommodityOrderByWeChatPay(id);
        } else if (payType == typeCmbPay || payType == typeCmbPayAlt) {
            payOddCommodityOrderByCmbPay(id, payType);
        } else if (payType == typeHstyPay) {//7 禾石天域
            payOddCommodityOrderByHtsyPay(id, payType);
        } else if (payType == typeAlipay) {
            payOddCommodityOrder(id);
        } else {
            // No request is sent; the view shows the error text and runs its failure path.
            mView.toast(App.getInstance().getString(R.string.text_payment_error));
            mView.payFailed();
        }
    }

    /**
     * Pays an existing sec box order. Details are fetched first, then the payment call is chosen
     * inside the flatMap. Every entity is built with kind 3, and no Tracking, saveOrderId or event
     * happens here.
     */
    @Override
    public void payOddSecBoxOrder(int id, int payType) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(id));
        dataManager.fetchBoxDetails(map)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.transformer())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BoxDetailsEntity, ObservableSource<BusinessEntity>>() {
                    @Override
                    public ObservableSource<BusinessEntity> apply(final BoxDetailsEntity entity) throws Throwable {
                        // Branch order in the flatMap: 1 goes to payOrder, 2 to payByHstyH5, any
                        // value other than 1, 2 and 7 to payCmb, and 7 to payHstyAliPay. Example:
                        // payType 5 fails the first two tests, passes "!= 7" and goes to payCmb.
                        if (payType == typeAlipay) {
                            return dataManager.payOrder(id, String.valueOf(1), String.valueOf(1))
                                    .compose(ResponseTransformer.transformer())
                                    .map(new Function<String, BusinessEntity>() {
                                        @Override
                                        public BusinessEntity apply(String result) throws Throwable {
                                            // Kind 3 is used by every branch of this method and by
                                            // the group and seckill creation flows.
                                            BusinessEntity data = new BusinessEntity(id, result, 3);
                                            data.setBoxId(entity.getBoxId());
                                            data.setOrderPrice(entity.getOrderPrice());
                                            data.setMultipleOpen("1".equals(entity.getIsMultiOpen()));
                                            data.setCount(entity.getCount());
                                            return data;
                                        }
                                    });
                        } else if (payType == typeWechatPay) {
                            return dataManager.payByHstyH5(id, String.valueOf(1))
                                    .compose(ResponseTransformer.transformer())
                                    .map(new Function<String, BusinessEntity>() {
                                        @Override
                                        public BusinessEntity apply(String result) throws Throwable {
                                            BusinessEntity data = new BusinessEntity(id, result, 3);
                                            data.setBoxId(entity.getBoxId());
                                            data.setOrderPrice(entity.getOrderPrice());
                                            data.setMultipleOpen("1".equals(entity.getIsMultiOpen()));
                                            data.setCount(entity.getCount());
                                            return data;
                                        }
                                    });
                        } else if (payType != typeHstyPay) {
                            // This local map shadows the outer one that held only orderId. It
                            // needs orderType and payType as well.
                            Map<String, String> map = new HashMap<>();
                            map.put("orderId", String.valueOf(id));
                            map.put("orderType", String.valueOf(1));
                            map.put("payType", String.valueOf(payType));
                            return dataManager.payCmb(map)
                                    .compose(ResponseTransformer.transformer())
                                    .map(new Function<ZSPayEntity, BusinessEntity>() {
                                        @Override
                                        public BusinessEntity apply(ZSPayEntity zsPayEntity) throws Throwable {
                                            BusinessEntity businessEntity = new BusinessEntity(id, "", 3);
                                            businessEntity.setBoxId(entity.getBoxId());
                                            businessEntity.setOrderPrice(entity.getOrderPrice());
                                            businessEntity.setMultipleOpen("1".equals(entity.getIsMultiOpen()));
                                            businessEntity.setCount(entity.getCount());
                                            businessEntity.setZsPayEntity(zsPayEntity);
                                            return businessEntity;
                                        }
                                    });
                        } else { // 7 禾石天域
                            // This branch starts from getMap(), while the payCmb branch just above
                            // uses a plain HashMap.
                            Map<String, String> map = getMap();
                            map.put("orderId", String.valueOf(id));
                            map.put("orderType", String.valueOf(1));
                            map.put("payType", String.valueOf(payType));
                            return dataManager.payHstyAliPay(map)
                                    .compose(ResponseTransformer.transformer())
                                    .map(new Function<ZSPayEntity, BusinessEntity>() {
                                        @Override
                                        public BusinessEntity apply(ZSPayEntity zsPayEntity) throws Throwable {
                                            BusinessEntity businessEntity = new BusinessEntity(id, "", 3);
                                            businessEntity.setBoxId(entity.getBoxId());
                                            businessEntity.setOrderPrice(entity.getOrderPrice());
                                            businessEntity.setMultipleOpen("1".equals(entity.getIsMultiOpen()));
                                            businessEntity.setCount(entity.getCount());
                                            businessEntity.setZsPayEntity(zsPayEntity);
                                            return businessEntity;
                                        }
                                    });
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BusinessEntity>(mView, 1) {
                    @Override
                    public void onSuccess(BusinessEntity businessEntity) {
                        if (mView != null) {
                            // Literal 1 matches typeAlipay and 2 matches typeWechatPay. Everything
                            // else, including 4, 5 and 7, is reported through cmbPayResult.
                            if (payType == 1) {
                                mView.alipayResult(businessEntity);
                            } else if (payType == 2) {
                                mView.wechatPayResult(businessEntity);
                            } else {
                                mView.cmbPayResult(businessEntity, payType);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mView != null) {
                            mView.payFailed();
                        }
                    }
                });
    }

    /**
     * Pays postage for an order through payPostage with "1". The result string becomes a kind-1
     * entity and is reported through alipayResult.
     */
    @Override
    public void payForPostage(int id, int type) {
        dataManager.payPostage(id, String.valueOf(1))
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.transformer())
                .subscribeOn(Schedulers.io())
                .map(new Function<String, BusinessEntity>() {
                    @Override
                    public BusinessEntity apply(String result) throws Throwable {
                        // Posted inside map, before observeOn switches to the main thread. It is
                        // posted whether or not mView is set, and before alipayResult runs.
                        EventBus.getDefault().post(new EvenBusMessage(1));
                        return new BusinessEntity(id, result, 1);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BusinessEntity>(mView, 1) {
                    @Override
                    public void onSuccess(BusinessEntity businessEntity) {
                        if (mView != null) {
                            // Postage paid this way uses the same view callback as an Alipay order
                            // payment.
                            mView.alipayResult(businessEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mView != null) {
                            mView.payFailed();
                        }
                    }
                });
    }

    @Override
    public void payForPostageByCmb(int id, int payType) {
        // Postage maps carry orderId and payType only; unlike order payments there is no orderType
        // key.
        Map<String, String> map = getMap();
        map.put("orderId", String.valueOf(id));
        map.put("payType", String.valueOf(payType));
        dataManager.payCmbPostage(map)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.transformer())
                .subscribeOn(Schedulers.io())
                .map(new Function<ZSPayEntity, BusinessEntity>() {
                    @Override
                    public BusinessEntity apply(ZSPayEntity zsPayEntity) throws Throwable {
                        BusinessEntity businessEntity = new BusinessEntity(id, "", 1);
                        businessEntity.setZsPayEntity(zsPayEntity);
                        // The event goes out in the map step, before the main-thread switch and
                        // with no mView check. A failure in payCmbPostage skips it.
                        EventBus.getDefault().post(new EvenBusMessage(1));
                        return businessEntity;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BusinessEntity>(mView, 1) {
                    @Override
                    public void onSuccess(BusinessEntity businessEntity) {
                        if (mView != null) {
                            // payType is forwarded so the view can tell 4 from 5.
                            mView.cmbPayResult(businessEntity, payType);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mView != null) {
                            mView.payFailed();
                        }
                    }
                });
    }

    @Override
    public void payForPostageByHsty(int id, int payType) { // 7 禾石天域
        // Same keys as the payCmbPostage map, sent to payHstyAliPayPostage instead.
        Map<String, String> map = getMap();
        map.put("orderId", String.valueOf(id));
        map.put("payType", String.valueOf(payType));
        dataManager.payHstyAliPayPostage(map)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.transformer())
                .subscribeOn(Schedulers.io())
                .map(new Function<ZSPayEntity, BusinessEntity>() {
                    @Override
                    public BusinessEntity apply(ZSPayEntity zsPayEntity) throws Throwable {
                        BusinessEntity businessEntity = new BusinessEntity(id, "", 1);
                        businessEntity.setZsPayEntity(zsPayEntity);
                        // Posted from the map step, so it only fires when the postage request
                        // succeeded.
                        EventBus.getDefault().post(new EvenBusMessage(1));
                        return businessEntity;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BusinessEntity>(mView, 1) {
                    @Override
                    public void onSuccess(BusinessEntity businessEntity) {
                        if (mView != null) {
                            mView.cmbPayResult(businessEntity, payType);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mView != null) {
                            mView.payFailed();
                        }
                    }
                });
    }

    @Override
    public void payForPostageByWeChatPay(int id, int type) {
        // Only the id is sent; the second parameter does not reach the request.
        dataManager.payHstyH5Postage(id)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.transformer())
                .subscribeOn(Schedulers.io())
                .map(new Function<String, BusinessEntity>() {
                    @Override
                    public BusinessEntity apply(String result) throws Throwable {
                        // As in the other postage flows, the event is posted before the
                        // main-thread switch.
                        EventBus.getDefault().post(new EvenBusMessage(1));
                        return new BusinessEntity(id, result, 1);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BusinessEntity>(mView, 1) {
                    @Override
                    public void onSuccess(BusinessEntity businessEntity) {
                        if (mView != null) {
                            mView.wechatPayResult(businessEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mView != null) {
                            mView.payFailed();
                        }
                    }
                });
    }

    /**
     * Routes a postage payment by pay type. The WeChat and Alipay branches pass orderType as the
     * second argument, while the 4, 5 and 7 branches pass payType itself. Any other value ends in
     * a toast and payFailed.
     */
    @Override
    public void payForFBPostage(int payType, int id, int orderType) {
        if (payType == typeWechatPay) {
            payForPostageByWeChatPay(id, orderType);
        } else if (payType == typeCmbPay || payType == typeCmbPayAlt) {
            payForPostageByCmb(id, payType);
        } else if (payType == typeHstyPay) {//  7 禾石天域
            payForPostageByHsty(id, payType);
        } else if (payType == typeAlipay) {
            payForPostage(id, orderType);
        } else {
            mView.toast(App.getInstance().getString(R.string.text_payment_error));
            mView.payFailed();
        }
    }

    /**
     * Routes a new goods order by pay type. Example: 7 calls hstypay with payType 7, and 3 sends
     * no request but shows the error text and calls payFailed.
     */
    @Override
    public void createpay(int payType, int goodsType, int goodsId, long price, int count, String promotionCode) {
        if (payType == typeWechatPay) {
            wechatPay(goodsType, goodsId, price, count, promotionCode);
        } else if (payType == typeCmbPay || payType == typeCmbPayAlt) {
            cmbPay(goodsType, goodsId, price, count, promotionCode, payType);
        } else if (payType == typeHstyPay) {//7 禾石天域
            hstypay(goodsType, goodsId, price, count, promotionCode, payType);
        } else if (payType == typeAlipay) {
            alipay(goodsType, goodsId, price, count, promotionCode);
        } else {
            mView.toast(App.getInstance().getString(R.string.text_payment_error));
            mView.payFailed();
        }
    }

    /**
     * Goods-order flow for type 7. pay creates the order, then payHstyAliPay with orderType 2
     * returns a ZSPayEntity. The view is notified through cmbPayResult, not alipayResult.
     */
    @Override
    public void hstypay(int goodsType, int goodsId, long price, int count, String promotionCode, int payType) {//禾石天域
        dataManager.pay(goodsType, goodsId, price, count, promotionCode)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.transformer())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<PayEntity, ObservableSource<BusinessEntity>>() {
                    @Override
                    public ObservableSource<BusinessEntity> apply(final PayEntity payEntity) throws Throwable {
                        // getMap() plus the same three keys the cmb goods flow sends.
                        Map<String, String> map = getMap();
                        map.put("orderId", String.valueOf(payEntity.getId()));
                        map.put("orderType", String.valueOf(2));
                        map.put("payType", String.valueOf(payType));
                        return dataManager.payHstyAliPay(map)
                                .compose(ResponseTransformer.transformer())
                                .map(new Function<ZSPayEntity, BusinessEntity>() {
                                    @Override
                                    public BusinessEntity apply(ZSPayEntity zsPayEntity) throws Throwable {
                                        // The string slot is left empty; kind 1 marks a goods
                                        // order.
                                        BusinessEntity businessEntity = new BusinessEntity(payEntity.getId(), "", 1);
                                        businessEntity.setZsPayEntity(zsPayEntity);
                                        return businessEntity;
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BusinessEntity>() {
                    @Override
                    public void accept(BusinessEntity businessEntity) throws Throwable {
                        if (mView != null) {
                            // The order id is saved before cmbPayResult fires, as in the other
                            // creation flows.
                            mView.saveOrderId(businessEntity.getOrderId());
                            EventBus.getDefault().post(new EvenBusMessage(1));
                        }
                    }
                })
                .subscribe(new BaseObserver<BusinessEntity>(mView, 1) {
                    @Override
                    public void onSuccess(BusinessEntity businessEntity) {
                        if (mView != null) {
                            mView.cmbPayResult(businessEntity, payType);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mView != null) {
                            mView.payFailed();
                        }
                    }
                });
    }

    /**
     * Routes payment of an existing box order. Example: 2 calls payOddBoxOrderByWeChatPay, 5 calls
     * payOddBoxOrderByCmbPay with 5, and 7 calls payOddBoxOrderByHstyPay with 7.
     */
    @Override
    public void nextPay(int payType, int orderId) {
        if (payType == typeWechatPay) {
            payOddBoxOrderByWeChatPay(orderId);
        } else if (payType == typeCmbPay || payType == typeCmbPayAlt) {
            payOddBoxOrderByCmbPay(orderId, payType);
        } else if (payType == typeHstyPay) {//  7 禾石天域
            payOddBoxOrderByHstyPay(orderId, payType);
        } else if (payType == typeAlipay) {
            payOddBoxOrder(orderId);
        } else {
            // No request for unknown types; the error text is shown and payFailed runs.
            mView.toast(App.getInstance().getString(R.string.text_payment_error));
            mView.payFailed();
        }
    }

    @Override
    public void createGroupBoxOrder(String id, String type, String code, String groupId, int payType, String promotionCode) {
        // Creates a group-activity box order; all five arguments go to the request as given. The
        // response is a SecResponse, the same type the seckill flow gets.
        dataManager.getGroupActivityBox(id, type, code, groupId, promotionCode)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<SecResponse>() {
                    @Override
                    public void accept(SecResponse secResponse) throws Throwable {
                        // Same tracking rounding as the box flows. Example: 5.005 as a decimal
                        // string rounds to 5.01; a value that must pass through a double may round
                        // differently, since it is taken exactly from its binary form.
                        float orderPrice = new BigDecimal(secResponse.getOrderPrice()).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        Tracking.setOrder(String.valueOf(secResponse.getId()), "CNY", orderPrice);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<SecResponse, ObservableSource<BusinessEntity>>() {
                    @Override
                    public ObservableSource<BusinessEntity> apply(final SecResponse entity) throws Throwable {
                        // Branch order here: 1 goes to payOrder, 2 to payByHstyH5, 7 to
                        // payHstyAliPay, and every other value, including 4 and 5, to payCmb.
                        if (payType == typeAlipay) {
                            return dataManager.payOrder(entity.getId(), String.valueOf(1), String.valueOf(1))
                                    .compose(ResponseTransformer.transformer())
                                    .map(new Function<String, BusinessEntity>() {
                                        @Override
                                        public BusinessEntity apply(String result) throws Throwable {
                                            BusinessEntity data = new BusinessEntity(entity.getId(), result, 3);
                                            // SecResponse ids and counts are turned into strings,
                                            // as with BoxResponse.
                                            data.setBoxId(String.valueOf(entity.getBoxId()));
                                            data.setOrderPrice(entity.getOrderPrice());
                                            data.setMultipleOpen("1".equals(entity.getIsMultiOpen()));
                                            data.setCount(String.valueOf(entity.getCount()));
                                            return data;
                                        }
                                    });
                        } else if (payType == typeWechatPay) {
                            return dataManager.payByHstyH5(entity.getId(), String.valueOf(1))
                                    .compose(ResponseTransformer.transformer())
                                    .map(new Function<String, BusinessEntity>() {
                                        @Override
                                        public BusinessEntity apply(String result) throws Throwable {
                                            BusinessEntity data = new BusinessEntity(entity.getId(), result, 3);
                                            data.setBoxId(String.valueOf(entity.getBoxId()));
                                            data.setOrderPrice(entity.getOrderPrice());
                                            data.setMultipleOpen("1".equals(entity.getIsMultiOpen()));
                                            data.setCount(String.valueOf(entity.getCount()));
                                            return data;
                                        }
                                    });
                        } else if (payType == typeHstyPay) {// 7 禾石天域
                            // The type 7 branch uses a plain HashMap, while the payCmb branch
                            // below starts from getMap().
                            Map<String, String> map = new HashMap<>();
                            map.put("orderId", String.valueOf(entity.getId()));
                            map.put("orderType", String.valueOf(1));
                            map.put("payType", String.valueOf(payType));
                            return dataManager.payHstyAliPay(map)
                                    .compose(ResponseTransformer.transformer())
                                    .map(new Function<ZSPayEntity, BusinessEntity>() {
                                        @Override
                                        public BusinessEntity apply(ZSPayEntity zsPayEntity) throws Throwable {
                                            BusinessEntity businessEntity = new BusinessEntity(entity.getId(), "", 3);
                                            businessEntity.setBoxId(String.valueOf(entity.getBoxId()));
                                            businessEntity.setOrderPrice(entity.getOrderPrice());
                                            businessEntity.setMultipleOpen("1".equals(entity.getIsMultiOpen()));
                                            businessEntity.setCount(String.valueOf(entity.getCount()));
                                            businessEntity.setZsPayEntity(zsPayEntity);
                                            return businessEntity;
                                        }
                                    });
                        } else {
                            Map<String, String> map = getMap();
                            map.put("orderId", String.valueOf(entity.getId()));
                            map.put("orderType", String.valueOf(1));
                            map.put("payType", String.valueOf(payType));
                            return dataManager.payCmb(map)
                                    .compose(ResponseTransformer.transformer())
                                    .map(new Function<ZSPayEntity, BusinessEntity>() {
                                        @Override
                                        public BusinessEntity apply(ZSPayEntity zsPayEntity) throws Throwable {
                                            BusinessEntity businessEntity = new BusinessEntity(entity.getId(), "", 3);
                                            businessEntity.setBoxId(String.valueOf(entity.getBoxId()));
                                            businessEntity.setOrderPrice(entity.getOrderPrice());
                                            businessEntity.setMultipleOpen("1".equals(entity.getIsMultiOpen()));
                                            businessEntity.setCount(String.valueOf(entity.getCount()));
                                            businessEntity.setZsPayEntity(zsPayEntity);
                                            return businessEntity;
                                        }
                                    });
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BusinessEntity>() {
                    @Override
                    public void accept(BusinessEntity businessEntity) throws Throwable {
                        if (mView != null) {
                            mView.saveOrderId(businessEntity.getOrderId());
                            // Only EvenBusMessage(1) is posted here; unlike the plain box flows,
                            // no CouponEvent is sent.
                            EventBus.getDefault().post(new EvenBusMessage(1));
                        }
                    }
                })
                .subscribe(new BaseObserver<BusinessEntity>(mView, 1) {
                    @Override
                    public void onSuccess(BusinessEntity businessEntity) {
                        if (mView != null) {
                            // Literal 1 and 2 select alipayResult and wechatPayResult; 4, 5, 7 and
                            // any other value go to cmbPayResult with payType.
                            if (payType == 1) {
                                mView.alipayResult(businessEntity);
                            } else if (payType == 2) {
                                mView.wechatPayResult(businessEntity);
                            } else {
                                mView.cmbPayResult(businessEntity, payType);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mView != null) {
                            mView.payFailed();
                        }
                    }
                });
    }

    @Override
    public void createSecBoxOrder(int id, int type, int code, int payType) {
        // Creates a seckill box order. The three ints are sent as strings, and there is no
        // promotion code parameter.
        dataManager.getSeckillBox(String.valueOf(id), String.valueOf(type), String.valueOf(code))
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<SecResponse>() {
                    @Override
                    public void accept(SecResponse secResponse) throws Throwable {
                        // Rounded to two places, half up, then narrowed to float. Example: 0.125
                        // becomes 0.13 and then 0.13f.
                        float orderPrice = new BigDecimal(secResponse.getOrderPrice()).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        Tracking.setOrder(String.valueOf(secResponse.getId()), "CNY", orderPrice);

                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<SecResponse, ObservableSource<BusinessEntity>>() {
                    @Override
                    public ObservableSource<BusinessEntity> apply(final SecResponse entity) throws Throwable {
                        // Same four-way branch as createGroupBoxOrder: 1, 2 and 7 have their own
                        // endpoints, and the rest go to payCmb.
                        if (payType == typeAlipay) {
                            return dataManager.payOrder(entity.getId(), String.valueOf(1), String.valueOf(1))
                                    .compose(ResponseTransformer.transformer())
                                    .map(new Function<String, BusinessEntity>() {
                                        @Override
                                        public BusinessEntity apply(String result) throws Throwable {
                                            // Kind 3, with box fields copied from the SecResponse.
                                            BusinessEntity data = new BusinessEntity(entity.getId(), result, 3);
                                            data.setBoxId(String.valueOf(entity.getBoxId()));
                                            data.setOrderPrice(entity.getOrderPrice());
                                            data.setMultipleOpen("1".equals(entity.getIsMultiOpen()));
                                            data.setCount(String.valueOf(entity.getCount()));
                                            return data;
                                        }
                                    });
                        } else if (payType == typeWechatPay) {
                            return dataManager.payByHstyH5(entity.getId(), String.valueOf(1))
                                    .compose(ResponseTransformer.transformer())
                                    .map(new Function<String, BusinessEntity>() {
                                        @Override
                                        public BusinessEntity apply(String result) throws Throwable {
                                            BusinessEntity data = new BusinessEntity(entity.getId(), result, 3);
                                            data.setBoxId(String.valueOf(entity.getBoxId()));
                                            data.setOrderPrice(entity.getOrderPrice());
                                            data.setMultipleOpen("1".equals(entity.getIsMultiOpen()));
                                            data.setCount(String.valueOf(entity.getCount()));
                                            return data;
                                        }
                                    });
                        } else if (payType == typeHstyPay) {// 7 禾石天域
                            Map<String, String> map = new HashMap<>();
                            map.put("orderId", String.valueOf(entity.getId()));
                            map.put("orderType", String.valueOf(1));
                            map.put("payType", String.valueOf(payType));
                            return dataManager.payHstyAliPay(map)
                                    .compose(ResponseTransformer.transformer())
                                    .map(new Function<ZSPayEntity, BusinessEntity>() {
                                        @Override
                                        public BusinessEntity apply(ZSPayEntity zsPayEntity) throws Throwable {
                                            BusinessEntity businessEntity = new BusinessEntity(entity.getId(), "", 3);
                                            businessEntity.setBoxId(String.valueOf(entity.getBoxId()));
                                            businessEntity.setOrderPrice(entity.getOrderPrice());
                                            businessEntity.setMultipleOpen("1".equals(entity.getIsMultiOpen()));
                                            businessEntity.setCount(String.valueOf(entity.getCount()));
                                            businessEntity.setZsPayEntity(zsPayEntity);
                                            return businessEntity;
                                        }
                                    });
                        } else {
                            Map<String, String> map = getMap();
                            map.put("orderId", String.valueOf(entity.getId()));
                            map.put("orderType", String.valueOf(1));
                            map.put("payType", String.valueOf(payType));
                            return dataManager.payCmb(map)
                                    .compose(ResponseTransformer.transformer())
                                    .map(new Function<ZSPayEntity, BusinessEntity>() {
                                        @Override
                                        public BusinessEntity apply(ZSPayEntity zsPayEntity) throws Throwable {
                                            BusinessEntity businessEntity = new BusinessEntity(entity.getId(), "", 3);
                                            businessEntity.setBoxId(String.valueOf(entity.getBoxId()));
                                            businessEntity.setOrderPrice(entity.getOrderPrice());
                                            businessEntity.setMultipleOpen("1".equals(entity.getIsMultiOpen()));
                                            businessEntity.setCount(String.valueOf(entity.getCount()));
                                            businessEntity.setZsPayEntity(zsPayEntity);
                                            return businessEntity;
                                        }
                                    });
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BusinessEntity>() {
                    @Override
                    public void accept(BusinessEntity businessEntity) throws Throwable {
                        if (mView != null) {
                            // The order id is saved before the result callback, then one
                            // EvenBusMessage(1) is posted.
                            mView.saveOrderId(businessEntity.getOrderId());
                            EventBus.getDefault().post(new EvenBusMessage(1));
                        }
                    }
                })
                .subscribe(new BaseObserver<BusinessEntity>(mView, 1) {
                    @Override
                    public void onSuccess(BusinessEntity businessEntity) {
                        if (mView != null) {
                            // Literal checks that match typeAlipay and typeWechatPay; all other
                            // types are reported through cmbPayResult.
                            if (payType == 1) {
                                mView.alipayResult(businessEntity);
                            } else if (payType == 2) {
                                mView.wechatPayResult(businessEntity);
                            } else {
                                mView.cmbPayResult(businessEntity, payType);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mView != null) {
                            mView.payFailed();
                        }
                    }
                });
    }

    @Override
    public void queryForPay(String orderId, String orderType, int payType, boolean isOrder) {
        // 7 走禾石天域查询，其余都走招行查询
        if (payType == 7) {
            // payType goes to the query as its decimal string. Example: 4 becomes "4" and goes to
            // queryForCmb, and 7 becomes "7" and goes to queryForHtsy.
            queryForHtsy(orderId, orderType, String.valueOf(payType), isOrder);
        } else {
            queryForCmb(orderId, orderType, String.valueOf(payType), isOrder);
        }
    }

    @Override
    public void queryForCmb(String orderNo, String orderType, String payType, boolean isOrder) {
        // The query key is orderNo, not the orderId key used by the payment maps.
        Map map = getMap();
        map.put("orderNo", orderNo);
        map.put("orderType", orderType);
        map.put("payType", payType);
        // interval waits AppPreferences.getWaitingPayTime() seconds before its first tick, and
        // take(1) ends the stream after that tick. The status is checked exactly once. Example: a
        // waiting time of 3 means a single query about 3 seconds after the call.
        Observable.interval(AppPreferences.getWaitingPayTime(), 1L, TimeUnit.SECONDS)
                .take(1L)
                .compose(mView.bindToLife())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Long, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Long aLong) throws Throwable {
                        // The map is built once, outside the lambda, and this request sends it as
                        // it stands.
                        return dataManager.queryPayCmb(map)
                                .compose(ResponseTransformer.transformer());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Boolean>(mView, 1) {
                    @Override
                    public void onSuccess(Boolean pay) {
                        if (mView != null) {
                            // The view gets the Boolean result with false as the second argument,
                            // for both paid and unpaid results.
                            mView.loadQueryResult(pay, false);
                            if (pay) {
                                // stopTask runs only when the server reports the order as paid; an
                                // unpaid result leaves any running task alone.
                                stopTask();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mView != null) {
                            // Query failures go to loadQueryError, not payFailed, so the view can
                            // tell a failed check apart from a failed payment.
                            mView.loadQueryError();
                        }
                    }
                });
    }

    //禾石天域查询
    @Override
    public void queryForHtsy(String orderNo, String orderType, String payType, boolean isOrder) {
        // Same keys as queryForCmb; only the endpoint differs.
        Map map = getMap();
        map.put("orderNo", orderNo);
        map.put("orderType", orderType);
        map.put("payType", payType);
        // Same single delayed check as queryForCmb, but through queryPayHsty.
        Observable.interval(AppPreferences.getWaitingPayTime(), 1L, TimeUnit.SECONDS)
                .take(1L)
                .compose(mView.bindToLife())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Long, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Long aLong) throws Throwable {
                        return dataManager.queryPayHsty(map)
                                .compose(ResponseTransformer.transformer());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Boolean>(mView, 1) {
                    @Override
                    public void onSuccess(Boolean pay) {
                        if (mView != null) {
                            mView.loadQueryResult(pay, false);
                            if (pay) {
                                // stopTask only after a positive result.
                                stopTask();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mView != null) {
                            mView.loadQueryError();
                        }
                    }
                });
    }

    @Override
    public void getFirstLevel(int type, boolean flag, String id, String code) {
        // None of the four arguments are sent to the server. They are handed back with the result,
        // so setFirstLevel gets the same type, flag, id and code the caller gave.
        addObservable(dataManager.getFirstLevel(), new BaseObserver<FreeExtractEntity>(mView, 1) {
            @Override
            public void onSuccess(FreeExtractEntity freeExtractEntity) {
                if (mView != null) {
                    mView.setFirstLevel(freeExtractEntity, type, flag, id, code);
                }
            }

            // super.onError is not called here. The view gets a null entity with the original
            // arguments, so setFirstLevel must accept null.
            @Override
            public void onError(Throwable throwable) {
                if (mView != null) {
                    mView.setFirstLevel(null, type, flag, id, code);
                }
            }
        });
    }

    /**
     * Loads order details through getBoxDetails, which is a different call from the
     * fetchBoxDetails used by the odd-box flows. This observer overrides no onError, so a failure
     * never reaches a view method defined here.
     */
    @Override
    public void getOrderDetail(int orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        dataManager.getBoxDetails(map)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BoxDetailsEntity>(mView) {
                    @Override
                    public void onSuccess(BoxDetailsEntity orderDetail) {
                        if (mView != null) {
                            mView.loadOrderDetail(orderDetail);
                        }
                    }
                });
    }

    /**
     * Sends its argument under the key orderId, the same request shape that fetchBoxDetails gets
     * in payOddBoxOrder. Only success is handled here.
     */
    @Override
    public void getBoxDetail(int boxId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(boxId));
        dataManager.fetchBoxDetails(map)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BoxDetailsEntity>(mView) {
                    @Override
                    public void onSuccess(BoxDetailsEntity boxDetail) {
                        if (mView != null) {
                            mView.loadBoxDetail(boxDetail);
                        }
                    }
                });
    }

    @Override
    public void getSwitchReYunOpen() {
        addObservable(dataManager.getSwitchReYun(), new BaseObserver<SwitchReYunEntity>() {
            @Override
            public void onSuccess(SwitchReYunEntity switchReYunEntity) {
                // The view is told first, then the field is updated to the same value.
                mView.switchReYunOpen(switchReYunEntity.isOpenSwitch());
                reYunOpen = switchReYunEntity.isOpenSwitch();
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure the view is told true, the same as the field's initial value, but the
                // field itself is not touched.
                mView.switchReYunOpen(true);
            }
        });
    }

    @Override
    public void getPaymentMethod() {
        dataManager.getPaymentMethod()
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<PaymentEntity>>(mView, 1) {
                    @Override
                    public void onSuccess(List<PaymentEntity> paymentEntities) {
                        if (mView != null) {
                            // A null list becomes an empty ArrayList, so loadPaymentMethod always
                            // gets a list it can iterate.
                            paymentEntities = paymentEntities == null ? new ArrayList<>() : paymentEntities;
                            mView.loadPaymentMethod(paymentEntities);
                        }
                    }
                });
    }

    /**
     * Creates a goods order without requesting any payment data. The view gets the raw PayEntity
     * through payResult.
     */
    @Override
    public void pay(int goodsType, int goodsId, long price, int count, String promotionCode) {
        dataManager.pay(goodsType, goodsId, price, count, promotionCode)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.transformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<PayEntity>() {
                    @Override
                    public void accept(PayEntity payEntity) throws Throwable {
                        // The order id is saved in doOnNext, so it is stored before payResult
                        // runs.
                        if (mView != null) {
                            //保存订单号
                            mView.saveOrderId(payEntity.getId());
                        }
                    }
                })
                .subscribe(new BaseObserver<PayEntity>(mView, 1) {
                    @Override
                    public void onSuccess(PayEntity payEntity) {
                        if (mView != null) {
                            mView.payResult(payEntity);
                            // postSticky makes EventBus keep this as the latest sticky event of
                            // its type and deliver it to subscribers that register later. The
                            // other flows use plain post, which reaches only current subscribers.
                            EventBus.getDefault().postSticky(new EvenBusMessage(1));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mView != null) {
                            // Any failure of pay ends in payFailed after BaseObserver's own
                            // handling.
                            mView.payFailed();
                        }
                    }
                });
    }
}
