/*
 * Fetches the day's sessions with no parameters and sends the list to one of two view callbacks,
 * chosen by type. A reply that arrives after the view has detached is dropped.
 */
package app.presenter;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.KillerContract;
import com.telvito.qyyz.entity.response.DurationEntity;

import java.util.List;

import app.api2.BaseObserver;

/**
 * Flash-sale sessions of the day for KillerActivity.
 */
public class DurationPresenter extends BasePresenter<KillerContract.View> implements KillerContract.Presenter {

    /**
     * type 0 builds the session tabs, any other value refreshes them after a session has ended.
     */
    @Override
    public void getDurationData(int type) {
        addObservable(dataManager.getDurations(), new BaseObserver<List<DurationEntity>>(mView) {
            @Override
            public void onSuccess(List<DurationEntity> data) {
                if (mView != null) {
                    // Only exactly 0 selects loadDurationData; for example, type 1 and type -1
                    // both go to loadDurationData1.
                    if (type == 0) {
                        mView.loadDurationData(data);
                    } else {
                        mView.loadDurationData1(data);
                    }
                }
            }
        });
    }
}
