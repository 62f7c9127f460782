/*
 * Sends order requests for the order screen: paged list loading, confirming receipt, deleting an
 * order and fetching the box an order belongs to. Each request posts its result to the attached
 * view, checking first that the view is still attached. Deletion shares the lastClickTime field as
 * a one-second guard against repeated taps.
 */
package app.presenter;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.OrderContract;
import com.telvito.qyyz.entity.CancelOrderEntity;
import com.telvito.qyyz.entity.OrderEntity;
import com.telvito.qyyz.entity.response.CaseEntity;

import java.util.Map;

import app.api2.BaseObserver;
import app.api2.ResponseTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class OrderPresenter extends BasePresenter<OrderContract.View> implements OrderContract.Presenter {
    /**
     * Time in milliseconds of the last delete request that was actually sent; only postDeleteOrder
     * reads or writes it.
     */
    public long lastClickTime = 0;

    @Override
    public void getOrderList(String type, String pageNo) {
        Map<String, String> map = getMap();
        map.put("orderStatus", type);
        map.put("pageNo", pageNo);
        // The page size is fixed at 20, so the caller advances pageNo to page through the list.
        map.put("pageSize", "20");
        addObservable(dataManager.getOrderDetail(map), new BaseObserver<OrderEntity>(mView, true) {
            @Override
            public void onSuccess(OrderEntity orderEntity) {
                if (mView != null) {
                    mView.setOrderList(orderEntity.getData());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Default error handling runs first, then the view is told to end its loading
                // state via onErrors.
                super.onError(throwable);
                if (mView != null) {
                    mView.onErrors();
                }
            }
        });
    }

    @Override
    public void postConfirmReceive(String id, String boxOrderFlag) {
        addObservable(dataManager.confirmReceive(new CancelOrderEntity(id, boxOrderFlag)), new BaseObserver<String>(mView, 1) {
            @Override
            public void onSuccess(String s) {
                if (mView != null) {
                    mView.ConfirmReceive();
                }
            }
        });
    }

    @Override
    public void postDeleteOrder(OrderEntity.DataBean data) {
        long currentTime = System.currentTimeMillis();
        // ignore repeated requests within one second
        if (currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime;
            Map<String, String> map = getMap();
            map.put("isBoxGoods", data.getIsBoxOrder());
            map.put("orderId", data.getId());
            addObservable(dataManager.deleteOrder(map), new BaseObserver<String>(mView, 1) {
                @Override
                public void onSuccess(String s) {
                    if (mView != null) {
                        // The original DataBean is passed back so the view can remove that row.
                        mView.postDeleteOrder(data);
                    }
                }
            });
        }
    }

    @Override
    public void getTargetBox(OrderEntity.DataBean data) {
        // getBoxId must be numeric or parseInt throws before any request is made, and mView must
        // be attached because bindToLife is called on it directly.
        dataManager.getTargetBox(Integer.parseInt(data.getBoxId()))
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.transformResponse())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CaseEntity>(mView) {
                    @Override
                    public void onSuccess(CaseEntity caseEntity) {
                        if (mView != null) {
                            mView.loadTargetBox(caseEntity, data);
                        }
                    }

                });
    }
}
