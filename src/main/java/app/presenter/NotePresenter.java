/*
 * Fetches data for a box-opening view and passes each result to a NoteContract.View callback. The
 * data covers usable coupons for a box and multiplier, app config, the goods shown for a box, and
 * payment methods. Most calls go through addObservable, while getConfig builds its own chain on
 * the io scheduler and the Android main thread. Coupon loading is the only call that reports
 * failure back to the view, through getCouponFailed.
 */
package app.presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.api2.BaseObserver;
import app.api2.ResponseTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.NoteContract;
import com.telvito.qyyz.entity.CouponEntity;
import com.telvito.qyyz.entity.OpenBoxShowGoods;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.response.ConfigEntity;
import com.telvito.qyyz.entity.response.PaymentEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NotePresenter extends BasePresenter<NoteContract.View> implements NoteContract.Presenter {
    /**
     * Holds the time in ms of the last getOpenGoodsList request that was actually sent. Its
     * starting value of 0 lets the first call through.
     */
    public long lastRequestTime = 0;


    /**
     * 获取可用优惠券列表
     *
     * @param boxId          盲盒ID
     * @param userCouponId   optional	number 用户优惠券ID, 需要指定使用哪个券可以传，每次切换优惠券只传id, 倍数，盲盒id
     * @param multiplyingPow 	optional	number 开箱倍数, 需要重新指定倍数可以传，每次切换倍数只传进id ，倍数，盲盒id
     */
    @Override
    public void getEffectiveCoupon(int boxId, int userCouponId, int multiplyingPow) {
        Map<String, String> params = getMap();
        params.put("boxId", String.valueOf(boxId));
        params.put("multiCount", String.valueOf(multiplyingPow));
        // A value of -1 means no coupon was chosen, so the userCouponId key is left out; any other
        // value, e.g. 42, is sent as "42". The multiplier is sent under the key multiCount.
        if (userCouponId != -1) {
            params.put("userCouponId", String.valueOf(userCouponId));
        }
        addObservable(dataManager.getCouponPage(params), new BaseObserver<Paging<CouponEntity>>(mView) {
            @Override
            public void onSuccess(Paging<CouponEntity> response) {
                if (mView != null) {
                    mView.loadAvailableCoupon(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    mView.getCouponFailed();
                }
            }
        });
    }


    @Override
    public void getConfig() {
        // No onError override exists here, so a failed config load goes only to BaseObserver's own
        // handling.
        dataManager.getConfig().compose(mView.bindToLife()).compose(ResponseTransformer.transform())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ConfigEntity>(mView) {
                    @Override
                    public void onSuccess(ConfigEntity response) {
                        if (mView != null) {
                            mView.loadConfig(response);
                        }
                    }

                });
    }


    @Override
    public void getOpenGoodsList(String boxId) {
        long currentTime = System.currentTimeMillis();
        // Calls 1000 ms or less apart are dropped, not queued. With lastRequestTime at 5000, a
        // call at 5800 or 6000 is ignored, and one at 6001 is sent and becomes the new mark. The
        // mark moves before the response arrives, so even a failed request blocks calls for the
        // next second.
        if (currentTime - lastRequestTime > 1000) {
            lastRequestTime = currentTime;
            addObservable(dataManager.getOpenBoxShowGoods(boxId), new BaseObserver<OpenBoxShowGoods>(mView) {
                @Override
                public void onSuccess(OpenBoxShowGoods response) {
                    if (mView != null) {
                        mView.setOpenGoodsList(response);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        }
    }


    @Override
    public void getPaymentMethod() {
        // The view always receives a list from here, never null, though an empty one is possible.
        addObservable(dataManager.getPaymentMethod(), new BaseObserver<List<PaymentEntity>>(mView, 1) {
            @Override
            public void onSuccess(List<PaymentEntity> list) {
                if (mView != null) {

                    if (list == null) {
                        // 如果返回的就是 null，我们就给它一个空的 List，这样 View 层处理起来会非常安全
                        list = new ArrayList<>();
                    }

                    mView.loadPaymentMethod(list);
                }
            }
        });
    }
}
