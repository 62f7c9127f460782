/*
 * Makes one request with no parameters for the full-return data and hands the view either the
 * result or a failure signal with no message. Replies that arrive after the view detaches are
 * ignored.
 */
package app.presenter;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.PaymentContract;
import com.telvito.qyyz.entity.FreeExtractEntity;

import app.api2.BaseObserver;

/**
 * Presenter for the payment result screen: asks whether the full-return activity applies.
 */
public class PaymentPresenter extends BasePresenter<PaymentContract.View> implements PaymentContract.Presenter {

    @Override
    public void getFirstLevel() {
        addObservable(dataManager.getFirstLevel(), new BaseObserver<FreeExtractEntity>(mView) {
            @Override
            public void onSuccess(FreeExtractEntity freeExtractEntity) {
                if (mView != null) {
                    mView.setFirstLevel(freeExtractEntity);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    // onErrors carries no message or exception; the base observer's handling has
                    // already run by this point.
                    mView.onErrors();
                }
            }
        });
    }
}
