package app.presenter;

import app.api2.BaseObserver;
import app.api2.ResponseTransformer;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.ProcessContract;
import com.telvito.qyyz.core.http.ApiException;
import com.telvito.qyyz.entity.ManageEntity;
import com.telvito.qyyz.entity.response.ConfigEntity;
import com.telvito.qyyz.entity.response.PayEntity;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Drives the order-checkout screen: configuration, default address, location lookup, postage, and
 * payment. Each request runs through the same chain. It is bound to the view's lifecycle,
 * unwrapped by ResponseTransformer.handleResult, subscribed on the io scheduler, and observed on
 * the Android main thread, so view callbacks happen on the main thread. mView must be non-null
 * when a method is called, because bindToLife is called on it directly, whereas the callbacks
 * still check it.
 */
public class ProcessPresenter extends BasePresenter<ProcessContract.View> implements ProcessContract.Presenter{
    @Override
    public void getConfig(){
        // The order of composition matters: subscribeOn(io) moves the subscription and the request
        // off the main thread, and observeOn(mainThread) brings the results back to the main
        // thread for the view.
        dataManager.getConfig().compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ConfigEntity>(mView) {
                    @Override
                    public void onSuccess(ConfigEntity data){
                        if (mView!=null){
                            mView.loadConfig(data);
                        }
                    }
                });
    }
    @Override
    public void getDefaultAddress(){
        dataManager.getDefaultAddress()
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ManageEntity>(mView,1) {
                    @Override
                    public void onSuccess(ManageEntity data) {
                        if (mView!=null){
                            mView.loadDefaultAddress(data);
                        }
                    }
                });
    }
    @Override
    public void getLocationData(int districtId) {
        dataManager.getLocationData(districtId)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ManageEntity>() {
                    @Override
                    public void onSuccess(ManageEntity data) {
                        if (mView!=null){
                            mView.loadLocationData(data);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView!=null){
                            mView.loadFailed();
                        }
                    }
                });
                    }
    @Override
    public void getPostageByAddress(int districtId){
        dataManager.getPostageByAddress(districtId)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(mView) {
                    @Override
                    public void onSuccess(String data) {
                        if (mView!=null){
                            mView.loadPostage(data);
                        }
                    }
                    @Override
                    public void onError(Throwable e){
                        if (mView!=null){
                            if (e instanceof ApiException){
                                mView.getPostFailed(0);
                            }else {
                                mView.getPostFailed(1);
                            }
                        }
                    }
                });
    }
    @Override
    public void pay(int goodsId, int goodsNum, long shipTo, int typeId, String kindex){
        dataManager.pay(goodsId,goodsNum,shipTo,typeId,kindex)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PayEntity>(mView,1) {
                    @Override
                    public void onSuccess(PayEntity data) {
                        if (mView!=null){
                            mView.payResult(data);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first and payFailed runs after it, so the
                        // view can reset its pay state.
                        super.onError(e);
                        if (mView!=null){
                            mView.payFailed();
                        }
                    }
                });
    }
}
