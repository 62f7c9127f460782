/*
 * Declares the flash-sale screen: getDurationData loads the sessions, and the view receives them
 * through one of two callbacks that take the same list type.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.response.DurationEntity;

import java.util.List;

public interface KillerContract {
    /**
     * Flash-sale sessions: the first load builds the tabs, the refresh variant rebuilds them.
     */
    interface View extends BaseContract.BaseView {
        void loadDurationData(List<DurationEntity> data);

        void loadDurationData1(List<DurationEntity> data);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * type 0 is the first load, 1 a refresh.
         */
        void getDurationData(int type);
    }
}
