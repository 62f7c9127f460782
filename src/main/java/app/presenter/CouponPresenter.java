/*
 * Fetches paged coupon lists and the box tied to a coupon through dataManager. Each request runs
 * on the io scheduler, and its result is delivered on the Android main thread to the
 * CouponContract view. Both calls dereference mView while they build the chain, so a view must be
 * attached before either is called.
 */
package app.presenter;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.CouponContract;
import com.telvito.qyyz.entity.CouponEntity;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.response.CaseEntity;
import app.api2.BaseObserver;
import app.api2.ResponseTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class CouponPresenter extends BasePresenter<CouponContract.View> implements CouponContract.Presenter{


	@Override
	public void getCouponList(int status, int pageIndex, int pageSize) {
		dataManager.getCouponList(status, pageIndex, pageSize)
				.compose(mView.bindToLife())
				.compose(ResponseTransformer.handleResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<Paging<CouponEntity>>(mView,true,1) {
					@Override
					public void onSuccess(Paging<CouponEntity> data) {
						if (mView != null){
							mView.loadCouponData(data);
						}
					}
				});
	}

	/**
	 * start and end are not sent with the request. They are captured as finals and passed back
	 * unchanged, together with the result, to loadTargetBox.
	 */
	@Override
	public void getTargetBox(int couponId, final int start, final int end) {
		dataManager.getTargetBox(couponId)
				.compose(mView.bindToLife())
				.compose(ResponseTransformer.handleResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<CaseEntity>(mView,1) {

					@Override
					public void onSuccess(CaseEntity data) {
						if (mView != null){
							mView.loadTargetBox(data,start,end);
						}
					}
				});
	}
}
