/*
 * Runs after a coupon claim succeeds: it shows a success toast, then asks again for the first
 * coupon page. It filters that page the same way the home coupon step does and passes the result
 * to a CouponListCallback, which updates the dialog's claim-all button and list. HomeDialogManager
 * builds one instance per claim request and supplies the button, adapter and manager that the
 * refresh writes back to.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.entity.DiscountEntity;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.DiscountAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.store.AppPreferences;

import app.api2.BaseObserver;
import app.api2.ResponseTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class CouponObtainCallback extends BaseObserver<String> {
    /**
     * These are public so that CouponListCallback can reach the context's views, the adapter and
     * the manager's hasCanGetCoupon through its owner field.
     */
    public final Context context;
    public final ImageView view;
    public final DiscountAdapter adapter;
    public final HomeDialogManager manager;

    public CouponObtainCallback(HomeDialogManager homeDialogManager, Context context, ImageView view, DiscountAdapter adapter) {
        super();
        this.manager = homeDialogManager;
        this.context = context;
        this.view = view;
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(String result) {
        ToastUtils.showShort(context.getString(R.string.text_obtain_success));
        // Fetches page 1 with up to 500 entries, the same request loadDiscountCards makes, so the
        // claimed coupons show their new state. delay moves emissions onto RxJava's computation
        // scheduler, so the filter in map runs there. The second observeOn brings the result back
        // to the main thread before CouponListCallback touches views.
        App.getInstance().getComponent().getApiService().getDiscountPage(1, 500, "1")
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .delay(500, TimeUnit.MILLISECONDS)
                .map(paging -> filterCouponPaging(paging))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CouponListCallback(this));
    }

    /**
     * This is the same filter as filterAffordableDiscountPaging; null data is treated as an
     * empty list.
     */
    public static Paging<DiscountEntity> filterCouponPaging(Paging result) throws Throwable {
        // 检查特定的布尔值
        if (!AppPreferences.isSwitchExtra() && !AppPreferences.isLimitPrice()) {
            // With both flags off the page passes through untouched, null data included, so
            // CouponListCallback may then receive a null list.
            return result;
        }
        List<DiscountEntity> dl = result.getData();
        if (dl == null) {
            dl = new ArrayList<>();
        }
        List<DiscountEntity> rl = new ArrayList<>();
        for (DiscountEntity discountEntity : dl) {
            // Only a price strictly below 200 is kept. A coupon priced exactly 200 is dropped
            // along with anything above it.
            if (discountEntity.getBoxPrice() < 200) {
                rl.add(discountEntity);
            }
        }
        result.setData(rl);
        return result;
    }

    /**
     * A failed refresh, including an exception thrown by the filter, is ignored here, so the
     * dialog keeps showing the rows it had before the claim.
     */
    @Override
    public void onError(Throwable error) {

    }
}
