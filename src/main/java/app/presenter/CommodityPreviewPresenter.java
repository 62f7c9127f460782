/*
 * Loads and updates the data behind a commodity preview view. Most methods build their request
 * inline: dataManager call, the view's bindToLife, ResponseTransformer.handleResult, io scheduler,
 * then the Android main thread, ending in one matching view callback. getCommodityPrice instead
 * passes its request and observer to the base class's addObservable. The commodity load also
 * presets each attribute's selected value before the view receives it. The inline chains call
 * mView.bindToLife() while they are being built, so the view must be attached whenever those
 * methods are called.
 */
package app.presenter;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.CollectionUtils;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.PreviewContract;
import com.telvito.qyyz.entity.response.AttributeEntity;
import com.telvito.qyyz.entity.response.CaseEntity;
import com.telvito.qyyz.entity.response.CommodityEntity;
import com.telvito.qyyz.entity.response.TreasureEntity;

import java.util.List;

import app.api2.BaseObserver;
import app.api2.ResponseTransformer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The Disposables returned by subscribe are not kept, so the CheckResult lint warning is
 * suppressed for the whole class.
 */
@SuppressLint("CheckResult")
public class CommodityPreviewPresenter extends BasePresenter<PreviewContract.View> implements PreviewContract.Presenter {

    @Override
    public void getCommodity(int id) {
        // doOnNext sits before observeOn, so the preselection runs before the switch to the main
        // thread and the view only ever sees the already-prepared entity.
        dataManager.getCommodity(id)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<CommodityEntity>() {
                    // Preselect the first value of every attribute
                    @Override
                    public void accept(CommodityEntity commodityEntity) throws Throwable {
                        // Keys whose value list is null or empty are skipped and keep their
                        // existing targetId.
                        for (CommodityEntity.GoodsAttrKeyVosDTO attrKeyVosDTO : commodityEntity.getGoodsAttrKeyVos()) {
                            List<CommodityEntity.GoodsAttrKeyVosDTO.GoodsAttrValVosDTO> goodsAttrValVos = attrKeyVosDTO.getGoodsAttrValVos();
                            if (CollectionUtils.isNotEmpty(goodsAttrValVos)) {
                                // Example: a key whose values have ids 7 and 9 gets targetId 7.
                                attrKeyVosDTO.setTargetId(goodsAttrValVos.get(0).getId());
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommodityEntity>(mView, true, 1) {

                    @Override
                    public void onSuccess(CommodityEntity bean) {
                        // The response can arrive after mView has been cleared, so delivery is
                        // skipped when it is null.
                        if (CommodityPreviewPresenter.this.mView != null) {
                            CommodityPreviewPresenter.this.mView.loadCommodity(bean);
                        }
                    }

                });
    }

    @Override
    public void getCommodityPrice(String ids) {
        // Unlike the other requests, this one has no inline chain and relies on addObservable for
        // threading and result handling.
        addObservable(dataManager.getCommodityPrice(ids), new BaseObserver<AttributeEntity>(mView, true, 1) {

            @Override
            public void onSuccess(AttributeEntity bean) {
                if (CommodityPreviewPresenter.this.mView != null) {
                    CommodityPreviewPresenter.this.mView.loadCommodityPrice(bean);
                }
            }

        });
    }

    @Override
    public void collectCommodity(int id) {
        // The String payload is ignored; reaching onSuccess is what marks the commodity as
        // collected.
        dataManager.collectCommodity(id).compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(mView, 1) {
                    @Override
                    public void onSuccess(String bean) {
                        if (CommodityPreviewPresenter.this.mView != null) {
                            // Only a successful response flips the state to collected; a failure
                            // leaves the view unchanged.
                            CommodityPreviewPresenter.this.mView.modifyCollectionState(true);
                        }
                    }
                });
    }

    @Override
    public void cancelCommodity(int id) {
        dataManager.cancelCommodity(id).compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(mView, 1) {
                    @Override
                    public void onSuccess(String bean) {
                        if (CommodityPreviewPresenter.this.mView != null) {
                            // Mirrors collectCommodity but sets the state to not collected.
                            CommodityPreviewPresenter.this.mView.modifyCollectionState(false);
                        }
                    }
                });
    }

    @Override
    public void getTargetBox(int boxId) {
        // Fetches the box identified by boxId and passes it straight to loadTargetBox.
        dataManager.getTargetBox(boxId).compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CaseEntity>(mView, 1) {
                    @Override
                    public void onSuccess(CaseEntity bean) {
                        if (CommodityPreviewPresenter.this.mView != null) {
                            CommodityPreviewPresenter.this.mView.loadTargetBox(bean);
                        }
                    }
                });
    }

    @Override
    public void getUserTreasure() {
        // Takes no id and builds its BaseObserver with only the view argument, unlike the other
        // requests.
        dataManager.getUserTreasure().
                compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TreasureEntity>(mView) {
                    @Override
                    public void onSuccess(TreasureEntity bean) {
                        if (CommodityPreviewPresenter.this.mView != null) {
                            CommodityPreviewPresenter.this.mView.loadUserTreasure(bean);
                        }
                    }
                });
    }

}
