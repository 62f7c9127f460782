/*
 * Sends profile edits to the server and mirrors them into UserSession and the view once the server
 * accepts them. A new avatar takes two steps: OssUploader's callback is turned into a one-item
 * Observable, and the path it reports is then posted as headerUrl. A nickname is posted in one
 * request. Every view call is guarded by a null check on mView, because the view may be gone when
 * a response arrives.
 */
package app.presenter;

import app.api2.BaseObserver;
import app.api2.OssUploader;
import app.store.UserSession;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.ChangeNameContract;
import com.telvito.qyyz.core.http.BaseResponse;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class ChangeNamePresenter extends BasePresenter<ChangeNameContract.View> implements ChangeNameContract.Presenter {

    @Override
    public void postHeaderUrl(LocalMedia localMedia) {
        // The path from OssUploader is wrapped in a BaseResponse whose data is read by the
        // BaseObserver<String> below, so the server update only starts after the upload succeeds.
        addObservable(new Observable<BaseResponse<String>>() {
            @Override
            public void subscribeActual(Observer<? super BaseResponse<String>> observer) {
                // RxJava requires onSubscribe before any other signal; because the Disposable is
                // empty, disposing this subscription does not stop an upload that has already
                // started.
                observer.onSubscribe(Disposable.empty());
                new OssUploader(new OssUploader.UploadCallback() {
                    @Override
                    public void onUploaded(LocalMedia localMedia) {
                        BaseResponse<String> baseResponse = new BaseResponse<>();
                        baseResponse.setData(localMedia.getPath());
                        // Emits one item and then completes.
                        observer.onNext(baseResponse);
                        observer.onComplete();
                    }

                    @Override
                    public void onUploadFailed(String errorMessage) {
                        // An upload failure ends the stream with an error, so onSuccess below
                        // never runs and neither the server, the session nor the view is updated.
                        observer.onError(new Throwable(errorMessage));
                    }
                }).upload(localMedia);
            }
        }, new BaseObserver<String>(mView, true, 1) {
            @Override
            public void onSuccess(String data) {
                Map<String, String> map = getMap();
                map.put("headerUrl", data);
                addObservable(dataManager.updateHeaderUrl(map), new BaseObserver<String>(mView, true, 1) {
                    @Override
                    public void onSuccess(String data2) {
                        // Both the session and the view get the uploaded path from the outer
                        // callback, not the second response's data2.
                        UserSession.getInstance().updateHeaderUrl(data);
                        if (mView != null) {
                            mView.setHeaderUrl(data);
                        }
                    }
                });
            }
        });
    }
    @Override
    public void postName(String name) {
        Map<String, String> map = getMap();
        map.put("nickName", name);
        addObservable(dataManager.updateNickName(map), new BaseObserver<String>(mView, true, 1) {
            @Override
            public void onSuccess(String data) {
                // The session stores the name that was sent, while the view is given the string
                // the server returned, and the two can differ.
                UserSession.getInstance().updateNickName(name);
                if (mView!=null)
                    mView.setName(data);
            }
        });
    }

}
