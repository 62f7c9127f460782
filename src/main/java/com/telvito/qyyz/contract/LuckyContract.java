/*
 * Declares the lucky wheel: three requests without arguments, each with its own setter, and
 * setLuckyRouletteInfoError for a failed info load; records arrive wrapped in a Paging.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.LuckyRouletteAwardEntity;
import com.telvito.qyyz.entity.LuckyRouletteInfoEntity;
import com.telvito.qyyz.entity.LuckyRouletteRecordEntity;
import com.telvito.qyyz.entity.Paging;

public interface LuckyContract {
    /**
     * Lucky wheel: wheel info, draw records and the award of one spin.
     */
    interface View extends BaseContract.BaseView {
        void setLuckyRouletteInfo(LuckyRouletteInfoEntity data);

        void setLuckyRouletteRecord(Paging<LuckyRouletteRecordEntity> paging);

        void setLuckyRouletteAward(LuckyRouletteAwardEntity data);

        void setLuckyRouletteInfoError();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getLuckyRouletteInfo();

        void getLuckyRouletteRecord();

        /**
         * The spin result comes back through setLuckyRouletteAward.
         */
        void getLuckyRouletteAward();
    }
}
