/*
 * Presenter behind the web page screen, with three independent requests: a notice's details by id,
 * the app config and the play-rules text. Each one goes through addObservable and passes its
 * result to the matching view method only while a view is attached; errors are left to the base
 * observer.
 */
package app.presenter;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.WebContract;
import com.telvito.qyyz.entity.NoticeDetailsEntity;
import com.telvito.qyyz.entity.response.ConfigEntity;

import java.util.Map;

import app.api2.BaseObserver;

/**
 * Web page screen: a notice's detail, the app config (agreement pages) and the play rules.
 */
public class WebPresenter extends BasePresenter<WebContract.View> implements WebContract.Presenter {

    @Override
    public void getNoticeDetails(String id) {
        // getMap() supplies the base parameter map, and the notice id is added to it under the key
        // id.
        Map<String, String> map = getMap();
        map.put("id", id);
        addObservable(dataManager.getNoticeDetails(map), new BaseObserver<NoticeDetailsEntity>(mView) {
            @Override
            public void onSuccess(NoticeDetailsEntity data) {
                if (mView != null) {
                    mView.setNoticeDetails(data);
                }
            }
        });
    }

    @Override
    public void getConfig() {
        addObservable(dataManager.getConfig(), new BaseObserver<ConfigEntity>(mView) {
            @Override
            public void onSuccess(ConfigEntity data) {
                if (mView != null) {
                    mView.loadConfig(data);
                }
            }
        });
    }

    @Override
    public void getPlayInstructions() {
        // The rules arrive as one string and are handed to the view unchanged.
        addObservable(dataManager.getPlayInstructions(), new BaseObserver<String>(mView) {
            @Override
            public void onSuccess(String data) {
                if (mView != null) {
                    mView.loadPlayInstructions(data);
                }
            }
        });
    }
}
