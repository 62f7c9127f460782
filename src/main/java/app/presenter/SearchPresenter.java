/*
 * Backs a search screen. getListData first shows the locally stored history and then requests hot
 * search terms from the server. getHistory reads the history table and calls either setHistory or
 * onEmpty. clearHistory deletes every row and reports the empty state without reading the table
 * again.
 */
package app.presenter;

import app.api2.BaseObserver;
import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.SearchContract;
import com.telvito.qyyz.db.DBHelp;
import com.telvito.qyyz.db.HistorySql;
import com.telvito.qyyz.entity.HotSearchEntity;

import java.util.List;
import java.util.Map;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {

    @Override
    public void getListData() {
        getHistory();
        Map<String, String> params = getMap();
        // The base parameters come from the inherited getMap(), and type "1" is added for the
        // hot-search request.
        params.put("type", "1");
        addObservable(dataManager.getHotSearch(params), new BaseObserver<List<HotSearchEntity>>(mView) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The base error handling runs first, then onErrors tells the view the hot-search
                // request failed. History already shown by getHistory stays in place.
                if (mView != null)
                    mView.onErrors();
            }

            @Override
            public void onSuccess(List<HotSearchEntity> hotSearchEntities) {
                if (mView != null)
                    mView.setListData(hotSearchEntities);
            }
        });
    }

    @Override
    public void getHistory() {
        List<HistorySql> list = DBHelp.getHistorySQL();
        if (mView != null) {
            // An empty table calls onEmpty instead of setHistory, so the view never receives an
            // empty history list.
            if (list.size() > 0) {
                mView.setHistory(list);
            } else
                mView.onEmpty();
        }
    }

    @Override
    public void clearHistory() {
        DBHelp.delAllHistorySQL();
        // The view reports empty right after deletion, without querying the table again.
        if (mView != null)
            mView.onEmpty();
    }
}
