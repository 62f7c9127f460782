/*
 * Loads the box list for a given classify and shows it. Boxes priced 200 or more are dropped
 * whenever either the switch-extra or the limit-price preference is on. The request and the filter
 * run on an IO thread, and the result reaches loadBoxList on the main thread, but only while a
 * view is attached.
 */
package app.presenter;

import app.api2.BaseObserver;
import app.api2.ResponseTransformer;
import app.store.AppPreferences;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.MoreContract;
import com.telvito.qyyz.entity.BoxEntity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class MorePresenter extends BasePresenter<MoreContract.View> implements MoreContract.Presenter {

    @Override
    public void getBoxList(String classify) {
        // classify goes into the same dataManager.getBox call that the home presenter makes with a
        // merchant id.
        dataManager.getBox(classify)
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.create())
                .subscribeOn(Schedulers.io())
                .map(list -> filterLowPriceBoxes(list))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<BoxEntity>>(mView, true, 1) {
                    @Override
                    public void onSuccess(List<BoxEntity> boxEntities) {
                        if (mView != null) {
                            mView.loadBoxList(boxEntities);
                        }
                    }
                });
    }

    /**
     * 开启过滤时只保留200元以下的盒子，接口返回的原始盒子列表
     */
    private static List<BoxEntity> filterLowPriceBoxes(List<BoxEntity> boxEntities) throws Throwable {
        if (!AppPreferences.isSwitchExtra() && !AppPreferences.isLimitPrice()) {
            return boxEntities;
        }
        List<BoxEntity> filteredList = new ArrayList<>();
        for (BoxEntity boxEntity : boxEntities) {
            // This uses the same rule as the home presenter's filter. A price is kept only if it
            // is strictly below 200, so 199.99 stays and 200 goes. An unparsable price fails the
            // request through onError.
            double price = Double.parseDouble(boxEntity.getPrice());
            if (price < 200.0) {
                filteredList.add(boxEntity);
            }
        }
        return filteredList;
    }

}
