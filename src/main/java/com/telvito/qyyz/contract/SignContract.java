/*
 * Pairs the sign-in View and Presenter. setLabel gets the ClockEntity along with a ready text and
 * isCanSign, so the Presenter decides the header wording and whether signing is open. The calendar
 * arrives as SignMultipleEntity rows.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.local.SignMultipleEntity;
import com.telvito.qyyz.entity.response.ClockEntity;
import com.telvito.qyyz.entity.response.PunchEntity;

import java.util.List;

public interface SignContract {
    /**
     * Daily sign-in: the header, the reward calendar and the result of a punch.
     */
    interface View extends BaseContract.BaseView {
        void setLabel(ClockEntity data, String text, boolean isCanSign);

        void loadClockData(List<SignMultipleEntity> data);

        void punchSuccessful(PunchEntity model);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getPunchClockData();

        void punchTheClock();
    }
}
