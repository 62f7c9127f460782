/*
 * Fetches the lucky roulette award, the roulette info and the new-player box through the app's
 * data manager. Each response is unwrapped with ResponseTransformer, the requests run on the io
 * scheduler, and results reach a ResultCallback on the main thread. Roulette info is enriched
 * before delivery: attachAwardImages downloads every award icon as a bitmap and stores icons and
 * names in parallel lists on the entity. ResultCallback requires onSuccess2, and by default shows
 * errors as a short toast.
 */
package app.util;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.core.http.ApiException;
import com.telvito.qyyz.entity.LuckyRouletteAwardEntity;
import com.telvito.qyyz.entity.LuckyRouletteInfoEntity;
import com.telvito.qyyz.entity.NewPlayerBoxAfterNextEntity;
import com.telvito.qyyz.gdw.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import app.api2.BaseObserver;
import app.api2.ResponseTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class RouletteApi {

    /**
     * The request runs even when callback is null, and its result is then dropped.
     */
    public static void loadRouletteAward(ResultCallback<LuckyRouletteAwardEntity> callback) {
        App.getInstance()
                .getComponent()
                .getDataManager()
                .getLuckyRouletteAward()
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LuckyRouletteAwardEntity>() {
                    @Override
                    public void onSuccess(LuckyRouletteAwardEntity entity) {
                        if (callback != null) {
                            callback.onSuccess2(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (callback != null) {
                            // A server refusal passes its code and message; any other error
                            // reaches the callback as a network error.
                            if (throwable instanceof ApiException) {
                                ApiException apiException = (ApiException) throwable;
                                callback.onError2(apiException.getErrCode(), apiException.getErrMsg());
                            } else {
                                callback.onError2(-1, App.getInstance().getString(R.string.text_network_error));
                            }
                        }
                    }
                });
    }

    public static void loadRouletteInfo(ResultCallback<LuckyRouletteInfoEntity> callback) {
        App.getInstance()
                .getComponent()
                .getDataManager()
                .getLuckyRouletteInfo()
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .map(loadWheel -> attachAwardImages(loadWheel))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LuckyRouletteInfoEntity>() {
                    @Override
                    public void onSuccess(LuckyRouletteInfoEntity entity) {
                        if (callback != null) {
                            callback.onSuccess2(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (callback != null) {
                            // Uses the same error mapping as loadRouletteAward, where code -1
                            // stands for any failure that is not a server refusal.
                            if (throwable instanceof ApiException) {
                                ApiException apiException = (ApiException) throwable;
                                callback.onError2(apiException.getErrCode(), apiException.getErrMsg());
                            } else {
                                callback.onError2(-1, App.getInstance().getString(R.string.text_network_error));
                            }
                        }
                    }
                });
    }

    public static void loadNewPlayerBox(ResultCallback<NewPlayerBoxAfterNextEntity> callback) {
        App.getInstance()
                .getComponent()
                .getDataManager()
                .getNewPlayerBox()
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NewPlayerBoxAfterNextEntity>() {
                    @Override
                    public void onSuccess(NewPlayerBoxAfterNextEntity entity) {
                        if (callback != null) {
                            callback.onSuccess2(entity);
                        }
                    }
                });
    }

    /**
     * Blocks on each Glide download, which Glide does not allow on the main thread. Names and
     * icons are added in award order, so index i in both lists belongs to award i. An icon that
     * fails to load still fills its slot with a blank bitmap, which keeps the two lists aligned.
     */
    public static LuckyRouletteInfoEntity attachAwardImages(LuckyRouletteInfoEntity entity) throws Throwable {
        ArrayList<Bitmap> images = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        List<LuckyRouletteInfoEntity.MhBigWheelAwardVoListBean> awards = entity.getMhBigWheelAwardVoList();

        for (LuckyRouletteInfoEntity.MhBigWheelAwardVoListBean award : awards) {
            names.add(award.getAwardName());
            try {
                images.add(com.bumptech.glide.Glide.with(App.getInstance())
                        .asBitmap()
                        .load(award.getAwardIcon())
                        .submit()
                        .get());
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
                // Transparent 1x1 placeholder when the icon cannot be loaded
                Bitmap empty = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                empty.setHasAlpha(true);
                images.add(empty);
            }
        }

        entity.setAwardIconList(images);
        entity.setAwardNameList(names);
        return entity;
    }

    /**
     * Callers must implement onSuccess2 and may override onError2. errCode is -1 when the failure
     * did not come from the server.
     */
    public static abstract class ResultCallback<T> {

        public abstract void onSuccess2(T entity);

        public void onError2(int errCode, String errMessage) {
            ToastUtils.showShort(errMessage);
        }
    }
}
