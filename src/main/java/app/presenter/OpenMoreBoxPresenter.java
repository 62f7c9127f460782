/*
 * Drives the multi-open screen: a one-second countdown from 9 to 0, two reusable sound players,
 * and the open, repeat-open, card and box-detail requests. openBox must run first, because it
 * records boxId, which repeatOpenBox sends and getTargetBox parses as an int. A repeat result that
 * contains a type "4" entry, or a non-empty card list from getCardBoxId, makes the view show the
 * repeat button. stopTime and onDestroy end the countdown, and onDestroy also releases both
 * players.
 */
package app.presenter;

import android.media.MediaPlayer;

import com.telvito.qyyz.app.App;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.OpenMoreBoxContract;
import com.telvito.qyyz.entity.CardBoxIdEntity;
import com.telvito.qyyz.entity.OrderBoxEntity;
import com.telvito.qyyz.entity.response.CaseEntity;
import com.telvito.qyyz.gdw.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.api2.BaseObserver;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Presenter for opening several boxes of one order at once: the 10-second countdown, the open and
 * repeat-open requests, and the reveal and cheer sounds.
 */
public class OpenMoreBoxPresenter extends BasePresenter<OpenMoreBoxContract.View> implements OpenMoreBoxContract.Presenter {
    /**
     * The list index is the digit, 0 to 9, that the countdown displays.
     */
    public List<Integer> numberIcons = Arrays.asList(
            R.drawable.icon_number0,
            R.drawable.icon_number1,
            R.drawable.icon_number2,
            R.drawable.icon_number3,
            R.drawable.icon_number4,
            R.drawable.icon_number5,
            R.drawable.icon_number6,
            R.drawable.icon_number7,
            R.drawable.icon_number8,
            R.drawable.icon_number9
    );
    /**
     * The box of the order being opened, kept from openBox for the later requests.
     */
    public String boxId = "";
    /**
     * Set in onSubscribe so stopTime can end the countdown early; each new starTime replaces it.
     */
    public Disposable countdownDisposable;
    /**
     * Created on the first openGoods, paused by stopGoods, then released and nulled in onDestroy;
     * cheerPlayer follows the same rules through openCheer and stopCheer.
     */
    public MediaPlayer goodsPlayer;
    public MediaPlayer cheerPlayer;

    /**
     * Same labels as the count options on the box page; other counts keep the default title.
     */
    @Override
    public void getTitle(int count) {
        String title;
        // Only 2, 3, 5 and 10 have a label. Any other count returns before mView is touched, so 4,
        // for example, leaves the current title unchanged.
        switch (count) {
            case 2:
                title = "欧气二连";
                break;
            case 3:
                title = "畅快三连";
                break;
            case 5:
                title = "霸气五连";
                break;
            case 10:
                title = "绝世十连";
                break;
            default:
                return;
        }
        mView.setTitle(title);
    }

    @Override
    public void openGoods() {
        goodsPlayer = play(goodsPlayer, R.raw.tickslow);
    }

    @Override
    public void stopGoods() {
        if (goodsPlayer != null) {
            // Paused, not released, so the same player is reused and play rewinds it with
            // seekTo(0) next time.
            goodsPlayer.pause();
        }
    }

    @Override
    public void openCheer() {
        cheerPlayer = play(cheerPlayer, R.raw.winning);
    }

    @Override
    public void stopCheer() {
        if (cheerPlayer != null) {
            cheerPlayer.pause();
        }
    }

    /**
     * Plays the sound from the start, creating the player on first use.
     */
    private MediaPlayer play(MediaPlayer player, int rawId) {
        if (player == null) {
            // MediaPlayer.create returns null when the sound can't be prepared, hence the second
            // check. That null is returned and stored, so the next call tries to create the player
            // again.
            player = MediaPlayer.create(App.getInstance(), rawId);
        }
        if (player != null) {
            player.seekTo(0);
            player.start();
        }
        return player;
    }

