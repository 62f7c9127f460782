/*
 * Declares the coupon screen: getCouponList pages coupons filtered by status, and getTargetBox
 * looks up the box for one coupon, each with a single callback.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.CouponEntity;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.response.CaseEntity;

public interface CouponContract {
    /**
     * My coupons: one page of coupons per status, and the box a coupon applies to. start and end
     * travel with the box request and come back unchanged.
     */
    interface View extends BaseContract.BaseView {
        void loadCouponData(Paging<CouponEntity> data);

        void loadTargetBox(CaseEntity data, int start, int end);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * pageIndex and pageSize pick the page; results arrive wrapped in a Paging.
         */
        void getCouponList(int status, int pageIndex, int pageSize);

        void getTargetBox(int couponId, int start, int end);
    }
}
