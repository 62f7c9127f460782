/*
 * Loads the sign-in calendar and performs a sign-in. getPunchClockData sends one ClockEntity to
 * two places. First, on the main thread, the header values go to setLabel. Then, on
 * Schedulers.io(), its award list is turned into SignMultipleEntity rows whose type number depends
 * on list length and position, and those rows go to loadClockData on the main thread.
 * punchTheClock is a single request whose result goes to punchSuccessful, and both chains are
 * bound to the view's lifecycle and unwrapped by ResponseTransformer.handleResult.
 */
package app.presenter;

import com.blankj.utilcode.util.CollectionUtils;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.SignContract;
import com.telvito.qyyz.entity.local.SignMultipleEntity;
import com.telvito.qyyz.entity.response.ClockEntity;
import com.telvito.qyyz.entity.response.PunchEntity;
import com.telvito.qyyz.entity.response.SignEntity;

import java.util.ArrayList;
import java.util.List;

import app.api2.BaseObserver;
import app.api2.ResponseTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public class SignPresenter extends BasePresenter<SignContract.View> implements SignContract.Presenter {

    @Override
    public void getPunchClockData() {
        dataManager.getPunchClockData()
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<ClockEntity>() {
                    @Override
                    public void accept(ClockEntity dataBean) throws Throwable {
                        if (mView != null) {
                            // The sign-in flag is true only when getIsCanSignIn returns exactly 1;
                            // any other value, such as 0 or 2, passes false.
                            mView.setLabel(dataBean, dataBean.getContinuousSignDays(), 1 == dataBean.getIsCanSignIn());
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<ClockEntity, List<SignMultipleEntity>>() {
                    @Override
                    public List<SignMultipleEntity> apply(ClockEntity clockEntity) throws Throwable {
                        List<SignMultipleEntity> sign = new ArrayList<>();
                        List<SignEntity> list = clockEntity.getMhSignAwardRes();
                        // A null or empty award list skips every branch, and an empty list still
                        // reaches loadClockData.
                        if (CollectionUtils.isNotEmpty(list)) {
                            int signNum = list.size();
                            // 最后一项用类型 2，其余项的类型取决于总数
                            if (signNum == 7) {
                                for (int i = 0; i < list.size(); i++) {
                                    // signNum equals list.size(), so this matches only the final
                                    // index.
                                    if (i == signNum - 1) {
                                        SignMultipleEntity signMultipleEntity = new SignMultipleEntity(2, list.get(i));
                                        sign.add(signMultipleEntity);
                                    } else {
                                        SignMultipleEntity signMultipleEntity = new SignMultipleEntity(0, list.get(i));
                                        sign.add(signMultipleEntity);
                                    }
                                }
                            }
                            else if (signNum == 14 || signNum == 31) {
                                for (int i = 0; i < list.size(); i++) {
                                    if (i == signNum - 1) {
                                        SignMultipleEntity signMultipleEntity = new SignMultipleEntity(2, list.get(i));
                                        sign.add(signMultipleEntity);
                                    } else {
                                        SignMultipleEntity signMultipleEntity = new SignMultipleEntity(1, list.get(i));
                                        sign.add(signMultipleEntity);
                                    }
                                }
                            } else {
                                for (int i = 0; i < list.size(); i++) {
                                    if (i == signNum - 1) {
                                        SignMultipleEntity signMultipleEntity = new SignMultipleEntity(2, list.get(i));
                                        sign.add(signMultipleEntity);
                                    } else {
                                        SignMultipleEntity signMultipleEntity = new SignMultipleEntity(1, list.get(i));
                                        sign.add(signMultipleEntity);
                                    }
                                }
                            }
                        }
                        return sign;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SignMultipleEntity>>(mView, true, 1) {
                    @Override
                    public void onSuccess(List<SignMultipleEntity> data) {
                        if (mView != null) {
                            mView.loadClockData(data);
                        }
                    }


                });
    }

    @Override
    public void punchTheClock() {
        dataManager.punchTheClock()
                .compose(mView.bindToLife())
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PunchEntity>(mView, 1) {
                    @Override
                    public void onSuccess(PunchEntity data) {
                        if (mView != null) {
                            // The PunchEntity from the unwrapped response goes to the view as is;
                            // the calendar is not reloaded here.
                            mView.punchSuccessful(data);
                        }
                    }

                });
    }
}
