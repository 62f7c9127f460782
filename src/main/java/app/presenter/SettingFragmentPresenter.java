/*
 * Feeds the settings/profile fragment: user data from UserSession, the treasure summary, and order
 * counts from the server, plus sending feedback. Whether the user is logged in decides if any
 * request is made. Failures of the treasure and order-count requests both end in the view's
 * onErrors.
 */
package app.presenter;

import android.os.Build;

import app.api2.BaseObserver;
import app.api2.ResponseTransformer;
import app.store.UserSession;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.SettingFragmentContract;
import com.telvito.qyyz.entity.response.ByGoodsContEntity;
import com.telvito.qyyz.entity.response.TreasureEntity;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Locale;

public class SettingFragmentPresenter extends BasePresenter<SettingFragmentContract.View> implements SettingFragmentContract.Presenter {
    @Override
    public void getUserData(){
        // When not logged in, logout is still called and the view is set to its empty state; no
        // request is sent.
        if (!UserSession.getInstance().isLoggedIn()){
            UserSession.getInstance().logout();
            if (mView!=null){
                mView.setEmpty();
            }
        }else {
            if (mView!=null){
                // The cached login entity is shown at once, before the two server requests below
                // return.
                mView.setUserData(UserSession.getInstance().getLoginEntity());
            }
            addObservable(dataManager.getUserTreasure(), new BaseObserver<TreasureEntity>(mView) {
                @Override
                public void onSuccess(TreasureEntity data) {
                    if (mView!=null){
                        mView.setUserTreasure(data);
                    }
                }
                @Override
                public void onError(Throwable e){
                    super.onError(e);
                    if (mView!=null){
                        mView.onErrors();
                    }
                }
            });
            addObservable(dataManager.getOrderCountByGroup(), new BaseObserver<ByGoodsContEntity>(mView) {
                @Override
                public void onSuccess(ByGoodsContEntity data) {
                    if (mView!=null){
                        mView.setOrderData(data);
                    }
                }
                @Override
                public void onError(Throwable e) {
                    if (mView!=null){
                        mView.onErrors();
                    }
                }
            });
        }
    }
    @Override
    public void getUserTreasure(){
        // Same as the treasure request in getUserData, but built with the extra true flag passed
        // to BaseObserver.
        addObservable(dataManager.getUserTreasure(), new BaseObserver<TreasureEntity>(mView,true) {
            @Override
            public void onSuccess(TreasureEntity data) {
                if (mView!=null){
                    mView.setUserTreasure(data);
                }
            }
            @Override
            public void onError(Throwable e){
                super.onError(e);
                if (mView!=null){
                    mView.onErrors();
                }
            }
        });
    }
    @Override
    public void commitSheet(String msgTitle, String contactInfo, String msgContent){
        // Appends device details to the message, joined by " | ": a fixed app version,
        // Build.BRAND, Build.MODEL, Build.VERSION.RELEASE and the default locale's language code.
        // For example, "crash" becomes "crash | …" with the language at the end, such as "en".
        String info = msgContent+" | 版本:1.3.3 | 手机厂商:" +
                Build.BRAND + " | 手机型号:" + Build.MODEL + " | 系统版本号:" +
                Build.VERSION.RELEASE + " | 系统语言:" + Locale.getDefault().getLanguage();
        // The empty string, empty list and "3" are sent unchanged with every submission. The view
        // only hears of success, through commitState.
        dataManager.commitSheet(msgTitle, contactInfo, info, "", new ArrayList<>(), "3")
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(mView,1) {
                    @Override
                    public void onSuccess(String data) {
                        if (mView!=null){
                            mView.commitState();
                        }
                    }
                });
    }
}
