/*
 * Declares the home tab as pairs of presenter request and view callback, for example getCardCount
 * to loadCardCount and getConfig to loadConfig. Most requests take no arguments; the box requests
 * take a merchantId, and getTargetBox takes a flag and a position that its callback carries too.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.BoxEntity;
import com.telvito.qyyz.entity.FreeExtractEntity;
import com.telvito.qyyz.entity.HomeBoxParamsEntity;
import com.telvito.qyyz.entity.response.CaseEntity;
import com.telvito.qyyz.entity.response.ClockEntity;
import com.telvito.qyyz.entity.response.ConfigEntity;
import com.telvito.qyyz.entity.response.LanternEntity;
import com.telvito.qyyz.entity.response.PointEntity;
import com.telvito.qyyz.entity.response.TreasureEntity;

import java.util.List;

public interface HomeContract {
    /**
     * Home tab: box carousel, header counters, lantern strip, music and the daily popups.
     */
    interface View extends BaseContract.BaseView {
        /**
         * Carries a single BoxEntity beside the list, matching the box argument of getAllBox.
         */
        void loadAllBoxList(List<BoxEntity> data, BoxEntity entity);

        void loadBoxList(List<BoxEntity> data);

        /**
         * Gives the parameters together with the BoxEntity they belong to, matching getBoxParams.
         */
        void loadBoxParams(BoxEntity box, List<HomeBoxParamsEntity> data);

        void loadCardCount(int total);

        void loadConfig(ConfigEntity config);

        void loadCouponCount(int total);

        void loadLanternData(List<LanternEntity> data);

        void loadMediaData(String type, String url);

        void loadPointData(List<PointEntity> data);

        /**
         * jump and position match getTargetBox's arguments, so the view can decide whether to
         * navigate.
         */
        void loadTargetBox(CaseEntity caseEntity, boolean jump, int position);

        void loadUserTreasure(TreasureEntity treasure);

        void setFirstLevel(FreeExtractEntity data);

        void setLabel(ClockEntity clock);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getBox(String merchantId);

        void getAllBox(String merchantId, BoxEntity box);

        void getBoxParams(BoxEntity box);

        void getCardCount();

        void getConfig();

        void getCouponCount();

        void getPointData();

        void getUserTreasure();

        void getLanternData();

        /**
         * classify picks the media; the answer comes back as a type and url pair.
         */
        void getMediaData(String classify);

        void isNewUser();

        void getFirstLevel();

        void getPunchClockData();

        /**
         * position is handed back unchanged with the result (a coupon id, or -1 for draw cards).
         */
        void getTargetBox(boolean jump, int id, int position);
    }
}
