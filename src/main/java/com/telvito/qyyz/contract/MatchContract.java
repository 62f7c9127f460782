/*
 * Declares the paged announcement history: getHistoryNotice takes a page number and size, and the
 * view receives a Paging of MatchEntity.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.response.MatchEntity;

public interface MatchContract {
    /**
     * Announcement list, paged.
     */
    interface View extends BaseContract.BaseView {
        void loadHistoryNotice(Paging<MatchEntity> info);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getHistoryNotice(int pageNo, int pageSize);
    }
}
