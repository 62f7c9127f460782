/*
 * Drives the home screen. Each public method sends one request through the inherited dataManager
 * and runs the response through the shared lifecycle and response transformers on an IO thread. It
 * then hands the result to the view on the Android main thread, but only if mView is still set.
 * When either the switch-extra or the limit-price preference is on, several calls keep only items
 * priced under 200, and the card and coupon counts become sizes of filtered record lists instead
 * of numbers from the server. getBox also calls getMediaData while the first-download preference
 * is set, and getMediaData clears that preference once it succeeds.
 */
package app.presenter;

import app.api2.BaseObserver;
import app.api2.ResponseTransformer;
import app.store.AppPreferences;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.HomeContract;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.DiscountEntity;
import com.telvito.qyyz.entity.FreeExtractEntity;
import com.telvito.qyyz.entity.HomeBoxParamsEntity;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.response.CaseEntity;
import com.telvito.qyyz.entity.response.ClockEntity;
import com.telvito.qyyz.entity.response.ConfigEntity;
import com.telvito.qyyz.entity.response.DrawEntity;
import com.telvito.qyyz.entity.response.LanternEntity;
import com.telvito.qyyz.entity.response.PointEntity;
import com.telvito.qyyz.entity.response.TreasureEntity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * mView and dataManager come from BasePresenter. Each chain calls mView.bindToLife() before any
 * null check, so a view must be attached whenever these methods are called.
 */
