/*
 * Pairs the flash-sale session View with its Presenter. A session is named by both activityId and
 * segmentId, and getRushData and changeNotify each take the pair.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.local.CombinationEntity;
import com.telvito.qyyz.entity.response.RushEntity;

import java.util.List;

public interface RushContract {
    /**
     * One flash-sale session: its boxes, a box's prizes and the reminder toggle.
     */
    interface View extends BaseContract.BaseView {
        void loadRushData(List<RushEntity> entityList);

        void loadBoxList(CombinationEntity entity);

        /**
         * notifyChange takes no arguments, so the new reminder state is not passed to the View.
         */
        void notifyChange();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getRushData(int activityId, int segmentId);

        void changeNotify(int activityId, int segmentId);

        void getBoxList(int boxId);
    }
}
