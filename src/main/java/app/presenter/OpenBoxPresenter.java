/*
 * Presenter for a blind-box opening screen. It loads a box's goods as a long shuffled reel, asks
 * the server for open results, runs the two-in-one card flow in which the user picks between a
 * before and an after result, sells goods, and drives countdown images and sound effects. Server
 * calls go through dataManager with BaseObserver, and results reach the view on the Android main
 * thread. Fields such as currentResult, cancelCardId, firstCard, secondCard, beforeList and
 * afterList carry data between calls, so their order matters: getCardBoxId and openBox come before
 * a two-in-one open, and repeatOpenBox2to1 must succeed before show2to1. Demo mode, set in
 * getBoxList, replaces server opens with random picks from a locally built pool.
 */
package app.presenter;

import android.app.Activity;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.NewOpenBoxContract;
import com.telvito.qyyz.entity.CardBoxIdEntity;
import com.telvito.qyyz.entity.ChoiceRepeatGoodsVoEntity;
import com.telvito.qyyz.entity.OrderBoxEntity;
import com.telvito.qyyz.entity.SellGoodsEntity;
import com.telvito.qyyz.entity.response.CaseEntity;
import com.telvito.qyyz.entity.response.GiftEntity;
import com.telvito.qyyz.gdw.R;
import com.telvito.qyyz.widget.SVGAImageViewS;

import app.api2.BaseObserver;
import app.api2.ResponseTransformer;
import app.store.AppPreferences;
import app.util.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Holds mutable public state that the view and later presenter calls read, so every method here
 * assumes it runs on the main thread.
 */
