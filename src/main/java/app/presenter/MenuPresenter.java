/*
 * Loads the menu type list, showing any locally cached copy first and then fetching the server
 * list. The work starts on the RxJava io scheduler, and the cached rows decide two things: what
 * the view sees first and whether network results or errors reach it. Each successful fetch
 * replaces the LitePal table with the server items, so the next call shows the newer list from the
 * cache.
 */
package app.presenter;

import android.text.TextUtils;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.MenuContract;
import com.telvito.qyyz.entity.MenuEntity;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;
import app.api2.BaseObserver;
import com.google.gson.Gson;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

public class MenuPresenter extends BasePresenter<MenuContract.View> implements MenuContract.Presenter {

    @Override
    public void getAllType() {
        // Observable.just(1) only moves the body of doOnNext onto the io thread, so the
        // cached-list callback to the view runs there, not on the main thread.
        Observable.just(1).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Throwable {
                        // show the locally cached menu first, then refresh it from the server
                        List<MenuEntity> cachedList = LitePal.findAll(MenuEntity.class);
                        if (cachedList.size() > 0) {
                            // Cached rows are copied into new MenuEntity(0) objects carrying only
                            // name and sub-types, rather than handing the stored rows to the view.
                            List<MenuEntity> menuEntities = new ArrayList<>();
                            for (MenuEntity entity : cachedList) {
                                MenuEntity targetEntity = new MenuEntity(0);
                                targetEntity.setName(entity.getName());
                                targetEntity.setSunTypes(entity.getSunTypes());
                                menuEntities.add(targetEntity);
                            }
                            if (mView != null) {
                                mView.setAllType(menuEntities);
                            }
                        }
                        // The anonymous observer captures cachedList, so its size at load time
                        // controls how both callbacks behave.
                        addObservable(dataManager.getMenuList(), new BaseObserver<List<MenuEntity>>(mView, false) {
                            @Override
                            public void onError(Throwable throwable) {
                                // With a non-empty cache the view already has data, so a failed
                                // refresh is dropped without default error handling or onErrors.
                                if (cachedList.size() > 0) return;
                                super.onError(throwable);
                                if (mView != null) {
                                    mView.onErrors();
                                }
                            }

                            @Override
                            public void onSuccess(List<MenuEntity> parents) {
                                // Server data reaches the view only on a first run with an empty
                                // cache; otherwise the view keeps showing the cached list until
                                // the next call.
                                if (cachedList.size() == 0 && mView != null) {
                                    mView.setAllType(parents);
                                }
                                // The whole table is cleared before saving, so the cache holds
                                // exactly the named server items from this response.
                                LitePal.deleteAll(MenuEntity.class);
                                for (MenuEntity item : parents) {
                                    // Items with an empty or null name are not cached, though on a
                                    // first run they were still passed to the view above.
                                    if (TextUtils.isEmpty(item.getName())) {
                                        continue;
                                    } else {
                                        MenuEntity targetEntity = new MenuEntity();
                                        targetEntity.setJson(item.getJson());
                                        targetEntity.setName(item.getName());
                                        Gson gson = new Gson();
                                        // The stored JSON ends up as the Gson serialization of the
                                        // sub-types, replacing the value set two lines above.
                                        targetEntity.setJson(gson.toJson(item.getSunTypes()));
                                        targetEntity.save();
                                    }
                                }
                            }
                        });
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }
}
