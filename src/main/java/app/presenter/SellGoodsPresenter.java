/*
 * Sends the given item ids and price to dataManager.sellGoods, wrapped in a SellGoodsEntity, and
 * calls the view's onSuccess once the request succeeds. Failures are left to BaseObserver, which
 * is given the view; nothing is called on the view here when the request fails.
 */
package app.presenter;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.SellGoodsContract;
import com.telvito.qyyz.entity.SellGoodsEntity;

import app.api2.BaseObserver;

public class SellGoodsPresenter extends BasePresenter<SellGoodsContract.View> implements
        SellGoodsContract.Presenter {
    @Override
    public void upData(String ids, String price) {
        SellGoodsEntity sellGoodsEntity = new SellGoodsEntity(ids, price, "");
        //请求
        addObservable(dataManager.sellGoods(sellGoodsEntity), new BaseObserver<String>(mView, 1) {
            @Override
            public void onSuccess(String s) {
                if (mView == null) {
                    return;
                }
                mView.onSuccess();
            }
        });
    }

}
