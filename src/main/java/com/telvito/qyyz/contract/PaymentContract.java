/*
 * Declares the payment result screen: getFirstLevel is its only request and answers through
 * setFirstLevel; the other callbacks need no request of their own.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.FreeExtractEntity;
import com.telvito.qyyz.entity.OrderBoxEntity;

public interface PaymentContract {
    /**
     * Payment result screen, with the full-return and daily-return dialogs.
     */
    interface View extends BaseContract.BaseView {
        void openSuccess(OrderBoxEntity orderEntity);

        void onErrors();

        void setDayDayImage(String imageUrl);

        void setFirstLevel(FreeExtractEntity freeExtractEntity);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getFirstLevel();
    }
}
