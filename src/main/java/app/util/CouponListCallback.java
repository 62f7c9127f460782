/*
 * Applies a refreshed coupon page to the dialog whose claim triggered it, reaching the views
 * through the owning CouponObtainCallback. The claim-all button stays enabled only while some
 * entry is still gettable, and the list rows are replaced.
 */
package app.util;

import com.telvito.qyyz.entity.DiscountEntity;
import com.telvito.qyyz.entity.Paging;

import app.api2.BaseObserver;

public class CouponListCallback extends BaseObserver<Paging<DiscountEntity>> {
    public final CouponObtainCallback owner;

    public CouponListCallback(CouponObtainCallback couponObtainCallback) {
        this.owner = couponObtainCallback;
    }

    @Override
    public void onSuccess(Paging<DiscountEntity> result) {
        owner.view.setEnabled(owner.manager.hasCanGetCoupon(result.getData()));
        owner.adapter.setNewInstance(result.getData());
    }
}
