/*
 * Order list contract. The presenter pages orders by a page string and an isPrize string, deletes
 * an order, loads its target box and confirms receipt. The view receives the list, the deleted
 * order, the box with its order, the confirmation and errors.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.OrderEntity;
import com.telvito.qyyz.entity.response.CaseEntity;

import java.util.List;

public interface OrderContract {
    interface View extends BaseContract.BaseView {
        void setOrderList(List<OrderEntity.DataBean> data);

        void postDeleteOrder(OrderEntity.DataBean dataBean);

        void loadTargetBox(CaseEntity box, OrderEntity.DataBean dataBean);

        void ConfirmReceive();

        void onErrors();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getOrderList(String page, String isPrize);

        void postDeleteOrder(OrderEntity.DataBean dataBean);

        void getTargetBox(OrderEntity.DataBean dataBean);

        void postConfirmReceive(String orderId, String reason);

    }
}
