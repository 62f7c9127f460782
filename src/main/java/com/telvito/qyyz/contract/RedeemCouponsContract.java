/*
 * Pairs the bean exchange View and Presenter. getData asks for one page by number for setData, and
 * getCoupons exchanges one listed item. setCouponsDialog takes that item beside the exchange
 * result, so the View has both at hand.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.BeanExchangeListEntity;
import com.telvito.qyyz.entity.MhBeanExchangeEntity;

import java.util.List;

public interface RedeemCouponsContract {
    /**
     * Bean exchange: the page of exchangeable items and the result of one exchange.
     */
    interface View extends BaseContract.BaseView {
        void setCouponsDialog(BeanExchangeListEntity data, MhBeanExchangeEntity entity);

        void setData(List<BeanExchangeListEntity> data);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getCoupons(BeanExchangeListEntity data);

        void getData(int pageNo);
    }
}