public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    @Override
    public void getBox(String merchantId) {
        // Operator order matters here. subscribeOn puts the request and the map step on an IO
        // thread, and observeOn moves only the later onSuccess delivery onto the main thread, so
        // the view is updated from the main thread.
        dataManager.getBox(merchantId)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.create())
                .subscribeOn(Schedulers.io())
                .map(list -> passThrough(list))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<BoxEntity>>(mView) {
                    @Override
                    public void onSuccess(List<BoxEntity> boxEntity) {
                        if (mView != null) {
                            mView.loadBoxList(boxEntity);
                            // While the first-download flag is true, a successful box load also
                            // fetches media for classify "2". getMediaData clears the flag on
                            // success, so later box loads skip this step. A failed media request
                            // leaves the flag set, so the next getBox tries again.
                            if (AppPreferences.isFirstDownMusic()){
                                getMediaData("2");
                            }
                        }
                    }
                });
    }

    @Override
    public void getAllBox(String merchantId, BoxEntity box) {
        // This is the same request as getBox, with price filtering in low-price mode. The box
        // argument is never sent; it is only handed back to the view beside the list.
        dataManager.getBox(merchantId)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.create())
                .subscribeOn(Schedulers.io())
                .map(list -> filterLowPriceBoxes(list))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<BoxEntity>>(mView) {
                    @Override
                    public void onSuccess(List<BoxEntity> boxEntity) {
                        if (mView != null) {
                            mView.loadAllBoxList(boxEntity, box);
                        }

                    }
                });
    }

    @Override
    public void getBoxParams(BoxEntity boxId) {
        // Only the entity's id is sent. The whole BoxEntity goes back to the view with the
        // parameters, so the view can match them to their box. A null argument throws here, before
        // any request is made.
        dataManager.getHomeBoxParams(boxId.getId())
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.create())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<HomeBoxParamsEntity>>(mView, 1) {
                    @Override
                    public void onSuccess(List<HomeBoxParamsEntity> boxEntity) {
                        if (mView != null) {
                            mView.loadBoxParams(boxId, boxEntity);
                        }
                    }
                });
    }

    @Override
    public void getCardCount() {
        // In low-price mode the count is not the server's number. It is the size of the
        // draw-record list left after filterLowPriceDraws; for example, records priced 50, 199.5
        // and 300 give 2. Only records returned by this one call, with arguments 1 and 500, can be
        // counted.
        if (AppPreferences.isLimitPrice() || AppPreferences.isSwitchExtra()) {
            // 使用开盒记录接口统计低价盒子数量
            dataManager.getDrawPage(1, 500)
                    .compose(mView.bindToLife())
                    .compose(ResponseTransformer.create())
                    .subscribeOn(Schedulers.io())
                    .map(paging -> filterLowPriceDraws(paging))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Paging<DrawEntity>>(mView, 1) {
                        @Override
                        public void onSuccess(Paging<DrawEntity> paging) {
                            if (mView != null) {
                                // In low-price mode filterLowPriceDraws turns a null data list
                                // into an empty one, so this size is 0 rather than a failure.
                                mView.loadCardCount(paging.getData().size());
                            }
                        }
                    });
        } else {
            dataManager.getCardCount()
                    .compose(mView.bindToLife())
                    .compose(ResponseTransformer.create())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Integer>(mView) {
                        @Override
                        public void onSuccess(Integer integer) {
                            if (mView != null) {
                                mView.loadCardCount(integer);
                            }
                        }
                    });
        }
    }

    @Override
    public void getConfig() {
        dataManager.getConfig()
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.create())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ConfigEntity>(mView, 1) {
                    @Override
                    public void onSuccess(ConfigEntity configEntity) {
                        if (mView != null) {
                            mView.loadConfig(configEntity);
                        }
                    }
                });
    }

    @Override
    public void getCouponCount() {
        // This follows the same pattern as getCardCount. With either flag set, the count is the
        // number of discounts from getDiscountPage(1, 500, "1") that are left after
        // filterLowPriceDiscounts. Otherwise the server's own coupon count is shown.
        if (AppPreferences.isSwitchExtra() || AppPreferences.isLimitPrice()) {
            // 使用优惠券列表接口统计低价优惠券数量
            dataManager.getDiscountPage(1, 500, "1")
                    .compose(mView.bindToLife())
                    .compose(ResponseTransformer.create())
                    .subscribeOn(Schedulers.io())
                    .map(paging -> filterLowPriceDiscounts(paging))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Paging<DiscountEntity>>(mView, 1) {
                        @Override
                        public void onSuccess(Paging<DiscountEntity> paging) {
                            if (mView != null) {
                                mView.loadCouponCount(paging.getData().size());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        } else {
            dataManager.getCouponCount()
                    .compose(mView.bindToLife())
                    .compose(ResponseTransformer.create())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Integer>(mView) {
                        @Override
                        public void onSuccess(Integer integer) {
                            if (mView != null) {
                                mView.loadCouponCount(integer);
                            }
                        }
                    });
        }
    }

    @Override
    public void getPointData() {
        dataManager.getPointData()
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.create())
                .subscribeOn(Schedulers.io())
                .map(pointEntities -> {
                    // 开启过滤时只保留200元以下的数据
                    if (!AppPreferences.isSwitchExtra() && !AppPreferences.isLimitPrice()) {
                        return pointEntities;
                    }
                    List<PointEntity> filteredList = new ArrayList<>();
                    for (PointEntity pointEntity : pointEntities) {
                        // Prices arrive as strings and are parsed one item at a time. A value that
                        // parseDouble rejects throws inside map, which ends the stream in onError,
                        // so loadPointData is not called. The cut is strict: 199.99 is kept and
                        // 200 is dropped.
                        double boxPrice = Double.parseDouble(pointEntity.getBoxPrice());
                        if (boxPrice < 200.0) {
                            filteredList.add(pointEntity);
                        }
                    }
                    return filteredList;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<PointEntity>>(mView) {
                    @Override
                    public void onSuccess(List<PointEntity> pointEntityList) {
                        if (mView != null) {
                            mView.loadPointData(pointEntityList);
                        }
                    }
                });
    }

    @Override
    public void getUserTreasure() {
        dataManager.getUserTreasure()
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.create())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TreasureEntity>(mView) {
                    @Override
                    public void onSuccess(TreasureEntity treasureEntity) {
                        if (mView != null) {
                            mView.loadUserTreasure(treasureEntity);
                        }
                    }
                });
    }

    @Override
    public void getLanternData() {
        dataManager.getLanternData()
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.create())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LanternEntity>>(mView) {
                    @Override
                    public void onSuccess(List<LanternEntity> lanternEntities) {
                        if (mView != null) {
                            mView.loadLanternData(lanternEntities);
                        }
                    }
                });
    }

    @Override
    public void getMediaData(final String classify) {
        dataManager.getMediaData(classify)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.create())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(mView, 1) {
                    @Override
                    public void onSuccess(final String mediaEntity) {
                        // The flag is cleared only while a view is attached. If the view is gone,
                        // the result is dropped and the flag stays set, so the next getBox fetches
                        // media again.
                        if (mView != null) {
                            // 标记媒体数据已加载
                            AppPreferences.setFirstDownMusic(false);
                            // classify is passed back so the view can tell which media request
                            // this result answers.
                            mView.loadMediaData(classify, mediaEntity);
                        }
                    }
                });
    }


    /**
     * 判断新用户
     */
    @Override
    @Deprecated
    public void isNewUser() {
        dataManager.checkStatus()
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.create())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Boolean>(mView) {
                    @Override
                    public void onSuccess(Boolean boo) {

                    }
                });
    }

    /**
     * 获取首级信息
     */
    @Override
    public void getFirstLevel() {
        // No operators are built here. The request and the observer are handed to the inherited
        // addObservable, and this observer gets no view argument.
        addObservable(dataManager.getFirstLevel(), new BaseObserver<FreeExtractEntity>() {
            @Override
            public void onSuccess(FreeExtractEntity freeExtractEntity) {
                if (mView != null)
                    mView.setFirstLevel(freeExtractEntity);
            }
        });
    }

    @Override
    public void getPunchClockData() {
        addObservable(dataManager.getPunchClockData(), new BaseObserver<ClockEntity>() {
            @Override
            public void onSuccess(ClockEntity clockEntity) {
                if (mView != null)
                    mView.setLabel(clockEntity);
            }
        });
    }

    @Override
    public void getTargetBox(boolean jump, int id, int position) {
        // Only id is sent. jump and position are held by the observer and passed to loadTargetBox
        // unchanged, together with the fetched case.
        dataManager.getTargetBox(id)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.create())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CaseEntity>(mView, 1) {
                    @Override
                    public void onSuccess(CaseEntity caseEntity) {
                        if (mView != null)
                            mView.loadTargetBox(caseEntity, jump, position);
                    }
                });
    }

    /**
     * Returns its argument unchanged. The throws clause matches the RxJava Function that map
     * expects.
     */
    private static List<BoxEntity> passThrough(List<BoxEntity> list) throws Throwable {
        return list;
    }

    /**
     * 过滤低价盒子数据，接口返回的原始盒子列表
     */
    private static List<BoxEntity> filterLowPriceBoxes(List<BoxEntity> boxEntities) throws Throwable {
        // Filtering applies when either flag is true. With both flags false, the list from the
        // server is returned as the same instance, not a copy.
        if (!AppPreferences.isSwitchExtra() && !AppPreferences.isLimitPrice()) {
            return boxEntities;
        }
        List<BoxEntity> filteredList = new ArrayList<>();
        for (BoxEntity boxEntity : boxEntities) {
            // A null or non-numeric price makes parseDouble throw, which fails the whole request
            // instead of skipping that box.
            double price = Double.parseDouble(boxEntity.getPrice());
            if (price < 200.0) {
                filteredList.add(boxEntity);
            }
        }
        return filteredList;
    }

    /**
     * 过滤盒子数据，用于统计200元以下盒子的数量，接口返回的开盒记录
     */
    private static Paging<DrawEntity> filterLowPriceDraws(Paging<DrawEntity> paging) throws Throwable {
        // The flags are read again here, at map time on the IO thread, rather than relying on the
        // caller's earlier check.
        if (!AppPreferences.isSwitchExtra() && !AppPreferences.isLimitPrice()) {
            return paging;
        }
        if (paging.getData() != null) {
            List<DrawEntity> originalList = paging.getData();
            List<DrawEntity> filteredList = new ArrayList<>();
            for (DrawEntity drawEntity : originalList) {
                double price = Double.parseDouble(drawEntity.getBoxPrice());
                if (price < 200.0) {
                    filteredList.add(drawEntity);
                }
            }
            // The Paging object is changed in place: its data is replaced by the filtered list,
            // and the same instance is returned.
            paging.setData(filteredList);
        } else {
            paging.setData(new ArrayList<>());
        }
        return paging;
    }

    /**
     * 过滤优惠券数据，用于统计200元以下优惠券的数量，接口返回的原始优惠券列表
     */
    private static Paging<DiscountEntity> filterLowPriceDiscounts(Paging<DiscountEntity> paging) throws Throwable {
        if (!AppPreferences.isSwitchExtra() && !AppPreferences.isLimitPrice()) {
            return paging;
        }
        // As in filterLowPriceDraws, a null data list is treated as an empty list.
        List<DiscountEntity> originalList = paging.getData();
        if (originalList == null) {
            originalList = new ArrayList<>();
        }
        List<DiscountEntity> filteredList = new ArrayList<>();
        for (DiscountEntity discount : originalList) {
            // Unlike box and draw prices, discount prices are compared directly, with no string
            // parsing.
            if (discount.getBoxPrice() < 200.0) {
                filteredList.add(discount);
            }
        }
        paging.setData(filteredList);
        return paging;
    }

}
