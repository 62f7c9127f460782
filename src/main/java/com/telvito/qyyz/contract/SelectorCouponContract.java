/*
 * Pairs the coupon picker View and Presenter. getEffectiveCoupon asks for the coupons of one box
 * at a given multiCount; the list arrives in loadAvailableCoupon and a failure in onErrors.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.CouponEntity;

import java.util.List;

public interface SelectorCouponContract {
    interface View extends BaseContract.BaseView {
        /**
         * A non-empty list comes wrapped in a header and a footer entry.
         */
        void loadAvailableCoupon(List<CouponEntity> data);

        void onErrors();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getEffectiveCoupon(int boxId, int multiCount);
    }
}