    /**
     * Counts 9 down to 0, one digit a second; at 0 the view is told time is up.
     */
    @Override
    public void starTime() {
        // Cancels any countdown still running, so two timers never drive the digits at the same
        // time.
        stopTime();
        // interval(0, 1) emits 0 at once and then one value a second; take(10) completes after the
        // value 9, so the last digit comes nine seconds after the first.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(10).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        countdownDisposable = d;
                    }

                    @Override
                    public void onSuccess(Long aLong) {
                        // Turns a tick into a digit: tick 0 shows 9 and tick 9 shows 0, so num
                        // stays within 0 to 9, the indices of numberIcons.
                        int num = 9 - aLong.intValue();
                        if (mView == null) {
                            return;
                        }
                        // Only the last tick, num 0, reports that time is up, and the 0 image is
                        // still set after that call.
                        if (num < 1) {
                            mView.stopTime();
                        }
                        mView.setImage(numberIcons.get(num));
                    }
                });
    }

    @Override
    public void stopTime() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        // The countdown is disposed and both players are released and nulled; a later openGoods or
        // openCheer would create fresh players.
        stopTime();
        if (goodsPlayer != null) {
            goodsPlayer.release();
            goodsPlayer = null;
        }
        if (cheerPlayer != null) {
            cheerPlayer.release();
            cheerPlayer = null;
        }
    }

    @Override
    public void openBox(String orderId, String boxId, boolean isNew) {
        // Stored before the request and kept even if the request fails, because repeatOpenBox and
        // getTargetBox read it later.
        this.boxId = boxId;
        addObservable(dataManager.getOrderBoxes(orderId, isNew), new BaseObserver<List<OrderBoxEntity>>(mView) {
            @Override
            public void onSuccess(List<OrderBoxEntity> orderBoxEntities) {
                if (mView != null) {
                    mView.openBox(orderBoxEntities, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    mView.onError(e.getMessage());
                }
            }
        });
    }

    /**
     * Opens again with the repeat card from the last result: goodsIds are the goods it replaces.
     * A new card among the results allows one more repeat.
     */
    @Override
    public void repeatOpenBox(ArrayList<Integer> goodsIds, String cardId, boolean isNew) {
        // Uses Object values because goodsIds goes in as a list, unlike the string-only map from
        // getMap.
        Map<String, Object> map = new HashMap<>();
        map.put("boxId", boxId);
        map.put("cardId", cardId);
        map.put("goodsIds", goodsIds);
        addObservable(dataManager.getOrderBoxesByFlag(map, isNew), new BaseObserver<List<OrderBoxEntity>>(mView) {
            @Override
            public void onSuccess(List<OrderBoxEntity> orderBoxEntities) {
                if (mView == null) {
                    return;
                }
                for (OrderBoxEntity entity : orderBoxEntities) {
                    // The first type "4" entry shows the button once; after that the results are
                    // shown with the repeat flag true either way.
                    if ("4".equals(entity.getType())) {
                        mView.showReBtn();
                        break;
                    }
                }
                mView.openBox(orderBoxEntities, true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    mView.onError(e.getMessage());
                }
            }
        });
    }

    /**
     * The repeat option is offered when the user holds a card for this box.
     */
    @Override
    public void getCardBoxId(String id) {
        Map<String, String> map = getMap();
        map.put("boxId", id);
        map.put("isMultiOpen", "true");
        // An empty or null list leaves the button hidden, and errors get only the base observer's
        // own handling, since no view is passed in.
        addObservable(dataManager.getCardBoxIds(map), new BaseObserver<List<CardBoxIdEntity>>() {
            @Override
            public void onSuccess(List<CardBoxIdEntity> cardBoxIdEntities) {
                if (mView != null && cardBoxIdEntities != null && !cardBoxIdEntities.isEmpty()) {
                    mView.showReBtn();
                }
            }
        });
    }

    @Override
    public void getTargetBox() {
        // Parses the boxId kept by openBox; while it is still the initial empty string, parseInt
        // throws before any request is made.
        addObservable(dataManager.getTargetBox(Integer.parseInt(boxId)), new BaseObserver<CaseEntity>(mView, 1) {
            @Override
            public void onSuccess(CaseEntity caseEntity) {
                if (mView != null) {
                    mView.loadTargetBox(caseEntity);
                }
            }
        });
    }
}
