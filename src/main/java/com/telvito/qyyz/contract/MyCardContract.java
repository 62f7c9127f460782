/*
 * Declares the card bag: getListData pages cards by state, with both arguments as strings, and
 * getTargetBox turns a box id into the CaseEntity the view receives; onError carries a message.
 */
package com.telvito.qyyz.contract;

import com.telvito.qyyz.base.mvp.BaseContract;
import com.telvito.qyyz.entity.MyCardEntity;
import com.telvito.qyyz.entity.response.CaseEntity;

import java.util.List;

public interface MyCardContract {
    /**
     * Card bag: one page of cards per state, and the box a card opens.
     */
    interface View extends BaseContract.BaseView {
        void getTargetBox(CaseEntity result);

        void setListData(List<MyCardEntity> result);

        void onError(String msg);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getTargetBox(String boxId);

        void getListData(String pageNo, String state);
    }
}
