/*
 * Declares the daily task screen: getListData returns one MhChessCombinationVoEntity holding both
 * tasks and board, and the two post methods take nested DTOs of that same entity.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.MhChessCombinationVoEntity;

public interface DailyTaskContract {
    /**
     * Daily tasks: the task list with its chess board, and the award shown after a claim.
     */
    interface View extends BaseContract.BaseView {
        void showListData(MhChessCombinationVoEntity entity);

        void showReward(String icon, String text);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getListData();

        void postChessAward(MhChessCombinationVoEntity.MhPlayChessAndAwardVoListDTO dto);

        void postPlayChess(MhChessCombinationVoEntity.ActivityTaskVoListDTO dto);
    }
}
