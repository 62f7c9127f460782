/*
 * Declares shipment tracking: getListData takes an order id, and setListData receives the summary
 * and trace rows as one flat list.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.KdStateEntity;

import java.util.List;

public interface LogisticsContract {
    interface View extends BaseContract.BaseView {
        /**
         * The first row (index 0) summarises the shipment; the trace rows follow it.
         */
        void setListData(List<KdStateEntity.TracesBean> data);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getListData(String orderId);
    }
}
