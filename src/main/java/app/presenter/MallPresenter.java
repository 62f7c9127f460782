/*
 * Loads the mall's category tabs and keeps a copy of the last good list, so a failed request can
 * still show tabs. On success the view is updated and the cached copy is rewritten; on failure the
 * cache is read back instead.
 */
package app.presenter;

import android.text.TextUtils;

import app.api2.BaseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.MallContract;
import com.telvito.qyyz.entity.response.MallListTypeEntity;

import java.util.List;

public class MallPresenter extends BasePresenter<MallContract.View> implements MallContract.Presenter {


    @Override
    public void setTypeList() {

        addObservable(dataManager.getMallTypes(), new BaseObserver<List<MallListTypeEntity>>(mView, true) {
            @Override
            public void onSuccess(List<MallListTypeEntity> o) {
                if (mView != null) {
                    mView.getTypeList(o);
                }
                String mallListTypeEntityJson = GsonUtils.toJson(o);
                // The list is stored as JSON under MALL_TAB. The true flag makes SPUtils write
                // with commit, so the copy is saved before the call returns.
                SPUtils.getInstance().put("MALL_TAB", mallListTypeEntityJson, true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                String mallListTypeEntityJson = SPUtils.getInstance().getString("MALL_TAB");
                // Cached tabs replace the error only if they parse to a non-empty list. A stored
                // empty list triggers neither getTypeList nor onErrors, while no cache at all ends
                // in onErrors.
                if (!TextUtils.isEmpty(mallListTypeEntityJson)) {
                    if (mView != null) {
                        List<MallListTypeEntity> typeList = new Gson().fromJson(mallListTypeEntityJson, new TypeToken<List<MallListTypeEntity>>() {
                        }.getType());
                        if (typeList != null && typeList.size() > 0) {
                            mView.getTypeList(typeList);
                        }
                    }
                } else if (TextUtils.isEmpty(mallListTypeEntityJson)) {
                    if (mView != null) {
                        mView.onErrors();
                    }
                }
            }
        });

    }


}
