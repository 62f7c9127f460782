/*
 * Fetches boxes, their parameters, their prize lists and a target case through dataManager, and
 * submits wish requests. Each RxJava chain binds to the view's lifecycle, unwraps the response
 * with ResponseTransformer.handleResult, subscribes on Schedulers.io() and delivers to a
 * BaseObserver on the main thread, which null-checks mView before calling it. Two flags read from
 * AppPreferences narrow what is shown: isSwitchExtra or isLimitPrice caps box prices, and
 * isSwitchExtra alone caps prize prices. getBoxList feeds one response to two view callbacks:
 * first the reversed raw list, then a flattened prize list.
 */
package app.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.ProductContract;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.HomeBoxParamsEntity;
import com.telvito.qyyz.entity.response.CaseEntity;
import com.telvito.qyyz.entity.response.GiftEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.api2.BaseObserver;
import app.api2.ResponseTransformer;
import app.store.AppPreferences;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

public class ProductPresenter extends BasePresenter<ProductContract.View> implements ProductContract.Presenter {

    @Override
    public void getAllBox(String boxId) {
        dataManager.getBox(boxId)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                // If either feature flag is set, keep only boxes priced below 200
                .map(entities -> {
                    if (AppPreferences.isSwitchExtra() || AppPreferences.isLimitPrice()) {
                        List<BoxEntity> filtered = new ArrayList<>();
                        for (BoxEntity entity : entities) {
                            // The cut is strict, so a box at 200.00 is dropped and one at 199.99
                            // is kept. A price that is not numeric makes parseDouble throw, and
                            // RxJava passes that to the observer's onError.
                            double price = Double.parseDouble(entity.getPrice());
                            if (price < 200.00) {
                                filtered.add(entity);
                            }
                        }
                        return filtered;
                    }
                    // With neither flag set, the same list object passes through unfiltered.
                    return entities;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<BoxEntity>>(mView) {
                    @Override
                    public void onSuccess(List<BoxEntity> data) {
                        if (mView != null) {
                            mView.loadAllBox(data);
                        }
                    }

                });

    }

    @Override
    public void getBoxParams(BoxEntity entity) {
        dataManager.getHomeBoxParams(entity.getId())
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<HomeBoxParamsEntity>>(mView, 1) {
                    @Override
                    public void onSuccess(List<HomeBoxParamsEntity> data) {
                        if (mView != null) {
                            // The requested box is handed back alongside its parameters so the
                            // view can match them to it.
                            mView.loadBoxParams(entity, data);
                        }
                    }

                });
    }

    @Override
    public void getBoxList(int boxId) {
        // Each emission is used twice. The doOnNext step reverses the list in place and shows it,
        // then the flattening step runs on the Schedulers.io() thread.
        dataManager.getBoxList(boxId)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<GiftEntity>>() {
                    @Override
                    public void accept(List<GiftEntity> giftEntities) throws Throwable {
                        if (mView != null) {
                            // 反转列表顺序
                            Collections.reverse(giftEntities);
                            mView.loadBoxList(giftEntities);
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .map(entities -> {
                    List<GiftEntity.GoodsVosBean> tempList = new ArrayList<>();
                    // Flatten the goods of every entity, walking the list from the end
                    for (int i = entities.size() - 1; i >= 0; i--) {
                        GiftEntity bean = entities.get(i);
                        List<GiftEntity.GoodsVosBean> beanList = bean.getGoodsVos();
                        // CollectionUtils.isEmpty treats a null list as empty, so entities with no
                        // goods add nothing; null goods entries are skipped too.
                        if (!CollectionUtils.isEmpty(beanList)) {
                            for (GiftEntity.GoodsVosBean vos : beanList) {
                                if (vos != null) {
                                    // Each prize is given its parent entity's rank icon,
                                    // overwriting whatever value it arrived with, so the rank can
                                    // be shown per prize.
                                    vos.setPrizeRankIcon(bean.getPrizeRankIcon());
                                    tempList.add(vos);
                                }
                            }
                        }
                    }

                    // If isSwitchExtra is set, keep only prizes with priceCash below 5000
                    if (AppPreferences.isSwitchExtra()) {
                        List<GiftEntity.GoodsVosBean> filtered = new ArrayList<>();
                        for (GiftEntity.GoodsVosBean vos : tempList) {
                            double price = Double.parseDouble(vos.getPriceCash());
                            // Strict cut again: 4999.99 stays and 5000.00 is removed. Unlike
                            // getAllBox, isLimitPrice plays no part here.
                            if (price < 5000.00) {
                                filtered.add(vos);
                            }
                        }
                        return filtered;
                    }
                    return tempList;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<GiftEntity.GoodsVosBean>>(mView, true, 1) {
                    @Override
                    public void onSuccess(List<GiftEntity.GoodsVosBean> data) {
                        if (mView != null) {
                            mView.loadGiftList(data);
                        }
                    }

                });
    }

    @Override
    public void getTargetBox(int caseId) {
        dataManager.getTargetBox(caseId)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CaseEntity>(mView, 1) {
                    @Override
                    public void onSuccess(CaseEntity data) {
                        if (mView != null) {
                            // Passes the case through unchanged; SharePresenter.getTargetBox
                            // issues the same request.
                            mView.loadTargetBox(data);
                        }
                    }

                });
    }

    @Override
    public void addWish(String id, String brandName, String goodName, String type) {
        final Map<String, String> params = getMap();
        // TextUtils.isEmpty is true for both null and an empty string, so boxId is sent only for a
        // non-empty id. The other three keys are always put, even when their values are null.
        if (!TextUtils.isEmpty(id)) {
            params.put("boxId", id);
        }

        params.put("brand", brandName);
        params.put("goodsName", goodName);
        params.put("type", type);
        addObservable(dataManager.addWishPool(params),
                new BaseObserver<String>(mView, 1) {
                    @Override
                    public void onSuccess(String data) {
                        if (mView != null) {
                            // Confirmation toast shown once the wish is accepted; failures are
                            // left to BaseObserver, since onError is not overridden.
                            mView.toast("您的心愿我们已经收到");
                        }
                    }


                });
    }

}
