/*
 * MVP contract for box and order detail screens. The presenter fetches a target box, cancels or
 * confirms receipt of an order with a reason, and loads order and box details. The view declares
 * callbacks for the loaded box, for the cancel and confirm outcomes, and for the order details.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.BoxDetailsEntity;
import com.telvito.qyyz.entity.response.CaseEntity;

import java.util.List;

public interface BoxContract {
    interface View extends BaseContract.BaseView {
        void loadTargetBox(CaseEntity box, BoxDetailsEntity entity);

        void CancelOrder();

        void ConfirmReceive();

        void setOrderDetails(BoxDetailsEntity data, List<BoxDetailsEntity> boxDetails);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getTargetBox(BoxDetailsEntity data);

        void postCancelOrder(String orderId, String reason);

        void postConfirmReceive(String orderId, String reason);

        void getOrderBoxDetails(String orderId);

        void getOrderDetails(String orderId);
    }
}
