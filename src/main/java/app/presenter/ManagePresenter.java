/*
 * Passes page and pageSize straight to the address request and hands the whole Paging to the view,
 * not just its list. A reply that arrives after the view detaches is ignored.
 */
package app.presenter;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.ManageContract;
import com.telvito.qyyz.entity.ManageEntity;
import com.telvito.qyyz.entity.Paging;

import app.api2.BaseObserver;

/**
 * Loads the user's address book a page at a time.
 */
public class ManagePresenter extends BasePresenter<ManageContract.View> implements ManageContract.Presenter {

    @Override
    public void getManageAddress(int page, int pageSize) {
        addObservable(dataManager.getManagePage(page, pageSize), new BaseObserver<Paging<ManageEntity>>(mView, true) {
            @Override
            public void onSuccess(Paging<ManageEntity> data) {
                if (mView != null) {
                    mView.loadManageAddress(data);
                }
            }
        });
    }
}
