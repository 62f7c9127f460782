/*
 * Base presenter that keeps the attached view and an injected API wrapper, and subscribes response
 * streams tied to that view's lifecycle. attachView must run before addObservable, because with no
 * view the request is silently dropped and the observer is never subscribed; detachView clears the
 * reference again. Each call binds the stream to the view lifecycle, unwraps BaseResponse through
 * ResponseTransformer, subscribes on the IO scheduler and delivers results to the observer on the
 * Android main thread.
 */
package com.telvito.qyyz.base.mvp;

import com.telvito.qyyz.core.http.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiServiceWrapper;
import app.api2.BaseObserver;
import app.api2.ResponseTransformer;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

public class BasePresenter<V extends BaseContract.BaseView> implements BaseContract.BasePresenter<V> {
    /**
     * Filled by the generated members injector, not by this class.
     */
    public ApiServiceWrapper dataManager;
    public V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    public <T> void addObservable(Observable<BaseResponse<T>> objObservable, BaseObserver<T> observer) {
        if (mView == null) {
            return;
        }
        objObservable.compose(mView.bindToLife())
                .compose(ResponseTransformer.transform())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public Map<String, String> getMap() {
        return new HashMap<>();
    }

    /**
     * The callback is applied before observeOn, so it runs on the emitting thread, not on the main
     * thread.
     */
    public <T> void addObservable(Observable<BaseResponse<T>> objObservable, BaseObserver<T> observer, Function<T, T> callback) {
        if (mView == null) {
            return;
        }
        objObservable.compose(mView.bindToLife())
                .compose(ResponseTransformer.transform())
                .subscribeOn(Schedulers.io())
                .map(callback)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
