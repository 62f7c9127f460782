/*
 * Sends address-book requests through dataManager and reports the results to a NewContract.View:
 * loading one level of areas, and adding, editing or removing an address. Each method builds the
 * same chain. It starts with the dataManager call, then applies the view's bindToLife transformer
 * and ResponseTransformer.transform(). The work runs on the Rx io scheduler and results are
 * delivered on the Android main thread. The chain ends in a BaseObserver whose onSuccess checks
 * mView for null before using it.
 */
package app.presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.api2.BaseObserver;
import app.api2.ResponseTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.NewContract;
import com.telvito.qyyz.entity.ManageEntity;
import com.telvito.qyyz.entity.request.AddressEntity;
import com.telvito.qyyz.entity.response.AreaEntity;

import java.util.List;

public class AddressPresenter extends BasePresenter<NewContract.View> implements NewContract.Presenter {


    @Override
    public void getArea(int level, int parentId) {
        // Only parentId goes to the server. Both level and parentId are handed back with the list
        // so the view can tell which level the result fills; e.g. getArea(2, 110) ends in
        // loadAreaData(2, 110, list). observeOn(mainThread) makes onSuccess run on the main
        // thread, where the view is touched.
        dataManager.getAreaList(parentId).compose(mView.bindToLife()).compose(ResponseTransformer.transform())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<AreaEntity>>(mView) {
                    @Override
                    public void onSuccess(List<AreaEntity> response) {
                        if (mView != null) {
                            mView.loadAreaData(level, parentId, response);
                        }
                    }

                });
    }


    @Override
    public void addNewAddress(AddressEntity addressEntity) {
        // Add, edit and remove all end in handleSuccessful() with no payload, so the returned
        // ManageEntity is dropped. The view has to track which of the three actions it started.
        dataManager.addNewAddress(addressEntity).compose(mView.bindToLife()).compose(ResponseTransformer.transform())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ManageEntity>(mView, 1) {
                    @Override
                    public void onSuccess(ManageEntity response) {
                        if (mView != null) {
                            mView.handleSuccessful();
                        }
                    }

                });
    }

    @Override
    public void removeAddress(int addressId) {

        // The server's String reply is ignored; only success matters here.
        dataManager.removeAddress(addressId).compose(mView.bindToLife()).compose(ResponseTransformer.transform())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(mView, 1) {
                    @Override
                    public void onSuccess(String response) {
                        if (mView != null) {
                            mView.handleSuccessful();
                        }
                    }

                });
    }

    @Override
    public void editAddress(AddressEntity addressEntity) {
        dataManager.editAddress(addressEntity).compose(mView.bindToLife()).compose(ResponseTransformer.transform())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ManageEntity>(mView, 1) {
                    @Override
                    public void onSuccess(ManageEntity response) {
                        if (mView != null) {
                            mView.handleSuccessful();
                        }
                    }

                });
    }
}
