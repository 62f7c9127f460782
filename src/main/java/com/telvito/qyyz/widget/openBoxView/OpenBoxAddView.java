/*
 * Builds the result panel after boxes are opened. It picks a child layout by the number of entries
 * and places it in the addView frame. It reports user actions to an OpenBoxListener as codes,
 * always passing the llBack and bar views: 0 once during construction, 1 from myStock, 2 from
 * again, and 3 from once_Again. The again button starts disabled and becomes clickable only
 * through setEnabled or showRe(true).
 */
package com.telvito.qyyz.widget.openBoxView;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvito.qyyz.entity.OrderBoxEntity;
import com.telvito.qyyz.gdw.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.api2.BaseObserver;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class OpenBoxAddView extends LinearLayout {
    public Context context;
    public TextView again;
    public TextView myStock;
    public View reCard;
    public boolean isShow = false;

    public OpenBoxAddView(Context context, ArrayList<OrderBoxEntity> dataList, Typeface typeface, boolean isStroke, int count, OpenBoxListener listener) {
        super(context);
        View views = LayoutInflater.from(context).inflate(R.layout.item_openbox_add_layout, OpenBoxAddView.this);
        FrameLayout addView = views.findViewById(R.id.addView);
        again = views.findViewById(R.id.again);
        myStock = views.findViewById(R.id.myStock);
        reCard = views.findViewById(R.id.reCard);
        View view = getView(context, dataList);
        addView.addView(view);
        listener.onView(views.findViewById(R.id.llBack), views.findViewById(R.id.bar), 0, new ArrayList<>(), "");
        myStock.setTypeface(typeface);
        if (isStroke) {
            again.setVisibility(View.VISIBLE);
            again.setTypeface(typeface);
        }
        // isShow is true when entries outnumber count; for example, 11 entries with count 10 gives
        // true. reCard is then shown now, and showRe hides it later.
        isShow = dataList.size() > count;
        if (dataList.size() > count) {
            reCard.setVisibility(View.VISIBLE);
        }
        views.findViewById(R.id.once_Again).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis();
                // Clicks within 1500 ms of the last accepted click are dropped. time starts at 0,
                // so the first click always passes.
                if (currentTime - time > 1500) {
                    time = currentTime;
                    listener.onView(views.findViewById(R.id.llBack), views.findViewById(R.id.bar), 3, new ArrayList<>(), "");
                }
            }
        });
        myStock.setOnClickListener(v -> listener.onView(views.findViewById(R.id.llBack), views.findViewById(R.id.bar), 1, new ArrayList<>(), ""));
        again.setEnabled(false);
        again.setOnClickListener(view1 -> {
            // Disabled on click so a second press cannot resend. It stays off until setEnabled is
            // called again.
            view1.setEnabled(false);
            ArrayList<Integer> ints = new ArrayList<>();
            String orderTribeId = "";
            for (OrderBoxEntity dataBean : dataList) {
                // Entries of type "4" supply their card id instead of a goods id; if there are
                // several, only the last card id is sent. All other goods ids must be integer
                // strings, or parseInt throws.
                if (dataBean.getType().equals("4")) {
                    orderTribeId = dataBean.getCardId();
                } else {
                    ints.add(Integer.parseInt(dataBean.getGoodsId()));
                }
            }
            listener.onView(views.findViewById(R.id.llBack), views.findViewById(R.id.bar), 2, ints, orderTribeId);
        });
    }

    /**
     * Time in milliseconds of the last once_Again click that reached the listener.
     */
    public long time = 0;

    /**
     * Sizes 2, 3, 5, 9, 10 and 11 get fixed layouts. Any other size, such as 1 or 7, falls to the
     * two-column grid of OpenBoxMoreView.
     */
    public View getView(Context context, ArrayList<OrderBoxEntity> dataList) {
        switch (dataList.size()) {
            case 2:
                return new OpenBoxTowView(context, dataList);
            case 3:
                return new OpenBoxThreeView(context, dataList);
            case 5:
                return new OpenBoxFiveView(context, dataList);
            case 9:
                return new OpenBoxNineView(context, dataList);
            case 10:
            case 11:
                return new OpenBoxTenView(context, dataList);
            default:
                return new OpenBoxMoreView(context, dataList);
        }
    }


    public void setEnabled() {
        myStock.setEnabled(true);
        again.setEnabled(true);
    }


    public void showRe(boolean isClick) {
        if (isClick) {
            setEnabled();
        }
        if (isShow) {
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(4).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Long>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            super.onSubscribe(disposable);
                        }

                        @Override
                        public void onSuccess(Long aLong) {
                            // interval emits 0, 1, 2 and 3 at one-second steps. reCard is
                            // therefore hidden on the tick with value 2, about two seconds after
                            // subscribing, and set to GONE again on tick 3.
                            if ((2 - aLong) < 1) {
                                reCard.setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }
}
