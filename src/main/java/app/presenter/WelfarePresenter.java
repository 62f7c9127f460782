/*
 * Welfare-centre presenter: getMyWelfare fetches the welfare-centre data and passes it unchanged
 * to the view's loadWelfareCenter.
 */
package app.presenter;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.WelfareContract;
import com.telvito.qyyz.entity.response.WelfareCenterEntity;

import app.api2.BaseObserver;

/**
 * Welfare centre: the user's level, all levels and their privileges.
 */
public class WelfarePresenter extends BasePresenter<WelfareContract.View> implements WelfareContract.Presenter {

    @Override
    public void getMyWelfare() {
        addObservable(dataManager.getWelfareCenter(), new BaseObserver<WelfareCenterEntity>(mView) {
            @Override
            public void onSuccess(WelfareCenterEntity data) {
                // Skips the view once it has detached; errors are left to the base observer.
                if (mView != null) {
                    mView.loadWelfareCenter(data);
                }
            }
        });
    }
}
