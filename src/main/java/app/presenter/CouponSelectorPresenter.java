/*
 * Fetches the coupons usable for a box and passes them to the view as one list. When any coupons
 * come back, that list is framed by a head entry and a tail entry. On failure the view's onErrors
 * is called after the base observer's own error handling.
 */
package app.presenter;

import android.annotation.SuppressLint;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.SelectorCouponContract;
import com.telvito.qyyz.entity.CouponEntity;
import com.telvito.qyyz.entity.Paging;

import java.util.List;
import java.util.Map;

import app.api2.BaseObserver;

public class CouponSelectorPresenter extends BasePresenter<SelectorCouponContract.View> implements SelectorCouponContract.Presenter {

    @SuppressLint("CheckResult")
    @Override
    public void getEffectiveCoupon(int boxId, int multiCount) {
        Map<String, String> map = getMap();
        map.put("boxId", String.valueOf(boxId));
        // A multiCount of zero or less leaves the parameter out of the request entirely.
        if (multiCount > 0) {
            map.put("multiCount", String.valueOf(multiCount));
        }
        addObservable(dataManager.getCouponPage(map), new BaseObserver<Paging<CouponEntity>>(mView) {
            @Override
            public void onSuccess(Paging<CouponEntity> bean) {
                if (CouponSelectorPresenter.this.mView != null) {
                    List<CouponEntity> data = bean.getData();
                    if (data.size() > 0) {
                        // Wrap the list with a header entry showing the count and a footer entry
                        CouponEntity head = new CouponEntity();
                        head.setIndex(CouponEntity.HEAD);
                        // The count is read before the head is inserted, so it excludes the head
                        // and tail: 3 coupons give "3张", and the list grows to 5 entries.
                        head.setCouponName(bean.getData().size() + "张");
                        data.add(0, head);

                        CouponEntity tail = new CouponEntity();
                        tail.setIndex(CouponEntity.TAIL);
                        data.add(tail);
                    }
                    // An empty result is still passed on, unchanged and without head or tail.
                    CouponSelectorPresenter.this.mView.loadAvailableCoupon(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, then the view is told to show its error
                // state.
                super.onError(e);
                if (CouponSelectorPresenter.this.mView != null) {
                    CouponSelectorPresenter.this.mView.onErrors();
                }
            }
        });
    }
}
