/*
 * Loads the whole rank list in one unpaged request on the io scheduler and hands it to the
 * RankContract view on the main thread.
 */
package app.presenter;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.RankContract;
import com.telvito.qyyz.entity.response.RankEntity;
import app.api2.BaseObserver;
import app.api2.ResponseTransformer;

import java.util.List;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class RankPresenter extends BasePresenter<RankContract.View> implements RankContract.Presenter{


	@Override
	public void getRankData() {
		dataManager.getRankData()
				.compose(mView.bindToLife())
				.compose(ResponseTransformer.handleResult())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<List<RankEntity>>(mView,true,1) {
					@Override
					public void onSuccess(List<RankEntity> data) {
						// The list arrives later than the call, so mView is checked again. If no
						// view is attached, the list is dropped.
						if (mView != null){
							mView.loadRankData(data);
						}
					}
				});
	}
}
