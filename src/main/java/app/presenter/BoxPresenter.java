/*
 * Each method sends one request through dataManager and hands the unwrapped result to the view.
 * The two detail loaders share one observer, which turns the order into labelled rows. Cancel,
 * confirm and target-box use the progress dialog, while the detail loads show no loading
 * indicator.
 */
package app.presenter;

import android.text.TextUtils;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.BoxContract;
import com.telvito.qyyz.entity.BoxDetailsEntity;
import com.telvito.qyyz.entity.CancelOrderEntity;
import com.telvito.qyyz.entity.response.CaseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.api2.BaseObserver;

/**
 * Presenter for the goods and box order detail screens. The flag passed with cancel and confirm
 * is the order's isBoxGoods value: "1" for a box order, "2" for a goods order.
 */
public class BoxPresenter extends BasePresenter<BoxContract.View> implements BoxContract.Presenter {

    @Override
    public void getTargetBox(BoxDetailsEntity data) {
        // Integer.parseInt throws NumberFormatException on a non-numeric box id before any request
        // is made; the 1 is LOADING_DIALOG.
        addObservable(dataManager.getTargetBox(Integer.parseInt(data.getBoxId())), new BaseObserver<CaseEntity>(mView, 1) {
            @Override
            public void onSuccess(CaseEntity caseEntity) {
                if (mView != null) {
                    // The original details go along with the fetched box.
                    mView.loadTargetBox(caseEntity, data);
                }
            }
        });
    }

    @Override
    public void postCancelOrder(String orderId, String isBoxGoods) {
        // Same entity and dialog as postConfirmReceive; only the request and the view callback
        // differ.
        addObservable(dataManager.cancelOrder(new CancelOrderEntity(orderId, isBoxGoods)), new BaseObserver<String>(mView, 1) {
            @Override
            public void onSuccess(String s) {
                if (mView != null) {
                    mView.CancelOrder();
                }
            }
        });
    }

    @Override
    public void postConfirmReceive(String orderId, String isBoxGoods) {
        addObservable(dataManager.confirmReceive(new CancelOrderEntity(orderId, isBoxGoods)), new BaseObserver<String>(mView, 1) {
            @Override
            public void onSuccess(String s) {
                if (mView != null) {
                    mView.ConfirmReceive();
                }
            }
        });
    }

    @Override
    public void getOrderBoxDetails(String orderId) {
        // The map from getMap gets orderId added and nothing else.
        Map<String, String> map = getMap();
        map.put("orderId", orderId);
        // Box-order variant; getOrderDetails below uses getBoxDetails with the same map and
        // observer.
        addObservable(dataManager.fetchBoxDetails(map), detailsObserver());
    }

    @Override
    public void getOrderDetails(String orderId) {
        Map<String, String> map = getMap();
        map.put("orderId", orderId);
        addObservable(dataManager.getBoxDetails(map), detailsObserver());
    }

    /**
     * Hands the order to the view together with its title/subtitle rows; the first row is the
     * order number, which the list lets the user copy.
     */
    private BaseObserver<BoxDetailsEntity> detailsObserver() {
        // Takes only the view, with no state page or dialog, so failures just show a toast.
        return new BaseObserver<BoxDetailsEntity>(mView) {
            @Override
            public void onSuccess(BoxDetailsEntity details) {
                if (mView == null) {
                    return;
                }
                List<BoxDetailsEntity> rows = new ArrayList<>();
                // Order number and creation time are always added, even when empty, while pay time
                // and pay number are added only when non-empty; an unpaid order shows 2 rows and a
                // paid one 4.
                rows.add(new BoxDetailsEntity("订单编号", details.getOrderNo()));
                rows.add(new BoxDetailsEntity("创建时间", details.getCreateDate()));
                if (!TextUtils.isEmpty(details.getPayTime())) {
                    rows.add(new BoxDetailsEntity("支付时间", details.getPayTime()));
                }
                if (!TextUtils.isEmpty(details.getPayNo())) {
                    rows.add(new BoxDetailsEntity("支付单号", details.getPayNo()));
                }
                mView.setOrderDetails(details, rows);
            }
        };
    }
}
