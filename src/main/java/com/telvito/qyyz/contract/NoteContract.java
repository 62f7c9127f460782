/*
 * Declares order confirmation: the presenter loads config, the usable coupons, the goods a box can
 * give and the payment methods, each with its own view callback.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.CouponEntity;
import com.telvito.qyyz.entity.OpenBoxShowGoods;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.response.ConfigEntity;
import com.telvito.qyyz.entity.response.PaymentEntity;

import java.util.List;

public interface NoteContract {
    /**
     * Order confirmation (also the settings screen, which only uses loadConfig).
     */
    interface View extends BaseContract.BaseView {
        void loadConfig(ConfigEntity configEntity);

        void getCouponFailed();

        void loadAvailableCoupon(Paging<CouponEntity> paging);

        void loadPaymentMethod(List<PaymentEntity> data);

        void setOpenGoodsList(OpenBoxShowGoods goods);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Coupons depend on the box, the chosen coupon and multiplyingPow; the result is a Paging,
         * or getCouponFailed.
         */
        void getEffectiveCoupon(int boxId, int userCouponId, int multiplyingPow);

        void getConfig();

        /**
         * The goods for boxId arrive in setOpenGoodsList.
         */
        void getOpenGoodsList(String boxId);

        void getPaymentMethod();
    }
}
