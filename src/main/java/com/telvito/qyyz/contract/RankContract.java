/*
 * Pairs the ranking View with its Presenter. getRankData takes no arguments, and the View receives
 * the whole ranking as one list through loadRankData.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.response.RankEntity;

import java.util.List;

public interface RankContract {
    interface View extends BaseContract.BaseView {
        void loadRankData(List<RankEntity> data);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getRankData();
    }
}
