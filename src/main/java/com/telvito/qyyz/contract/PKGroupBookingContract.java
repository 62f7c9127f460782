/*
 * Declares the group room: getApiData loads by room code and getApiDataByOrderId by order id, each
 * with its own callback; checkCanGroupBooking and drawGroupBookingAward answer on the view under
 * the same names.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.DrawGroupBookingAwardEntity;
import com.telvito.qyyz.entity.response.GroupBookingDetailEntity;

public interface PKGroupBookingContract {
    /**
     * Group room: its detail (by room code or by order id), whether the user may join, and the
     * award claim.
     */
    interface View extends BaseContract.BaseView {
        /**
         * msg is empty when joining is allowed, else the reason it is not.
         */
        void checkCanGroupBooking(String msg);

        void loadApiData(GroupBookingDetailEntity entity);

        /**
         * msg comes with the award entity for the view to show.
         */
        void drawGroupBookingAward(DrawGroupBookingAwardEntity entity, String msg);

        void loadApiDataByOrderId(GroupBookingDetailEntity entity);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getApiData(String groupNo);

        void checkCanGroupBooking(String orderNo);

        void drawGroupBookingAward(String groupRoomNo);

        void getApiDataByOrderId(String orderId);
    }
}
