/*
 * Flash-sale confirm presenter with a single request: it fetches the app config and hands it to
 * the view while a view is still attached.
 */
package app.presenter;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.SecContract;
import com.telvito.qyyz.entity.response.ConfigEntity;

import app.api2.BaseObserver;

/**
 * Flash-sale confirm page: loads the app config.
 */
public class SecPresenter extends BasePresenter<SecContract.View> implements SecContract.Presenter {

    @Override
    public void getConfig() {
        addObservable(dataManager.getConfig(), new BaseObserver<ConfigEntity>(mView) {
            @Override
            public void onSuccess(ConfigEntity data) {
                // A response that arrives after the view detached is dropped.
                if (mView != null) {
                    mView.loadConfig(data);
                }
            }
        });
    }
}
