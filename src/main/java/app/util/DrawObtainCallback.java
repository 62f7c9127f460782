/*
 * Runs after a draw-card claim succeeds: it shows a success toast, then asks again for the first
 * draw-card page. It filters that page by price when either preference flag is set and hands the
 * result to a DrawListCallback, which updates the dialog's one-key button and list.
 * HomeDialogManager creates one instance per claim request and supplies the button, adapter and
 * manager that the refresh writes back to.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.response.DrawEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.ui.adapter.DrawAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.store.AppPreferences;

import app.api2.BaseObserver;
import app.api2.ResponseTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class DrawObtainCallback extends BaseObserver<String> {
    /**
     * These are public so that DrawListCallback can reach the view, the adapter and the manager's
     * hasCanGetDraw through its owner field.
     */
    public final Context context;
    public final ImageView view;
    public final DrawAdapter adapter;
    public final HomeDialogManager manager;

    public DrawObtainCallback(HomeDialogManager homeDialogManager, Context context, ImageView view, DrawAdapter adapter) {
        super();
        this.manager = homeDialogManager;
        this.context = context;
        this.view = view;
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(String result) {
        ToastUtils.showShort(context.getString(R.string.text_obtain_success));
        // Fetches page 1 with up to 500 cards. The request runs on io, and delay then moves the
        // emission onto RxJava's computation scheduler for 1000 ms, so the filter runs there.
        // observeOn returns the result to the main thread for DrawListCallback.
        App.getInstance().getComponent().getApiService().getDrawPage(1, 500)
                .compose(ResponseTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .delay(1000, TimeUnit.MILLISECONDS)
                .map(paging -> filterDrawPaging(paging))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DrawListCallback(this));
    }


    public static Paging<DrawEntity> filterDrawPaging(Paging result) throws Throwable {
        // 检查特定的布尔值
        if (!AppPreferences.isSwitchExtra() && !AppPreferences.isLimitPrice()) {
            // With both flags off the page passes through untouched, so a null data list reaches
            // DrawListCallback as null.
            return result;
        }
        if (result.getData() != null) {
            List<DrawEntity> dl = result.getData();
            List<DrawEntity> rl = new ArrayList<>();
            for (DrawEntity drawEntity : dl) {
                // Box prices are strings parsed as doubles: "150" and "199.9" are kept, while
                // "200" and "350.5" are dropped. A non-numeric price throws NumberFormatException
                // out of map and ends the refresh in onError.
                if (Double.parseDouble(drawEntity.getBoxPrice()) < 200) {
                    rl.add(drawEntity);
                }
            }
            result.setData(rl);
        } else {
            // A null list becomes empty, so hasCanGetDraw returns false and the adapter is
            // cleared.
            result.setData(new ArrayList<>());
        }
        return result;
    }

    /**
     * Failures, including a bad price from the filter, are ignored, so the dialog keeps its
     * previous rows.
     */
    @Override
    public void onError(Throwable error) {

    }
}
