/*
 * Loads the flash-sale box list, toggles the alert for a box and loads one box's prizes. Each
 * request is bound to the view's lifecycle, unwrapped by ResponseTransformer, run on the io
 * scheduler and delivered on the main thread. When AppPreferences.isSwitchExtra or isLimitPrice is
 * on, prices are filtered: boxes priced at 200 or more are dropped from the list and goods with an
 * original price of 5000 or more are dropped from a box's detail. The filters run after the
 * response is received, so a filtered page can hold fewer than pageSize entries.
 */
package app.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.RushContract;
import com.telvito.qyyz.entity.local.CombinationEntity;
import com.telvito.qyyz.entity.response.GiftEntity;
import com.telvito.qyyz.entity.response.RushEntity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;
import app.api2.BaseObserver;
import app.api2.ResponseTransformer;
import app.store.AppPreferences;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class RushPresenter extends BasePresenter<RushContract.View> implements RushContract.Presenter {
    @Override
    public void getRushData(int page, int pageSize) {
        // mView must be attached when this is called, because bindToLife is invoked on it before
        // any null check.
        dataManager.getRushList(page, pageSize).compose(mView.bindToLife())
                .compose(ResponseTransformer.transformResponse())
                .subscribeOn(Schedulers.io())
                .map(new Function<List<RushEntity>, List<RushEntity>>() {
                    @Override
                    public List<RushEntity> apply(List<RushEntity> rushEntities) throws Throwable {
                        // Either flag turns the filter on. Prices "199.9" and "150" are kept,
                        // while "200" and "350" are dropped.
                        if (AppPreferences.isSwitchExtra() || AppPreferences.isLimitPrice()) {
                            ArrayList<RushEntity> realList = new ArrayList<>();
                            String price = "0";
                            for (RushEntity entity : rushEntities) {
                                price = entity.getBoxPrice();
                                // A null or non-numeric box price throws here, and RxJava routes
                                // that exception to the observer's error path.
                                if (Double.parseDouble(price) < 200) {
                                    realList.add(entity);
                                }
                            }
                            return realList;
                        } else {
                            return rushEntities;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<RushEntity>>(mView, true, 1) {
                    @Override
                    public void onSuccess(List<RushEntity> rushEntities) {
                        if (mView != null) {
                            mView.loadRushData(rushEntities);
                        }
                    }
                });
    }

    @Override
    public void changeNotify(int boxId, int status) {
        // Sends the new alert status for boxId and, on success, only tells the view to refresh; no
        // data is returned to it.
        dataManager.changeNotify(boxId, status).compose(mView.bindToLife())
                .compose(ResponseTransformer.transformResponse())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(mView, 1) {
                    @Override
                    public void onSuccess(String s) {
                        if (mView != null) {
                            mView.notifyChange();
                        }
                    }
                });
    }

    @Override
    public void getBoxList(int boxId) {
        dataManager.getSeckillBoxDetail(boxId).compose(mView.bindToLife())
                .compose(ResponseTransformer.transformResponse())
                .subscribeOn(Schedulers.io())
                .map(new Function<List<GiftEntity>, CombinationEntity>() {
                    @Override
                    public CombinationEntity apply(List<GiftEntity> giftEntities) throws Throwable {
                        // Builds two views of the same response: child, a flat list of every goods
                        // item, and parent, the prize tiers.
                        CombinationEntity contain = new CombinationEntity();
                        List<GiftEntity.GoodsVosBean> child = new ArrayList<>();
                        for (int i = 0; i < giftEntities.size(); i++) {
                            GiftEntity entity = giftEntities.get(i);
                            List<GiftEntity.GoodsVosBean> vosBeans = entity.getGoodsVos();
                            // Gifts with a null or empty goods list add nothing to child, though
                            // they can still appear in parent.
                            if (CollectionUtils.isEmpty(vosBeans)) {
                                continue;
                            }
                            for (GiftEntity.GoodsVosBean bean : vosBeans) {
                                if (bean == null) {
                                    continue;
                                }
                                // Each goods item is stamped with its gift's prize rank icon, so
                                // the icon is kept after the list is flattened.
                                bean.setPrizeRankIcon(entity.getPrizeRankIcon());
                                child.add(bean);
                            }
                        }
                        contain.setChild(child);
                        List<GiftEntity> parent = new ArrayList<>();
                        // Parent is built from the last gift to the first and skips tiers whose
                        // percent is exactly "0": gifts A("10"), B("0"), C("5") give [C, A].
                        for (int i = giftEntities.size() - 1; i >= 0; i--) {
                            GiftEntity entity = giftEntities.get(i);
                            if ("0".equals(entity.getPercent())) {
                                continue;
                            }
                            parent.add(entity);
                        }
                        contain.setParent(parent);
                        return contain;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CombinationEntity>(mView, true, 1) {
                    @Override
                    public void onSuccess(CombinationEntity combinationEntity) {
                        if (mView != null) {
                            List<GiftEntity.GoodsVosBean> childList = new ArrayList<>();
                            // With both flags off the detail passes through unfiltered; the loop
                            // below runs only when a flag is on.
                            if (!AppPreferences.isSwitchExtra() && !AppPreferences.isLimitPrice()) {
                                mView.loadBoxList(combinationEntity);
                                return;
                            }
                            for (GiftEntity.GoodsVosBean bean : combinationEntity.getChild()) {
                                String priceForMember = bean.getPriceOriginal();
                                // A missing original price counts as 0, so such goods are always
                                // kept.
                                if (TextUtils.isEmpty(priceForMember)) {
                                    priceForMember = "0";
                                }
                                if (!AppPreferences.isSwitchExtra() && !AppPreferences.isLimitPrice()) {
                                    childList.add(bean);
                                    continue;
                                }
                                // Only the flat child list is filtered; parent tiers stay as
                                // built, and a non-numeric price would throw here on the main
                                // thread.
                                if (Double.parseDouble(priceForMember) < 5000) {
                                    childList.add(bean);
                                }
                            }
                            combinationEntity.setChild(childList);
                            mView.loadBoxList(combinationEntity);
                        }
                    }
                });
    }
}