public class OpenBoxPresenter extends BasePresenter<NewOpenBoxContract.View> implements
        NewOpenBoxContract.Presenter {
    /**
     * Drawable for each digit, indexed by the digit itself, so numberIcons.get(7) is the "7" image
     * used by the countdown in starTime.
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
    //演示模式
    public boolean demoMode = false;
    //演示商品库
    public ArrayList<GiftEntity.GoodsVosBean> demoGoodsPool = new ArrayList<>();
    //开箱失败次数
    public int openFailCount = 0;
    //要取消的卡id
    public String cancelCardId = "";
    /**
     * Last opened goods item. openBox, repeatOpenBox, repeatOpenBox2to1 and the dialog confirm
     * each overwrite it, and the two-in-one branch of openBox reads its goodsId.
     */
    public OrderBoxEntity currentResult = null;
    //卡类型不为1的卡
    public CardBoxIdEntity secondCard = null;
    //卡类型为1的卡
    public CardBoxIdEntity firstCard = null;
    //合成前的商品
    public List<OrderBoxEntity> beforeList = new ArrayList<>();
    //合成后的商品
    public List<OrderBoxEntity> afterList = new ArrayList<>();

    /**
     * long tick 的 player
     */
    public MediaPlayer tickLongPlayer = null;
    /**
     * 用来 点星星的 点的 player
     */
    public MediaPlayer clickPlayer = null;
    /**
     * Slow tick sound, created lazily in tickLowStar and replaced with a fresh instance in
     * tickLowStop.
     */
    public MediaPlayer tickLowPlayer = null;
    /**
     * Plays the click sound from the start, shows the star animation view until it finishes, then
     * halts the running countdown.
     */
    @Override
    public void clickStar(SVGAImageViewS iView) {
        // Rewinds an existing player so a repeated tap replays the sound from the beginning
        // instead of continuing.
        if (clickPlayer != null) {
            clickPlayer.seekTo(0);
        }
        // Created once and reused; clickStop releases it and sets it back to null, so the next tap
        // rebuilds it with both listeners.
        if (clickPlayer == null) {
            clickPlayer = MediaPlayer.create(App.getInstance(), R.raw.click);
            //播放时发生异常回调
            clickPlayer.setOnErrorListener((mp, what, extra) -> onPlayerError(mp, what, extra));
            //当播放完成回调
            clickPlayer.setOnCompletionListener(mp -> onPlayerCompletion(mp));
        }
        // MediaPlayer.create returns null when the resource cannot be prepared, hence the check
        // before start.
        if (clickPlayer != null) {
            clickPlayer.start();
        }
        // The animation callback hides the view again when it finishes; returning null satisfies
        // the callback's return type.
        if (iView != null) {
            iView.setVisibility(View.VISIBLE);
            iView.star(() -> {
                iView.setVisibility(View.GONE);
                return null;
            });
        }
        // Tapping a star ends the countdown started by starTime, so the number images stop
        // changing.
        stopTime();
    }

    /**
     * Returning false tells MediaPlayer the error is not handled, which makes it also call the
     * completion listener, so view.clickError runs a second time there.
     */
    private boolean onPlayerError(MediaPlayer mp, int what, int extra) {
        mView.clickError();
        return false;
    }

    /**
     * Runs after every finished click sound, so the view gets clickError both after normal
     * playback and after an error.
     */
    private void onPlayerCompletion(MediaPlayer mp) {
        mView.clickError();
    }

    /**
     * Stops and releases the click player and clears the field, so a later clickStar creates a new
     * one.
     */
    @Override
    public void clickStop() {
        if (clickPlayer != null) {
            clickPlayer.stop();
            clickPlayer.release();
            clickPlayer = null;
        }
    }

    /**
     * Subscription of the current starTime countdown, kept so stopTime can cancel it.
     */
    public Disposable countdownDisposable = null;
    public MediaPlayer winningPlayer = null;
    /**
     * Drops the references to the players and digit icons when the view detaches; stopping
     * playback is left to onDestroy.
     */
    @Override
    public void detachView() {
        super.detachView();
        tickLongPlayer = null;
        clickPlayer = null;
        tickLowPlayer = null;
        winningPlayer = null;
        numberIcons = null;
    }

    /**
     * Loads the goods of a box, sets every item's rank from its prize group, repeats the combined
     * list to make a long reel, shuffles it and sends it to the view. In demo mode it also fills
     * demoGoodsPool.
     */
    @Override
    public void getBoxList(String boxId, boolean demoMode) {
        // Stored so that later openBox calls take the demo branch instead of calling the server.
        this.demoMode = demoMode;
        addObservable(dataManager.getBoxList(Integer.parseInt(boxId)), new BaseObserver<List<GiftEntity>>(mView, 1) {
            @Override
            public void onSuccess(List<GiftEntity> entities) {
                // Each goods item inherits its group's prizeRank, so the flattened list still
                // knows which prize group every item came from.
                if (mView != null) {
                    List<GiftEntity.GoodsVosBean> totalGoodsVosBeans = new ArrayList<>();
                    List<GiftEntity.GoodsVosBean> boxList = new ArrayList<>();
                    for (int i = 0; i < entities.size(); i++) {
                        GiftEntity giftEntity = entities.get(i);
                        List<GiftEntity.GoodsVosBean> goodsVos = giftEntity.getGoodsVos();
                        for (GiftEntity.GoodsVosBean goodsVo : goodsVos) {
                            goodsVo.setPrizeRank(giftEntity.getPrizeRank());
                        }
                        totalGoodsVosBeans.addAll(goodsVos);
                    }
                    // Checked after the loop, which does nothing on an empty list; an empty
                    // response is reported as a box with no goods and nothing is loaded.
                    if (entities.size() == 0) {
                        mView.onError("当前盲盒无关联商品");
                        return;
                    }
                    //根据商品总个数，设置重复系数
                    int repeatConfigurationCoefficient;
                    // Fewer goods get more repeats so the reel stays long; for example 7 goods
                    // fall in the under-10 band, get 50 repeats, and the reel has 350 entries.
                    if (totalGoodsVosBeans.size() < 5) {
                        //商品个数少于5个，重复100次
                        repeatConfigurationCoefficient = 100;
                    } else if (totalGoodsVosBeans.size() < 10) {
                        //商品个数少于10个，重复50次
                        repeatConfigurationCoefficient = 50;
                    } else if (totalGoodsVosBeans.size() < 20) {
                        //商品个数少于20个，重复30次
                        repeatConfigurationCoefficient = 30;
                    } else {
                        //商品个数不少于20个，重复10次
                        repeatConfigurationCoefficient = 10;
                    }
                    //根据重复系数，重复添加商品
                    for (int i = 0; i < repeatConfigurationCoefficient; i++) {
                        boxList.addAll(totalGoodsVosBeans);
                    }
                    //是演示模式的时候，根据当前配置把商品放进demoGoodsPool里面
                    if (demoMode) {
                        // DEMO_NUMBER defaults to 1000 when unset; only a stored value of exactly
                        // 1 selects the first weighting below.
                        int startNumber = SPUtils.getInstance().getInt("DEMO_NUMBER", 1000);
                        for (int i = 0; i < entities.size(); i++) {
                            String prizeRank = entities.get(i).getPrizeRank();
                            int size = 0;
                            // Sets how many copies of each rank group go into the demo pool. With
                            // DEMO_NUMBER equal to 1, the rank case 钻石 gets 3 copies, 铂金 4, 黄金 1
                            // and 星耀 none; with any other value only 星耀 gets 2 copies. Ranks that
                            // match no case get 0.
                            switch (prizeRank) {
                                case "星耀":
                                    if (startNumber == 1) {
                                        size = 0;
                                    } else {
                                        size = 2;
                                    }
                                    break;
                                case "钻石":
                                    if (startNumber == 1) {
                                        size = 3;
                                    } else {
                                        size = 0;
                                    }
                                    break;
                                case "铂金":
                                    if (startNumber == 1) {
                                        size = 4;
                                    } else {
                                        size = 0;
                                    }
                                    break;
                                case "黄金":
                                    if (startNumber == 1) {
                                        size = 1;
                                    } else {
                                        size = 0;
                                    }
                                    break;
                            }
                            // Adds the whole goods list of the group once per copy, so more copies
                            // raise the odds in openBox's uniform random pick. With one 黄金 item
                            // and one 钻石 item at weighting 1, the pool holds 1 and 3 entries,
                            // giving a 3 in 4 chance of 钻石.
                            for (int j = 0; j < size; j++) {
                                GiftEntity prize = entities.get(i);
                                List<GiftEntity.GoodsVosBean> goodsVos = entities.get(i).getGoodsVos();
                                for (GiftEntity.GoodsVosBean goodsVo : goodsVos) {
                                    goodsVo.setPrizeRankIcon(prize.getPrizeRankIcon());
                                    goodsVo.setPrizeRank(prize.getPrizeRank());
                                }
                                demoGoodsPool.addAll(goodsVos);
                            }
                        }
                    }
                    // Shuffled only after all repeats are added, so copies of the same item are
                    // spread across the reel instead of coming in blocks.
                    Collections.shuffle(boxList);
                    mView.loadBoxList(boxList);
                }
            }

            // Any load failure is shown to the user as the same no-goods message, after the base
            // observer's own error handling.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    mView.onError("当前盲盒无关联商品");
                }
            }
        });
    }

    /**
     * Fetches the cards the user holds for this box for a single open and records them in
     * firstCard (card type 1) or secondCard (any other type) for the two-in-one path of openBox.
     */
    @Override
    public void getCardBoxId(String boxId) {
        Map<String, String> map = getMap();
        map.put("boxId", boxId);
        map.put("isMultiOpen", "false");
        addObservable(dataManager.getCardBoxIds(map), new BaseObserver<List<CardBoxIdEntity>>() {
            @Override
            public void onSuccess(List<CardBoxIdEntity> cardBoxIdEntities) {
                if (cardBoxIdEntities == null) {
                    return;
                }
                // With two cards the view is told to show option 3, meaning both cards; each card
                // is then sorted by type into firstCard or secondCard.
                if (cardBoxIdEntities.size() == 2) {
                    if (mView != null) {
                        mView.showReBtn(3);
                        for (int i = 0; i < cardBoxIdEntities.size(); i++) {
                            CardBoxIdEntity entity = cardBoxIdEntities.get(i);
                            if (entity.getCardType() == 1) {
                                firstCard = entity;
                            } else {
                                secondCard = entity;
                            }
                        }
                    }
                }
                // With one card the view gets that card's own type. Responses with zero or more
                // than two cards change neither the view nor the stored cards.
                if (cardBoxIdEntities.size() == 1) {
                    if (mView != null) {
                        CardBoxIdEntity cardBoxIdEntity = cardBoxIdEntities.get(0);
                        mView.showReBtn(cardBoxIdEntity.getCardType());
                        if (cardBoxIdEntity.getCardType() == 1) {
                            firstCard = cardBoxIdEntity;
                        } else {
                            secondCard = cardBoxIdEntity;
                        }
                    }
                }
            }
        });
    }

    /**
     * Ends the countdown, releases the click player and stops the long tick and winning sounds.
     */
    public void onDestroy() {
        stopTime();
        clickStop();
        tickLongStop();
        winningStop();
    }

    /**
     * Time of the last accepted tap in milliseconds. Both getTargetBox (1 s gap) and the
     * two-in-one confirm button (1.5 s gap) read and update it, so a tap on one can block the
     * other.
     */
    public long lastClickTime = 0;

    /**
     * Loads the details of one box for list position pos, throttled to one request per second.
     */
    @Override
    public void getTargetBox(int boxId, int pos) {
        //1秒内只能打开一次
        long current = System.currentTimeMillis();
        // A tap at 1000 ms after the last accepted one is ignored; only a gap of more than 1000 ms
        // is accepted and recorded.
        if (current - lastClickTime > 1000) {
            lastClickTime = current;
            // bindToLife ties the request to the view's lifecycle; the network work runs on the io
            // scheduler and the result is delivered on the main thread.
            dataManager.getTargetBox(boxId).compose(mView.bindToLife())
                    .compose(ResponseTransformer.handleResult()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<CaseEntity>(mView) {
                @Override
                public void onSuccess(CaseEntity caseEntity) {
                    if (mView != null) {
                        mView.loadTargetBox(caseEntity, pos);
                    }
                }
            });
        }
    }
    /**
     * Opens a box in one of three ways: a random local pick in demo mode, a two-in-one reopen
     * using a stored card, or a normal server open. The normal open looks up an existing order
     * when orderId is set, and requests a new open when orderId is "-1".
     */
    @Override
    public void openBox(String boxId, String orderId, boolean is2to1, int cardType) {
        //演示模式
        if (demoMode) {
            // An empty pool means getBoxList matched no rank to a non-zero copy count, so there is
            // nothing to draw from.
            if (demoGoodsPool.isEmpty()) {
                if (mView != null) {
                    mView.onError("当前盲盒无关联商品");
                }
                return;
            }
            OrderBoxEntity orderBoxEntity = new OrderBoxEntity();
            // Uniform pick over the pool; items copied several times by getBoxList are
            // proportionally more likely.
            GiftEntity.GoodsVosBean goodsVosBean = demoGoodsPool.get(new Random().nextInt(demoGoodsPool.size()));
            orderBoxEntity.setGoodsName(goodsVosBean.getName());
            orderBoxEntity.setIcon(goodsVosBean.getIcon());
            orderBoxEntity.setPriceCash(goodsVosBean.getPriceCash());
            orderBoxEntity.setRankIcon(goodsVosBean.getPrizeRankIcon());
            orderBoxEntity.setPrizeRank(goodsVosBean.getPrizeRank());
            // Demo results carry flag 0 and an empty card entity, so the view shows no card, and
            // the demo counter in AppPreferences is updated.
            mView.openBox(orderBoxEntity, 0, new OrderBoxEntity());
            AppPreferences.countDemo();
            return;
        }
        // Counts attempts for the retry rule in the normal path's onError handlers. The first call
        // makes it 1; an error then sees 1 < 2 and calls openBox again, making it 2; a second
        // error gives up, resets it to 0 and reports. So there are at most two tries.
        openFailCount++;
        // The two-in-one reopen uses the card that getCardBoxId stored for cardType and the
        // goodsId of currentResult from an earlier open; a missing card or an unknown cardType
        // shows a data error instead.
        if (is2to1) {
            //如果是二合一开箱
            switch (cardType) {
                case 1:
                    if (firstCard == null) {
                        if (mView != null) {
                            mView.onError("数据错误，请重开！");
                        }
                        return;
                    }
                    repeatOpenBox2to1(boxId, cancelCardId, firstCard.getCardId(), currentResult.getGoodsId(), false);
                    break;
                case 2:
                    if (secondCard == null) {
                        if (mView != null) {
                            mView.onError("数据错误，请重开！");
                        }
                    } else {
                        repeatOpenBox2to1(boxId, cancelCardId, secondCard.getCardId(), currentResult.getGoodsId(), false);
                    }
                    break;
                default:
                    if (mView != null) {
                        mView.onError("数据错误，请重开！");
                    }
                    break;
            }

        } else {
            // "-1" marks that no order exists yet; any other value is used to look up the result
            // of that order.
            if (!orderId.equals("-1")) {
                Map<String, String> map = getMap();
                map.put("orderId", orderId);
                dataManager.getOrderListByMap(map).compose(mView.bindToLife())
                        .compose(ResponseTransformer.handleResult()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<List<OrderBoxEntity>>(mView) {
                    @Override
                    public void onSuccess(List<OrderBoxEntity> orderBoxEntities) {
                        openFailCount = 0;
                        if (mView != null) {
                            int flag = 0;
                            OrderBoxEntity cardEntity = new OrderBoxEntity();
                            // The server lists the goods first and, when present, a card second.
                            // Its cardId becomes cancelCardId for later reopen calls; when its
                            // type is "4", flag becomes 1 for card type "1" and 2 for any other
                            // card type, and flag stays 0 otherwise.
                            if (orderBoxEntities.size() > 1) {
                                cardEntity = orderBoxEntities.get(1);
                                cancelCardId = cardEntity.getCardId();
                                if (cardEntity.getType().equals("4")) {
                                    if (cardEntity.getCardType().equals("1")) {
                                        //如果是第一个卡
                                        flag = 1;
                                    } else {
                                        flag = 2;
                                    }
                                }
                            }
                            // Saved so that a later two-in-one open can send this goods id;
                            // prizeRank is filled from rankName so the view reads one field for
                            // both server and demo results.
                            currentResult = orderBoxEntities.get(0);
                            currentResult.setPrizeRank(currentResult.getRankName());
                            mView.openBox(currentResult, flag, cardEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Retries with is2to1 false, which increments openFailCount again; see the
                        // trace above the increment.
                        if (openFailCount < 2) {
                            openBox(boxId, orderId, false, cardType);
                            return;
                        }
                        openFailCount = 0;
                        super.onError(e);
                        if (mView != null) {
                            mView.onError(e.getMessage());
                        }
                    }
                });
            } else {
                // New open for the box; the response has the same layout of goods first and an
                // optional card second.
                OrderBoxEntity entity = new OrderBoxEntity(boxId);
                addObservable(dataManager.listOrderBoxes(entity), new BaseObserver<List<OrderBoxEntity>>(mView) {
                    @Override
                    public void onSuccess(List<OrderBoxEntity> orderBoxEntities) {
                        openFailCount = 0;
                        if (mView != null) {
                            // An empty response is shown as a data error and leaves currentResult
                            // null.
                            currentResult = orderBoxEntities.size() > 0 ? orderBoxEntities.get(0) : null;
                            if (currentResult == null) {
                                mView.onError("数据错误，请重开！");
                                return;
                            }
                            //判断返回的卡牌是多少
                            int flag = 0;
                            OrderBoxEntity cardEntity = new OrderBoxEntity();
                            // Same card rule as the order-lookup path: the second entry sets
                            // cancelCardId, and a type "4" entry gives flag 1 for card type "1"
                            // and 2 for other types.
                            if (orderBoxEntities.size() > 1) {
                                cardEntity = orderBoxEntities.get(1);
                                cancelCardId = cardEntity.getCardId();
                                if (cardEntity.getType().equals("4")) {
                                    if (cardEntity.getCardType().equals("1")) {
                                        //如果是第一个卡
                                        flag = 1;
                                    } else {
                                        flag = 2;
                                    }
                                }
                            }
                            currentResult.setPrizeRank(currentResult.getRankName());
                            mView.openBox(currentResult, flag, cardEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same two-try retry rule as the order-lookup branch.
                        if (openFailCount < 2) {
                            openBox(boxId, orderId, false, cardType);
                            return;
                        }
                        openFailCount = 0;
                        super.onError(e);
                        if (mView != null) {
                            mView.onError(e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Reopens a box using a chosen card for a given goods item and shows the result with the same
     * goods-then-card layout and flag rule as openBox. This path has no retry.
     */
    @Override
    public void repeatOpenBox(String boxId, String cardId, String goodsId, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("boxId", boxId);
        map.put("cardId", cardId);
        map.put("goodsId", goodsId);
        // cancelCardId is sent only after an earlier response set it to a non-empty card id.
        if (!TextUtils.isEmpty(cancelCardId)) {
            map.put("cancelCardId", cancelCardId);
        }
        addObservable(dataManager.getOrderBoxesByFlag(map, false), new BaseObserver<List<OrderBoxEntity>>(mView) {
            @Override
            public void onSuccess(List<OrderBoxEntity> orderBoxEntities) {
                openFailCount = 0;
                if (mView != null) {
                    int flag = 0;
                    OrderBoxEntity cardEntity = new OrderBoxEntity();
                    // The second entry, when present, becomes the new cancelCardId for the next
                    // reopen, and a type "4" entry gives flag 1 for card type "1" and 2 otherwise.
                    if (orderBoxEntities.size() > 1) {
                        cardEntity = orderBoxEntities.get(1);
                        cancelCardId = cardEntity.getCardId();
                        if (cardEntity.getType().equals("4")) {
                            if (cardEntity.getCardType().equals("1")) {
                                //如果是第一个卡
                                flag = 1;
                            } else {
                                flag = 2;
                            }
                        }
                    }
                    currentResult = orderBoxEntities.get(0);
                    currentResult.setPrizeRank(currentResult.getRankName());
                    mView.openBox(currentResult, flag, cardEntity);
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
     * Requests a two-in-one result: the server returns the goods before and after the merge, which
     * are kept in beforeList and afterList for the choice dialog in show2to1.
     */
    @Override
    public void repeatOpenBox2to1(String boxId, String cancelCardId, String cardId, String goodsId, boolean is2to1) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("boxId", boxId);
        map.put("cardId", cardId);
        map.put("goodsId", goodsId);
        map.put("isMultiOpen", false);
        // Reads the field, not the cancelCardId parameter, so the value comes from the last open
        // response that included a card.
        if (!TextUtils.isEmpty(this.cancelCardId)) {
            map.put("cancelCardId", this.cancelCardId);
        }
        addObservable(dataManager.getRepeatGoods(map), new BaseObserver<ChoiceRepeatGoodsVoEntity>() {
            @Override
            public void onSuccess(ChoiceRepeatGoodsVoEntity choiceRepeatGoodsVoEntity) {
                // Both lists are stored before the view is updated, because bindShow2to1Dialog
                // later builds the dialog from them.
                beforeList = choiceRepeatGoodsVoEntity.getBefore();
                afterList = choiceRepeatGoodsVoEntity.getAfter();
                int flag = 0;
                OrderBoxEntity oneToTwoCardEntity = new OrderBoxEntity();
                //找到合成之后的物品
                for (OrderBoxEntity orderBoxEntity : afterList) {
                    // In the after list, a type "4" entry is a card and sets flag 2; any other
                    // entry becomes currentResult, so when several goods are listed the last one
                    // wins.
                    if (orderBoxEntity.getType().equals("4")) {
                        oneToTwoCardEntity = orderBoxEntity;
                        flag = 2;
                    } else {
                        currentResult = orderBoxEntity;
                    }
                }
                // prizeRank is copied from rankName as in the other open paths before the view
                // gets the merged result.
                currentResult.setPrizeRank(currentResult.getRankName());
                if (mView != null) {
                    mView.openBox(currentResult, flag, oneToTwoCardEntity);
                }
            }
        });
    }

    /**
     * Sells one goods item for a box and card, then tells the view which box the sale was for.
     */
    @Override
    public void sellGoodsData(String goodsId, String boxId, String cardId) {
        SellGoodsEntity entity = new SellGoodsEntity(boxId, goodsId, cardId);
        addObservable(dataManager.sellGoods(entity), new BaseObserver<String>(mView, 1) {
            @Override
            public void onSuccess(String s) {
                if (mView != null) {
                    mView.onSellGoodsData(boxId);
                }
            }
        });
    }
    /**
     * Opens a centred modal dialog that cannot be closed by tapping outside or pressing Back, so
     * it closes only after a successful choice.
     */
    @Override
    public void show2to1(Activity mContext) {
        // Cleared for each new dialog so an earlier choice does not carry over.
        leftSideSelected = false;
        per.goweii.anylayer.AnyLayer.dialog(mContext)
                .contentView(R.layout.dialog_show2to1).backgroundDimDefault()
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .bindData(dialog -> bindShow2to1Dialog(mContext, dialog))
                .show();
    }
    //是否选中左边(合成前)的物品
    public boolean leftSideSelected = false;
    //二合一
    private void bindShow2to1Dialog(Activity mActivity, per.goweii.anylayer.Layer dialog) {
        // dialogEnter's selected state doubles as the confirm button's enabled flag: a side tap
        // turns it on, a request in flight turns it off, and the response turns it back on.
        View dialogEnter = dialog.getView(R.id.dialogEnter);
        View leftLayout = dialog.getView(R.id.leftLayout);
        View rightLayout = dialog.getView(R.id.rightLayout);

        ImageView ivGoodsImage1 = (ImageView) dialog.getView(R.id.goodsImage1);
        ImageView ivGoodsImage2 = (ImageView) dialog.getView(R.id.goodsImage2);
        ImageView iv_card1 = (ImageView) dialog.getView(R.id.card1);
        ImageView iv_card2 = (ImageView) dialog.getView(R.id.card2);
        TextView tvGoodsName1 = (TextView) dialog.getView(R.id.goodsName1);
        TextView tvGoodsName2 = (TextView) dialog.getView(R.id.goodsName2);
        TextView tvPrice1 = (TextView) dialog.getView(R.id.tvPrice1);
        TextView tvPrice2 = (TextView) dialog.getView(R.id.tvPrice2);
        String leftGoodsId = "";
        String rightGoodsId = "";
        //左
        String leftOrderId = "";
        //右
        String rightOrderId = "";
        //合成之前的
        for (OrderBoxEntity entity : beforeList) {
            // The left column shows the goods before the merge; a type "4" entry only shows the
            // universal card image, while a goods entry fills the image, name, price and the ids
            // sent on confirm.
            if (entity.getType().equals("4")) {
                //如果是第一的合成卡
                Glide.with(mActivity).load(R.drawable.img_result_universal).into(iv_card1);
                iv_card1.setVisibility(View.VISIBLE);
            } else {
                ImageLoader.loadActivityImage(mActivity, ivGoodsImage1, entity.getIcon());
                tvGoodsName1.setText(entity.getGoodsName());
                leftGoodsId = String.valueOf(entity.getGoodsId());
                leftOrderId = String.valueOf(entity.getOrderId());
                tvPrice1.setText(entity.getPriceCash());
            }
        }
        //展示合成后的物品
        for (OrderBoxEntity entity : afterList) {
            // The right column shows the goods after the merge in the same way, with its ids used
            // when the right side is chosen.
            if (entity.getType().equals("4")) {
                Glide.with(mActivity).load(R.drawable.img_result_universal).into(iv_card2);
                iv_card2.setVisibility(View.VISIBLE);
            } else {
                //如果是商品
                ImageLoader.loadActivityImage(mActivity, ivGoodsImage2, entity.getIcon());
                tvGoodsName2.setText(entity.getGoodsName());
                rightGoodsId = String.valueOf(entity.getGoodsId());
                rightOrderId = String.valueOf(entity.getOrderId());
                tvPrice2.setText(entity.getPriceCash());
            }
        }

        // Selecting one side deselects the other and turns the confirm button on; leftSideSelected
        // records which list the confirm should use.
        leftLayout.setOnClickListener(v -> {
            //选中左边
            dialogEnter.setSelected(true);
            rightLayout.setSelected(false);
            leftLayout.setSelected(true);
            leftSideSelected = true;

        });
        rightLayout.setOnClickListener(v -> {
            //选中右边
            dialogEnter.setSelected(true);
            leftLayout.setSelected(false);
            rightLayout.setSelected(true);
            leftSideSelected = false;

        });
        // The ids are reassigned inside the loops, so they are not effectively final; these copies
        // let the confirm lambda capture them.
        String finalLeftGoodsId = leftGoodsId;
        String finalRightGoodsId = rightGoodsId;
        String finalLeftOrderId = leftOrderId;
        String finalRightOrderId = rightOrderId;
        dialogEnter.setOnClickListener(v -> {
            // Without a selection, or while a request is running, the confirm button only shows a
            // toast asking the user to choose.
            if (!dialogEnter.isSelected()) {
                mView.toast("请选择物品");
                return;
            }
            // The chosen side's goodsId and orderId go to the server as the kept result.
            if (leftLayout.isSelected() || rightLayout.isSelected()) {
                //如果是弹框确定合成
                Map<String, String> map = getMap();
                if (leftSideSelected) {
                    map.put("goodsId", finalLeftGoodsId);
                    map.put("orderId", finalLeftOrderId);
                } else {
                    map.put("goodsId", finalRightGoodsId);
                    map.put("orderId", finalRightOrderId);
                }
                //1.5秒内不让再次点击
                long current = System.currentTimeMillis();
                // Shares lastClickTime with getTargetBox; taps within 1500 ms of the last accepted
                // one are ignored.
                if (current - lastClickTime > 1500) {
                    lastClickTime = current;
                    // Turned off before the request so further taps hit the toast branch until the
                    // response arrives.
                    dialogEnter.setSelected(false);
                    addObservable(dataManager.chooseChoice2to1(map), new BaseObserver<String>(mView, 1) {
                        @Override
                        public void onSuccess(String s) {
                            // On success the dialog closes and the chosen side's list is scanned
                            // again: a type "4" card sets flag 2, and the last goods entry becomes
                            // currentResult, which goes to view.openReBox.
                            dialog.dismiss();
                            OrderBoxEntity cardEntity = new OrderBoxEntity();
                            //判断返回的卡牌是多少
                            int flag = 0;
                            if (leftSideSelected) {
                                //如果点击的是左边
                                for (OrderBoxEntity entity : beforeList) {
                                    if (entity.getType().equals("4")) {
                                        cardEntity = entity;
                                        flag = 2;
                                    } else {
                                        currentResult = entity;
                                    }
                                }
                            } else {
                                //如果点击的是右边
                                for (OrderBoxEntity entity : afterList) {
                                    if (entity.getType().equals("4")) {
                                        cardEntity = entity;
                                        flag = 2;
                                    } else {
                                        currentResult = entity;
                                    }
                                }
                            }
                            currentResult.setPrizeRank(currentResult.getRankName());
                            if (mView != null) {
                                mView.openReBox(currentResult, flag, cardEntity);
                            }
                            dialogEnter.setSelected(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the button is turned back on so the user can confirm
                            // again; the dialog stays open.
                            dialogEnter.setSelected(true);
                            super.onError(e);
                        }
                    });
                }

            } else {
                mView.toast("请选择物品");
            }
        });
    }

    /**
     * Counts from 9 down to 0, one digit image per second, and tells the view to stop when 0 is
     * reached.
     */
    @Override
    public void starTime() {
        // Cancels any running countdown first so two countdowns never update the same image.
        stopTime();
        // interval(0, 1 s) emits 0, 1, 2 and so on starting at once, and take(10) keeps 0 to 9, so
        // the whole run takes about nine seconds.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(10).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Saved so stopTime, called from clickStar, onDestroy or a restart, can
                        // cancel this countdown.
                        countdownDisposable = d;
                    }

                    @Override
                    public void onSuccess(Long aLong) {
                        // Emission n shows digit 9 - n; at n = 9, num is 0, so view.stopTime runs
                        // first and then the "0" image is set.
                        int num = 9 - aLong.intValue();
                        if (num < 1) {
                            if (mView != null) {
                                mView.stopTime();
                            }
                        }
                        if (mView != null) {
                            mView.setImage(numberIcons.get(num));
                        }
                    }
                });
    }

    /**
     * Cancels the countdown if one is running; calling it again or with no countdown does nothing.
     */
    @Override
    public void stopTime() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    /**
     * Plays the long tick from the start, creating the player on first use.
     */
    @Override
    public void tickLongStar() {
        if (tickLongPlayer == null) {
            tickLongPlayer = MediaPlayer.create(App.getInstance(), R.raw.ticklong);
        }

        // Rewinding lets a repeated call restart the sound; MediaPlayer.create may return null,
        // hence the check.
        if (tickLongPlayer != null) {
            tickLongPlayer.seekTo(0);
            tickLongPlayer.start();
        }
    }

    /**
     * A stopped MediaPlayer has to be prepared again before it can start, so a new prepared
     * instance replaces it and the next tickLongStar can play at once.
     */
    @Override
    public void tickLongStop() {
        if (tickLongPlayer != null) {
            tickLongPlayer.stop();
            tickLongPlayer = MediaPlayer.create(App.getInstance(), R.raw.ticklong);
        }
    }

    /**
     * Plays the slow tick from the start, creating the player on first use.
     */
    @Override
    public void tickLowStar() {
        if (tickLowPlayer == null) {
            tickLowPlayer = MediaPlayer.create(App.getInstance(), R.raw.tickslow);
        }

        if (tickLowPlayer != null) {
            tickLowPlayer.seekTo(0);
            tickLowPlayer.start();
        }
    }

    /**
     * Stops the slow tick and swaps in a freshly created player for the same reason as
     * tickLongStop.
     */
    @Override
    public void tickLowStop() {
        if (tickLowPlayer != null) {
            tickLowPlayer.stop();
            tickLowPlayer = MediaPlayer.create(App.getInstance(), R.raw.tickslow);
        }
    }
    /**
     * Calls view.towSecond once, about two seconds after this call. This timer keeps no
     * Disposable, so stopTime does not cancel it.
     */
    @Override
    public void towSecond() {
        //两秒倒计时
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(3).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(Long aLong) {
                        // take(3) emits 0, 1 and 2 at seconds 0, 1 and 2; 2 - n < 1 is true only
                        // for n = 2, the emission at the two-second mark.
                        if (2 - aLong < 1) {
                            if (mView != null) {
                                mView.towSecond();
                            }
                        }
                    }
                });
    }

    /**
     * Plays the winning sound from the start, creating the player on first use.
     */
    @Override
    public void winningStar() {
        if (winningPlayer == null) {
            winningPlayer = MediaPlayer.create(App.getInstance(), R.raw.winning);
        }

        if (winningPlayer != null) {
            winningPlayer.seekTo(0);
            winningPlayer.start();
        }
    }

    /**
     * Stops the winning sound and prepares a new player so the next winningStar can start right
     * away.
     */
    @Override
    public void winningStop() {
        if (winningPlayer != null) {
            winningPlayer.stop();
            winningPlayer = MediaPlayer.create(App.getInstance(), R.raw.winning);
        }
    }
}
