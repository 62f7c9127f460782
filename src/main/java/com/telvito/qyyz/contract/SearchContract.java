/*
 * Pairs the search page View and Presenter. Hot words come as HotSearchEntity rows through
 * setListData, and the history comes as LitePal HistorySql rows through setHistory.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.db.HistorySql;
import com.telvito.qyyz.entity.HotSearchEntity;

import java.util.List;

public interface SearchContract {
    /**
     * Search page: hot words from the server and the local search history.
     */
    interface View extends BaseContract.BaseView {
        void onEmpty();

        void onErrors();

        void setListData(List<HotSearchEntity> list);

        void setHistory(List<HistorySql> data);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getListData();

        void getHistory();

        /**
         * No View callback is declared for clearHistory.
         */
        void clearHistory();
    }
}
