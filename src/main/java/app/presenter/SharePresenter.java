/*
 * Requests the share status, the share reward and a target case for the share screen, and hands
 * each result to one matching view callback. The three methods share no state and can be called in
 * any order. Failures go to BaseObserver's own error handling, since no chain here overrides
 * onError.
 */
package app.presenter;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.ShareContract;
import com.telvito.qyyz.entity.DiscountEntity;
import com.telvito.qyyz.entity.response.CaseEntity;

import app.api2.BaseObserver;
import app.api2.ResponseTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Presenter for the share screen; each request is tied to the view's lifecycle through bindToLife,
 * and results are delivered on the thread returned by AndroidSchedulers.mainThread().
 */
public class SharePresenter extends BasePresenter<ShareContract.View>
        implements ShareContract.Presenter {

    @Override
    public void getShareInfo() {
        dataManager.getShareInfo()
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Boolean>(mView, 1) {
                    @Override
                    public void onSuccess(Boolean data) {
                        if (mView != null) {
                            // The Boolean status from the unwrapped response is handed over
                            // unchanged; the view decides what it means.
                            mView.loadShareState(data);
                        }
                    }
                });
    }

    @Override
    public void getShareGift() {
        dataManager.getShareGift()
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DiscountEntity>(mView, 1) {
                    @Override
                    public void onSuccess(DiscountEntity data) {
                        if (mView != null) {
                            // The share reward arrives as a DiscountEntity and is passed on
                            // without any change or filtering.
                            mView.loadShareGift(data);
                        }
                    }

                });
    }

    @Override
    public void getTargetBox(int caseId) {
        // Same request and observer settings as ProductPresenter.getTargetBox; only the view
        // contract that receives the case differs.
        dataManager.getTargetBox(caseId)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CaseEntity>(mView, 1) {
                    @Override
                    public void onSuccess(CaseEntity data) {
                        if (mView != null) {
                            mView.loadTargetBox(data);
                        }
                    }
                });
    }

}
