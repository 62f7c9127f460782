/*
 * Loads card pages and box details for the card bag. getListData builds its paging map on top of
 * getMap and reports failures to the view with the error message. getTargetBox converts the id to
 * an int before requesting.
 */
package app.presenter;

import com.telvito.qyyz.base.mvp.BasePresenter;
import com.telvito.qyyz.contract.MyCardContract;
import com.telvito.qyyz.entity.MyCardEntity;
import com.telvito.qyyz.entity.Paging;
import com.telvito.qyyz.entity.response.CaseEntity;

import java.util.Map;

import app.api2.BaseObserver;

/**
 * Card bag: one page of cards in a state, and the box a card opens.
 */
public class MyCardPresenter extends BasePresenter<MyCardContract.View> implements MyCardContract.Presenter {

    @Override
    public void getTargetBox(String boxId) {
        // boxId must be decimal integer text; otherwise Integer.parseInt throws before any request
        // is made.
        addObservable(dataManager.getTargetBox(Integer.parseInt(boxId)), new BaseObserver<CaseEntity>(mView, 1) {
            @Override
            public void onSuccess(CaseEntity data) {
                if (mView != null) {
                    mView.getTargetBox(data);
                }
            }
        });
    }

    /**
     * Pages of 10 cards whose status is state.
     */
    @Override
    public void getListData(String pageNo, String state) {
        Map<String, String> map = getMap();
        // pageNo and state are sent exactly as given, as strings; only the page size is fixed, at
        // "10".
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        map.put("status", state);
        addObservable(dataManager.getMyCards(map), new BaseObserver<Paging<MyCardEntity>>(mView) {
            @Override
            public void onSuccess(Paging<MyCardEntity> data) {
                if (mView != null) {
                    mView.setListData(data.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                // After the base handling, the view also receives the throwable's message, which
                // may be null for some exceptions.
                super.onError(e);
                if (mView != null) {
                    mView.onError(e.getMessage());
                }
            }
        });
    }
}
