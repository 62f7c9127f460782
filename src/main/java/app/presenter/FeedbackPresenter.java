/*
 * Submits a feedback ticket through dataManager. When the server accepts it, commitState(true) is
 * called on the FeedbackContract.View; this class only ever calls commitState with true.
 */
package app.presenter;

import android.os.Build;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.api2.BaseObserver;
import app.api2.ResponseTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.FeedbackContract;

import java.util.List;
import java.util.Locale;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.View> implements FeedbackContract.Presenter {


    @Override
    public void commitSheet(String oneLevel, String twoLevel, String content, String boxId, List<String> pFiles, String qq) {


        // A fixed version label 1.3.3, the device brand, the model, the Android release and the
        // default language are appended to the user's text. The server therefore gets them inside
        // the content field; e.g. "crash" becomes "crash | 版本:1.3.3 | 手机厂商:...".
        content += " | 版本:1.3.3 | 手机厂商:" + Build.BRAND + " | 手机型号:" + Build.MODEL +
                " | 系统版本号:" + Build.VERSION.RELEASE + " | 系统语言:" + Locale.getDefault().getLanguage();
        dataManager.commitSheet(oneLevel, twoLevel, content, boxId, pFiles, qq).compose(mView.bindToLife()).compose(ResponseTransformer.transform())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(mView, 1) {
                    @Override
                    public void onSuccess(String response) {
                        if (mView != null) {
                            mView.commitState(true);
                        }
                    }

                });

    }
}
