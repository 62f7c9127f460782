/*
 * Declares the single-box opening screen. The presenter loads the box goods, opens the box or
 * reopens it with a card, sells goods, and runs timers and sounds through paired start and stop
 * methods. The view answers with prize, countdown, image and button callbacks.
 */
package com.telvito.qyyz.contract;

import android.app.Activity;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.OrderBoxEntity;
import com.telvito.qyyz.entity.response.CaseEntity;
import com.telvito.qyyz.entity.response.GiftEntity;
import com.telvito.qyyz.widget.SVGAImageViewS;

import java.util.List;

public interface NewOpenBoxContract {
    /**
     * Single-box opening: the goods strip, the prize with its repeat card, the countdown digits
     * and the sounds driven by the presenter.
     */
    interface View extends BaseContract.BaseView {
        void loadBoxList(List<GiftEntity.GoodsVosBean> goodsVos);

        void onError(String msg);

        void loadTargetBox(CaseEntity caseEntity, int goodsId);

        /**
         * repeatType 0 means no repeat card came with the prize, 1 the first kind, 2 the other.
         */
        void openBox(OrderBoxEntity boxEntity, int repeatType, OrderBoxEntity cardEntity);

        /**
         * Same arguments as openBox, used for the result of a repeat open.
         */
        void openReBox(OrderBoxEntity boxEntity, int repeatType, OrderBoxEntity cardEntity);

        void showReBtn(int type);

        void stopTime();

        /**
         * resId is an Android resource id for the image to show.
         */
        void setImage(int resId);

        void towSecond();

        void onSellGoodsData(String sellGoodsId);

        void clickError();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * The SVGAImageViewS is passed in, so the presenter acts on that view directly.
         */
        void clickStar(SVGAImageViewS iView);

        void clickStop();

        void getBoxList(String boxId, boolean demoMode);

        void getCardBoxId(String boxId);

        void getTargetBox(int boxId, int pos);

        /**
         * is2to1 and cardType go with the box and order ids to choose how the open is made.
         */
        void openBox(String boxId, String orderId, boolean is2to1, int cardType);

        void repeatOpenBox(String boxId, String cardId, String goodsId, int type);

        /**
         * Takes both a card id to cancel and a card id to use.
         */
        void repeatOpenBox2to1(String boxId, String cancelCardId, String cardId, String goodsId, boolean is2to1);

        void sellGoodsData(String goodsId, String boxId, String cardId);

        /**
         * Takes an Activity to show its UI on.
         */
        void show2to1(Activity activity);

        void starTime();

        void stopTime();

        /**
         * Each sound and timer has a start and a stop; a stop should follow its start so nothing
         * keeps running once the screen is left.
         */
        void tickLongStar();

        void tickLongStop();

        void tickLowStar();

        void tickLowStop();

        void towSecond();

        void winningStar();

        void winningStop();
    }
}
