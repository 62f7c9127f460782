/*
 * Fetches the problem list from the server, copies a non-empty result into the local LitePal
 * table, and shows it. If the request fails, it falls back to whatever that table holds. The cache
 * is written on the io thread before the view is updated on the main thread.
 */
package app.presenter;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.ProblemContract;
import com.telvito.qyyz.entity.ProblemEntity;

import java.util.List;

import org.litepal.LitePal;

import app.api2.BaseObserver;
import app.api2.ResponseTransformer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class ProblemPresenter extends BasePresenter<ProblemContract.View>
        implements ProblemContract.Presenter {

    @Override
    public void getListData() {
        dataManager.getProblems().compose(mView.bindToLife())
                .compose(ResponseTransformer.<List<ProblemEntity>>transformer())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<List<ProblemEntity>>() {
                    @Override
                    public void accept(List<ProblemEntity> list) throws Throwable {
                        // An empty server list leaves the cached rows untouched, so a later
                        // fallback still has data. A non-empty list replaces all of them, deleting
                        // first and then saving each row.
                        if (list.size() > 0) {
                            LitePal.deleteAll(ProblemEntity.class);
                            for (ProblemEntity problemEntity : list) {
                                problemEntity.save();
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ProblemEntity>>() {
                    @Override
                    public void onSuccess(List<ProblemEntity> list) {
                        if (mView == null) {
                            return;
                        }
                        mView.setListData(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // With no view attached, the fallback is skipped entirely.
                        if (mView == null) {
                            return;
                        }
                        // Fall back to the locally cached list
                        Observable.just("").subscribeOn(Schedulers.io())
                                .map(new Function<String, List<ProblemEntity>>() {
                                    @Override
                                    public List<ProblemEntity> apply(String s) throws Throwable {
                                        return LitePal.findAll(ProblemEntity.class);
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseObserver<List<ProblemEntity>>() {
                                    @Override
                                    public void onSuccess(List<ProblemEntity> List) {
                                        if (mView == null) {
                                            // If the view went away during the cache read, the
                                            // original error goes to the fallback observer's base
                                            // error handling.
                                            super.onError(e);
                                            return;
                                        }
                                        if (List.size() == 0) {
                                            // An empty cache means nothing can be shown, so the
                                            // original request error is reported.
                                            super.onError(e);
                                        } else {
                                            mView.setListData(List);
                                            // Cached rows are shown, and the base error handler
                                            // still runs, but with a new Throwable instead of the
                                            // original error.
                                            super.onError(new Throwable(""));
                                        }
                                    }
                                });
                    }
                });
    }

}
