/*
 * Passes pageNo and pageSize straight to the notice request and hands the whole Paging to the
 * view, not just its list. A reply that arrives after the view detaches is ignored.
 */
package app.presenter;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.MatchContract;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.response.MatchEntity;

import app.api2.BaseObserver;

/**
 * Loads the announcement list a page at a time.
 */
public class MatchPresenter extends BasePresenter<MatchContract.View> implements MatchContract.Presenter {

    @Override
    public void getHistoryNotice(int pageNo, int pageSize) {
        addObservable(dataManager.getHistoryNotice(pageNo, pageSize), new BaseObserver<Paging<MatchEntity>>(mView) {
            @Override
            public void onSuccess(Paging<MatchEntity> data) {
                if (mView != null) {
                    mView.loadHistoryNotice(data);
                }
            }
        });
    }
}
